/*
 * Hosts the settings list as one outer item containing a nested RecyclerView. Each bind gives that
 * inner list a fresh LinearLayoutManager, the page's shared RecycledViewPool and a new RowAdapter
 * over the entity's current items. RowAdapter inflates one item_user_setting row per item and
 * wires its tap to the item's link. Row holders go into and come out of the shared pool under
 * TYPE_ROW.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bravanix.forum.R;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowUserSettingEntity;

import java.util.List;

import lib.forum.core.util.StringResUtil;

/**
 * The my page's settings (module 208): a list of rows, each opening its link; the rows share the page's
 * RecycledViewPool.
 */
public class InfoFlowUserSettingAdapter extends QfModuleAdapter<InfoFlowUserSettingEntity, InfoFlowUserSettingAdapter.SettingViewHolder> {
    /** The view type of a settings row in the page's RecycledViewPool. */
    private static final int TYPE_ROW = 1018;

    private Context context;
    private InfoFlowUserSettingEntity entity;
    /**
     * Owned by the page and shared with its other nested lists, so every holder placed in it under
     * a view type must match the layout that type implies.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;

    public InfoFlowUserSettingAdapter(Context context, InfoFlowUserSettingEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.entity = entity;
        this.recycledViewPool = recycledViewPool;
    }

    @Override
    public int getItemViewType(int position) {
        return 208;
    }

    @Override
    public int getItemCount() {
        // The nested list is one item; the settings rows are positions of RowAdapter, not of this
        // adapter.
        return 1;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SettingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_user_setting, parent, false));
    }

    @Override
    public void bindViewHolder(@NonNull SettingViewHolder holder, int position, int offsetTotal) {
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Attaching the pool lets rows freed by this list be reused by other lists sharing it, and
        // the reverse.
        holder.recyclerView.setRecycledViewPool(recycledViewPool);
        // A new RowAdapter per bind shows the items of the entity held at that moment.
        holder.recyclerView.setAdapter(new RowAdapter(context, entity.getItems()));
    }

    @Override
    public InfoFlowUserSettingEntity getEntity() {
        return entity;
    }

    public static class SettingViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public SettingViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_setting);
        }
    }

    private static class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Context context;
        private final List<InfoFlowUserSettingEntity.Item> items;

        RowAdapter(Context context, List<InfoFlowUserSettingEntity.Item> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            // Every row reports the same type, so any holder taken from the shared pool under 1018
            // is expected to hold an item_user_setting layout. This value must differ from the
            // types other adapters put in that pool, such as the icon grid's 1000.
            return TYPE_ROW;
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows instead of failing.
            return items == null ? 0 : items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; views are
            // looked up by id at bind time.
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_setting, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            InfoFlowUserSettingEntity.Item item = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
            holder.itemView.setOnClickListener(v -> StringResUtil.openLink(context, item.getDirect(), item.getNeed_login()));
        }
    }
}
