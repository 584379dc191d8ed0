/*
 * Renders a text-plus-topic module as a single row made of a header view and a two-column grid of
 * topic items. The holder builds the nested RecyclerView once, giving it the shared view pool, a
 * grid layout, spacing and its own TopicAdapter. bindViewHolder pushes the entity's title,
 * description, link and title settings into the header. It also passes the entity's items and
 * offsetTotal to the nested adapter.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.R;
import com.bravanix.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.TextTopicEntiy;

import app.forum.core.activity.infoflow.common.topview.ModuleTopConfig;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 文字+专题
 */

public class TextTopicAdapter extends QfModuleAdapter<TextTopicEntiy, TextTopicAdapter.TextTopicViewHolder> {
    public LayoutInflater inflater;
    public TextTopicEntiy topicEntity;
    public LayoutHelper dataHelper;
    public RecyclerView.RecycledViewPool viewPool;
    public Context context;
    /**
     * The constructor sets this to 1, so the module shows one row.
     */
    public int itemCount=0;

    public TextTopicAdapter(Context context, TextTopicEntiy topicEntity, RecyclerView.RecycledViewPool viewPool) {
        this.context =context;
        // The helper is created once and the same instance is returned by every createLayoutHelper
        // call.
        this.dataHelper = new LinearLayoutHelper();
        this.itemCount = 1;
        this.topicEntity =topicEntity;
        this.viewPool = viewPool;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return dataHelper;
    }

    @Override
    public TextTopicEntiy getEntity() {
        return topicEntity;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }


    @Override
    public void bindViewHolder(@NonNull TextTopicViewHolder holder, int position, int offsetTotal) {
        try {
            // With a null entity the holder keeps whatever it showed before. Any exception during
            // binding is caught and printed.
            if (topicEntity != null) {
                ClassicModuleTopView topView = holder.topView;
                ModuleTopConfig.Builder config = new ModuleTopConfig.Builder();
                config.setTitle(topicEntity.getTitle());
                config.setDescStatus(topicEntity.getDesc_status());
                config.setDescContent(topicEntity.getDesc_content());
                config.setDirect(topicEntity.getDirect());
                config.setShowTitle(topicEntity.getShow_title());
                topView.setConfig(config.build());
                // offsetTotal is handed to the nested adapter along with the items.
                holder.topicAdapter.setData(topicEntity.getItems(),offsetTotal);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @NonNull
    @Override
    public TextTopicAdapter.TextTopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextTopicAdapter.TextTopicViewHolder(this.inflater.inflate(R.layout.item_above_picture,parent,false),this.context, this.viewPool);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of this module returns the same fixed view type.
        return 217;
    }

    public static class TextTopicViewHolder extends RecyclerView.ViewHolder {
        public ClassicModuleTopView topView;
        public RecyclerView recyclerView;
        public TopicAdapter topicAdapter;


        public TextTopicViewHolder(@NonNull View itemView, Context context, RecyclerView.RecycledViewPool viewPool) {
            super(itemView);
            topView = itemView.findViewById(R.id.topView_item_above_picture);
            recyclerView = itemView.findViewById(R.id.rv_item_above_picture);
            // The shared pool lets nested grids that use the same pool reuse each other's item
            // views.
            recyclerView.setRecycledViewPool(viewPool);
            recyclerView.setLayoutManager(new GridLayoutManager(context,2));

            // The decoration is added once in the holder constructor with a value of 15, so
            // rebinding the holder does not stack extra spacing.
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(context,15));

            topicAdapter = new TopicAdapter(context);
            recyclerView.setAdapter(topicAdapter);
        }
    }
}
