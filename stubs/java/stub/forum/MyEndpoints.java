/*
 * Stand-in for the forum API's my-area endpoints (not to be had here), from stubs/forum/my.json: the my page's modules
 * of the logged-in user, the gift dialog's gifts by page, the user's received and sent gifts, the user's meet lists
 * by page, and unlike, which takes the person off the user's liked list (type 1) so the next read no longer lists
 * them. Each but the gift dialog is refused without a login.
 */
package stub.forum;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;

class MyEndpoints {
    private final JSONObject data;

    private MyEndpoints() throws IOException {
        data = ForumServer.load("my");
    }

    static void register(ForumServer server) throws IOException {
        MyEndpoints endpoints = new MyEndpoints();
        server.handle("/user/my", (params, exchange) -> endpoints.myPage(server.uidOf(exchange)));
        server.handle("/gift/dialog", (params, exchange) -> endpoints.giftDialog(ForumServer.intParam(params, "page", 1)));
        server.handle("/gift/my", (params, exchange) -> endpoints.myGifts(server.uidOf(exchange), params.get("type")));
        server.handle("/meet/list", (params, exchange) -> endpoints.meetList(server.uidOf(exchange), params));
        server.handle("/meet/unlike", (params, exchange) -> endpoints.unlike(server.uidOf(exchange),
                ForumServer.intParam(params, "user_id", 0)));
    }

    /** The entry of the user in the list, or null. */
    private JSONObject ofUser(JSONArray list, int uid) {
        for (Object o : list) {
            if (((JSONObject) o).getIntValue("uid") == uid) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Page page (from 1) of the items, page_size a page. */
    private static JSONArray page(JSONArray items, int pageSize, int page) {
        int from = Math.min(items.size(), Math.max(0, page - 1) * pageSize);
        return new JSONArray(items.subList(from, Math.min(items.size(), from + pageSize)));
    }

    private Object myPage(int uid) {
        if (uid == 0) {
            return ForumServer.answer(1, "请先登录", null);
        }
        JSONObject page = ofUser(data.getJSONArray("my_pages"), uid);
        JSONObject result = new JSONObject();
        result.put("head", page == null ? new JSONArray() : page.getJSONArray("head"));
        result.put("feed", new JSONArray());
        return ForumServer.answer(0, "", result);
    }

    private Object giftDialog(int page) {
        JSONObject gifts = data.getJSONObject("vip_gifts");
        JSONObject result = new JSONObject();
        result.put("gifts", page(gifts.getJSONArray("items"), gifts.getIntValue("page_size"), page));
        return ForumServer.answer(0, "", result);
    }

    private Object myGifts(int uid, String type) {
        if (uid == 0) {
            return ForumServer.answer(1, "请先登录", null);
        }
        if (!"received".equals(type) && !"sent".equals(type)) {
            return ForumServer.answer(1, "礼物类型错误", null);
        }
        JSONObject gifts = ofUser(data.getJSONArray("my_gifts"), uid);
        return ForumServer.answer(0, "", gifts == null ? new JSONArray() : gifts.getJSONArray(type));
    }

    /** The people of the user's meet list of the type; null if the user has none. */
    private JSONArray people(int uid, int type) {
        for (Object o : data.getJSONObject("meet").getJSONArray("lists")) {
            JSONObject list = (JSONObject) o;
            if (list.getIntValue("uid") == uid && list.getIntValue("type") == type) {
                return list.getJSONArray("people");
            }
        }
        return null;
    }

    private Object meetList(int uid, Map<String, String> params) {
        if (uid == 0) {
            return ForumServer.answer(1, "请先登录", null);
        }
        JSONArray people = people(uid, ForumServer.intParam(params, "type", 0));
        return ForumServer.answer(0, "", people == null ? new JSONArray()
                : page(people, data.getJSONObject("meet").getIntValue("page_size"), ForumServer.intParam(params, "page", 1)));
    }

    private Object unlike(int uid, int userId) {
        if (uid == 0) {
            return ForumServer.answer(1, "请先登录", null);
        }
        JSONArray liked = people(uid, 1);
        if (liked != null) {
            for (int i = 0; i < liked.size(); i++) {
                if (liked.getJSONObject(i).getIntValue("user_id") == userId) {
                    liked.remove(i);
                    return ForumServer.answer(0, "", null);
                }
            }
        }
        return ForumServer.answer(1, "你没有喜欢Ta", null);
    }
}
