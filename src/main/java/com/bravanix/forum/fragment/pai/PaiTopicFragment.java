package com.bravanix.forum.fragment.pai;

import android.os.Bundle;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseLazyFragment;
import com.bravanix.forum.base.module.ModuleDivider;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.base.retrofit.QfCallback;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.bravanix.forum.fragment.pai.adapter.PaiTopicDelegateAdapter;
import com.bravanix.forum.wedgit.QfPullRefreshRecycleView;

import app.base.network.ApiClient;
import app.forum.common.api.PaiApi;
import e.l.a.e.InfoFlowApi;
import retrofit2.Call;

/**
 * A list of Pai topic modules from the forum API, page by page: a topic column's (e.g. the topic square: the
 * entrances to the user's and the new topics, the topic ranking, the topics), or with column id MY_TOPICS the topics
 * the user follows. Topic style 1 shows each topic's follow button.
 */
public class PaiTopicFragment extends BaseLazyFragment {
    public static final int MY_TOPICS = 0;

    private int columnId;
    private QfPullRefreshRecycleView pullRefreshRecycleView;

    public static PaiTopicFragment newInstance(int columnId, int topicStyle) {
        Bundle bundle = new Bundle();
        bundle.putInt("colId", columnId);
        bundle.putInt("topic_style", topicStyle);
        PaiTopicFragment fragment = new PaiTopicFragment();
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
        pullRefreshRecycleView = getView().findViewById(R.id.prv_list);
        PaiTopicDelegateAdapter delegateAdapter = new PaiTopicDelegateAdapter(mContext,
                pullRefreshRecycleView.getRecycleView().getRecycledViewPool(), pullRefreshRecycleView.getmLayoutManager(),
                getArguments().getInt("topic_style"));
        pullRefreshRecycleView.setLoadingView(loadingView);
        pullRefreshRecycleView.setAdapter(delegateAdapter);
        pullRefreshRecycleView.setRefreshListener(this::loadPage);
        pullRefreshRecycleView.addItemDecoration(new ModuleDivider(mContext, delegateAdapter.getAdapters()));
        loadingView.showLoading(false);
        loadPage(1);
    }

    private void loadPage(int page) {
        Call<BaseEntity<ModuleDataEntity.DataEntity>> call = columnId == MY_TOPICS ? ApiClient.create(PaiApi.class).getMyTopics(page)
                : ApiClient.create(InfoFlowApi.class).getColumnData(columnId, 0, page, 0, "");
        call.enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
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
