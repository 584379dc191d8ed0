/*
 * Renders the footer row of a special topic: a fixed label that opens the topic's link when
 * tapped. It has one row held in a plain BaseView. Exposure is recorded with the fixed code 115
 * rather than getModuleType(), the same code the topic header adapter uses.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravanix.forum.R;
import com.bravanix.forum.activity.infoflowmodule.viewholder.BaseView;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowSpecialEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.forum.core.util.StatisticsUtil;
import lib.forum.core.util.StringResUtil;

public class InfoFlowSpecialFootAdapter extends QfModuleAdapter<InfoFlowSpecialEntity, BaseView> {

    public Context context;

    public InfoFlowSpecialEntity entity;


    public InfoFlowSpecialFootAdapter(Context context, InfoFlowSpecialEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type for the single footer row.
        return 1008;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_special_foot,parent,false);
        return new BaseView(view);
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
    public void bindViewHolder(@NonNull BaseView holder,  int position,  int offsetTotal) {
        // The listener reads entity when clicked, not when bound, so it opens whatever entity the
        // field holds at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringResUtil.openLink(context,entity.getDirect(),entity.getNeed_login());
            }
        });
        TextView textView = holder.getView(R.id.tv_subject);
        // The label is a literal rather than a string resource and does not depend on the entity.
        textView.setText("查看专题全部内容");
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public boolean onItemExposed(BaseView holder, InfoFlowSpecialEntity entity) {
        // The same fixed 115 passed by InfoFlowSpecialTopAdapter, so header and footer exposures
        // share one code.
        StatisticsUtil.recordExposure(holder.getAdapterPosition(), 115, entity.getId(), entity.getDirect());
        return true;
    }

}
