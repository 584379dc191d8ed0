package com.bravanix.forum.fragment.pai;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bravanix.forum.base.module.BaseQfDelegateAdapter;
import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.bravanix.forum.fragment.InfoFlowFragment;
import com.bravanix.forum.fragment.pai.adapter.PaiTopicDelegateAdapter;

import app.base.network.ApiClient;
import app.forum.common.api.PaiApi;
import retrofit2.Call;

/**
 * A list of Pai topic modules from the forum API, page by page: a topic column's (e.g. the topic square: the
 * entrances to the user's and the new topics, the topic ranking, the topics), or with column id MY_TOPICS the topics
 * the user follows. Topic style 1 shows each topic's follow button.
 */
public class PaiTopicFragment extends InfoFlowFragment {
    public static final int MY_TOPICS = 0;

    public static PaiTopicFragment newInstance(int columnId, int topicStyle) {
        Bundle bundle = new Bundle();
        bundle.putInt("colId", columnId);
        bundle.putInt("topic_style", topicStyle);
        PaiTopicFragment fragment = new PaiTopicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQfDelegateAdapter createDelegateAdapter(RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        return new PaiTopicDelegateAdapter(mContext, pool, layoutManager, getArguments().getInt("topic_style"));
    }

    @Override
    protected Call<BaseEntity<ModuleDataEntity.DataEntity>> requestPage(int page) {
        return columnId == MY_TOPICS ? ApiClient.create(PaiApi.class).getMyTopics(page) : super.requestPage(page);
    }
}
