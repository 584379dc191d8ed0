/*
 * Turns each module entity into a module adapter according to its type. Types 117 and 118 parse
 * the data into a topic entity and produce the rank adapter or the new-or-search topic adapter.
 * Type 1170 produces a header adapter that needs no data. topicStyle comes from the four-argument
 * constructor and reaches only the type-118 adapter. setFollowState later changes the follow flag
 * of the adapter at a given position.
 */
package com.bravanix.forum.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowNewOrSearchTopicAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowTopicHeardAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowTopicRankAdapter;
import com.bravanix.forum.activity.infoflowmodule.viewholder.BaseView;
import com.bravanix.forum.base.module.BaseQfDelegateAdapter;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.bravanix.forum.entity.pai.InfoFlowTopicEntity;

import java.util.List;

public class PaiTopicDelegateAdapter extends BaseQfDelegateAdapter {
    /**
     * Stays 0 when the three-argument constructor is used; only case 118 reads it.
     */
    public int topicStyle=0;


    public PaiTopicDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }


    @Override
    public void addModuleAdapters(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity moduleItemEntity) {
        // Types other than 117, 118 and 1170 add no adapter.
        int module = moduleItemEntity.getType();
        switch (module) {
            case 117:
                // When parsing yields null, no adapter is added. Otherwise the adapter takes the
                // module's line value.
                InfoFlowTopicEntity topicEntity = parseData(moduleItemEntity.getData(), InfoFlowTopicEntity.class);
                if (topicEntity != null) {
                    QfModuleAdapter<InfoFlowTopicEntity, BaseView> adapter = new InfoFlowTopicRankAdapter(context, topicEntity);
                    adapter.setLine(moduleItemEntity.getLine());
                    moduleAdapters.add(adapter);
                }
                break;
            case 118:
                topicEntity = parseData(moduleItemEntity.getData(), InfoFlowTopicEntity.class);
                if (topicEntity != null) {
                    // topicStyle is the only setting that differs from the rank case.
                    QfModuleAdapter<InfoFlowTopicEntity, BaseView> adapter = new InfoFlowNewOrSearchTopicAdapter(context, topicEntity,topicStyle);
                    adapter.setLine(moduleItemEntity.getLine());
                    moduleAdapters.add(adapter);
                }
                break;
            case 1170:
                QfModuleAdapter<Object, BaseView> adapter = new InfoFlowTopicHeardAdapter(context);
                adapter.setLine(moduleItemEntity.getLine());
                moduleAdapters.add(adapter);
                break;
        }
    }

    public PaiTopicDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, int topicStyle) {
        super(context, pool, layoutManager);
        this.topicStyle = topicStyle;
    }

    //修改关注
    public void setFollowState(int position, int follow){
        List<QfModuleAdapter> adapters = getAdapters();
        InfoFlowNewOrSearchTopicAdapter topicAdapter = (InfoFlowNewOrSearchTopicAdapter) adapters.get(position);
        topicAdapter.getEntity().setIs_follow(follow);
        topicAdapter.notifyDataSetChanged();
    }

}
