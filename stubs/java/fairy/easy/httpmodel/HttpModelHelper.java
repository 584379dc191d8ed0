/*
 * Stand-in for fairy.easy's HttpModel HttpModelHelper (guxiaonian/HttpInfo, not served): diagnoses the way to an
 * address for real. On a thread of its own it resolves the address's host (DNS), opens a connection to its port (TCP)
 * and requests it through the ModelLoader (HTTP), reporting each check with its timing as JSON, then the total time;
 * the first check that fails ends the run with its message. The listener hears on the main thread.
 */
package fairy.easy.httpmodel;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import fairy.easy.httpmodel.model.ModelLoader;
import fairy.easy.httpmodel.resource.HttpFactory;
import fairy.easy.httpmodel.resource.HttpListener;
import fairy.easy.httpmodel.resource.HttpType;

public class HttpModelHelper {
    private static final int CONNECT_TIMEOUT = 10_000;
    private static final HttpModelHelper instance = new HttpModelHelper();
    private Context context;
    private boolean china;
    private ModelLoader modelLoader;
    private List<HttpType> types = new ArrayList<>();

    public static HttpModelHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Chinese names for the checks. */
    public void setChina(boolean china) {
        this.china = china;
    }

    public boolean isChina() {
        return china;
    }

    public void setModelLoader(ModelLoader modelLoader) {
        this.modelLoader = modelLoader;
    }

    public HttpFactory setFactory() {
        return new HttpFactory(this);
    }

    public void setTypes(List<HttpType> types) {
        this.types = new ArrayList<>(types);
    }

    public void startAsync(String address, HttpListener listener) {
        Handler main = new Handler(context.getMainLooper());
        List<HttpType> run = types;
        ModelLoader loader = modelLoader;
        new Thread(() -> {
            long start = System.nanoTime();
            Uri uri = Uri.parse(address);
            String host = uri.getHost();
            int port = uri.getPort() != -1 ? uri.getPort() : "https".equals(uri.getScheme()) ? 443 : 80;
            InetAddress[] ips = null;
            for (HttpType type : run) {
                long begin = System.nanoTime();
                try {
                    JSONObject result = new JSONObject();
                    switch (type) {
                        case DNS:
                            ips = InetAddress.getAllByName(host);
                            JSONArray list = new JSONArray();
                            for (InetAddress ip : ips) {
                                list.put(ip.getHostAddress());
                            }
                            result.put("host", host);
                            result.put("ip", list);
                            break;
                        case TCP:
                            InetAddress ip = ips != null ? ips[0] : InetAddress.getByName(host);
                            try (Socket socket = new Socket()) {
                                socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
                            }
                            result.put("address", ip.getHostAddress() + ":" + port);
                            break;
                        case HTTP:
                            result.put("url", address);
                            result.put("code", loader.load(address));
                            break;
                    }
                    result.put("time", (System.nanoTime() - begin) / 1_000_000 + "ms");
                    main.post(() -> listener.onSuccess(type, result));
                } catch (Exception e) {
                    String message = type.getName() + ": " + (e.getMessage() != null ? e.getMessage() : e.toString());
                    main.post(() -> listener.onFail(message));
                    return;
                }
            }
            JSONObject status = new JSONObject();
            try {
                status.put("totalTime", (System.nanoTime() - start) / 1_000_000 + "ms");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            main.post(() -> listener.onFinish(status));
        }).start();
    }
}
