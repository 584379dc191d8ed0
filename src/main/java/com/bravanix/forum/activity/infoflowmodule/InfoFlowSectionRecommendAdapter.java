/*
 * Shows one recommended-sections module: a header built from the entity's title and description
 * settings above a horizontal RecyclerView of the entity's items. Each holder creates its own
 * SectionRecommendAdapter once. Each bind rebuilds the header config and hands the item list plus
 * offsetTotal to that inner adapter. All inner lists share the RecycledViewPool passed in, so item
 * views can be reused across them.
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
import com.bravanix.forum.entity.infoflowmodule.InfoFlowSectionRecommendEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import app.forum.core.activity.infoflow.common.topview.ModuleTopConfig;

public class InfoFlowSectionRecommendAdapter extends QfModuleAdapter<InfoFlowSectionRecommendEntity, InfoFlowSectionRecommendAdapter.SectionViewHolder> {

    private Context context;
    private InfoFlowSectionRecommendEntity entity;
    private LayoutInflater inflater;
    private LayoutHelper helper;
    private int itemCount = 0;
    /**
     * Supplied by the caller and set on every inner RecyclerView this adapter creates.
     */
    private RecyclerView.RecycledViewPool viewPool;

    public InfoFlowSectionRecommendAdapter(Context context, InfoFlowSectionRecommendEntity entity, RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        helper = new LinearLayoutHelper();
        // Fixed at one row; the items live in the nested list, not in this adapter's count.
        itemCount = 1;
        this.entity = entity;
        this.viewPool = viewPool;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        return 214;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SectionViewHolder(inflater.inflate(R.layout.item_module_recommend_plate, parent, false), context, viewPool);
    }

    @Override
    public void bindViewHolder(@NonNull SectionViewHolder holder, int position, int offsetTotal) {
        // A fresh ModuleTopConfig is built on every bind from the entity's title, title
        // visibility, description status and content, and direct link.
        ModuleTopConfig.Builder builder = new ModuleTopConfig.Builder();
        builder.setTitle(entity.getTitle());
        builder.setShowTitle(entity.getShow_title());
        builder.setDescStatus(entity.getDesc_status());
        builder.setDescContent(entity.getDesc_content());
        builder.setDirect(entity.getDirect());
        holder.topView.setConfig(builder.build());
        // Hands the new items to the holder's existing inner adapter instead of creating a new
        // one; offsetTotal is forwarded unchanged.
        holder.adapter.setData(entity.getItems(), offsetTotal);
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {

        public BaseModuleTopView topView;
        public RecyclerView recyclerView;
        public SectionRecommendAdapter adapter;

        /**
         * Wires the nested list once per holder: the shared pool, a left-to-right horizontal
         * LinearLayoutManager, and a new inner adapter that bindViewHolder fills later.
         */
        public SectionViewHolder(View itemView, Context context, RecyclerView.RecycledViewPool viewPool) {
            super(itemView);
            topView = itemView.findViewById(R.id.top);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            adapter = new SectionRecommendAdapter(context);
            recyclerView.setRecycledViewPool(viewPool);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return helper;
    }

    @Override
    public InfoFlowSectionRecommendEntity getEntity() {
        return entity;
    }
}
