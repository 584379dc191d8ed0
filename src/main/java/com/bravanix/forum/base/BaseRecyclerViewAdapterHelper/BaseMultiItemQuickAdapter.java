package com.bravanix.forum.base.BaseRecyclerViewAdapterHelper;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * A list adapter whose rows come in several kinds: each item's kind (getItemType) picks the row layout registered
 * for it with addItemType.
 */
public abstract class BaseMultiItemQuickAdapter<T extends ItemTypeEntity> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter() {
        // No shared layout and no data yet. Each row's layout comes from addItemType.
        super(0, null);
    }

    /**
     * Register every kind before rows are created. A kind never registered reads as layout 0.
     */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context comes from the parent, since the constructor takes none.
        mContext = parent.getContext();
        return createViewHolder(LayoutInflater.from(mContext).inflate(layouts.get(viewType), parent, false));
    }
}
