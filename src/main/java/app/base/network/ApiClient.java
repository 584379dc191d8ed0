package app.base.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import common.core.util.LogUtils;
import common.core.util.storage.SpHelper;
import common.forum.app.config.url.UrlProvider;
import lib.user.account.data.UserDataManager;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit services of the forum API on its base-URL setting; answers come back on the main thread and
 * each request to the forum API (and no other host) carries the logged-in user's token. While the help screen's
 * network-debug switch is on, each request and its answer's code go into the app's log.
 */
public class ApiClient {

    /**
     * A service of the forum API on its base URL. Each call builds a new client and Retrofit, so a
     * changed base URL applies to services created after the change.
     */
    public static <T> T create(Class<T> service) {
        return build(UrlProvider.getBaseUrl()).create(service);
    }

    /** A service of Baidu's news-feed API. */
    public static <T> T createBaiduService(Class<T> service) {
        // The token interceptor compares against the forum API's base URL, not this one, so these
        // requests carry no authorization header.
        return build(UrlProvider.getBaiduBaseUrl()).create(service);
    }

    /**
     * Each call gets its own OkHttpClient. The token and the debug switch are read per request, so
     * a login or a switch change applies to services already built.
     */
    static Retrofit build(String baseUrl) {
        Handler main = new Handler(Looper.getMainLooper());
        // Only URLs that start with the forum API's base URL get the user's token. A request to
        // any other host goes out unchanged.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(!chain.request().url().toString()
                        .startsWith(HttpUrl.get(UrlProvider.getBaseUrl()).toString()) ? chain.request() : chain.request().newBuilder()
                        .header("authorization", UserDataManager.getInstance().getToken()).build()))
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The log line is written after the answer arrives, so its code is known. A
                    // request that throws here is never logged.
                    Response response = chain.proceed(request);
                    if (SpHelper.getInstance().getBoolean("open_network_debug", false)) {
                        LogUtils.debug(request.method() + " " + request.url() + " " + response.code());
                    }
                    return response;
                })
                .build();
        // Callbacks are posted to the main looper, so callers may touch views in onSuc and onFail.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(main::post)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .build();
    }
}
