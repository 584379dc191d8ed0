package app.forum.common.api;

import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The forum API's Pai (photo and video posts) calls: follow a topic, like a post, the hot posts.
 */
public interface VideoListApi {

    /** Follows the topic, or stops following it when it is followed. */
    @FormUrlEncoded
    @POST("pai/follow_topic")
    Call<BaseEntity<Void>> followTopic(@Field("topic_id") String topicId);

    /** Likes the post, or takes the like back when it is liked. */
    @FormUrlEncoded
    @POST("pai/like")
    Call<BaseEntity<Void>> requestLike(@Field("pid") String pid, @Field("position") int position, @Field("type") int type);

    /** A page of the hot posts of today (0), this week (1) or this month (2), as modules. */
    @GET("pai/hot_video_list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHotVideoList(@Query("page") int page, @Query("date_type") int dateType);
}
