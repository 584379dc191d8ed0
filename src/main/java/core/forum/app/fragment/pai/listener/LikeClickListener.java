/*
 * Flips the post's like state and count locally through toggle before the request is sent. If the
 * server refuses or the request fails, it calls toggle again, which restores the earlier state; a
 * success leaves the local change as it is.
 */
package core.forum.app.fragment.pai.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.activity.LoginActivity;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.base.retrofit.QfCallback;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowPaiEntity;

import app.base.network.ApiClient;
import app.forum.common.api.VideoListApi;
import lib.forum.core.util.StringResUtil;
import lib.user.account.data.UserDataManager;
import retrofit2.Call;

/**
 * Likes a post of a feed, or takes the like back: the row shows it at once and the server is told; a refusal or a
 * failure puts the like back as it was. Nobody logged in: LoginActivity.
 */
public class LikeClickListener implements View.OnClickListener {
    private final Context context;
    private final InfoFlowPaiEntity paiEntity;
    private final RecyclerView.Adapter<?> adapter;

    public LikeClickListener(Context context, InfoFlowPaiEntity paiEntity, RecyclerView.Adapter<?> adapter, BaseViewHolder holder) {
        this.context = context;
        this.paiEntity = paiEntity;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The login check comes first, so a logged-out tap opens the login page even when taps
        // come fast.
        if (!UserDataManager.getInstance().isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // Rapid repeat taps are dropped here, before any local change is made.
        if (StringResUtil.isFastClick()) {
            return;
        }
        toggle();
        ApiClient.create(VideoListApi.class).requestLike("" + paiEntity.getId(), 0, 2).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int ret) {
                toggle();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
                toggle();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void toggle() {
        // Any is_liked other than 1 counts as not liked. Example: is_liked 0 with like_num 5
        // becomes 1 and 6; a failed request then turns it back to 0 and 5.
        boolean liked = paiEntity.getIs_liked() == 1;
        paiEntity.setIs_liked(liked ? 0 : 1);
        paiEntity.setLike_num(paiEntity.getLike_num() + (liked ? -1 : 1));
        // The whole list is redrawn, since no row position is kept.
        adapter.notifyDataSetChanged();
    }
}
