/*
 * Shows the latest posts as a multi-type list: each item is bound into either the images layout or
 * the text layout, with author, time, level, likes, replies, expandable content, address, ad
 * markers and VIP badge taken from the item's pai entity. Several pieces of state live across
 * binds. expandedStates, keyed by layout position, keeps each text's expand or collapse state.
 * nineGridViews holds the image grids that are currently bound; convert adds to it and
 * onViewRecycled removes from it. lastClickTime throttles opening the detail screen. The fragment
 * manager is passed to the reply and comment handlers.
 */
package com.bravanix.forum.fragment.pai.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.R;
import com.bravanix.forum.activity.Pai.PaiDetailActivity;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseMultiItemQuickAdapter;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowPaiEntity;
import com.bravanix.forum.wedgit.YcNineImageLayout.YcNineGridView;

import core.forum.app.fragment.pai.entity.PaiDynamicItem;
import core.forum.app.fragment.pai.listener.CommentClickListener;
import core.forum.app.fragment.pai.listener.ContentLongClickListener;
import core.forum.app.fragment.pai.listener.LikeClickListener;
import core.forum.app.fragment.pai.listener.ShareClickListener;
import core.forum.app.fragment.pai.listener.UserClickListener;
import lib.forum.core.util.StringResUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * 最新动态adapter
 */
public class PaiLastedDynamicAdapter extends BaseMultiItemQuickAdapter<PaiDynamicItem> {
    /**
     * Expand or collapse state per layout position, handed to setExpandableText so the state
     * survives a rebind of the same position.
     */
    public SparseBooleanArray expandedStates;
    public FragmentManager fragmentManager;
    public long lastClickTime;

    /**
     * Image grids of currently bound image items, kept in step with binding and recycling.
     */
    public Set<YcNineGridView> nineGridViews ;

    public PaiLastedDynamicAdapter(FragmentManager manager) {
        expandedStates = new SparseBooleanArray();
        fragmentManager = manager;
        nineGridViews = new HashSet<>();
        // Registers the two view types; an item of any other type reaches the default branch at
        // the end of convert.
        addItemType(PaiDynamicItem.TYPE_IMAGES, R.layout.item_pai_dynamic_images);
        addItemType(PaiDynamicItem.TYPE_TEXT, R.layout.item_pai_dynamic_text);
    }

