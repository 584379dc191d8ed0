/*
 * Turns each forum-plate top entry into a module adapter and appends it to the caller's list. Type
 * 110 becomes a plain info-flow list adapter, and type 116 becomes a stick-top adapter. Any other
 * type, or a payload that parses to null, adds nothing.
 */
package com.bravanix.forum.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowSingleAdapter;
import com.bravanix.forum.activity.infoflowmodule.InfoFlowStickTopAdapter;
import com.bravanix.forum.base.module.BaseQfDelegateAdapter;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowListEntity;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowStickTopEntity;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class ForumPlateTopDelegateAdapter extends BaseQfDelegateAdapter {
    public ForumPlateTopDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    @Override
    public void addModuleAdapters(List<QfModuleAdapter> adapters, ModuleItemEntity data) {
        // Dispatches on the entry's numeric type. Each handled case parses the raw payload into
        // its own entity class before building an adapter.
        switch (data.getType()) {
            case 110: {
                //普通信息流
                InfoFlowListEntity entity = parseData(data.getData(), InfoFlowListEntity.class);
                if (entity != null) {
                    QfModuleAdapter<InfoFlowListEntity, InfoFlowSingleAdapter.TopViewHolder> moduleAdapter =
                            new InfoFlowSingleAdapter(context, entity);
                    // Copies the entry's line setting onto the adapter before adding it to the
                    // list.
                    moduleAdapter.setLine(data.getLine());
                    adapters.add(moduleAdapter);
                }
                break;
            }

            case 116: {
                //置顶帖
                InfoFlowStickTopEntity entity = parseData(data.getData(), InfoFlowStickTopEntity.class);
                if (entity != null) {
                    // The show count decides whether a section appears and how many items the
                    // adapter is given. For example, show 3 builds an adapter with stickTopSize 3,
                    // while show 0 or a negative value adds nothing.
                    int stickTopSize = entity.getShow();
                    if (stickTopSize > 0) {
                        //设置复用池
                        getRecycledViewPool().setMaxRecycledViews(1017, 10);
                        QfModuleAdapter<InfoFlowStickTopEntity, InfoFlowStickTopAdapter.TopViewHolder> moduleAdapter =
                                new InfoFlowStickTopAdapter(context, entity, getRecycledViewPool(), stickTopSize, 0);
                        moduleAdapter.setLine(data.getLine());
                        adapters.add(moduleAdapter);
                    }
                }
                break;
            }

        }
    }
}
