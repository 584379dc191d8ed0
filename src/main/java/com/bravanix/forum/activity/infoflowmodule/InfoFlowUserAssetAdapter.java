/*
 * Shows one adapter item whose row of asset views is rebuilt from the entity's item list on each
 * bind, with one inflated child per item. The adapter holds one entity at a time. updateData
 * replaces it and rebinds position 0, which runs bindViewHolder again against the new list.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bravanix.forum.R;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowUserAssetEntity;

import lib.forum.core.util.StringResUtil;

/**
 * The my page's user assets (module 133): a row of amounts with their names, each opening its link.
 */
public class InfoFlowUserAssetAdapter extends QfModuleAdapter<InfoFlowUserAssetEntity, InfoFlowUserAssetAdapter.AssetViewHolder> {
    private Context context;
    private InfoFlowUserAssetEntity entity;

    public InfoFlowUserAssetAdapter(Context context, InfoFlowUserAssetEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public int getItemViewType(int position) {
        return 133;
    }

    @Override
    public int getItemCount() {
        // The whole asset row is one item; the individual assets are child views built during
        // bind, not adapter positions.
        return 1;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public AssetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AssetViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_user_asset, parent, false));
    }

    @Override
    public void bindViewHolder(@NonNull AssetViewHolder holder, int position, int offsetTotal) {
        // Clearing first keeps a rebind, from updateData or a recycled holder, from adding a
        // second copy of every asset. It also leaves the row empty when the list is null.
        holder.assetLayout.removeAllViews();
        if (entity.getItems() == null) {
            return;
        }
        for (InfoFlowUserAssetEntity.Item item : entity.getItems()) {
            // Inflated without attaching so that assetLayout's layout params apply, then added
            // explicitly below once its texts and click are set.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_user_asset, holder.assetLayout, false);
            ((TextView) itemView.findViewById(R.id.tv_num)).setText(item.getNum());
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
            // Each lambda captures its own item, so a tap opens that asset's direct link, with its
            // need_login value passed on to openLink.
            itemView.setOnClickListener(v -> StringResUtil.openLink(context, item.getDirect(), item.getNeed_login()));
            holder.assetLayout.addView(itemView);
        }
    }

    @Override
    public InfoFlowUserAssetEntity getEntity() {
        return entity;
    }

    /** Shows the assets a refresh brought. */
    public void updateData(InfoFlowUserAssetEntity entity) {
        // A null entity is ignored and the current one stays shown.
        if (entity != null) {
            this.entity = entity;
            notifyItemChanged(0);
        }
    }

    public static class AssetViewHolder extends RecyclerView.ViewHolder {
        LinearLayout assetLayout;

        public AssetViewHolder(View itemView) {
            super(itemView);
            assetLayout = itemView.findViewById(R.id.ll_asset);
        }
    }
}
