/*
 * Supplies the hot Pai posts to a virtual-layout list as one module, laid out by a
 * LinearLayoutHelper with one row per post. The constructor keeps the list it is given, without
 * copying it, so that list's size is the item count and getEntity hands the same list back to the
 * module code. Each row binds the cover, the formatted text, the name, the like count and the like
 * icon. LikeClickListener receives the post, this adapter and the holder, and a tap on the row
 * starts PaiDetailActivity.
 */
package com.bravanix.forum.activity.Pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.Pai.PaiDetailActivity;
import com.bravanix.forum.activity.infoflowmodule.viewholder.BaseView;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowPaiEntity;

import java.util.List;

import core.forum.app.fragment.pai.listener.LikeClickListener;
import lib.core.app.util.ContentTextUtil;

/**
 * The hot Pai posts, one row each: cover picture, text, author and likes; a click opens the post, the like
 * button likes it.
 */
public class InfoFlowPaiHotAdapter extends QfModuleAdapter<List<InfoFlowPaiEntity>, BaseView> {
    /**
     * Every position returns this one view type, so all rows share the item_pai_hot3 holder.
     */
    private static final int VIEW_TYPE = 1190;
    private final Context context;
    private final List<InfoFlowPaiEntity> entities;

    public InfoFlowPaiHotAdapter(Context context, List<InfoFlowPaiEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public List<InfoFlowPaiEntity> getEntity() {
        return entities;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_pai_hot3, parent, false));
    }

    @Override
    public void bindViewHolder(@NonNull BaseView holder, int position, int offsetTotal) {
        InfoFlowPaiEntity entity = entities.get(position);
        // A null or empty attachment list gives a null cover; otherwise the first attachment's
        // picture becomes the cover.
        String cover = entity.getAttaches() == null || entity.getAttaches().isEmpty() ? null : entity.getAttaches().get(0).getUrl();
        holder.setImageUrl(R.id.sdv_cover, cover);
        TextView content = holder.getView(R.id.tv_content);
        content.setText(ContentTextUtil.formatText(context, content, entity.getContent()));
        holder.setText(R.id.tv_name, entity.getNickname());
        // Turns the count into text: 12 likes shows as "12".
        holder.setText(R.id.tv_zan_num, "" + entity.getLike_num());
        holder.setLikeIcon(context, R.id.img_zan, entity.getIs_liked());
        holder.setOnClickListener(R.id.ll_zan, new LikeClickListener(context, entity, this, holder));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, PaiDetailActivity.class);
            // Sent as a string because PaiDetailActivity reads it with getStringExtra; an int
            // extra would read back as null there.
            intent.putExtra("id", "" + entity.getId());
            context.startActivity(intent);
        });
    }
}
