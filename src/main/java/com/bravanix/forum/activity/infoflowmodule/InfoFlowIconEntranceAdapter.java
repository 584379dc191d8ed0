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

import e.b.a.a.b_2;
import e.b.a.a.j.h_2;

public class InfoFlowIconEntranceAdapter extends QfModuleAdapter<InfoFlowIconEntranceEntity, InfoFlowIconEntranceViewHolder> {
    public Context context;
    public InfoFlowIconEntranceEntity entity;

    public RecyclerView.RecycledViewPool recycledViewPool;

    public InfoFlowIconEntranceAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.entity = entity;
        this.recycledViewPool = recycledViewPool;
    }

    @Override
    public int getItemCount() {
        return 1;
    }


    @Override
    public b_2 createLayoutHelper() {
        return new h_2();
    }

    @Override
    public int getItemViewType(int position) {
        return 201;
    }

    @Override
    public void bindViewHolder(@NonNull InfoFlowIconEntranceViewHolder baseViewHolder, int position, int position2) {
        baseViewHolder.bindData(context, entity, recycledViewPool);
    }

    @Override
    public InfoFlowIconEntranceEntity getModuleEntity() {
        return entity;
    }

    @Override
    public InfoFlowIconEntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_info_flow_icon_entrance, parent, false);
        return new InfoFlowIconEntranceViewHolder(rootView);
    }
}
