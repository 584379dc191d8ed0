package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowSectionRecommendEntity;

import java.util.List;

import lib.forum.core.util.StatisticsUtil;
import lib.forum.core.util.StringResUtil;

/**
 * The forum sections of module 214: icon, name and text; a section opens its link.
 */
public class SectionRecommendAdapter extends BaseQuickAdapter<InfoFlowSectionRecommendEntity.ItemsBean, BaseViewHolder> {
    private int position;

    public SectionRecommendAdapter(Context context) {
        super(R.layout.item_info_flow_module_item, null);
        mContext = context;
    }

    public void setData(List<InfoFlowSectionRecommendEntity.ItemsBean> items, int position) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InfoFlowSectionRecommendEntity.ItemsBean item) {
        helper.setImageUrl(R.id.sdv_image, item.icon)
                .setText(R.id.tv_title, item.name)
                .setText(R.id.tv_desc, item.desc);
        helper.itemView.setOnClickListener(v -> {
            StringResUtil.openLink(mContext, item.direct, item.need_login);
            StatisticsUtil.reportClick(214, 0, position, item.id);
        });
    }
}
