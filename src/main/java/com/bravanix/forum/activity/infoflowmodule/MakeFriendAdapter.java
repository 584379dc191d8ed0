package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowMakeFriendEntity;

import java.util.List;

import lib.forum.core.util.StatisticsUtil;
import lib.forum.core.util.StringResUtil;

/**
 * The people of module 218: avatar, name and introduction; a person opens his link.
 */
public class MakeFriendAdapter extends BaseQuickAdapter<InfoFlowMakeFriendEntity.ItemsBean, BaseViewHolder> {
    private int position;

    public MakeFriendAdapter(Context context) {
        super(R.layout.item_info_flow_module_item, null);
        mContext = context;
    }

    public void setData(List<InfoFlowMakeFriendEntity.ItemsBean> items, int position) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InfoFlowMakeFriendEntity.ItemsBean item) {
        helper.setImageUrl(R.id.sdv_image, item.avatar)
                .setText(R.id.tv_title, item.nickname)
                .setText(R.id.tv_desc, item.desc);
        helper.itemView.setOnClickListener(v -> {
            StringResUtil.openLink(mContext, item.direct, item.need_login);
            StatisticsUtil.reportClick(218, 0, position, item.user_id);
        });
    }
}
