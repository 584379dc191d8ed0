package common.forum.app.api;

import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.entity.UserDataEntity;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The forum API's users: login, home pages and the my page.
 */
public interface UserService {

    @FormUrlEncoded
    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> login(@Field("username") String username, @Field("password") String password);

    /** A user's public data, for the user's home page. */
    @GET("user/home")
    Call<BaseEntity<UserDataEntity>> getUserHome(@Query("uid") String uid);

    /** The my page's modules of the logged-in user. */
    @GET("user/my")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyModules();
}
