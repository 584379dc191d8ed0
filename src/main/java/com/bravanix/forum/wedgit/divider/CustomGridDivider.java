/*
 * Grid divider that draws half-width vertical lines between columns and a full-width bottom line
 * under each item. The bottom offset is set to 0 for items in the last row. Each item's column
 * picks one of three prebuilt Divider objects, and getItemDivider sets the bottom offset on all
 * three before it returns one.
 */
package com.bravanix.forum.wedgit.divider;

import androidx.annotation.Nullable;

import core.lib.app.widget.divider.Divider;
import core.lib.app.widget.divider.DividerBuilder;

/**
 * 网格分割线，最后一行不留底部间距
 */
public class CustomGridDivider extends DividerItemDecoration {

    public int spanCount;
    public int spacing;

    public Divider middleDivider;
    public Divider leftColumnDivider;
    public Divider rightColumnDivider;

    /**
     * Each column side gets half of size so two adjacent items add up to roughly the full gap. For
     * example, size 5 gives middleSize 2. Size 0 or 1 would give 0, so middleSize is raised to a
     * minimum of 1.
     */
    public CustomGridDivider(int color, int size, int spanCount) {
        this.spanCount = spanCount;
        this.spacing = size;
        int middleSize = size / 2;
        if (middleSize == 0) {
            middleSize = 1;
        }

        DividerBuilder middleBuilder = new DividerBuilder();
        middleBuilder.setLeftLine(color, middleSize, 0, 0);
        middleBuilder.setBottomLine(color, size, 0, 0);
        middleDivider = middleBuilder.build();

        DividerBuilder leftColumnBuilder = new DividerBuilder();
        leftColumnBuilder.setRightLine(color, middleSize, 0, 0);
        leftColumnBuilder.setBottomLine(color, size, 0, 0);
        leftColumnDivider = leftColumnBuilder.build();

        DividerBuilder rightColumnBuilder = new DividerBuilder();
        rightColumnBuilder.setLeftLine(color, middleSize, 0, 0);
        rightColumnBuilder.setBottomLine(color, size, 0, 0);
        rightColumnDivider = rightColumnBuilder.build();
    }

    @Nullable
    @Override
    public Divider getItemDivider(int totalItemCount, int position) {

        // Integer row indices are compared. For example, with spanCount 3 and 7 items, the last
        // row is (7-1)/3 = 2, so position 6 is in that row and positions 0 to 5 are not. The three
        // dividers are shared, so the offsets hold the value from the most recent call.
        if(position / spanCount == (totalItemCount - 1) / spanCount) {
            //底部
            middleDivider.bottomOffset.setValue(0);
            leftColumnDivider.bottomOffset.setValue(0);
            rightColumnDivider.bottomOffset.setValue(0);
        } else {
            middleDivider.bottomOffset.setValue(spacing);
            leftColumnDivider.bottomOffset.setValue(spacing);
            rightColumnDivider.bottomOffset.setValue(spacing);
        }
        // The last column is checked before the first. With spanCount 1, every position matches
        // spanCount - 1 = 0 and gets rightColumnDivider.
        if(position % spanCount == (spanCount - 1)) {
            return rightColumnDivider;
        } else if(position % spanCount == 0) {
            return leftColumnDivider;
        } else {
            return middleDivider;
        }
    }
}
