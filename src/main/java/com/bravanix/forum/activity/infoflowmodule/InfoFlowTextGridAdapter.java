/*
 * Shows one feed module made of a header and a nested grid of short text cells. bindViewHolder
 * configures the header from the entity's public fields. It then gives the inner RecyclerView a
 * GridLayoutManager with item_per_row columns, swaps in a thin gray divider and attaches a new
 * TextGridItemAdapter for the items. That child adapter reads item_per_row back through this
 * adapter and reports clicks under the same type 2106.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.forum.core.activity.infoflow.common.topview.ModuleTopConfig;
import lib.forum.core.util.StringResUtil;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.bravanix.forum.activity.infoflowmodule.viewholder.BaseView;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowTextGridEntity;
import com.bravanix.forum.wedgit.divider.SimpleGridDivider;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;


public class InfoFlowTextGridAdapter extends QfModuleAdapter<InfoFlowTextGridEntity, BaseView> {
    public Context context;
    public InfoFlowTextGridEntity entity;


    public InfoFlowTextGridAdapter(Context context, InfoFlowTextGridEntity infoFlowTextGridEntity) {
        this.context = context;
        this.entity = infoFlowTextGridEntity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // TextGridItemAdapter passes the same 2106 to reportClick for cell clicks.
        return 2106;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        // A fresh helper is returned on each call.
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowTextGridEntity getEntity() {
        return entity;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_info_flow_text_grid, parent, false);
        return new BaseView(itemView);

    }

    @Override
    public void bindViewHolder(@NonNull BaseView holder, int position, int offsetTotal) {
        // The entity's fields are read without a null check, so the entity must be non-null by
        // bind time.
        ClassicModuleTopView topView = holder.getView(R.id.top);
        topView.setConfig(new ModuleTopConfig.Builder()
                .setTitle(entity.title)
                .setShowTitle(entity.show_title)
                .setDescStatus(entity.desc_status)
                .setDescContent(entity.desc_content)
                .setDirect(entity.desc_direct)
                .build());
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // item_per_row becomes the span count and must be at least 1, because GridLayoutManager
        // rejects smaller span counts.
        recyclerView.setLayoutManager(new GridLayoutManager(context, entity.item_per_row));
        // Runs on every bind before the divider is added, because a recycled holder keeps the
        // decorations from its previous bind.
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        // The line width is 0.25 dp converted to pixels, and the divider is told the same column
        // count as the layout manager.
        recyclerView.addItemDecoration(new SimpleGridDivider(Color.parseColor("#E5E5E5"), StringResUtil.dp2px(context, 0.25f), entity.item_per_row));
        // A new child adapter is built on every bind, and offsetTotal is passed in as its rowIndex
        // for click reports.
        recyclerView.setAdapter(new TextGridItemAdapter(this, R.layout.item_info_flow_text_grid_item, entity.items, offsetTotal));

    }
}
