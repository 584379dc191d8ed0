package common.forum.app.api;

import com.bravanix.forum.base.retrofit.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The forum API's site settings.
 */
public interface SiteService {

    @GET("site/setting")
    Call<BaseEntity<Object>> getBaseSetting();
}
