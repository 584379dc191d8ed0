/*
 * Starts empty and grows by one row for each addResult call, in the order the calls come. Each row
 * shows a check's name and its result text.
 */
package com.bravanix.forum.activity.Setting.help.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.bravanix.forum.entity.NetworkResultBean;

/**
 * The network diagnosis's results, one row a check, in the order they come.
 */
public class NetworkResultAdapter extends BaseQuickAdapter<NetworkResultBean, BaseViewHolder> {

    public NetworkResultAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId, null);
        // Stores the given context in the inherited mContext field.
        mContext = context;
    }

    public void addResult(NetworkResultBean result) {
        data.add(result);
        // Only the new last row is announced, so earlier rows aren't bound again. The index is the
        // size after the add minus one: 0 for the first result.
        notifyItemInserted(data.size() - 1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NetworkResultBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_result, item.getResult());
    }
}
