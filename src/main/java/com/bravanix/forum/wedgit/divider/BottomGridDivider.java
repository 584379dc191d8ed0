package com.bravanix.forum.wedgit.divider;

import androidx.annotation.Nullable;

import core.lib.app.widget.divider.Divider;
import core.lib.app.widget.divider.DividerBuilder;

/**
 * 网格数据的底部分割线，最后一行不绘制
 */
public class BottomGridDivider extends DividerItemDecoration {

    public int spanCount;
    public Divider divider;

    public BottomGridDivider(int color, int size, int leftSize, int rightSize, int spanCount) {
        DividerBuilder builder = new DividerBuilder();
        builder.setBottomLine(color, size, leftSize, rightSize);
        divider = builder.build();
        this.spanCount = spanCount;
    }


    @Nullable
    @Override
    public Divider getItemDivider(int totalItemCount, int position) {
        if (isLastRow(totalItemCount, position)) {
            return null;
        }

        return divider;
    }

    public final boolean isLastRow(int totalItemCount, int position) {
        int lastRowIndex = totalItemCount / spanCount;
        if (totalItemCount % spanCount != 0) {
            lastRowIndex = lastRowIndex + 1;
        }
        lastRowIndex = (lastRowIndex - 1) * spanCount;

        return position >= lastRowIndex;
    }

}
