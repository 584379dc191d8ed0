/*
 * Supplies a one-row banner section for a vlayout DelegateAdapter. The row is inflated from a
 * banner layout whose FrameLayout container is handed, with the stored items and tag, to
 * BannerUtils.loadBanner on the first bind. The needsBind flag makes that load happen once per
 * adapter while items is non-null, so later rebinds of the holder leave the loaded banner in
 * place.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bravanix.forum.R;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemEntity;

import app.base.util.AppUtils;
import lib.app.utils.BannerUtils;

import java.util.List;

/**
 * 存放banner View的view
 * 专属于DelegateAdapter
 */

public class InfoFlowBannerViewAdapter extends QfModuleAdapter<List<ModuleItemEntity>, InfoFlowBannerViewAdapter.BannerViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public List<ModuleItemEntity> items;
    public LayoutHelper layoutHelper;
    public String tag;
    /**
     * Starts true and is cleared by the first bind that has non-null items; a bind with null items
     * leaves it true.
     */
    public boolean needsBind;

    public InfoFlowBannerViewAdapter(Context context, List<ModuleItemEntity> items, String tag) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.items = items;
        this.tag = tag;
        this.needsBind = true;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void bindViewHolder(@NonNull BannerViewHolder holder, int position, int offsetTotal) {
        if(needsBind && items!=null) {
            // Cleared before the load so any later bindViewHolder call, including a rebound or
            // recycled holder, skips loading again.
            needsBind = false;
            BannerUtils.loadBanner(AppUtils.getCurrentActivity(), items, holder.container, tag);
        }
    }

    @Override
    public List<ModuleItemEntity> getEntity() {
        return items;
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = inflater.inflate(R.layout.item_gdt_banner, parent, false);
        return new BannerViewHolder(item);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, so position is always 0 and a single holder serves the section.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The same constant for every position, so all instances of this adapter share one view
        // type.
        return 5021;
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;

        public BannerViewHolder(View itemView) {
            super(itemView);
            // The FrameLayout that loadBanner fills with the banner content.
            container = itemView.findViewById(R.id.fl_container);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }
}
