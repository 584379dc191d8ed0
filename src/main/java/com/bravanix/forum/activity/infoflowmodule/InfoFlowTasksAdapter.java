/*
 * Shows one feed row of up to three task cards, each an image with a title, under a shared module
 * header. The constructor fixes the item count at 1 and builds the single layout helper that is
 * handed back later. onCreateViewHolder inflates the card layout, and TasksViewHolder caches its
 * header and its three title/image pairs in parallel arrays. bindViewHolder fills the header from
 * the entity, then fills the cards in index order. Each card gets a placeholder from loadImage and
 * a click handler that opens the item's link and reports the click.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.forum.core.activity.infoflow.common.topview.ModuleTopConfig;
import lib.forum.core.util.StringResUtil;
import core.forum.app.util.Placeholders;
import lib.forum.core.util.StatisticsUtil;
import lib.base.image.ImageLoader;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowTasksEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;

public class InfoFlowTasksAdapter extends QfModuleAdapter<InfoFlowTasksEntity, InfoFlowTasksAdapter.TasksViewHolder> {
    /**
     * Stays 0 until the constructor sets it to 1, and getItemCount returns it as is.
     */
    public int itemCount = 0;
    public Context context;
    public LayoutHelper helper;
    public InfoFlowTasksEntity tasksEntity;
    public LayoutInflater inflater;

    public InfoFlowTasksAdapter(Context context, InfoFlowTasksEntity tasksEntity) {
        this.context = context;
        // Created once so that every createLayoutHelper call returns this same instance.
        helper = new LinearLayoutHelper();
        itemCount = 1;
        this.tasksEntity = tasksEntity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The same constant 216 is the module type passed to reportClick when a card is tapped.
        return 216;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return helper;
    }

    @Override
    public InfoFlowTasksEntity getEntity() {
        return tasksEntity;
    }

    @Override
    public TasksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TasksViewHolder(inflater.inflate(R.layout.item_picture_tasks, parent, false));
    }

    @Override
    public void bindViewHolder(@NonNull TasksViewHolder holder, int position, int offsetTotal) {
        // With no entity, neither the header nor the cards are bound.
        if (tasksEntity == null) {
            return;
        }
        holder.topView.setConfig(new ModuleTopConfig.Builder()
                .setTitle(tasksEntity.getTitle())
                .setShowTitle(tasksEntity.getShow_title())
                .setDescStatus(tasksEntity.getDesc_status())
                .setDescContent(tasksEntity.getDesc_content())
                .setDirect(tasksEntity.getDirect())
                .build());
        // The header is configured before this null check, so a module with a null item list still
        // shows its header.
        List<InfoFlowTasksEntity.ItemsBean> items = tasksEntity.getItems();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            // The holder arrays have three slots, so a list of five items binds indices 0, 1 and 2
            // and breaks at i = 3 before items.get(3) is read.
            if (i > 2) {
                break;
            }
            InfoFlowTasksEntity.ItemsBean item = items.get(i);
            holder.titleViews[i].setText(item.getTitle());
            // Appending "" turns the image value into the String that loadImage expects, and index
            // i picks the placeholder.
            loadImage(holder.imageViews[i], item.getImage() + "", i);
            // The listener captures this item and this bind's offsetTotal, and a later bind
            // replaces it with a new listener.
            holder.imageViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转跳转链接
                    StringResUtil.openLink(context, item.getDirect(), item.getNeed_login());
                    // Reports module type 216, a fixed 0, the position offset from bind and the
                    // task id.
                    StatisticsUtil.reportClick(216, 0, offsetTotal, item.getTask_id());
                }
            });

        }
    }

    /**
     * Sets the same index-chosen drawable as both the placeholder and the failure image, then
     * starts a resized load at 300 by 500.
     */
    public final void loadImage(SimpleDraweeView simpleDraweeView, String url, int index) {
        // cycle through the eight placeholder drawables
        int i = index & 7;
        Drawable placeholderImage = Placeholders.drawables[i];
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        // FIT_XY stretches the drawable to the view's bounds, and reusing it for failure makes a
        // failed load look the same as loading.
        hierarchy.setPlaceholderImage(placeholderImage, ScalingUtils.ScaleType.FIT_XY);
        hierarchy.setFailureImage(placeholderImage, ScalingUtils.ScaleType.FIT_XY);
        ImageLoader.loadResized(simpleDraweeView, url, 300, 500);
    }

    /**
     * Looks up every child view once at creation, and index i in titleViews and imageViews always
     * refers to the same card.
     */
    public static class TasksViewHolder extends RecyclerView.ViewHolder {
        public BaseModuleTopView topView;
        public TextView[] titleViews = new TextView[3];
        public SimpleDraweeView[] imageViews = new SimpleDraweeView[3];

        public TasksViewHolder(View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.top);
            titleViews[0] = itemView.findViewById(R.id.tv_title1);
            imageViews[0] = itemView.findViewById(R.id.smv_image1);
            titleViews[1] = itemView.findViewById(R.id.tv_title2);
            imageViews[1] = itemView.findViewById(R.id.smv_image2);
            titleViews[2] = itemView.findViewById(R.id.tv_title3);
            imageViews[2] = itemView.findViewById(R.id.smv_image3);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }

    }
}
