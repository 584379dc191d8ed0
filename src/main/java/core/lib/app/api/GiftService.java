package core.lib.app.api;

import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.entity.gift.GiftDialogApiEntity;
import com.bravanix.forum.entity.gift.MyGiftEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The forum API's gifts.
 */
public interface GiftService {

    /** A page of the gift dialog's VIP gifts. */
    @GET("gift/dialog")
    Call<BaseEntity<GiftDialogApiEntity>> getGiftDialog(@Query("page") int page);

    /** The logged-in user's gifts of this type: "received" or "sent". */
    @GET("gift/my")
    Call<BaseEntity<List<MyGiftEntity>>> getMyGifts(@Query("type") String type);
}
