/*
 * Shows two horizontal rows filled by one recommend request, the recommended posts and the
 * recommended topics. Below them is a paged hot list: a PullRefreshRecycleView backed by
 * Pai_Hot_DelegateAdapter. initViews starts both requests at once, and only the recommend request
 * controls the loading cover, so hot posts can arrive while the screen is still covered. Later hot
 * pages come from the pull-refresh view's paging callback, which passes its page number to
 * loadHot. Each hot result goes to the adapter together with its page number, and a failure sets
 * the adapter's failed footer.
 */
package com.bravanix.forum.fragment.pai;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseLazyFragment;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.base.retrofit.QfCallback;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.bravanix.forum.entity.pai.PaiRecommendEntity;
import com.bravanix.forum.fragment.pai.adapter.PaiRecommendFragment_BarAdapter;
import com.bravanix.forum.fragment.pai.adapter.PaiRecommendFragment_RemAdapter;
import com.bravanix.forum.fragment.pai.adapter.Pai_Hot_DelegateAdapter;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import app.base.network.ApiClient;
import app.forum.common.api.PaiApi;
import retrofit2.Call;

/**
 * The Pai recommendations (a column): the recommended posts and topics side by side in two rows, and under them the
 * hot posts, page by page.
 */
public class PaiRecommendFragment extends BaseLazyFragment {
    /**
     * The paging view for the hot posts. Its page counter is set to 1 before the first loadHot
     * call.
     */
    private PullRefreshRecycleView hotList;
    private Pai_Hot_DelegateAdapter hotAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pai_recommend;
    }

    @Override
    protected void initViews() {
        RecyclerView bars = getView().findViewById(R.id.rv_bars);
        RecyclerView topics = getView().findViewById(R.id.rv_topics);
        bars.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        topics.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        hotList = getView().findViewById(R.id.prv_hot);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        hotList.setLayoutManager(layoutManager);
        // The adapter shares the inner RecyclerView's view pool and the VirtualLayoutManager set
        // just above.
        hotAdapter = new Pai_Hot_DelegateAdapter(mContext, hotList.getRecycleView().getRecycledViewPool(), layoutManager);
        // pageSize is not used, and only the page number reaches loadHot.
        hotList.setAdapter(hotAdapter, (page, pageSize) -> loadHot(page));
        // An opaque cover hides the screen until the recommend request answers.
        loadingView.showLoading(false);
        ApiClient.create(PaiApi.class).getRecommend().enqueue(new QfCallback<PaiRecommendEntity>() {
            @Override
            public void onSuc(PaiRecommendEntity entity) {
                loadingView.dismissLoadingView();
                // Each row gets a new adapter over the list exactly as it arrived from the
                // response.
                bars.setAdapter(new PaiRecommendFragment_BarAdapter(entity.getData().getBars(), mContext));
                topics.setAdapter(new PaiRecommendFragment_RemAdapter(entity.getData().getTopics(), mContext));
            }

            @Override
            public void onFail(Call<PaiRecommendEntity> call, Throwable t, int ret) {
                loadingView.showFailed(ret);
            }

            @Override
            public void onOtherRet(PaiRecommendEntity entity, int ret) {
                // Any other return code shows the same failed state as a transport failure, with
                // ret as the code.
                loadingView.showFailed(ret);
            }

            @Override
            public void onAfter() {
            }
        });
        // Sets the view's page counter to match the first page loaded just below.
        hotList.setmPage(1);
        loadHot(1);
    }

    private void loadHot(int page) {
        ApiClient.create(PaiApi.class).getHotList(page).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                // The page the request was made for is passed along with the feed.
                hotAdapter.refreshHotList(entity.getData().getFeed(), page);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int ret) {
                // A failed page only changes the footer, and the rows already shown stay.
                hotAdapter.setFooterState(Pai_Hot_DelegateAdapter.FOOTER_FAILED);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                hotAdapter.setFooterState(Pai_Hot_DelegateAdapter.FOOTER_FAILED);
            }

            @Override
            public void onAfter() {
                // Stops the pull-refresh indicator once the hot request has finished.
                hotList.finishRefresh();
            }
        });
    }
}
