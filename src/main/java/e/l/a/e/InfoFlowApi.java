package e.l.a.e;

import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleDataEntity;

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
}
