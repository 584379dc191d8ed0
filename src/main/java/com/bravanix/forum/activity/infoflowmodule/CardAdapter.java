package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowCardEntity;

import java.util.List;

import lib.forum.core.util.StatisticsUtil;
import lib.forum.core.util.StringResUtil;

/**
 * The cards of module 204: picture, title and text; a card opens its link.
 */
public class CardAdapter extends BaseQuickAdapter<InfoFlowCardEntity.ItemsBean, BaseViewHolder> {
    private int position;

    public CardAdapter(Context context) {
        super(R.layout.item_info_flow_module_item, null);
        mContext = context;
    }

    public void bindItems(List<InfoFlowCardEntity.ItemsBean> items, int position) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InfoFlowCardEntity.ItemsBean item) {
        helper.setImageUrl(R.id.sdv_image, item.image)
                .setText(R.id.tv_title, item.title)
                .setText(R.id.tv_desc, item.desc);
        helper.itemView.setOnClickListener(v -> {
            StringResUtil.openLink(mContext, item.direct, item.need_login);
            StatisticsUtil.reportClick(204, 0, position, item.id);
        });
    }
}
