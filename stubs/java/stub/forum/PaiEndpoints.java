/*
 * Stand-in for the forum API's Pai (photo and video posts) endpoints, with their data in stubs/forum/pai.json: the
 * hot posts by period, the posts with the most likes, topics (the square, the new ones, the user's), a topic's posts,
 * a post, the recommendations, a user's name; a like and a follow change the stored state (and a like the post's
 * count), so the next read shows them. Likes and follows need a login; a post whose data says like_closed refuses
 * likes.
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
    private final JSONObject data;

    private PaiEndpoints(JSONObject data) {
        this.data = data;
    }

    static void register(ForumServer server) throws IOException {
        PaiEndpoints pai = new PaiEndpoints(ForumServer.load("pai"));
        server.handle("/pai/hot_video_list", (params, exchange) -> pai.hotVideoList(params, server.uidOf(exchange)));
        server.handle("/pai/hot_list", (params, exchange) -> pai.hotList(params, server.uidOf(exchange)));
        server.handle("/pai/like", (params, exchange) -> pai.like(params, server.uidOf(exchange)));
        server.handle("/pai/follow_topic", (params, exchange) -> pai.followTopic(params, server.uidOf(exchange)));
        server.handle("/pai/topics", (params, exchange) -> pai.topics(params, server.uidOf(exchange)));
        server.handle("/pai/topic", (params, exchange) -> pai.topic(params, server.uidOf(exchange)));
        server.handle("/pai/dynamics", (params, exchange) -> pai.dynamics(params, server.uidOf(exchange)));
        server.handle("/pai/detail", (params, exchange) -> pai.detail(params, server.uidOf(exchange)));
        server.handle("/pai/recommend", (params, exchange) -> pai.recommend());
        server.handle("/pai/user", (params, exchange) -> pai.user(params));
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

    private JSONObject user(int uid) {
        return find(data.getJSONArray("users"), "uid", uid);
    }

    private JSONObject topicOf(int id) {
        return find(data.getJSONArray("topics"), "id", id);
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
        JSONObject a = new JSONObject();
        a.put("uid", author.getIntValue("uid"));
        a.put("username", author.getString("nickname"));
        a.put("avatar", author.getString("avatar"));
        JSONObject tags = new JSONObject();
        tags.put("is_join_meet", author.getIntValue("is_join_meet"));
        a.put("tags", tags);
        entity.put("author", a);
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
        for (String key : new String[]{"created_at", "reply_num", "content", "address", "attaches"}) {
            entity.put(key, post.get(key));
        }
        JSONArray tags = new JSONArray();
        for (Object id : post.getJSONArray("tags")) {
            JSONObject tag = new JSONObject();
            tag.put("id", id);
            tag.put("name", topicOf((Integer) id).getString("title"));
            tags.add(tag);
        }
        entity.put("tags", tags);
        return entity;
    }

    private JSONObject topicEntity(JSONObject topic, int uid) {
        JSONObject entity = new JSONObject();
        for (String key : new String[]{"id", "title", "desc", "icon"}) {
            entity.put(key, topic.get(key));
        }
        entity.put("is_follow", topic.getJSONArray("followers").contains(uid) ? 1 : 0);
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

    private synchronized Object followTopic(Map<String, String> params, int uid) {
        if (uid == 0) {
            return ForumServer.answer(1, "请先登录", null);
        }
        JSONObject topic = topicOf(ForumServer.intParam(params, "topic_id", 0));
        if (topic == null) {
            return ForumServer.answer(1, "话题不存在", null);
        }
        JSONArray followers = topic.getJSONArray("followers");
        if (!followers.remove((Integer) uid)) {
            followers.add(uid);
        }
        return ForumServer.answer(0, "", null);
    }

    private static JSONObject module(int type, Object data) {
        JSONObject module = new JSONObject();
        module.put("type", type);
        module.put("line", 1);
        module.put("data", data);
        return module;
    }

    private synchronized Object topics(Map<String, String> params, int uid) {
        String type = params.getOrDefault("type", "square");
        int page = ForumServer.intParam(params, "page", 1);
        List<JSONObject> topics = new ArrayList<>();
        for (Object o : data.getJSONArray("topics")) {
            JSONObject topic = (JSONObject) o;
            if (type.equals("square") || (type.equals("new") && topic.getIntValue("is_new") == 1)
                    || (type.equals("my") && topic.getJSONArray("followers").contains(uid))) {
                topics.add(topic);
            }
        }
        JSONArray head = new JSONArray();
        if (type.equals("square") && page == 1) {
            head.add(module(1170, new JSONObject()));
            List<JSONObject> ranking = new ArrayList<>(topics);
            ranking.sort(Comparator.comparingInt((JSONObject t) -> -t.getJSONArray("followers").size()).thenComparingInt(t -> t.getIntValue("id")));
            for (JSONObject topic : ranking.subList(0, Math.min(3, ranking.size()))) {
                head.add(module(117, topicEntity(topic, uid)));
            }
        }
        JSONArray feed = new JSONArray();
        for (JSONObject topic : page(topics, page, data.getIntValue("page_size"))) {
            feed.add(module(118, topicEntity(topic, uid)));
        }
        JSONObject result = new JSONObject();
        result.put("head", head);
        result.put("feed", feed);
        return ForumServer.answer(0, "", result);
    }

    private synchronized Object topic(Map<String, String> params, int uid) {
        JSONObject topic = topicOf(ForumServer.intParam(params, "tag_id", 0));
        return topic == null ? ForumServer.answer(1, "话题不存在", null) : ForumServer.answer(0, "", topicEntity(topic, uid));
    }

    private synchronized Object dynamics(Map<String, String> params, int uid) {
        int tagId = ForumServer.intParam(params, "tag_id", 0);
        List<JSONObject> posts = new ArrayList<>();
        for (Object o : data.getJSONArray("posts")) {
            if (((JSONObject) o).getJSONArray("tags").contains(tagId)) {
                posts.add((JSONObject) o);
            }
        }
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
            item.put("num_str", topic.getJSONArray("followers").size() + "人关注");
            topics.add(item);
        }
        JSONObject result = new JSONObject();
        result.put("bars", bars);
        result.put("topics", topics);
        return ForumServer.answer(0, "", result);
    }

    private synchronized Object user(Map<String, String> params) {
        JSONObject user = user(ForumServer.intParam(params, "uid", 0));
        if (user == null) {
            return ForumServer.answer(1, "用户不存在", null);
        }
        JSONObject result = new JSONObject();
        result.put("uid", user.getIntValue("uid"));
        result.put("username", user.getString("nickname"));
        return ForumServer.answer(0, "", result);
    }
}
