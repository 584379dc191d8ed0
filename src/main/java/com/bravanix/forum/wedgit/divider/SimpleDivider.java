/*
 * Single-column divider that puts an inset bottom line under every item except the last.
 */
package com.bravanix.forum.wedgit.divider;

import androidx.annotation.Nullable;

import core.lib.app.widget.divider.Divider;
import core.lib.app.widget.divider.DividerBuilder;

/**
 * 简单分隔线：除去最后的间距
 * 只支持一维的列表数据
 */
public class SimpleDivider extends DividerItemDecoration {
    public Divider divider;

    public SimpleDivider(int color, int size, int leftSize, int rightSize) {
        DividerBuilder builder = new DividerBuilder();
        builder.setBottomLine(color, size, leftSize, rightSize);
        divider = builder.build();
    }

    @Nullable
    @Override
    public Divider getItemDivider(int totalItemCount, int position) {
        // The last position and any beyond it get no line or offset. With totalItemCount 0, every
        // position returns null.
        if (position >= totalItemCount - 1) {
            return null;
        }
        return divider;
    }

}
