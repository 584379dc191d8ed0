package com.bravanix.forum.activity.infoflowmodule;

import android.content.Context;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;

import java.util.List;

import lib.forum.core.util.StatisticsUtil;
import lib.forum.core.util.StringResUtil;

/**
 * The items in a module's row, a picture, a title and a text each; an item opens its link, counted as a click of the
 * module at its position.
 */
public abstract class ModuleItemsAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final int moduleType;
    private int position;

    ModuleItemsAdapter(Context context, int moduleType) {
        super(R.layout.item_info_flow_module_item, null);
        mContext = context;
        this.moduleType = moduleType;
    }

    public void setData(List<T> items, int position) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        this.position = position;
        notifyDataSetChanged();
    }

    protected void bind(BaseViewHolder helper, String image, String title, String desc, String direct, int needLogin, int id) {
        helper.setImageUrl(R.id.sdv_image, image).setText(R.id.tv_title, title).setText(R.id.tv_desc, desc);
        helper.itemView.setOnClickListener(v -> {
            StringResUtil.openLink(mContext, direct, needLogin);
            StatisticsUtil.reportClick(moduleType, 0, position, id);
        });
    }
}
