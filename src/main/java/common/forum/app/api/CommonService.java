/*
 * Declares one form-encoded POST whose address is passed with each call.
 */
package common.forum.app.api;

import com.bravanix.forum.entity.UploadLogEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The forum cloud's common services: the log upload.
 */
public interface CommonService {

    /**
     * Each map entry becomes a form field.
     */
    @FormUrlEncoded
    @POST
    Call<UploadLogEntity> uploadLog(@Url String url, @FieldMap Map<String, Object> params);
}
