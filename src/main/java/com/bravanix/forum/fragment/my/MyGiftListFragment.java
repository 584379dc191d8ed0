/*
 * Loads one type of the user's gifts and shows them in a vertical list; the type comes from the
 * subclass through getGiftType. initViews wires the loading view's retry clicks to loadGifts and
 * then starts the first load. Each load covers the screen and calls the gift service. On success
 * it either shows the empty state or sets a new adapter over the returned list and uncovers the
 * screen. A transport failure shows the failed state with its return code, and any other return
 * code shows the server's text.
 */
package com.bravanix.forum.fragment.my;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseFragment;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.base.retrofit.QfCallback;
import com.bravanix.forum.entity.gift.MyGiftEntity;

import java.util.List;

import app.base.network.ApiClient;
import core.lib.app.api.GiftService;
import retrofit2.Call;

/**
 * A list of the logged-in user's gifts of one type from the forum API, with the loading, empty and failed states
 * (a click on the last two loads again).
 */
public abstract class MyGiftListFragment extends BaseFragment {
    /**
     * Set in initViews before the first loadGifts call, so the callback always finds the list.
     */
    private RecyclerView recyclerView;

    /** The type of the gifts listed: "received" or "sent". */
    protected abstract String getGiftType();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_gift_list;
    }

    @Override
    protected void initViews() {
        recyclerView = getView().findViewById(R.id.rv_gift);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The failed state and the empty state both retry by running the whole load again, because
        // nothing is paged.
        loadingView.setOnFailedClickListener(v -> loadGifts());
        loadingView.setOnEmptyClickListener(v -> loadGifts());
        loadGifts();
    }

    private void loadGifts() {
        // An opaque cover hides the list while the request runs, both on the first load and on
        // every retry.
        loadingView.showLoading(false);
        ApiClient.create(GiftService.class).getMyGifts(getGiftType())
                .enqueue(new QfCallback<BaseEntity<List<MyGiftEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<MyGiftEntity>> entity) {
                        // Null data and empty data both count as no gifts. In that case the empty
                        // cover stays over any adapter set by an earlier load.
                        if (entity.getData() == null || entity.getData().isEmpty()) {
                            loadingView.showEmpty(false);
                            return;
                        }
                        // A new adapter is created on every load, so a reload replaces the list
                        // instead of appending to it.
                        recyclerView.setAdapter(new GiftAdapter(entity.getData()));
                        loadingView.dismissLoadingView();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<MyGiftEntity>>> call, Throwable t, int ret) {
                        // The ret value becomes the code shown in the failed message.
                        loadingView.showFailed(ret);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<MyGiftEntity>> entity, int ret) {
                        // The server answered with another return code, so its text is shown as
                        // the failure message on an opaque cover.
                        loadingView.showFailed(false, entity.getText());
                    }

                    // Nothing is left to do here, because each branch above has already set the
                    // loading view's state.
                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * Binds each gift's icon, gift name, user name and time to the matching views of item_my_gift.
     */
    private static class GiftAdapter extends BaseQuickAdapter<MyGiftEntity, BaseViewHolder> {

        GiftAdapter(List<MyGiftEntity> gifts) {
            super(R.layout.item_my_gift, gifts);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MyGiftEntity item) {
            helper.setImageUrl(R.id.sdv_gift, item.getGift_icon());
            helper.setText(R.id.tv_gift_name, item.getGift_name());
            helper.setText(R.id.tv_user_name, item.getUser_name());
            helper.setText(R.id.tv_time, item.getTime());
        }
    }
}
