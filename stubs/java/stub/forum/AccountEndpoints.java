/*
 * The forum stand-in's account-area endpoints (see ForumServer): the site's base setting, which the app reloads after
 * an account switch; it carries the site data of stubs/forum/account.json and the uid of the caller's token.
 */
package stub.forum;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

class AccountEndpoints {

    static void register(ForumServer server) throws IOException {
        JSONObject site = ForumServer.load("account").getJSONObject("site");
        server.handle("/site/base_setting", (params, exchange) -> {
            JSONObject setting = (JSONObject) site.clone();
            setting.put("uid", server.uidOf(exchange));
            return ForumServer.answer(0, "", setting);
        });
    }
}
