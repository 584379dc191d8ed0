/*
 * A module adapter with one row for a single topic. It always reports one item of view type 117,
 * laid out by a LinearLayoutHelper, and fills the row's icon, title and description from the
 * entity given to the constructor. A click on the row starts PaiTagActivity with the topic's id as
 * the tag_id extra, which that screen reads to load the topic and its posts.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.Pai.PaiTagActivity;
import com.bravanix.forum.activity.infoflowmodule.viewholder.BaseView;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.pai.InfoFlowTopicEntity;

/**
 * A topic of the topic ranking (module 117): its icon, title and description; a click opens the topic.
 */
public class InfoFlowTopicRankAdapter extends QfModuleAdapter<InfoFlowTopicEntity, BaseView> {
    private final Context context;
    private final InfoFlowTopicEntity entity;

    public InfoFlowTopicRankAdapter(Context context, InfoFlowTopicEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public int getItemViewType(int position) {
        // The same type is given for every position, since the adapter has only one row.
        return 117;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public InfoFlowTopicEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_pai_topic_rank, parent, false));
    }

    @Override
    public void bindViewHolder(@NonNull BaseView holder, int position, int offsetTotal) {
        holder.setImageUrl(R.id.sdv_topic_icon, entity.getIcon());
        holder.setText(R.id.tv_topic_title, entity.getTitle());
        holder.setText(R.id.tv_topic_desc, entity.getDesc());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, PaiTagActivity.class);
            // Joining the id to "" makes it a String whatever type getId returns. PaiTagActivity
            // reads the extra with getStringExtra, which returns null for an extra stored as a
            // number.
            intent.putExtra("tag_id", "" + entity.getId());
            context.startActivity(intent);
        });
    }
}
