package common.forum.app.api;

import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.entity.UserDataEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The forum API's login.
 */
public interface UserService {

    @FormUrlEncoded
    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> login(@Field("username") String username, @Field("password") String password);
}
