package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.entity.infoflowmodule.InfoFlowIconEntranceEntity;

/**
 * The my page's entrances (module 209): pages of icon entrances, as the icon entrance module shows them; the one
 * with subscript 10 carries the draft count that MyDelegateAdapter.updateMsgTips puts on its badge.
 */
public class InfoFlowUserEntranceAdapter extends InfoFlowIconEntranceAdapter {

    public InfoFlowUserEntranceAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, recycledViewPool);
    }

    @Override
    public int getItemViewType(int position) {
        return 209;
    }
}
