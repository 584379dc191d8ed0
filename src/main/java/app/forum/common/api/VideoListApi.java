package app.forum.common.api;

import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.bravanix.forum.entity.pai.InfoFlowTopicEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The forum API's Pai videos and topics.
 */
public interface VideoListApi {

    /** Follows the topic, or unfollows it when the user follows it already. */
    @FormUrlEncoded
    @POST("pai/topic/follow")
    Call<BaseEntity<Void>> followTopic(@Field("topic_id") String topicId);

    @GET("pai/topic/detail")
    Call<BaseEntity<InfoFlowTopicEntity>> getTopic(@Query("tag_id") String tagId);

    /** Likes the post, or takes the like back when it is liked. */
    @FormUrlEncoded
    @POST("pai/like")
    Call<BaseEntity<Void>> requestLike(@Field("pid") String pid, @Field("position") int position, @Field("type") int type);

    /** A page of the hot posts of today (0), this week (1) or this month (2), as modules. */
    @GET("pai/hot_video_list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHotVideoList(@Query("page") int page, @Query("date_type") int dateType);
}
