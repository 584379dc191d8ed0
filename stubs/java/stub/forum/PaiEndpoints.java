/*
 * Stand-in for the forum API's Pai (photo and video posts) endpoints, with their data in stubs/forum/pai.json (the
 * posts, their authors' profiles, the hot lists, the recommendations): the hot posts by period, the posts with the
 * most likes, a topic's posts, a post, the recommendations, and the topics the user follows. A like changes the stored
 * state and the post's count, so the next read shows it; likes need a login, and a post whose data says like_closed
 * refuses them. The topics are the topic modules (118) of the columns in data.json, whose follow ModuleLinkEndpoints
 * stores; the authors' names are the users' names there.
 */
package stub.forum;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class PaiEndpoints {
    private final ForumServer server;
    private final JSONObject data;

    private PaiEndpoints(ForumServer server) throws IOException {
        this.server = server;
        this.data = ForumServer.load("pai");
    }

    static void register(ForumServer server) throws IOException {
        PaiEndpoints pai = new PaiEndpoints(server);
        server.handle("/pai/hot_video_list", (params, exchange) -> pai.hotVideoList(params, server.uidOf(exchange)));
        server.handle("/pai/hot_list", (params, exchange) -> pai.hotList(params, server.uidOf(exchange)));
        server.handle("/pai/like", (params, exchange) -> pai.like(params, server.uidOf(exchange)));
        server.handle("/pai/topic/my", (params, exchange) -> pai.myTopics(params, server.uidOf(exchange)));
        server.handle("/pai/dynamics", (params, exchange) -> pai.dynamics(params, server.uidOf(exchange)));
        server.handle("/pai/detail", (params, exchange) -> pai.detail(params, server.uidOf(exchange)));
        server.handle("/pai/recommend", (params, exchange) -> pai.recommend());
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static JSONObject find(JSONArray array, String key, int id) {
        for (Object o : array) {
            if (((JSONObject) o).getIntValue(key) == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private JSONObject post(int id) {
        return find(data.getJSONArray("posts"), "id", id);
    }

    /** The author's profile, with the user's name. */
    private JSONObject user(int uid) {
        JSONObject user = (JSONObject) find(data.getJSONArray("profiles"), "uid", uid).clone();
        user.put("nickname", find(server.data.getJSONArray("users"), "uid", uid).getString("username"));
        return user;
    }

    /** The topic modules' data (118) of the columns, one per topic. */
    private List<JSONObject> topics() {
        List<JSONObject> topics = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        for (Object column : server.data.getJSONArray("columns")) {
            for (String part : new String[]{"head", "feed"}) {
                for (Object o : ((JSONObject) column).getJSONArray(part)) {
                    JSONObject module = (JSONObject) o;
                    if (module.getIntValue("type") == 118 && !ids.contains(module.getJSONObject("data").getIntValue("id"))) {
                        ids.add(module.getJSONObject("data").getIntValue("id"));
                        topics.add(module.getJSONObject("data"));
                    }
                }
            }
        }
        return topics;
    }

    private JSONObject topicOf(int id) {
        for (JSONObject topic : topics()) {
            if (topic.getIntValue("id") == id) {
                return topic;
            }
        }
        return null;
    }

    private List<JSONObject> postsOf(int topicId) {
        List<JSONObject> posts = new ArrayList<>();
        for (Object o : data.getJSONArray("posts")) {
            if (find(((JSONObject) o).getJSONArray("tags"), "id", topicId) != null) {
                posts.add((JSONObject) o);
            }
        }
        return posts;
    }

    /** The feed of a page of modules. */
    private static JSONObject feed(List<JSONObject> items) {
        JSONArray modules = new JSONArray();
        for (JSONObject item : items) {
            JSONObject module = new JSONObject();
            module.put("data", item);
            modules.add(module);
        }
        JSONObject result = new JSONObject();
        result.put("head", new JSONArray());
        result.put("feed", modules);
        return result;
    }

    /** A post as the hot-posts grid shows it (InfoFlowPaiHotEntity). */
    private JSONObject hotEntity(JSONObject post, int uid) {
        JSONObject author = user(post.getIntValue("user_id"));
        JSONObject entity = new JSONObject();
        entity.put("id", post.getIntValue("id"));
        entity.put("like_num", post.getIntValue("like_num"));
        entity.put("is_liked", post.getJSONArray("liked_by").contains(uid) ? 1 : 0);
        entity.put("attaches", post.getJSONArray("attaches"));
        entity.put("video_time", post.getString("video_time"));
        entity.put("direct", "bravanix://paidetail?id=" + post.getIntValue("id"));
        entity.put("content", post.getString("content"));
        JSONObject authorEntity = new JSONObject();
        authorEntity.put("uid", author.getIntValue("uid"));
        authorEntity.put("username", author.getString("nickname"));
        authorEntity.put("avatar", author.getString("avatar"));
        JSONObject tags = new JSONObject();
        tags.put("is_join_meet", author.getIntValue("is_join_meet"));
        authorEntity.put("tags", tags);
        entity.put("author", authorEntity);
        return entity;
    }

    /** A post as the feeds show it (InfoFlowPaiEntity). */
    private JSONObject paiEntity(JSONObject post, int uid) {
        JSONObject author = user(post.getIntValue("user_id"));
        JSONObject entity = new JSONObject();
        entity.put("id", post.getIntValue("id"));
        entity.put("like_num", post.getIntValue("like_num"));
        entity.put("is_liked", post.getJSONArray("liked_by").contains(uid) ? 1 : 0);
        entity.put("user_id", author.getIntValue("uid"));
        for (String key : new String[]{"nickname", "avatar", "gender", "u_level", "lv_name", "group_name", "group_color", "is_join_meet", "vip"}) {
            entity.put(key, author.get(key));
        }
        for (String key : new String[]{"created_at", "reply_num", "content", "address", "attaches", "tags"}) {
            entity.put(key, post.get(key));
        }
        return entity;
    }

    private synchronized Object hotVideoList(Map<String, String> params, int uid) {
        JSONArray ids = data.getJSONObject("hot").getJSONArray(String.valueOf(ForumServer.intParam(params, "date_type", 0)));
        if (ids == null) {
            return ForumServer.answer(1, "没有这个时段", null);
        }
        List<JSONObject> items = new ArrayList<>();
        for (Object id : page(ids, ForumServer.intParam(params, "page", 1), data.getIntValue("hot_page_size"))) {
            items.add(hotEntity(post((Integer) id), uid));
        }
        return ForumServer.answer(0, "", feed(items));
    }

    private synchronized Object hotList(Map<String, String> params, int uid) {
        List<JSONObject> posts = new ArrayList<>();
        for (Object o : data.getJSONArray("posts")) {
            posts.add((JSONObject) o);
        }
        posts.sort(Comparator.comparingInt((JSONObject p) -> -p.getIntValue("like_num")).thenComparingInt(p -> p.getIntValue("id")));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject post : page(posts, ForumServer.intParam(params, "page", 1), data.getIntValue("page_size"))) {
            items.add(paiEntity(post, uid));
        }
        return ForumServer.answer(0, "", feed(items));
    }

    private synchronized Object like(Map<String, String> params, int uid) {
        if (uid == 0) {
            return ForumServer.answer(1, "请先登录", null);
        }
        JSONObject post = post(ForumServer.intParam(params, "pid", 0));
        if (post == null) {
            return ForumServer.answer(1, "动态不存在", null);
        }
        if (post.getBooleanValue("like_closed")) {
            return ForumServer.answer(1, "该动态已关闭点赞", null);
        }
        JSONArray likedBy = post.getJSONArray("liked_by");
        if (likedBy.contains(uid)) {
            likedBy.remove((Integer) uid);
            post.put("like_num", post.getIntValue("like_num") - 1);
        } else {
            likedBy.add(uid);
            post.put("like_num", post.getIntValue("like_num") + 1);
        }
        return ForumServer.answer(0, "", null);
    }

    /** A page of the topics the user follows, as topic modules. */
    private synchronized Object myTopics(Map<String, String> params, int uid) {
        if (uid == 0) {
            return ForumServer.answer(1, "请先登录", null);
        }
        List<JSONObject> followed = new ArrayList<>();
        for (JSONObject topic : topics()) {
            if (topic.getIntValue("is_follow") == 1) {
                followed.add(topic);
            }
        }
        JSONArray feed = new JSONArray();
        for (JSONObject topic : page(followed, ForumServer.intParam(params, "page", 1), data.getIntValue("page_size"))) {
            JSONObject module = new JSONObject();
            module.put("type", 118);
            module.put("line", 1);
            module.put("data", topic);
            feed.add(module);
        }
        JSONObject result = new JSONObject();
        result.put("head", new JSONArray());
        result.put("feed", feed);
        return ForumServer.answer(0, "", result);
    }

    private synchronized Object dynamics(Map<String, String> params, int uid) {
        List<JSONObject> posts = postsOf(ForumServer.intParam(params, "tag_id", 0));
        posts.sort(Comparator.comparingInt((JSONObject p) -> -p.getIntValue("id")));
        JSONArray items = new JSONArray();
        for (JSONObject post : page(posts, ForumServer.intParam(params, "page", 1), data.getIntValue("page_size"))) {
            items.add(paiEntity(post, uid));
        }
        return ForumServer.answer(0, "", items);
    }

    private synchronized Object detail(Map<String, String> params, int uid) {
        JSONObject post = post(ForumServer.intParam(params, "id", 0));
        return post == null ? ForumServer.answer(1, "动态不存在", null) : ForumServer.answer(0, "", paiEntity(post, uid));
    }

    private synchronized Object recommend() {
        JSONArray bars = new JSONArray();
        for (Object id : data.getJSONObject("recommend").getJSONArray("bars")) {
            JSONObject post = post((Integer) id);
            JSONObject author = user(post.getIntValue("user_id"));
            JSONObject bar = new JSONObject();
            bar.put("id", post.getIntValue("id"));
            JSONArray attaches = post.getJSONArray("attaches");
            bar.put("cover", attaches.isEmpty() ? "" : attaches.getJSONObject(0).getString("url"));
            bar.put("content", post.getString("content"));
            bar.put("user_id", author.getIntValue("uid"));
            bar.put("nickname", author.getString("nickname"));
            bar.put("avatar", author.getString("avatar"));
            bars.add(bar);
        }
        JSONArray topics = new JSONArray();
        for (Object id : data.getJSONObject("recommend").getJSONArray("topics")) {
            JSONObject topic = topicOf((Integer) id);
            JSONObject item = new JSONObject();
            item.put("id", topic.getIntValue("id"));
            item.put("name", topic.getString("title"));
            item.put("icon", topic.getString("icon"));
            item.put("num_str", postsOf(topic.getIntValue("id")).size() + "条动态");
            topics.add(item);
        }
        JSONObject result = new JSONObject();
        result.put("bars", bars);
        result.put("topics", topics);
        return ForumServer.answer(0, "", result);
    }
}
