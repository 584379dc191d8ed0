package app.forum.common.api;

import com.bravanix.forum.entity.baiduflow.AccessTokenModel;
import com.bravanix.forum.entity.baiduflow.BaiduInfoData;
import com.bravanix.forum.entity.baiduflow.BaiduInfoFlowParameter;
import com.bravanix.forum.entity.baiduflow.BaseResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Baidu's news-feed API.
 */
public interface BaiduApi {

    /** Hits a report address (an item's showDc or clickDc URL). */
    @GET
    Call<Void> requestUrl(@Url String url);

    /** One page of the feed of a content type; the token comes from getAccessToken. */
    @POST("feed")
    Call<BaseResult<BaiduInfoData>> getInfoFlow(@Header("token") String token, @Body BaiduInfoFlowParameter parameter);

    /** A new access token with its expiry (seconds since the epoch). */
    @GET("token")
    Call<AccessTokenModel> getAccessToken();
}
