package app.forum.common.api;

import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowPaiEntity;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.bravanix.forum.entity.pai.PaiRecommendEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The forum API's Pai reads: the user's topics, a topic's posts, a post, the recommendations, the hot posts.
 */
public interface PaiApi {

    /** A page of the topics the user follows, as topic modules. */
    @GET("pai/topic/my")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyTopics(@Query("page") int page);

    /** A page of the topic's posts, the newest first. */
    @GET("pai/dynamics")
    Call<BaseEntity<List<InfoFlowPaiEntity>>> getDynamics(@Query("tag_id") String tagId, @Query("page") int page);

    @GET("pai/detail")
    Call<BaseEntity<InfoFlowPaiEntity>> getDetail(@Query("id") String id);

    @GET("pai/recommend")
    Call<PaiRecommendEntity> getRecommend();

    /** A page of the posts with the most likes, as modules. */
    @GET("pai/hot_list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHotList(@Query("page") int page);
}
