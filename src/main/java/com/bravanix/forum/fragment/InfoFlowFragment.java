/*
 * Shows one module column as a pull-to-refresh list filled page by page. newInstance stores the
 * column and channel ids as arguments, and initViews reads them back, builds the delegate adapter,
 * wires it to the list and requests page 1. Refreshes call loadPage with the page number the list
 * asks for. Every answer goes through QfCallback, which sends ret 0 to setData and any failure or
 * other ret to onLoadFailed. Subclasses can swap the adapter or the request by overriding
 * createDelegateAdapter and requestPage.
 */
package com.bravanix.forum.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.bravanix.forum.base.BaseColumnFragment;
import com.bravanix.forum.base.module.BaseQfDelegateAdapter;
import com.bravanix.forum.base.module.ModuleDivider;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.base.retrofit.QfCallback;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.bravanix.forum.wedgit.QfPullRefreshRecycleView;

import app.base.network.ApiClient;
import app.forum.common.api.InfoFlowApi;
import retrofit2.Call;

/**
 * A module column: the column's modules from the forum API, page by page.
 */
public class InfoFlowFragment extends BaseColumnFragment {
    /**
     * Protected so that an overridden requestPage can read it; it is only set once initViews has
     * run.
     */
    protected int columnId;
    private int channelId;
    private QfPullRefreshRecycleView pullRefreshRecycleView;

    /**
     * The keys must match the ones initViews reads. A fragment built without this has null
     * arguments, so initViews throws a NullPointerException.
     */
    public static InfoFlowFragment newInstance(int columnId, int channelId) {
        Bundle bundle = new Bundle();
        bundle.putInt("colId", columnId);
        bundle.putInt("channel_id", channelId);
        InfoFlowFragment fragment = new InfoFlowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info_flow;
    }

    @Override
    protected void initViews() {
        columnId = getArguments().getInt("colId");
        channelId = getArguments().getInt("channel_id");
        pullRefreshRecycleView = getView().findViewById(R.id.prv_list);
        // The adapter gets the list's own view pool and layout manager so its modules lay out in
        // that same recycler.
        BaseQfDelegateAdapter delegateAdapter = createDelegateAdapter(
                pullRefreshRecycleView.getRecycleView().getRecycledViewPool(), pullRefreshRecycleView.getmLayoutManager());
        pullRefreshRecycleView.setLoadingView(loadingView);
        pullRefreshRecycleView.setAdapter(delegateAdapter);
        pullRefreshRecycleView.setRefreshListener(this::loadPage);
        // Built after the adapter because it reads the adapter's module list.
        pullRefreshRecycleView.addItemDecoration(new ModuleDivider(mContext, delegateAdapter.getAdapters()));
        loadingView.showLoading(false);
        // The first load always asks for page 1; later pages come through the refresh listener.
        loadPage(1);
    }

    /** The page's delegate adapter: the info-flow one, which knows the ad module 503 too. */
    protected BaseQfDelegateAdapter createDelegateAdapter(RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        return new InfoFlowDelegateAdapter(mContext, pool, layoutManager);
    }

    /** The request of a page of the modules: the column's data. */
    protected Call<BaseEntity<ModuleDataEntity.DataEntity>> requestPage(int page) {
        return ApiClient.create(InfoFlowApi.class).getColumnData(columnId, channelId, page, 0, "");
    }

    private void loadPage(int page) {
        requestPage(page)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        // Only reached for a body with ret 0, and the whole answer goes to the
                        // list.
                        pullRefreshRecycleView.setData(entity);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int ret) {
                        // Here ret is the HTTP code, or -1 when no response came.
                        pullRefreshRecycleView.onLoadFailed(ret);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                        // The server's non-zero ret goes to the same handler as a network failure.
                        pullRefreshRecycleView.onLoadFailed(ret);
                    }

                    // QfCallback calls this after each outcome, and there is nothing to clean up
                    // here.
                    @Override
                    public void onAfter() {
                    }
                });
    }
}
