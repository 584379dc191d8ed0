/*
 * Renders a hot-video module as one feed row: a header built from the entity's title, description
 * and link fields, above a horizontally scrolling list of video cards. Each bind builds a new
 * inner item adapter over entity.items and passes it offsetTotal, which the card click listener
 * later reports as the row position. The last card in the list is drawn as a "more" tile, and
 * tapping it opens the module's own link instead of a card's link.
 */
package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.bravanix.forum.activity.infoflowmodule.viewholder.BaseView;
import com.bravanix.forum.base.module.QfModuleAdapter;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.base.image.ImageLoader;
import app.utils.text.StringUtils;
import app.forum.core.activity.infoflow.common.topview.ModuleTopConfig;
import lib.forum.core.util.StatisticsUtil;
import lib.forum.core.util.StringResUtil;
import com.app.core.widget.listener.OnSingleClickListener;

import java.util.List;

public class InfoFlowHotVideoAdapter extends QfModuleAdapter<InfoFlowHotVideoEntity, BaseView> {
    public Context context;
    /**
     * Read on every bind to fill the header and the cards. The click listener also reads it
     * through the item adapter's outer-adapter reference to get the module link for the last card.
     */
    public InfoFlowHotVideoEntity entity;

    public InfoFlowHotVideoAdapter(Context context, InfoFlowHotVideoEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public int getItemCount() {
        // The whole module takes exactly one row in the host list, however many items it has; the
        // videos scroll sideways inside that row.
        return 1;
    }


    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for this module. The same value is passed as the first argument of
        // reportClick in the click listener below.
        return 219;
    }


    @Override
    public InfoFlowHotVideoEntity getEntity() {
        return entity;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the item view itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_info_flow_hot_video, parent, false);
        return new BaseView(rootView);
    }

    @Override
    public void bindViewHolder(@NonNull BaseView holder, int position, int offsetTotal) {
        // The header config is rebuilt from the entity on every bind, so a changed entity shows up
        // the next time the row is bound.
        BaseModuleTopView topView = holder.getView(R.id.top);
        ModuleTopConfig.Builder builder = new ModuleTopConfig.Builder();
        builder.setTitle(entity.title)
                .setShowTitle(entity.show_title)
                .setDescStatus(entity.desc_status)
                .setDescContent(entity.desc_content)
                .setDirect(entity.direct);

        topView.setConfig(builder.build());
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Horizontal and not reversed, so cards run left to right in the order of entity.items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // A new item adapter is created on every bind over the current entity.items. offsetTotal
        // is stored as its position field and only used for click statistics.
        HotVideoItemAdapter itemAdapter = new HotVideoItemAdapter(this, R.layout.item_info_flow_hot_video_item, entity.items, offsetTotal);
        recyclerView.setAdapter(itemAdapter);
    }

    private class HotVideoItemAdapter extends BaseQuickAdapter<InfoFlowHotVideoEntity.ItemsBean, BaseViewHolder> {
        /**
         * Holds the outer row's offset from bindViewHolder, not the index of a card.
         */
        private final int position;
        private final InfoFlowHotVideoAdapter adapter;

        HotVideoItemAdapter(InfoFlowHotVideoAdapter adapter, int layoutResId, List<InfoFlowHotVideoEntity.ItemsBean> data, int position) {
            super(layoutResId, data);
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, InfoFlowHotVideoEntity.ItemsBean item) {
            // like_num is turned into text by concatenating an empty string.
            helper.setText(R.id.rv_dian_zan, item.like_num + "");
            helper.setText(R.id.content, item.content);
            // An empty cover hides the image with GONE, so it takes no space. Both branches set
            // visibility because a recycled card holder keeps whatever state its previous item
            // left.
            if (StringUtils.isEmpty(item.cover)) {
                helper.getView(R.id.simpleDraweeView).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.simpleDraweeView).setVisibility(View.VISIBLE);
                ImageLoader.load((SimpleDraweeView) helper.getView(R.id.simpleDraweeView), item.cover + "");
            }
            helper.itemView.setOnClickListener(new HotVideoClickListener(this, item));
            // Only the final card becomes the "more" tile: it shows rl_more and the v_zhe_zhao
            // overlay and hides the like count and content. Every other card gets the reverse. For
            // example, with five items only index 4 gets the tile. Both branches set all four
            // views so a reused holder cannot keep the tile look.
            if (data.indexOf(item) == data.size() - 1) {//是否最后一个
                helper.setVisible(R.id.rl_more, true);
                helper.setVisible(R.id.rv_dian_zan, false);
                helper.setVisible(R.id.content, false);
                helper.getView(R.id.v_zhe_zhao).setVisibility(View.VISIBLE);
            } else {
                helper.setVisible(R.id.rl_more, false);
                helper.setVisible(R.id.rv_dian_zan, true);
                helper.setVisible(R.id.content, true);
                helper.getView(R.id.v_zhe_zhao).setVisibility(View.GONE);
            }
        }

        private class HotVideoClickListener extends OnSingleClickListener {
            private final HotVideoItemAdapter itemAdapter;
            private final InfoFlowHotVideoEntity.ItemsBean bean;

            public HotVideoClickListener(HotVideoItemAdapter itemAdapter, InfoFlowHotVideoEntity.ItemsBean bean) {
                this.itemAdapter = itemAdapter;
                this.bean = bean;
            }

            @Override
            public void onSingleClick(View v) {
                // The last-item test is repeated when the click happens. The "more" tile opens the
                // module-level direct link from the outer entity, and any other card opens its own
                // bean.direct.
                if (itemAdapter.data.indexOf(bean) == itemAdapter.data.size() - 1) {//是否最后一个
                    StringResUtil.openLink(itemAdapter.mContext, itemAdapter.adapter.entity.direct, 0);
                } else {
                    StringResUtil.openLink(itemAdapter.mContext, bean.direct, 0);
                }
                // Runs after either branch, so every click is reported with the module constant,
                // the row position passed in at bind time and the card's sid.
                StatisticsUtil.reportClick(219, 0, itemAdapter.position, bean.sid);
            }
        }
    }


}
