/*
 * Binds one header item from the held entity: the avatar URL through ImageLoader, plus the user
 * name and text, into three views found once in the holder. updateData swaps in a new entity,
 * while updateText edits the text field of the entity already held. Both rebind position 0, the
 * only position.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bravanix.forum.R;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowUserHeaderEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import lib.base.image.ImageLoader;

/**
 * The my page's user header (module 132): the user's avatar, name and a line of text.
 */
public class InfoFlowUserHeaderAdapter extends QfModuleAdapter<InfoFlowUserHeaderEntity, InfoFlowUserHeaderAdapter.HeaderViewHolder> {
    private Context context;
    private InfoFlowUserHeaderEntity entity;

    public InfoFlowUserHeaderAdapter(Context context, InfoFlowUserHeaderEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public int getItemViewType(int position) {
        return 132;
    }

    @Override
    public int getItemCount() {
        // A single item, so position 0 is always the header.
        return 1;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_user_header, parent, false));
    }

    @Override
    public void bindViewHolder(@NonNull HeaderViewHolder holder, int position, int offsetTotal) {
        // The avatar is loaded from the entity's URL into the SimpleDraweeView each time the item
        // is bound.
        ImageLoader.load(holder.avatar, entity.getAvatar());
        holder.nameText.setText(entity.getUser_name());
        holder.text.setText(entity.getText());
    }

    @Override
    public InfoFlowUserHeaderEntity getEntity() {
        return entity;
    }

    /** Shows the header a refresh brought. */
    public void updateData(InfoFlowUserHeaderEntity entity) {
        // A null entity is ignored, leaving the previous header shown.
        if (entity != null) {
            this.entity = entity;
            notifyItemChanged(0);
        }
    }

    /** Shows this text in the header's line of text. */
    public void updateText(String text) {
        // Writes into the entity held now, the same object getEntity returns, so the constructor's
        // entity must be non-null. The new text survives later rebinds until updateData replaces
        // the entity.
        entity.setText(text);
        notifyItemChanged(0);
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView avatar;
        TextView nameText;
        TextView text;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.sdv_avatar);
            nameText = itemView.findViewById(R.id.tv_name);
            text = itemView.findViewById(R.id.tv_text);
        }
    }
}
