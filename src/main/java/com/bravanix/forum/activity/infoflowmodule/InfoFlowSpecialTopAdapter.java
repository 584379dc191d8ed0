/*
 * Renders the header row of a special topic: the title, an optional tag image built from the
 * entity's tag text and color, and a tap that opens the topic link and reports the click. The tag
 * drawable is created on the first bind that has tag text and updated in place after that. One
 * drawable instance therefore serves every later bind of this adapter.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowSpecialEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import app.utils.text.StringUtils;
import lib.forum.core.util.StatisticsUtil;
import lib.forum.core.util.StringResUtil;
import base.app.core.widget.drawable.TitleTagDrawable;

public class InfoFlowSpecialTopAdapter extends QfModuleAdapter<InfoFlowSpecialEntity, BaseViewHolder> {

    public Context context;

    public InfoFlowSpecialEntity entity;

    /**
     * Stays null until an entity with non-empty tag text is bound, and is then kept and reused for
     * the life of the adapter.
     */
    public TitleTagDrawable tagDrawable;

    public InfoFlowSpecialTopAdapter(Context context, InfoFlowSpecialEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public int getItemViewType(int position) {
        return 1007;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_special_head,parent,false);
        return new BaseViewHolder(view);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowSpecialEntity getEntity() {
        return entity;
    }

    @Override
    public void bindViewHolder(@NonNull BaseViewHolder holder,  int position,  int offsetTotal) {

        TextView titleView = holder.getView(R.id.tv_title);
        titleView.setText(entity.getTitle());

        ImageView tagImg = holder.getView(R.id.imv_tag);
        // When the tag text is empty, the image is set to GONE so it takes no layout space.
        // Otherwise it is made visible and given the drawable.
        if(!StringUtils.isEmpty(entity.getTitle_tag_text())){

            tagImg.setVisibility(View.VISIBLE);
            // Constructed on the first tagged bind. Later binds call update with the current text
            // and color instead of allocating a new drawable.
            if(tagDrawable == null){
                tagDrawable = new TitleTagDrawable(context,entity.getTitle_tag_text(),entity.getTitle_tag_color());
            }else {
                tagDrawable.update(entity.getTitle_tag_text(),entity.getTitle_tag_color());

            }
            // Set on every bind even when the drawable is reused, so a recycled ImageView always
            // ends up showing this drawable.
            tagImg.setImageDrawable(tagDrawable);
        }else {
            tagImg.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the footer, this call passes the entity id as a fourth argument to
                // openLink.
                StringResUtil.openLink(context,entity.getDirect(),entity.getNeed_login(),entity.getId());
                // Reports with the fixed 1007 that getItemViewType also returns, 0 in the second
                // slot and the bind-time offsetTotal.
                StatisticsUtil.reportClick(1007, 0,offsetTotal,entity.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public boolean onItemExposed(BaseViewHolder holder, InfoFlowSpecialEntity entity) {
        StatisticsUtil.recordExposure(holder.getAdapterPosition(), 115, entity.getId(), entity.getDirect());
        return true;
    }

}
