/*
 * Declares two Retrofit calls, each wrapping its result in CloudAdBaseEntity; a returned Call
 * sends nothing until it is enqueued or executed.
 */
package common.core.app.api;

import com.bravanix.forum.entity.cloudad.AdContentEntity;
import com.bravanix.forum.entity.cloudad.CloudAdBaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The cloud-ad API: the ad of a placement, and what was done with an ad.
 */
public interface CloudAdService {

    @GET("cloudad/content")
    Call<CloudAdBaseEntity<AdContentEntity>> getAdContent(@Query("site_id") int siteId, @Query("position_type") int positionType,
                                                           @Query("page") int page, @Query("uuid") String uuid);

    /**
     * The three ids go as form fields in the POST body rather than in the address.
     */
    @FormUrlEncoded
    @POST("cloudad/report")
    Call<CloudAdBaseEntity<Integer>> report(@Field("ad_id") int adId, @Field("ad_type") int adType, @Field("action") int action);
}
