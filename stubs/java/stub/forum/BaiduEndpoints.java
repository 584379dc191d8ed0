/*
 * Part of the forum API stand-in (see ForumServer): what the Baidu news column asks of the forum's own API before it
 * turns to Baidu's feed, the site's base settings (from stubs/forum/baidu.json).
 */
package stub.forum;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

class BaiduEndpoints {

    static void register(ForumServer server) throws IOException {
        JSONObject data = ForumServer.load("baidu");
        server.handle("/site/setting", (params, exchange) -> ForumServer.answer(0, "", data.getJSONObject("setting")));
    }
}
