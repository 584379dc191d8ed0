package lib.forum.core.util;

import android.content.Context;

import common.core.util.storage.SpHelper;

/**
 * Click and exposure records of modules and ads: each event counts up a number in the settings store, under a key
 * made of the event's name and its arguments.
 */
public class StatisticsUtil {

    public static void reportClick(int moduleType, int id, int position, int subId) {
        count("click", moduleType, id, position, subId);
    }

    public static void recordExposure(int adapterPosition, int moduleType, int id, String direct) {
        count("exposure", adapterPosition, moduleType, id, direct);
    }

    public static void reportAdClick(Context context, int adType, String position, String adId) {
        count("ad_click", adType, position, adId);
    }

    public static void reportAdClickDetail(int adId, String position, String title) {
        count("ad_click_detail", adId, position, title);
    }

    public static void reportShow(int adId, String position, String name) {
        count("ad_show", adId, position, name);
    }

    private static void count(String event, Object... args) {
        StringBuilder key = new StringBuilder("stat_").append(event);
        for (Object arg : args) {
            key.append('_').append(arg);
        }
        SpHelper sp = SpHelper.getInstance();
        sp.putLong(key.toString(), sp.getLong(key.toString(), 0) + 1);
    }
}
