package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.entity.infoflowmodule.InfoFlowMasterEntity;

import java.util.List;

import lib.forum.core.util.StatisticsUtil;
import lib.forum.core.util.StringResUtil;

/**
 * The users of module 211: avatar, name and introduction; a user opens his link.
 */
public class MasterRecommendAdapter extends BaseQuickAdapter<InfoFlowMasterEntity.ItemsBean, BaseViewHolder> {
    private int position;

    public MasterRecommendAdapter(Context context) {
        super(R.layout.item_info_flow_module_item, null);
        mContext = context;
    }

    public void setData(List<InfoFlowMasterEntity.ItemsBean> items, int position) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InfoFlowMasterEntity.ItemsBean item) {
        helper.setImageUrl(R.id.sdv_image, item.avatar)
                .setText(R.id.tv_title, item.nickname)
                .setText(R.id.tv_desc, item.desc);
        helper.itemView.setOnClickListener(v -> {
            StringResUtil.openLink(mContext, item.direct, item.need_login);
            StatisticsUtil.reportClick(211, 0, position, item.user_id);
        });
    }
}
