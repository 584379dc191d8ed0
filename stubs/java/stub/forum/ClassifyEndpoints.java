/*
 * Stand-in for the forum API's classified categories (classify/search, classify/categories, classify/options), from
 * stubs/forum/classify.json: a search finds the categories whose name holds the keyword, with the number of items
 * each has; the picker gets every category with its logo; a field's options are its list in the data, and a field
 * the data has no options for is refused. The classified items themselves are the 316 modules of the classify
 * column in data.json.
 */
package stub.forum;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

public class ClassifyEndpoints {

    static void register(ForumServer server) throws IOException {
        JSONObject data = ForumServer.load("classify");
        JSONArray categories = data.getJSONArray("categories");
        server.handle("/classify/search", (params, exchange) -> {
            String keyword = params.getOrDefault("keyword", "");
            JSONArray found = new JSONArray();
            for (Object o : categories) {
                JSONObject category = (JSONObject) o;
                if (category.getString("name").contains(keyword)) {
                    JSONObject result = new JSONObject();
                    result.put("name", category.getString("name"));
                    result.put("total", category.getIntValue("total"));
                    found.add(result);
                }
            }
            return ForumServer.answer(0, "", found);
        });
        server.handle("/classify/categories", (params, exchange) -> {
            JSONArray list = new JSONArray();
            for (Object o : categories) {
                JSONObject category = (JSONObject) o;
                JSONObject detail = new JSONObject();
                detail.put("name", category.getString("name"));
                detail.put("logo", category.getString("logo"));
                list.add(detail);
            }
            return ForumServer.answer(0, "", list);
        });
        server.handle("/classify/options", (params, exchange) -> {
            JSONArray options = data.getJSONObject("options").getJSONArray(params.getOrDefault("field", ""));
            return options == null ? ForumServer.answer(1, "没有这个选项", null) : ForumServer.answer(0, "", options);
        });
    }
}
