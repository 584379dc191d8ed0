/*
 * Stand-in for the forum API's endpoints behind what the info-flow modules open (not to be had here): topic follow
 * and topic pages, users' home pages, forum plates (stubs/forum/module_links.json) and the post search. A follow
 * changes the topic's stored state, so the next read of any page holding the topic shows it.
 */
package stub.forum;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ModuleLinkEndpoints {
    private final ForumServer server;
    private final JSONObject data;

    private ModuleLinkEndpoints(ForumServer server) throws IOException {
        this.server = server;
        data = ForumServer.load("module_links");
    }

    static void register(ForumServer server) throws IOException {
        ModuleLinkEndpoints endpoints = new ModuleLinkEndpoints(server);
        server.handle("/pai/topic/follow", (params, exchange) -> endpoints.followTopic(params.get("topic_id"), server.uidOf(exchange)));
        server.handle("/pai/topic/detail", (params, exchange) -> endpoints.topic(params.get("tag_id")));
        server.handle("/user/home", (params, exchange) -> endpoints.userHome(params.get("uid")));
        server.handle("/forum/plate", (params, exchange) -> endpoints.plate(ForumServer.intParam(params, "fid", 0)));
        server.handle("/forum/search", (params, exchange) -> endpoints.search(params.get("keyword")));
    }

    /** The pages of the data: the columns and the forum plates. */
    private List<JSONObject> pages() {
        List<JSONObject> pages = new ArrayList<>();
        for (Object column : server.data.getJSONArray("columns")) {
            pages.add((JSONObject) column);
        }
        for (Object plate : data.getJSONArray("plates")) {
            pages.add((JSONObject) plate);
        }
        return pages;
    }

    /** The modules of every page, head and feed. */
    private List<JSONObject> modules() {
        List<JSONObject> modules = new ArrayList<>();
        for (JSONObject page : pages()) {
            for (String part : new String[]{"head", "feed"}) {
                for (Object module : page.getJSONArray(part)) {
                    modules.add((JSONObject) module);
                }
            }
        }
        return modules;
    }

    /** The data of each topic module (type 118) of the topic. */
    private List<JSONObject> topicModules(String topicId) {
        List<JSONObject> topics = new ArrayList<>();
        for (JSONObject module : modules()) {
            if (module.getIntValue("type") == 118 && module.getJSONObject("data").getString("id").equals(topicId)) {
                topics.add(module.getJSONObject("data"));
            }
        }
        return topics;
    }

    private Object followTopic(String topicId, int uid) {
        if (uid == 0) {
            return ForumServer.answer(1, "请先登录", null);
        }
        List<JSONObject> topics = topicModules(topicId);
        if (topics.isEmpty()) {
            return ForumServer.answer(1, "话题不存在", null);
        }
        int follow = topics.get(0).getIntValue("is_follow") == 1 ? 0 : 1;
        for (JSONObject topic : topics) {
            topic.put("is_follow", follow);
        }
        return ForumServer.answer(0, "", null);
    }

    private Object topic(String topicId) {
        List<JSONObject> topics = topicModules(topicId);
        return topics.isEmpty() ? ForumServer.answer(1, "话题不存在", null) : ForumServer.answer(0, "", topics.get(0));
    }

    private Object userHome(String uid) {
        for (Object o : server.data.getJSONArray("users")) {
            JSONObject user = (JSONObject) o;
            if (user.getString("uid").equals(uid)) {
                JSONObject home = new JSONObject();
                home.put("uid", user.getIntValue("uid"));
                home.put("username", user.getString("username"));
                return ForumServer.answer(0, "", home);
            }
        }
        return ForumServer.answer(1, "用户不存在", null);
    }

    private Object plate(int fid) {
        for (Object o : data.getJSONArray("plates")) {
            JSONObject plate = (JSONObject) o;
            if (plate.getIntValue("fid") == fid) {
                JSONObject result = new JSONObject();
                result.put("head", plate.getJSONArray("head"));
                result.put("feed", plate.getJSONArray("feed"));
                return ForumServer.answer(0, "", result);
            }
        }
        return ForumServer.answer(1, "版块不存在", null);
    }

    /** The posts (modules 110-114) whose titles hold the keyword. */
    private Object search(String keyword) {
        JSONArray found = new JSONArray();
        if (keyword != null && !keyword.isEmpty()) {
            for (JSONObject module : modules()) {
                int type = module.getIntValue("type");
                JSONObject post = module.getJSONObject("data");
                if (type >= 110 && type <= 114 && post.getString("title").contains(keyword)) {
                    JSONObject item = new JSONObject();
                    item.put("title", post.getString("title"));
                    item.put("direct", post.getString("direct"));
                    item.put("need_login", post.getIntValue("need_login"));
                    found.add(item);
                }
            }
        }
        return ForumServer.answer(0, "", found);
    }
}
