/*
 * Renders one info-flow module as a single row: a header configured from the module's title and
 * description fields, above a nested RecyclerView that lists the module's items. Subclasses supply
 * four hooks: the nested list's layout manager, its item decoration, its item layout and the
 * per-item binding. Each bind rebuilds the header config and creates a fresh inner adapter over
 * the same items list. That adapter then hands every item to bindItem.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.R;
import com.bravanix.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.bravanix.forum.activity.infoflowmodule.viewholder.BaseView;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.base.ModuleItemBaseData;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;

import app.forum.core.activity.infoflow.common.topview.ModuleTopConfig;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;

public abstract class InfoFlowCommonAdapter<T> extends QfModuleAdapter<ModuleItemBaseData<T>, BaseView> {

    public Context context;
    public ModuleItemBaseData<T> moduleItem;
    /**
     * Refers to the same list object as moduleItem.items, so the inner adapter built on each bind
     * sees whatever that list holds at bind time.
     */
    public List<T> items;

    public InfoFlowCommonAdapter(Context context, ModuleItemBaseData moduleItem) {
        this.context = context;
        this.moduleItem = moduleItem;
        // Unchecked cast, because the raw ModuleItemBaseData carries no element type. A mismatch
        // between T and the real elements only surfaces as a ClassCastException where an element
        // is used as T.
        this.items = (List<T>) moduleItem.items;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The whole module takes one row of the outer layout; its items live in the nested
        // RecyclerView, not as separate outer rows.
        return 1;
    }

    @Override
    public ModuleItemBaseData<T> getEntity() {
        return moduleItem;
    }

    @Override
    public void bindViewHolder(@NonNull BaseView holder, final int position, int offsetTotal) {
        ClassicModuleTopView classicModuleTopView = holder.getView(R.id.top);

        ModuleTopConfig.Builder builder = new ModuleTopConfig.Builder();
        builder.setTitle(moduleItem.title);
        builder.setShowTitle(moduleItem.show_title);
        builder.setDescStatus(moduleItem.desc_status);
        builder.setDescContent(moduleItem.desc_content);
        builder.setDirect(moduleItem.desc_direct);
        classicModuleTopView.setConfig(builder.build());

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);

        recyclerView.setLayoutManager(createLayoutManager());
        // Removes decorations left on a recycled holder by an earlier bind before this bind adds
        // its own.
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        recyclerView.addItemDecoration(createItemDecoration());
        // A new inner adapter is built on every bind. convert passes the item's position found by
        // indexOf in the adapter's data list. indexOf compares with equals and returns the first
        // match, so equal items report the same position and an item missing from the list reports
        // -1.
        BaseQuickAdapter<T, BaseView> baseQuickAdapter = new BaseQuickAdapter<T, BaseView>(getItemLayoutId(), items) {

            @Override
            public void convert(@NonNull BaseView baseViewHolder, final T item) {
                bindItem(baseViewHolder, item, data.indexOf(item));
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
    }

    public abstract RecyclerView.LayoutManager createLayoutManager();

    public abstract int getItemLayoutId();

    public abstract void bindItem(BaseView baseViewHolder, T item, int position);

    public abstract RecyclerView.ItemDecoration createItemDecoration();

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_info_flow_custom, parent, false);
        return new BaseView(inflate);
    }
}
