/*
 * Stand-in for the forum's own API server (not to be had here): a JDK HttpServer on a free loopback port that
 * answers the endpoints the app calls from the data in stubs/forum/data.json. It does the work for real: a login
 * checks the password and hands out a token with an expiry, a column's feed is cut into pages. Each area of the API
 * that has more endpoints keeps them in a class of its own beside this one (registered in the constructor), with its
 * data in stubs/forum/AREA.json.
 */
package stub.forum;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ForumServer {
    private final HttpServer server;
    final JSONObject data;
    /** token → {uid, expiry in ms} */
    private final Map<String, long[]> tokens = new ConcurrentHashMap<>();

    private ForumServer() throws IOException {
        data = load("data");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        handle("/user/login", this::login);
        handle("/column/data", this::columnData);
        CloudAdEndpoints.register(this);
        HelpEndpoints.register(this);
        AccountEndpoints.register(this);
        ModuleLinkEndpoints.register(this);
        ClassifyEndpoints.register(this);
        MyEndpoints.register(this);
        PaiEndpoints.register(this);
        server.start();
    }

    /** Starts the stand-in on the project's data. */
    public static ForumServer start() throws IOException {
        return new ForumServer();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    interface Endpoint {
        Object answer(Map<String, String> params, HttpExchange exchange);
    }

    /** The data of an area: stubs/forum/NAME.json. */
    static JSONObject load(String name) throws IOException {
        return JSON.parseObject(new String(Files.readAllBytes(new File("stubs/forum/" + name + ".json").toPath()), StandardCharsets.UTF_8));
    }

    void handle(String path, Endpoint endpoint) {
        server.createContext(path, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
                params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
                byte[] body = JSON.toJSONString(endpoint.answer(params, exchange)).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    static JSONObject answer(int ret, String text, Object data) {
        JSONObject answer = new JSONObject();
        answer.put("ret", ret);
        answer.put("text", text);
        answer.put("data", data);
        return answer;
    }

    static int intParam(Map<String, String> params, String key, int def) {
        String value = params.get(key);
        return value == null || value.isEmpty() ? def : Integer.parseInt(value);
    }

    /** The uid whose unexpired token the request carries, or 0. */
    int uidOf(HttpExchange exchange) {
        long[] session = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("authorization")));
        return session != null && session[1] > System.currentTimeMillis() ? (int) session[0] : 0;
    }

    private Object login(Map<String, String> params, HttpExchange exchange) {
        for (Object o : data.getJSONArray("users")) {
            JSONObject user = (JSONObject) o;
            if (user.getString("username").equals(params.get("username"))) {
                if (!user.getString("password").equals(params.get("password"))) {
                    break;
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, new long[]{user.getIntValue("uid"),
                        System.currentTimeMillis() + data.getLongValue("token_ttl_seconds") * 1000});
                JSONObject session = new JSONObject();
                session.put("uid", user.getIntValue("uid"));
                session.put("username", user.getString("username"));
                session.put("token", token);
                return answer(0, "", session);
            }
        }
        return answer(1, "用户名或密码错误", null);
    }

    private Object columnData(Map<String, String> params, HttpExchange exchange) {
        int colId = intParam(params, "col_id", 0);
        int page = intParam(params, "page", 1);
        for (Object o : data.getJSONArray("columns")) {
            JSONObject column = (JSONObject) o;
            if (column.getIntValue("id") == colId) {
                JSONArray feed = column.getJSONArray("feed");
                int size = column.getIntValue("page_size");
                int from = Math.min(feed.size(), (page - 1) * size);
                JSONObject result = new JSONObject();
                result.put("head", page == 1 ? column.getJSONArray("head") : new JSONArray());
                result.put("feed", new JSONArray(feed.subList(from, Math.min(feed.size(), from + size))));
                result.put("ext", column.getJSONObject("ext"));
                return answer(0, "", result);
            }
        }
        return answer(1, "栏目不存在", null);
    }
}
