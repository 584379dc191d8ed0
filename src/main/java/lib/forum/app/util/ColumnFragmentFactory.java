/*
 * Maps a column's type to a new fragment for that column: several types share one fragment class,
 * each case passes on only the arguments its fragment takes, and any other type gives null, so
 * callers must check the result before showing it.
 */
package lib.forum.app.util;

import com.bravanix.forum.base.BaseLazyFragment;
import com.bravanix.forum.entity.baiduflow.BaiduTabEntity;
import com.bravanix.forum.fragment.BaiduNewsInfoFlowFragment;
import com.bravanix.forum.fragment.InfoFlowFragment;
import com.bravanix.forum.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.bravanix.forum.fragment.my.MyFragment;
import com.bravanix.forum.fragment.my.MyGiftFragment;
import com.bravanix.forum.fragment.my.MyMeetFragment;
import com.bravanix.forum.fragment.pai.PaiRecommendFragment;
import com.bravanix.forum.fragment.pai.PaiTopicFragment;
import com.bravanix.forum.util.StaticUtil;

/**
 * The one place that picks a column's fragment by the column's type (BaiduTabEntity.TYPE_*); null for a type the
 * app has no fragment for.
 */
public class ColumnFragmentFactory {

    public static BaseLazyFragment createFragment(int colType, int colId, String colName, String colExtra, int channelId, boolean inChannel) {
        switch (colType) {
            // Info-flow and classify columns both get an InfoFlowFragment for the column and
            // channel.
            case BaiduTabEntity.TYPE_INFO_FLOW:
            case BaiduTabEntity.TYPE_CLASSIFY:
                return InfoFlowFragment.newInstance(colId, channelId);
            case BaiduTabEntity.TYPE_PAI:
                // colExtra: the hot period shown first (0 today, 1 this week, 2 this month)
                return Pai_WeekorMonthHotWithChooseFragment.newInstance(parseInt(colExtra),
                        StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB);
            case BaiduTabEntity.TYPE_TOPIC:
                return PaiTopicFragment.newInstance(colId, 0);
            case BaiduTabEntity.TYPE_PAI_RECOMMEND:
                return new PaiRecommendFragment();
            case BaiduTabEntity.TYPE_BAIDU_NEWS:
                // inChannel reaches only this fragment; every other case ignores it.
                return BaiduNewsInfoFlowFragment.newColumnInstance(colId, channelId, inChannel);
            case BaiduTabEntity.TYPE_MY:
                return new MyFragment();
            case BaiduTabEntity.TYPE_MY_MEET:
                return MyMeetFragment.newInstance(colId);
            case BaiduTabEntity.TYPE_MY_GIFT:
                return new MyGiftFragment();
            default:
                return null;
        }
    }

    /**
     * Falls back to 0, today's period, when text is null or not a whole number: Integer.parseInt
     * throws NumberFormatException for both, so "2" gives 2 but "week" or " 1" gives 0.
     */
    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
