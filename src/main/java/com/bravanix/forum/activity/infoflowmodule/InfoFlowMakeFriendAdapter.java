/*
 * Shows a make-friend module as one row: a header above a horizontal list driven by
 * MakeFriendAdapter. Unlike a design that rebuilds per bind, the holder creates its list, layout
 * manager and adapter once, when it is constructed. Each bind then only applies a fresh header
 * config and pushes entity.getItems() with offsetTotal into that existing adapter. The holder is
 * an inner class that reads the outer context and recycledViewPool, which are both assigned in the
 * constructor before any holder can be created.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.R;
import com.bravanix.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowMakeFriendEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import app.forum.core.activity.infoflow.common.topview.ModuleTopConfig;

/**
 * Function : 交友模块
 */
public class InfoFlowMakeFriendAdapter extends QfModuleAdapter<InfoFlowMakeFriendEntity, InfoFlowMakeFriendAdapter.MakeFriendViewHolder> {
    public Context context;
    public InfoFlowMakeFriendEntity entity;

    /**
     * Set on every nested list created by this adapter's holders, so they share recycled item
     * views.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;

    public InfoFlowMakeFriendAdapter(Context context, InfoFlowMakeFriendEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.entity = entity;
        this.recycledViewPool = recycledViewPool;
    }

    @Override
    public int getItemCount() {
        // The module always takes exactly one row, and its items scroll inside it.
        return 1;
    }


    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for this module's rows.
        return 218;
    }

    @Override
    public InfoFlowMakeFriendEntity getEntity() {
        return entity;
    }

    @NonNull
    @Override
    public MakeFriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates a generic module template, attached by the RecyclerView and not by the
        // inflater.
        return new MakeFriendViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_new_module_template, parent, false));
    }

    @Override
    public void bindViewHolder(@NonNull MakeFriendViewHolder holder, int position, int offsetTotal) {
        ClassicModuleTopView topView = holder.topView;
        ModuleTopConfig.Builder builder = new ModuleTopConfig.Builder();
        // The header is rebuilt from the entity's getters on every bind.
        builder.setTitle(entity.getTitle())
                .setShowTitle(entity.getShow_title())
                .setDescStatus(entity.getDesc_status())
                .setDescContent(entity.getDesc_content())
                .setDirect(entity.getDirect());
        topView.setConfig(builder.build());
        // Reuses the adapter made in the holder's constructor. Only the data and offsetTotal
        // change per bind, so the nested list and its layout manager persist across rebinds.
        holder.adapter.setData(entity.getItems(), offsetTotal);
    }


    /**
     * Non-static so it can read the outer adapter's context and recycledViewPool while it sets up
     * its nested list.
     */
    public class MakeFriendViewHolder extends BaseViewHolder {
        public MakeFriendAdapter adapter;
        public ClassicModuleTopView topView;
        public RecyclerView recyclerView;

        public MakeFriendViewHolder(View rootView) {
            super(rootView);
            topView = getView(R.id.top);
            recyclerView = getView(R.id.rv_normal);
            // The pool is attached before the layout manager and adapter, so this list draws on
            // the shared pool from the start.
            recyclerView.setRecycledViewPool(recycledViewPool);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter = new MakeFriendAdapter(context);
            recyclerView.setAdapter(adapter);
        }
    }

}
