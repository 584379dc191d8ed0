/*
 * Shows a list of plain strings, one per row of the given layout, writing each string unchanged
 * into the row's text view.
 */
package com.bravanix.forum.classify.adapter;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;

import java.util.List;

public class SingleSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The layout passed in needs a view with id tv_content, which convert fills for every row.
     */
    public SingleSelectAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText( R.id.tv_content, item);
    }


}
