/*
 * Stand-in for Baidu's news-feed API (cpu-openapi.baidu.com, not to be had here): a JDK HttpServer on a free loopback
 * port that answers the app's calls from the data in stubs/baidu/feed.json. It does the work for real: it issues
 * access tokens with an expiry (at most token_quota of them in a run: past that it answers 200 with an error and no
 * data), refuses a feed request whose token is unknown or expired, serves the feed of a content type cut into pages by
 * the page and size asked for, and records the hits of the items' report addresses (showDc, clickDc), which point at
 * itself, and any forum authorization header it is sent.
 */
package stub.baidu;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaiduServer {
    private final HttpServer server;
    private final JSONObject data;
    /** token → expiry in ms */
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    /**
     * What was asked, in order: "token T" (issued), "quota" (token refused), "feed CONTENT_TYPE PAGE T", "refused T",
     * "show ID", "click ID", "authorization A" (a forum token sent here).
     */
    public final List<String> log = new CopyOnWriteArrayList<>();

    private BaiduServer() throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(new File("stubs/baidu/feed.json").toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        Filter authorization = Filter.beforeHandler("records a forum token", exchange -> {
            if (exchange.getRequestHeaders().containsKey("authorization")) {
                log.add("authorization " + exchange.getRequestHeaders().getFirst("authorization"));
            }
        });
        server.createContext("/token", exchange -> answer(exchange, 200, token())).getFilters().add(authorization);
        server.createContext("/feed", this::feed).getFilters().add(authorization);
        server.createContext("/dc/", exchange -> {
            String kind = exchange.getRequestURI().getPath().substring("/dc/".length());
            log.add(kind + " " + exchange.getRequestURI().getQuery().substring("id=".length()));
            answer(exchange, 200, null);
        }).getFilters().add(authorization);
        server.start();
    }

    /** Starts the stand-in on the project's data. */
    public static BaiduServer start() throws IOException {
        return new BaiduServer();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private JSONObject token() {
        if (tokens.size() >= data.getIntValue("token_quota")) {
            log.add("quota");
            return result(18, "token quota exceeded", null);
        }
        String token = UUID.randomUUID().toString();
        long expiry = System.currentTimeMillis() + data.getLongValue("token_ttl_seconds") * 1000;
        tokens.put(token, expiry);
        log.add("token " + token);
        JSONObject issued = new JSONObject();
        issued.put("token", token);
        issued.put("expire", expiry / 1000);
        return result(0, "", issued);
    }

    private void feed(HttpExchange exchange) throws IOException {
        String token = String.valueOf(exchange.getRequestHeaders().getFirst("token"));
        Long expiry = tokens.get(token);
        if (expiry == null || expiry <= System.currentTimeMillis()) {
            log.add("refused " + token);
            answer(exchange, 401, result(401, "invalid token", null));
            return;
        }
        JSONObject parameter = JSON.parseObject(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        int contentType = parameter.getIntValue("content_type");
        int page = Math.max(1, parameter.getIntValue("page"));
        int size = parameter.getIntValue("size");
        log.add("feed " + contentType + " " + page + " " + token);
        JSONArray all = data.getJSONObject("contents").getJSONArray(String.valueOf(contentType));
        JSONArray items = new JSONArray();
        if (all != null) {
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                JSONObject item = (JSONObject) all.getJSONObject(i).clone();
                String id = item.getString("id");
                item.put("showDc", new String[]{getBaseUrl() + "dc/show?id=" + id});
                item.put("clickDc", new String[]{getBaseUrl() + "dc/click?id=" + id});
                items.add(item);
            }
        }
        JSONObject feed = new JSONObject();
        feed.put("type", "news");
        feed.put("items", items);
        answer(exchange, 200, result(0, "", feed));
    }

    private static JSONObject result(int code, String text, Object data) {
        JSONObject result = new JSONObject();
        result.put("code", code);
        result.put("text", text);
        result.put("data", data);
        return result;
    }

    private static void answer(HttpExchange exchange, int status, Object answer) throws IOException {
        byte[] body = answer == null ? new byte[0] : JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
