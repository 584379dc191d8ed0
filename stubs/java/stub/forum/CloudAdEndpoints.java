/*
 * The forum stand-in's cloud-ad area (stands in for the cloud-ad server): the ad of a site's placement, page by page,
 * from stubs/forum/cloud_ad.json, and the reports of what was done with an ad (counted per ad and action).
 * It also sets the end of each count-down module of the columns: the data gives it as "ends_in_seconds" after the
 * stand-in starts, since a fixed time in a file would soon be past.
 */
package stub.forum;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class CloudAdEndpoints {
    private final JSONArray ads;
    private final Map<String, Integer> reports = new ConcurrentHashMap<>();

    private CloudAdEndpoints() {
        try {
            ads = ForumServer.load("cloud_ad").getJSONArray("ads");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void register(ForumServer server) {
        CloudAdEndpoints area = new CloudAdEndpoints();
        long now = System.currentTimeMillis() / 1000;
        for (Object column : server.data.getJSONArray("columns")) {
            for (String part : new String[]{"head", "feed"}) {
                for (Object module : ((JSONObject) column).getJSONArray(part)) {
                    JSONObject data = ((JSONObject) module).getJSONObject("data");
                    if (data != null && data.containsKey("ends_in_seconds")) {
                        data.put("end_time", now + data.getLongValue("ends_in_seconds"));
                    }
                }
            }
        }
        server.handle("/cloudad/content", (params, exchange) -> area.content(params));
        server.handle("/cloudad/report", (params, exchange) -> area.report(params));
    }

    private static JSONObject answer(Object data) {
        JSONObject answer = new JSONObject();
        answer.put("code", 0);
        answer.put("status", true);
        answer.put("msg", "");
        answer.put("data", data);
        return answer;
    }

    /** The page-th ad of the site's placement; none past the last. */
    private Object content(Map<String, String> params) {
        int site = ForumServer.intParam(params, "site_id", 0);
        int position = ForumServer.intParam(params, "position_type", 0);
        int page = ForumServer.intParam(params, "page", 1);
        for (Object o : ads) {
            JSONObject ad = (JSONObject) o;
            if (ad.getIntValue("site_id") == site && ad.getIntValue("position_type") == position && --page == 0) {
                return answer(ad);
            }
        }
        return answer(null);
    }

    /** Counts the action on the ad and answers how often it was reported. */
    private Object report(Map<String, String> params) {
        String key = params.get("ad_id") + "/" + params.get("action");
        return answer(reports.merge(key, 1, Integer::sum));
    }
}
