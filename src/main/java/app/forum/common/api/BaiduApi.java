package app.forum.common.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Baidu's news-feed API.
 */
public interface BaiduApi {

    /** Hits a report address (an item's showDc or clickDc URL). */
    @GET
    Call<Void> requestUrl(@Url String url);
}
