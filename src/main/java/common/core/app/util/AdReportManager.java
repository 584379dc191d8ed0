/*
 * Holds one shared instance. Its report builds the cloud-ad service through ApiClient and enqueues
 * the report call, returning at once without waiting for the answer.
 */
package common.core.app.util;

import com.bravanix.forum.entity.cloudad.CloudAdBaseEntity;

import app.base.network.ApiClient;
import common.core.app.api.CloudAdService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tells the cloud-ad server what was done with an ad (action 1: clicked).
 */
public class AdReportManager {
    private static final AdReportManager INSTANCE = new AdReportManager();

    public static AdReportManager getInstance() {
        return INSTANCE;
    }

    public void report(int adId, int adType, int action) {
        ApiClient.create(CloudAdService.class).report(adId, adType, action).enqueue(new Callback<CloudAdBaseEntity<Integer>>() {
            // Both callbacks are empty, so the caller hears nothing of the answer or of a failure.
            @Override
            public void onResponse(Call<CloudAdBaseEntity<Integer>> call, Response<CloudAdBaseEntity<Integer>> response) {
            }

            @Override
            public void onFailure(Call<CloudAdBaseEntity<Integer>> call, Throwable t) {
            }
        });
    }
}
