/*
 * Shows a list of stick-top items that can be folded to the first collapsedCount entries or
 * unfolded to all of them. Each holder owns a nested VirtualLayoutManager and a
 * ForumPlateTopDelegateAdapter, both built with the shared view pool. On each bind, the delegate
 * is cleared and refilled according to expanded, expandState, collapsedCount and expandedCount.
 * These flags live on the adapter, not the holder, so the user's choice survives a rebind. A tap
 * on the toggle bar flips the state and swaps the nested data. Folding also posts a StickTopEvent
 * on the application bus with the position given at construction.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bravanix.forum.MyApplication;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.infoflowmodule.delegateadapter.ForumPlateTopDelegateAdapter;
import com.bravanix.forum.base.module.ModuleDivider;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowStickTopEntity;
import com.bravanix.forum.wedgit.CustomRecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.forum.core.event.module.StickTopEvent;
import lib.forum.core.util.StatisticsUtil;

public class InfoFlowStickTopAdapter extends QfModuleAdapter<InfoFlowStickTopEntity, InfoFlowStickTopAdapter.TopViewHolder> {

    public Context context;
    public InfoFlowStickTopEntity entity;
    /**
     * Created once in the constructor and returned by every createLayoutHelper call, so the same
     * helper instance is reused.
     */
    public LayoutHelper helper;
    public RecyclerView.RecycledViewPool recycledPool;
    public LayoutInflater inflater;

    /**
     * Used as the subList end, so folded lists show indices 0 to collapsedCount-1.
     */
    public int collapsedCount;
    /**
     * Only the value given to the constructor is sent in StickTopEvent. The bind-time position
     * parameter shadows this field inside bindViewHolder.
     */
    public int position;
    /**
     * False until the first toggle tap and true from then on, which moves every later bind into
     * the second branch.
     */
    public boolean expanded;
    public int expandState = 1;//0是展开，1是收起
    /**
     * Starts equal to collapsedCount. It becomes the full item count on unfold and goes back to
     * collapsedCount on fold.
     */
    public int expandedCount;

    public InfoFlowStickTopAdapter(Context context, InfoFlowStickTopEntity entity, RecyclerView.RecycledViewPool pool, int collapsedCount, int position) {
        this.context = context;
        this.helper = new LinearLayoutHelper();
        this.entity = entity;
        this.collapsedCount = collapsedCount;
        this.expandedCount = collapsedCount;
        this.position = position;
        this.recycledPool = pool;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        return 116;
    }

    @Override
    public TopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopViewHolder(inflater.inflate(R.layout.item_info_flow_stick_top,parent,false),context,recycledPool);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return helper;
    }

    @Override
    public InfoFlowStickTopEntity getEntity() {
        return entity;
    }

    @Override
    public void bindViewHolder(@NonNull TopViewHolder holder, int position, int offsetTotal) {

        // Clearing before setData keeps a recycled holder from showing items left over from an
        // earlier bind.
        TopViewHolder.getDelegateAdapter(holder).clear();

        int entitySize = entity.getItems().size();
        // Before any tap, only lists longer than collapsedCount start folded with the bar visible.
        // Example: with collapsedCount 3, five items show items 0 to 2 with read_more, while three
        // items show all three with the bar hidden.
        if(!expanded){
            if(entitySize > collapsedCount){
                TopViewHolder.getDelegateAdapter(holder).setData(entity.getItems().subList(0,collapsedCount));
                holder.topLayout.setVisibility(View.VISIBLE);

                holder.viewMoreView.setText(context.getString(R.string.read_more));
                holder.arrowView.setImageResource(R.mipmap.icon_more_down);
                expandState = 1;

            }else {
                TopViewHolder.getDelegateAdapter(holder).setData(entity.getItems());
                holder.topLayout.setVisibility(View.GONE);

                holder.viewMoreView.setText(context.getString(R.string.take_up_all));
                holder.arrowView.setImageResource(R.mipmap.icon_more_up);
                expandState = 0;

            }
        }else {
            // After a tap the bar always stays visible, and expandedCount picks the state.
            // Example: with collapsedCount 3 and five items, unfolding sets expandedCount to 5, so
            // 5 > 5 is false and all five items stay shown.
            holder.topLayout.setVisibility(View.VISIBLE);

            if(entitySize > expandedCount){

                // Folded data ends at collapsedCount, the same value expandedCount is reset to on
                // fold.
                TopViewHolder.getDelegateAdapter(holder).setData(entity.getItems().subList(0,collapsedCount));
                holder.viewMoreView.setText(context.getString(R.string.read_more));
                holder.arrowView.setImageResource(R.mipmap.icon_more_down);
                expandState = 1;

            }else {

                expandState = 0;

                holder.viewMoreView.setText(context.getString(R.string.take_up_all));
                holder.arrowView.setImageResource(R.mipmap.icon_more_up);
                TopViewHolder.getDelegateAdapter(holder).setData(entity.getItems());

            }
        }

        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                expanded = true;
                // expandState 0 means the full list is on screen, so this branch folds it.
                if(expandState == 0){

                    holder.viewMoreView.setText(context.getString(R.string.read_more));
                    holder.arrowView.setImageResource(R.mipmap.icon_more_down);
                    expandState = 1;

                    TopViewHolder.getDelegateAdapter(holder).clear();

                    // The subList is a view of the entity's first collapsedCount items, not a
                    // copy.
                    TopViewHolder.getDelegateAdapter(holder).setData(entity.getItems().subList(0,collapsedCount));

                    expandedCount = collapsedCount;

                    // Posted only when folding, carrying the constructor position rather than the
                    // bind position.
                    MyApplication.getBus().post(new StickTopEvent(InfoFlowStickTopAdapter.this.position));
                }else {

                    holder.viewMoreView.setText(context.getString(R.string.take_up_all));
                    holder.arrowView.setImageResource(R.mipmap.icon_more_up);
                    expandState = 0;

                    // Records the full count, so a later rebind's check of entitySize against
                    // expandedCount fails and the list stays unfolded.
                    expandedCount = entity.getItems().size();

                    TopViewHolder.getDelegateAdapter(holder).clear();
                    TopViewHolder.getDelegateAdapter(holder).setData(entity.getItems());

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public boolean onItemExposed(TopViewHolder holder, InfoFlowStickTopEntity entity) {
        // Passes an empty string where the other adapters pass the entity's link.
        StatisticsUtil.recordExposure(holder.getAdapterPosition(),getModuleType(),entity.getId(),"");
        return true;
    }

    /**
     * Static, so context and pool come in as constructor arguments instead of from the outer
     * adapter.
     */
    public static class TopViewHolder extends RecyclerView.ViewHolder {

        public CustomRecyclerView contentView;
        public LinearLayout topLayout;
        public TextView viewMoreView;
        public ImageView arrowView;
        public VirtualLayoutManager layoutManager;

        public ForumPlateTopDelegateAdapter delegateAdapter;

        public TopViewHolder(View itemView, Context context, RecyclerView.RecycledViewPool pool) {
            super(itemView);

            topLayout = itemView.findViewById(R.id.ll_top);
            contentView = itemView.findViewById(R.id.rv_content);
            viewMoreView = itemView.findViewById(R.id.tv_view_more);
            arrowView = itemView.findViewById(R.id.img_down);

            layoutManager = new VirtualLayoutManager(context);
            contentView.setLayoutManager(layoutManager);
            // The delegate receives the same pool and layout manager as the content view.
            delegateAdapter = new ForumPlateTopDelegateAdapter(context,pool,layoutManager);

            // ModuleDivider takes the delegate's adapter list before the delegate is attached as
            // the adapter.
            contentView.addItemDecoration(new ModuleDivider(context,delegateAdapter.getAdapters()));
            contentView.setAdapter(delegateAdapter);

            // The same pool the delegate received, so nested rows can reuse views with other
            // holders built on this pool.
            contentView.setRecycledViewPool(pool);
        }

        public static ForumPlateTopDelegateAdapter getDelegateAdapter(TopViewHolder holder) {
            return holder.delegateAdapter;
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }
}
