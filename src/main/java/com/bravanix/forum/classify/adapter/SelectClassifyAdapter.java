/*
 * Binds each CategoryDetailEntity in the list to a row built from the given layout, putting its
 * name into the tv_name text view and, when it has a logo, loading that logo into the sdv_image
 * view.
 */
package com.bravanix.forum.classify.adapter;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.classify.entity.CategoryDetailEntity;

import app.utils.text.StringUtils;

import java.util.List;

public class SelectClassifyAdapter extends BaseQuickAdapter<CategoryDetailEntity, BaseViewHolder> {

    public SelectClassifyAdapter(int layoutResId, List<CategoryDetailEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryDetailEntity item) {
        helper.setText( R.id.tv_name, item.getName());
        // The image is set only when StringUtils.isEmpty reports a non-empty logo; otherwise the
        // image view is left as it is.
        if (!StringUtils.isEmpty(item.getLogo())) {
            helper.setImageUrl(R.id.sdv_image, item.getLogo());
        }
    }
}