    /**
     * Returns true when the previous call was at most 1000 ms ago. lastClickTime is updated on
     * every call, including calls that return true, so steady taps less than a second apart keep
     * returning true. For example, taps at 0, 800 and 1600 ms return false, true, true. The first
     * call compares against 0 and so returns false.
     */
    public boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        lastClickTime = currentTime;
        if (timeD <= 1000) {
            return true;//认定为双击
        } else {
            return false;

        }
    }


    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Removing the grid on recycle stops nineGridViews from keeping grids that belong to
        // recycled holders.
        YcNineGridView nineGridView = holder.getNineGridView(R.id.imageLayout);
        nineGridViews.remove(nineGridView);
    }

    @Override
    public void convert(BaseViewHolder holder, final PaiDynamicItem itemEntity) {
        final InfoFlowPaiEntity paiEntity = itemEntity.getPaiEntity();
        // Items without a pai entity are not bound at all.
        if (paiEntity == null) {
            return;
        }

        // Only the item at adapter position 0 has its divider hidden.
        if(holder.getAdapterPosition() == 0){
            holder.setGone(R.id.divider);
        }else {
            holder.setVisible(R.id.divider,true);
        }

        holder.setAvatar(mContext, R.id.simpleDraweeView_head, paiEntity.getAvatar());
        holder.setOnClickListener(R.id.simpleDraweeView_head, new UserClickListener(mContext, paiEntity.getUser_id()));
        holder.setText(R.id.tv_name, paiEntity.getNickname());
        holder.setText(R.id.tv_time, paiEntity.getCreated_at());

        holder.setUserLevel(paiEntity.getGender(), paiEntity.getU_level(), paiEntity.getLv_name(), paiEntity.getIs_join_meet(), paiEntity.getGroup_name(),
                paiEntity.getGroup_color());

        // The empty listener makes the bottom bar clickable, so taps on it are handled by the bar
        // itself and do nothing.
        holder.setOnClickListener(R.id.ll_below, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.setLikeIcon(mContext, R.id.img_zan, paiEntity.getIs_liked());
        holder.setReplyInfo(mContext, paiEntity.getReply_num(), paiEntity, fragmentManager, this);
        // Uses the layout position as the key into expandedStates.
        holder.setExpandableText(mContext, expandedStates, holder.getLayoutPosition(), R.id.expand_text_view, R.id.expandable_text, paiEntity.getContent(), paiEntity.getTags(), paiEntity.getUser_id(),paiEntity.getModule_from());
        holder.setOnClickListener(R.id.expandable_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ad entries jump to their configured target through to_type, to_id and to_url.
                // Other entries open the detail screen with the id passed as a string, but only
                // when isDoubleClick reports no tap within the last second.
                if(paiEntity.getIs_ad() == 1){
                    StringResUtil.jumpTo(mContext,paiEntity.getTo_type(),paiEntity.getTo_id()+"",
                            "",paiEntity.getTo_url(),0,"");
                }else {
                    if (isDoubleClick()) {
                        return;
                    }else {
                        Intent intent = new Intent(mContext, PaiDetailActivity.class);
                        intent.putExtra("id", "" + paiEntity.getId());
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        // The long-press listener captures the text that is in the view now, which
        // setExpandableText has already filled.
        holder.setOnLongClickListener(R.id.expandable_text, new ContentLongClickListener(mContext, ((TextView) holder.getView(R.id.expandable_text)).getText().toString()));
        holder.setOnClickListener(R.id.tv_share,new ShareClickListener(mContext,paiEntity));
        holder.setOnClickListener(R.id.ll_zan_operation, new LikeClickListener(mContext, paiEntity, this, holder));
        holder.setOnClickListener(R.id.tv_pinglun, new CommentClickListener(paiEntity, mContext, fragmentManager, this));

        if (TextUtils.isEmpty(paiEntity.getAddress())) {
            holder.setGone(R.id.address_Layout);
        } else {
            holder.setVisible(R.id.address_Layout,true);
            holder.setText(R.id.tv_address,paiEntity.getAddress());
        }

        // Ads hide the share and bottom bars and show the promotion icon only when show_ad is
        // greater than 0. Non-ads show both bars and never show the icon.
        if (paiEntity.getIs_ad() == 1){
            holder.setGone(R.id.share_layout);
            holder.setGone(R.id.ll_below);
            if(paiEntity.getShow_ad() > 0){
                holder.setVisible(R.id.imv_tuiguang,true);
            }else {
                holder.setGone(R.id.imv_tuiguang);
            }
        }else {
            holder.setVisible(R.id.share_layout,true);
            holder.setVisible(R.id.ll_below,true);
            holder.setGone(R.id.imv_tuiguang);
        }




        if (paiEntity.getVip() == 0){
            holder.setGone(R.id.imv_vip);
        }else {
            holder.setVisible(R.id.imv_vip,true);
        }

        // The switch runs only when the data list is non-empty. Image items get their grid filled
        // and recorded in nineGridViews, text items bind no images, and any other type shows a
        // toast.
        if (data.size() > 0) {
            int layoutType = holder.getItemViewType();
            switch (layoutType) {
                case PaiDynamicItem.TYPE_IMAGES:
                    holder.setNineGridImages(holder.getLayoutPosition(), R.id.imageLayout, paiEntity);
                    nineGridViews.add(holder.bindNineGridView(R.id.imageLayout, paiEntity));
                    break;
                case PaiDynamicItem.TYPE_TEXT:
                    // 此类型不绑定图片
                    break;
                default:
                    core.base.util.ToastUtil.show("不支持的布局类型");
                    break;
            }

        }

    }


}
