package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.entity.infoflowmodule.TextTopicEntiy;

import java.util.List;

import lib.forum.core.util.StatisticsUtil;
import lib.forum.core.util.StringResUtil;

/**
 * The topics of module 217: title over cover; a topic opens its link.
 */
public class TopicAdapter extends BaseQuickAdapter<TextTopicEntiy.ItemsBean, BaseViewHolder> {
    private int position;

    public TopicAdapter(Context context) {
        super(R.layout.item_info_flow_module_item, null);
        mContext = context;
    }

    public void setData(List<TextTopicEntiy.ItemsBean> items, int position) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TextTopicEntiy.ItemsBean item) {
        helper.setImageUrl(R.id.sdv_image, item.cover).setText(R.id.tv_title, item.title);
        helper.itemView.setOnClickListener(v -> {
            StringResUtil.openLink(mContext, item.direct, item.need_login);
            StatisticsUtil.reportClick(217, 0, position, item.id);
        });
    }
}
