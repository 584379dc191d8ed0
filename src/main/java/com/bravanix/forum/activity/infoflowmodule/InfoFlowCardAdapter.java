/*
 * Shows a titled horizontal strip of cards as a single-row module. Each CardViewHolder builds its
 * own horizontal RecyclerView and CardAdapter once, when it is created, and every inner list draws
 * its views from the RecycledViewPool given to this adapter. On bind, the header is configured
 * from the entity, and the entity's items go to the holder's CardAdapter along with offsetTotal.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.bravanix.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowCardEntity;

import common.core.util.LogUtils;
import app.forum.core.activity.infoflow.common.topview.ModuleTopConfig;

public class InfoFlowCardAdapter extends QfModuleAdapter<InfoFlowCardEntity, InfoFlowCardAdapter.CardViewHolder> {

    public Context context;
    public InfoFlowCardEntity entity;
    /**
     * Built once in the constructor, so createLayoutHelper returns the same instance every time.
     */
    public LayoutHelper layoutHelper;
    public RecyclerView.RecycledViewPool recycledViewPool;
    public LayoutInflater inflater;
    /**
     * The constructor sets this to 1 and getItemCount returns it; at 0 the module would show no
     * row.
     */
    public int itemCount = 0;

    public InfoFlowCardAdapter(Context context, InfoFlowCardEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.itemCount = 1;
        this.entity = entity;
        this.recycledViewPool = recycledViewPool;
        // Cached once from the context and reused for every holder this adapter creates.
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        return 204;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(inflater.inflate(R.layout.item_info_flow_card, parent, false), context, recycledViewPool);
    }

    @Override
    public void bindViewHolder(@NonNull CardViewHolder holder, int position, int offsetTotal) {
        // Debug logging of the bind positions only; it has no effect on binding.
        LogUtils.debug("devtag", "position========" + position);
        LogUtils.debug("devtag", "offsetTotal========" + offsetTotal + "getAdapterPosition========" +
                holder.getAdapterPosition() + "getLayoutPosition========" + holder.getLayoutPosition());

        BaseModuleTopView topView = holder.topView;
        ModuleTopConfig.Builder builder = new ModuleTopConfig.Builder();
        builder.setTitle(entity.title);
        builder.setShowTitle(entity.show_title);
        builder.setDescStatus(entity.desc_status);
        builder.setDescContent(entity.desc_content);
        builder.setDirect(entity.desc_direct);
        topView.setConfig(builder.build());
        // The card items are handed over again on each bind, with offsetTotal forwarded alongside
        // them.
        holder.cardAdapter.bindItems(entity.getItems(), offsetTotal);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public InfoFlowCardEntity getEntity() {
        return entity;
    }

    /**
     * Keeps the header and the inner card list; the inner adapter lives as long as the holder, so
     * binds only pass new items to it.
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public CardAdapter cardAdapter;
        public ClassicModuleTopView topView;

        public CardViewHolder(View itemView, Context context, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            topView = itemView.findViewById(R.id.top);
            recyclerView = itemView.findViewById(R.id.recyclerView);

            cardAdapter = new CardAdapter(context);
            // A shared pool lets card views recycled in one row's list be reused by another row's
            // list.
            recyclerView.setRecycledViewPool(recycledViewPool);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(cardAdapter);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }

}
