package app.forum.common.api;

import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowListEntity;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The forum API's columns.
 */
public interface InfoFlowApi {

    /** A column's modules: its head and one page of its feed. */
    @GET("column/data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getColumnData(@Query("col_id") int colId, @Query("channel_id") int channelId,
                                                                @Query("page") int page, @Query("cursor") int cursor,
                                                                @Query("extra") String extra);

    /** A forum plate's modules: its head and its posts. */
    @GET("forum/plate")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumPlate(@Query("fid") int fid);

    /** The posts whose titles hold the keyword. */
    @GET("forum/search")
    Call<BaseEntity<List<InfoFlowListEntity>>> search(@Query("keyword") String keyword);
}
