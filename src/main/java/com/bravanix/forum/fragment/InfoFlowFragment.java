package com.bravanix.forum.fragment;

import android.os.Bundle;
import android.view.View;

import com.bravanix.forum.R;
import com.bravanix.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.bravanix.forum.base.BaseColumnFragment;
import com.bravanix.forum.base.module.ModuleDivider;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.base.retrofit.QfCallback;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.bravanix.forum.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

import app.base.network.ApiClient;
import e.l.a.e.InfoFlowApi;
import retrofit2.Call;

/**
 * A module column: the column's modules from the forum API, page by page.
 */
public class InfoFlowFragment extends BaseColumnFragment {
    private int columnId;
    private int channelId;
    private QfPullRefreshRecycleView pullRefreshRecycleView;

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
        InfoFlowDelegateAdapter delegateAdapter = new InfoFlowDelegateAdapter(mContext,
                pullRefreshRecycleView.getRecycleView().getRecycledViewPool(), pullRefreshRecycleView.getmLayoutManager());
        pullRefreshRecycleView.setLoadingView(loadingView);
        pullRefreshRecycleView.setAdapter(delegateAdapter);
        pullRefreshRecycleView.setRefreshListener(this::loadPage);
        pullRefreshRecycleView.addItemDecoration(new ModuleDivider(mContext, delegateAdapter.getAdapters()));
        loadingView.showLoading(false);
        loadPage(1);
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public void applySkinModule(Module module) {
    }

    @Override
    public void stopRefresh() {
        pullRefreshRecycleView.stopRefresh();
    }

    @Override
    public int getContentHeight() {
        return pullRefreshRecycleView.getMeasuredHeight();
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    private void loadPage(int page) {
        ApiClient.create(InfoFlowApi.class).getColumnData(columnId, channelId, page, 0, "")
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        pullRefreshRecycleView.setData(entity);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int ret) {
                        pullRefreshRecycleView.onLoadFailed(ret);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                        pullRefreshRecycleView.onLoadFailed(ret);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
