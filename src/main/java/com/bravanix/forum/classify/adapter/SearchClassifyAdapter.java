/*
 * Lists search result categories, writing each category's name and its total count, with digit
 * grouping, into the given item layout.
 */
package com.bravanix.forum.classify.adapter;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.classify.entity.SearchCategoriesEntity;

import java.text.DecimalFormat;
import java.util.List;

public class SearchClassifyAdapter extends BaseQuickAdapter<SearchCategoriesEntity, BaseViewHolder> {

    public SearchClassifyAdapter(int layoutResId, List<SearchCategoriesEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchCategoriesEntity item) {
        helper.setText( R.id.tv_content, item.getName());
        int total = item.getTotal();
        // The ###,### pattern groups digits in threes using the default locale's separator, e.g. a
        // total of 1234567 becomes 1,234,567 before it fills the classify_num string.
        DecimalFormat df = new DecimalFormat("###,###");
        String totalText = df.format(total);
        helper.setText( R.id.tv_total, mContext.getResources().getString(R.string.classify_num, totalText));
    }
}
