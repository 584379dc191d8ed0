/*
 * Shows a pager of VIP gifts inside a gift dialog and pairs it with a circle indicator. initViews
 * fetches page `page` of gifts from GiftService through ApiClient, and it fetches again once
 * layout has run and the loading view has been sized to the gift area. The callback switches the
 * inherited loadingView between its loading, failed, empty and dismissed states. A tap on the
 * failed or empty state retries the request. When the view is destroyed, the fragment releases the
 * GiftDialogManager singleton and leaves the application bus.
 */
package com.bravanix.forum.wedgit.dialog.gift;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bravanix.forum.MyApplication;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.My.adapter.VipGiftViewpagerAdapter;
import com.bravanix.forum.base.BaseFragment;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.base.retrofit.QfCallback;
import com.bravanix.forum.entity.gift.GiftDialogApiEntity;
import com.bravanix.forum.wedgit.CircleIndicator;

import core.lib.app.api.GiftService;
import lib.forum.core.util.StringResUtil;
import core.lib.app.widget.dialog.gift.GiftDialogManager;
import app.base.network.ApiClient;

import retrofit2.Call;

public class VipGiftDialogFragment extends BaseFragment {


    @BindView(R.id.ll_vip_gift)
    public LinearLayout llVipGift;
    @BindView(R.id.vp_vip_gift)
    public ViewPager vp_vip;
    @BindView(R.id.circleIndicator_vip)
    public CircleIndicator circleIndicator;
    /**
     * The page number sent with each getGiftDialog request. It starts at 1 and is only read in
     * this class.
     */
    public int page = 1;


    /**
     * Set from getContext() in initViews and later handed to VipGiftViewpagerAdapter, so a success
     * callback needs initViews to have run first.
     */
    public Context appContext;

    @Override
    public int getLayoutId() {
        return R.layout.layout_vip_gift_dialog;
    }

    @Override
    public void initViews() {
        appContext = getContext();
        loadGifts();
        // 加载视图与礼物区域同高
        llVipGift.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) loadingView.getLayoutParams();
                layoutParams.height = llVipGift.getHeight();
                layoutParams.topMargin = StringResUtil.dp2px(mContext, 7);
                loadingView.setLayoutParams(layoutParams);
                loadGifts();
            }
        });
        // The failed and empty states both retry with the same page value.
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadGifts();
            }
        });
        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadGifts();
            }
        });
    }

    public final void loadGifts() {
        // Each request first shows the loading state, so a retry hides the earlier failed or empty
        // state until the response arrives.
        loadingView.showLoading(false);
        ApiClient.create(GiftService.class).getGiftDialog(page)
                .enqueue(new QfCallback<BaseEntity<GiftDialogApiEntity>>() {
                    @Override
                    public void onFail(Call<BaseEntity<GiftDialogApiEntity>> call, Throwable t, int errorType) {
                        loadingView.showFailed(errorType);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GiftDialogApiEntity> data, int errorCode) {
                        loadingView.showFailed(errorCode);
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuc(BaseEntity<GiftDialogApiEntity> data) {
                        // The response can arrive after the fragment's view is gone, and the bound
                        // view fields would then be unusable. Stopping here keeps the adapter and
                        // indicator from being touched.
                        if (getView() == null) {
                            return;
                        }

                        // A non-empty list gets a fresh adapter on every success, which replaces
                        // any earlier pages. An empty list shows the empty state with a retry tap.
                        if (data.getData().getGifts().size() > 0) {
                            VipGiftViewpagerAdapter pagerAdapter = new VipGiftViewpagerAdapter(appContext, data.getData().getGifts());
                            vp_vip.setAdapter(pagerAdapter);
                            circleIndicator.setViewPager(vp_vip);
                            // The indicator is hidden for one page or none and shown for 2 or
                            // more. With 1 page it is INVISIBLE, so it still holds its layout
                            // space and the pager does not shift.
                            if (pagerAdapter.getCount() <= 1) {
                                circleIndicator.setVisibility(View.INVISIBLE);
                            } else {
                                circleIndicator.setVisibility(View.VISIBLE);
                            }
                            loadingView.dismissLoadingView();
                        } else {
                            loadingView.showEmpty(false, "没有可选择的礼物哦");
                        }
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The singleton release and the bus unregister run after super.onDestroyView, so they
        // happen on every view teardown, including when the fragment itself is kept.
        super.onDestroyView();
        GiftDialogManager.getInstance().release();
        MyApplication.getBus().unregister(this);
    }

}
