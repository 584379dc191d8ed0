/*
 * Shows an icon-entrance module as a single feed row and leaves all binding to
 * InfoFlowIconEntranceViewHolder. The holder receives the context, the entity and a
 * RecycledViewPool supplied by the caller.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.R;
import com.bravanix.forum.activity.infoflowmodule.viewholder.InfoFlowIconEntranceViewHolder;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowIconEntranceEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowIconEntranceAdapter extends QfModuleAdapter<InfoFlowIconEntranceEntity, InfoFlowIconEntranceViewHolder> {
    public Context context;
    public InfoFlowIconEntranceEntity entity;

    /**
     * Supplied by the caller and passed to the holder on each bind, so nested lists bound from it
     * can draw on views recycled elsewhere.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;

    public InfoFlowIconEntranceAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.entity = entity;
        this.recycledViewPool = recycledViewPool;
    }

    @Override
    public int getItemCount() {
        // The module always takes exactly one row in the host list.
        return 1;
    }


    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type that keeps this module's holders apart from other module types.
        return 201;
    }

    @Override
    public void bindViewHolder(@NonNull InfoFlowIconEntranceViewHolder holder, int position, int offsetTotal) {
        // position and offsetTotal are not passed on; the holder works only from the context,
        // entity and pool.
        holder.bindData(context, entity, recycledViewPool);
    }

    @Override
    public InfoFlowIconEntranceEntity getEntity() {
        return entity;
    }

    @Override
    public InfoFlowIconEntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_info_flow_icon_entrance, parent, false);
        return new InfoFlowIconEntranceViewHolder(rootView);
    }
}
