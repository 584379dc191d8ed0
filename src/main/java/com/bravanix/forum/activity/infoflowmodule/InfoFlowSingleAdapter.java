/*
 * Shows one entity as a single row of tag text and title that opens the entity's link on tap.
 * getItemCount is fixed at 1, so the row is the only slot of this module. bindViewHolder fills
 * both texts from the entity and attaches a click listener. The listener opens the link, rebinds
 * the row and records click statistics, adding ad reports only when the entity has a nonzero
 * advert id. Exposure is recorded when the base class reports the row as seen.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.R;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowListEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.forum.core.util.StatisticsUtil;
import lib.forum.core.util.StringResUtil;

public class InfoFlowSingleAdapter extends QfModuleAdapter<InfoFlowListEntity,InfoFlowSingleAdapter.TopViewHolder> {

    public Context context;
    public InfoFlowListEntity entity;

    /**
     * Looks up both text views once, when the row is inflated, so each bind only has to set text
     * on them.
     */
    public static class TopViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView tagView;

        public TopViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_top_title);
            tagView = itemView.findViewById(R.id.img_ding);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }

    public InfoFlowSingleAdapter(Context context, InfoFlowListEntity entity){
        this.context = context;
        this.entity = entity;
    }

    /**
     * Every position returns the same constant, so all rows from this adapter share one holder
     * type in the recycler.
     */
    @Override
    public int getItemViewType(int position) {
        return 110;
    }

    @Override
    public InfoFlowSingleAdapter.TopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_forumlist_top_detail,parent,false);
        return new InfoFlowSingleAdapter.TopViewHolder(view);
    }

    @Override
    public void bindViewHolder(@NonNull InfoFlowSingleAdapter.TopViewHolder holder,  int position,  int offsetTotal) {
        holder.tagView.setText( entity.getDesc_tag_text());
        holder.titleView.setText( entity.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                StringResUtil.openLink(context, entity.getDirect(), entity.getNeed_login());

                // Rebinds this row after the link is opened, which runs bindViewHolder again with
                // the same entity.
                notifyItemChanged(position);

                // An advert id of 0 skips both ad reports, leaving only the generic click report
                // below.
                if(entity.getAdvert_id() != 0){
                    StatisticsUtil.reportAdClick(context,0,"8_2", String.valueOf(entity.getId()));
                    StatisticsUtil.reportAdClickDetail(entity.getId(),"8_2",entity.getTitle());
                }
                // Runs on every tap, after any ad reports, with the module type and the
                // offsetTotal captured at bind time.
                StatisticsUtil.reportClick(getModuleType(), entity.getId(), offsetTotal, entity.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowListEntity getEntity() {
        return entity;
    }


    /**
     * Takes the position from the holder's current adapter position rather than from the bind-time
     * position, then returns true.
     */
    @Override
    public boolean onItemExposed(InfoFlowSingleAdapter.TopViewHolder holder, InfoFlowListEntity entity) {

        StatisticsUtil.recordExposure(holder.getAdapterPosition(), getModuleType(), entity.getId(), entity.getDirect());
        return true;
    }
}
