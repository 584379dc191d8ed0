/*
 * Stand-in for the forum cloud's log collector (logger/app, which the help screen uploads the app's logs to): it
 * keeps each log it takes and counts them, and refuses a log longer than stubs/forum/help.json allows. It answers as
 * the collector does: {code, text}, code 0 when the log is taken.
 */
package stub.forum;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class HelpEndpoints {
    private static final Map<ForumServer, List<Map<String, String>>> logs = Collections.synchronizedMap(new WeakHashMap<>());

    static void register(ForumServer server) throws IOException {
        JSONObject data = ForumServer.load("help");
        List<Map<String, String>> kept = new CopyOnWriteArrayList<>();
        logs.put(server, kept);
        server.handle("/logger/app", (params, exchange) -> {
            JSONObject answer = new JSONObject();
            if (params.getOrDefault("content", "").length() > data.getIntValue("max_log_length")) {
                answer.put("code", 1);
                answer.put("text", "日志过长");
            } else {
                kept.add(params);
                answer.put("code", 0);
                answer.put("text", "已收到第" + kept.size() + "份日志");
            }
            return answer;
        });
    }

    /** The logs the server took, in order: the fields the app sent (content, package_name, ...). */
    public static List<Map<String, String>> logsOf(ForumServer server) {
        return logs.get(server);
    }
}
