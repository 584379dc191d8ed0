/*
 * Shows a master-recommendation module as one row: a header above a horizontal list driven by
 * MasterRecommendAdapter. The layout helper and LayoutInflater are created once in the constructor
 * and reused. The static MasterViewHolder gets the context and the shared pool through its
 * constructor and builds its list and adapter once. Each bind then only applies a new header
 * config and hands entity.getItems() with offsetTotal to that adapter.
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
import com.bravanix.forum.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowMasterEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import app.forum.core.activity.infoflow.common.topview.ModuleTopConfig;

/**
 * Function : 达人推荐
 */
public class InfoFlowMasterAdapter extends QfModuleAdapter<InfoFlowMasterEntity, InfoFlowMasterAdapter.MasterViewHolder> {
    public Context context;
    /**
     * Created once in the constructor; createLayoutHelper returns this same instance on every
     * call.
     */
    public LayoutHelper layoutHelper;
    /**
     * Starts at 0 from the initializer and is set to 1 in the constructor, so getItemCount reports
     * one row.
     */
    public int itemCount = 0;
    public InfoFlowMasterEntity entity;
    /**
     * Cached from the context once, so holder creation does not look it up again.
     */
    public LayoutInflater inflater;
    public RecyclerView.RecycledViewPool recycledViewPool;

    public InfoFlowMasterAdapter(Context context, InfoFlowMasterEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        this.itemCount = 1;
        this.entity = entity;
        this.recycledViewPool = recycledViewPool;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public MasterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is static and has no outer reference, so the context and pool are handed in
        // explicitly.
        return new MasterViewHolder(inflater.inflate(R.layout.item_module_master, parent, false), context, recycledViewPool);
    }

    @Override
    public void bindViewHolder(@NonNull MasterViewHolder holder, int position, int offsetTotal) {
        BaseModuleTopView topView = holder.topView;
        ModuleTopConfig.Builder builder = new ModuleTopConfig.Builder();
        builder.setTitle(entity.getTitle())
                .setShowTitle(entity.getShow_title())
                .setDescStatus(entity.getDesc_status())
                .setDescContent(entity.getDesc_content())
                .setDirect(entity.getDirect());
        topView.setConfig(builder.build());
        // Only the data changes per bind. The adapter, layout manager and pool wiring made in the
        // holder's constructor stay in place.
        holder.adapter.setData(entity.getItems(), offsetTotal);
    }

    @Override
    public InfoFlowMasterEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for this module's rows.
        return 211;
    }

    /**
     * A static nested class, so it holds no reference to the outer adapter and depends only on its
     * constructor arguments.
     */
    public static class MasterViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public BaseModuleTopView topView;
        public MasterRecommendAdapter adapter;

        public MasterViewHolder(View rootView, Context context, RecyclerView.RecycledViewPool recycledViewPool) {
            super(rootView);
            recyclerView = rootView.findViewById(R.id.recyclerView);
            topView = rootView.findViewById(R.id.top);
            adapter = new MasterRecommendAdapter(context);
            // Shares recycled item views with any other list given the same pool.
            recyclerView.setRecycledViewPool(recycledViewPool);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
        }


        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }

}
