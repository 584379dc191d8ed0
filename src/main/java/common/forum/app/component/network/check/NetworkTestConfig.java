package common.forum.app.component.network.check;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import fairy.easy.httpmodel.model.ModelLoader;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * How the network diagnosis requests an address: through the app's HTTP client (OkHttp), with the diagnosis's timeouts.
 */
public class NetworkTestConfig implements ModelLoader {
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    @Override
    public int load(String address) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(address).build()).execute()) {
            return response.code();
        }
    }
}
