/*
 * Supplies a single static separator row whose look is chosen by viewType. Values 1 to 4 select
 * one of four divider layouts, and any other value falls back to the same layout as 1. The row
 * carries no data, so binding does nothing and getEntity returns null.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.base.module.QfModuleAdapter;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 资讯列表分隔条目adapter
 *
 */
public class InfoFlowDividerAdapter extends QfModuleAdapter<Object, BaseViewHolder> {

    /**
     * No constructor sets it, so it must be assigned before the row is created. getItemViewType
     * returns it, and that value reaches onCreateViewHolder to choose the layout.
     */
    public int viewType;
    /**
     * Also assigned from outside, and it must be set before onCreateViewHolder, which needs it to
     * get a LayoutInflater.
     */
    public Context context;

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public Object getEntity() {
        return null;
    }

    @Override
    public void bindViewHolder(@NonNull BaseViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate;
        // Switches on the parameter, which shadows the field of the same name.
        switch (viewType){
            case 1:
                inflate = LayoutInflater.from(context).inflate(R.layout.info_flow_item_divider_thread, parent, false);
                break;
            case 2:
                inflate = LayoutInflater.from(context).inflate(R.layout.info_flow_item_divider_short_thread, parent, false);
                break;
            case 3:
                inflate = LayoutInflater.from(context).inflate(R.layout.info_flow_item_divider_thick, parent, false);
                break;
            case 4:
                inflate = LayoutInflater.from(context).inflate(R.layout.info_flow_item_divider_short_thread_left, parent, false);
                break;
            default:
                inflate = LayoutInflater.from(context).inflate(R.layout.info_flow_item_divider_thread, parent, false);
        }

        return new BaseViewHolder(inflate);
    }
}
