/*
 * Grid divider that puts a right and a bottom line of the same size on each item. The last column
 * gets only the bottom line.
 */
package com.bravanix.forum.wedgit.divider;

import androidx.annotation.Nullable;

import core.lib.app.widget.divider.Divider;
import core.lib.app.widget.divider.DividerBuilder;

/**
 * 具有间距分割线的网格数据的分割线
 * 只支持二维数据
 */
public class SimpleGridDivider extends DividerItemDecoration {

    public Divider normalDivider;
    public Divider lastColumnDivider;

    public int spanCount;

    public SimpleGridDivider(int color, int size, int spanCount) {
        this.spanCount = spanCount;
        // Both dividers are built once and returned for every matching position.
        normalDivider = new DividerBuilder().setRightLine(color, size, 0, 0).setBottomLine(color, size, 0, 0).build();
        lastColumnDivider = new DividerBuilder().setBottomLine(color, size, 0, 0).build();
    }

    @Nullable
    @Override
    public Divider getItemDivider(int totalItemCount, int position) {
        // For example, with spanCount 3, positions 2, 5, 8 get lastColumnDivider. With spanCount
        // 1, every item does, so no vertical lines are drawn.
        if(position%spanCount == (spanCount - 1)) {
            return lastColumnDivider;
        } else {
            return normalDivider;
        }
    }
}
