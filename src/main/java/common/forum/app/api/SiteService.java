package common.forum.app.api;

import com.alibaba.fastjson.JSONObject;
import com.bravanix.forum.base.retrofit.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The forum API's site settings.
 */
public interface SiteService {

    /** The site's base setting, as it is for the logged-in user. */
    @GET("site/base_setting")
    Call<BaseEntity<JSONObject>> getBaseSetting();
}
