package lib.net.http;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.base.network.ApiClient;
import lib.app.base.callback.ResultCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * A form POST to a path of the forum API (through ApiClient: its base-URL setting, the logged-in user's token); the
 * answer comes back on the main thread.
 */
public class HttpRequest {

    /** The forum API as plain form posts. */
    public interface Api {
        @FormUrlEncoded
        @POST
        Call<ResponseBody> post(@Url String path, @FieldMap Map<String, String> params);
    }

    private final String path;
    private final Map<String, String> params = new HashMap<>();

    public HttpRequest(String path) {
        this.path = path;
    }

    public HttpRequest param(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    /** Sends the request: the answer parsed to the callback's type to onSuccess, a failure to onError. */
    public <T> void execute(ResultCallback<T> callback) {
        ApiClient.create(Api.class).post(path, params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    callback.onError(HttpRequest.this, new IOException("HTTP " + response.code()), response.code());
                    return;
                }
                T result;
                try {
                    result = JSON.parseObject(response.body().string(), callback.getType());
                } catch (Exception e) {
                    callback.onError(HttpRequest.this, e, response.code());
                    return;
                }
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onError(HttpRequest.this, new IOException(t), -1);
            }
        });
    }
}
