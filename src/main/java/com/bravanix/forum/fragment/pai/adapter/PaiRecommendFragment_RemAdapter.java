/*
 * Lists recommended topics, at most 20 of them. Each row shows the topic's icon, its name and its
 * count text. Tapping anywhere on the row opens the tag screen with the topic id passed as
 * "tag_id". Each bind is wrapped in a try/catch that prints any exception.
 */
package com.bravanix.forum.fragment.pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.Pai.PaiTagActivity;
import com.bravanix.forum.entity.pai.PaiRecommendEntity;

import core.forum.app.util.Placeholders;

import java.util.List;
import java.util.Random;

public class PaiRecommendFragment_RemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source list; it must not be null because getItemCount reads its size.
     */
    public List<PaiRecommendEntity.DataEntity.TopicsEntity> topics;
    public Context context;
    public LayoutInflater inflater;

    public PaiRecommendFragment_RemAdapter(List<PaiRecommendEntity.DataEntity.TopicsEntity> topics, Context context) {
        this.topics = topics;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Caps the count at 20. With 35 topics the first 20 show; with 12 topics all 12 show.
        // Positions therefore stay below 20 and within the list, so get(position) does not go out
        // of range.
        return topics.size() <= 20 ? topics.size() : 20;
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView icon;
        public TextView title;
        public TextView detail;
        public View rootView;

        public TopicViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            icon = itemView.findViewById(R.id.recommed_image);
            title = itemView.findViewById(R.id.tv_topic_title);
            detail = itemView.findViewById(R.id.tv_detail_info);
        }
    }

    /**
     * Created lazily on the first bind and reused to pick placeholder images.
     */
    public Random random;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof TopicViewHolder) {
                TopicViewHolder tHolder = (TopicViewHolder) holder;
                final PaiRecommendEntity.DataEntity.TopicsEntity topic = topics.get(position);
                tHolder.title.setText(topic.getName());
                tHolder.detail.setText("" + topic.getNum_str());
                if (random == null)
                    random = new Random();
                GenericDraweeHierarchy hierarchy = tHolder.icon.getHierarchy();
                // The index runs from 0 to 6, so at least seven placeholder drawables are
                // required. The one chosen is used for both placeholder and failure.
                Drawable placeImg = Placeholders.drawables[random.nextInt(7)];
                hierarchy.setPlaceholderImage(placeImg);
                hierarchy.setFailureImage(placeImg);
                // A null icon becomes the string "null" through the concatenation.
                tHolder.icon.setImageURI(Uri.parse("" + topic.getIcon()));

                // The listener sits on the whole row view, not only on the icon.
                tHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PaiTagActivity.class);
                        intent.putExtra("tag_id", "" + topic.getId());
                        context.startActivity(intent);
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pai_recommend_rem, parent, false);
        return new TopicViewHolder(view);
    }

}
