/*
 * Builds a card with a header above a two-column grid of small picture items. The header is
 * configured from the entity's title and description fields. Each card holder creates its own
 * SmallPicCardAdapter and GridLayoutManager but uses the RecycledViewPool given to the adapter's
 * constructor. Nested grids that are handed the same pool can therefore reuse item views. On bind,
 * the header config is rebuilt from scratch, and the entity's items, style and offsetTotal are
 * passed to the nested adapter. The pool must be set before any holder is built, because the
 * holder constructor reads it.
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

import com.bravanix.forum.R;
import com.bravanix.forum.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.bravanix.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowSmallPicCardEntity;
import com.bravanix.forum.wedgit.divider.CustomGridDivider;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import app.forum.core.activity.infoflow.common.topview.ModuleTopConfig;
import lib.forum.core.util.StringResUtil;

public class InfoFlowSmallPicCardAdapter extends QfModuleAdapter<InfoFlowSmallPicCardEntity,InfoFlowSmallPicCardAdapter.CardViewHolder> {

    public Context context;

    public InfoFlowSmallPicCardEntity entity;

    /**
     * Read in CardViewHolder.setupViews and handed to each nested grid's RecyclerView.
     */
    public RecyclerView.RecycledViewPool pool;

    public InfoFlowSmallPicCardAdapter(Context context, InfoFlowSmallPicCardEntity entity, RecyclerView.RecycledViewPool pool) {
        this.context = context;
        this.entity = entity;
        this.pool = pool;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type shared by the single card row.
        return 2042;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_new_module_template,parent,false));
    }

    @Override
    public void bindViewHolder(@NonNull CardViewHolder holder,  int position,  int offsetTotal) {
        BaseModuleTopView topView = holder.topView;

        // A new config on every bind means the header keeps nothing from an entity bound to this
        // holder before. The header's link comes from desc_direct.
        ModuleTopConfig.Builder builder = new ModuleTopConfig.Builder();
        builder.setTitle(entity.getTitle());
        builder.setShowTitle(entity.getShow_title());
        builder.setDescStatus(entity.getDesc_status());
        builder.setDescContent(entity.getDesc_content());
        builder.setDirect(entity.getDesc_direct());
        topView.setConfig(builder.build());

        // Items, style and offsetTotal go to the nested adapter together, and offsetTotal is
        // passed on unchanged.
        holder.adapter.setItems(entity.getItems(),entity.getStyle(),offsetTotal);

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public InfoFlowSmallPicCardEntity getEntity() {
        return entity;
    }

    /**
     * Non-static, so setupViews can read the outer adapter's context and pool. Each holder
     * therefore keeps a reference to the adapter that created it.
     */
    public class CardViewHolder extends BaseViewHolder{

        public ClassicModuleTopView topView;
        public RecyclerView recyclerView;

        public SmallPicCardAdapter adapter;

        public CardViewHolder(View itemView) {
            super(itemView);
            topView = getView(R.id.top);
            recyclerView = getView(R.id.rv_normal);

            // Runs only after both views are found, since setupViews configures recyclerView and
            // reads no other state from the holder.
            setupViews();
        }

        /**
         * Declared final because it runs inside the constructor, so no subclass can override it
         * while the object is still being built.
         */
        public final void setupViews() {

            recyclerView.setBackgroundResource(R.drawable.shaow_corner_6);

            // Setting the shared pool lets this grid reuse item views with any other view that
            // uses the same pool.
            recyclerView.setRecycledViewPool(pool);
            recyclerView.addItemDecoration(new CustomGridDivider(Color.parseColor("#E5E5E5"),1,2));
            GridLayoutManager manager = new GridLayoutManager(context,2);
            recyclerView.setLayoutManager(manager);

            // Each card holder gets its own nested adapter. bindViewHolder later fills it through
            // holder.adapter.setItems.
            adapter = new SmallPicCardAdapter(context);
            recyclerView.setAdapter(adapter);

            // The cast assumes the inflated layout gives recyclerView margin-capable params.
            // setMargins takes left, top, right and bottom, here 8, 12, 8 and 15 passed through
            // dp2px.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            layoutParams.setMargins(
                    StringResUtil.dp2px(context,8),
                    StringResUtil.dp2px(context,12),
                    StringResUtil.dp2px(context,8),
                    StringResUtil.dp2px(context,15));
            recyclerView.setLayoutParams(layoutParams);

        }
    }
}
