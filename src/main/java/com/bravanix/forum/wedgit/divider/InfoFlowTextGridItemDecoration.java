/*
 * Offset-only decoration for a grid. Column 0 gets right and bottom spacing, and every other
 * column gets left and bottom spacing. The dp values are converted on each call.
 */
package com.bravanix.forum.wedgit.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的分割线，设置每项的偏移量
 */

public class InfoFlowTextGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * All values default to 0. spanCount must be set above 0 before layout, because a value of 0
     * makes the modulo below throw ArithmeticException.
     */
    public float bottomSpacing, leftSpacing, rightSpacing;
    public int spanCount;

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + .5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取当前View在ReyclerView Adapter中的position
        final int position = parent.getChildAdapterPosition(view);
        // Only the first column is told apart. With spanCount 3, positions 1, 2, 4 and 5 all get
        // leftSpacing, and positions 0 and 3 get rightSpacing.
        if (position % spanCount != 0) {
            final int spacing = dpToPx(parent.getContext(), leftSpacing);
            outRect.set(spacing, 0, 0, dpToPx(parent.getContext(), bottomSpacing));
        } else {
            //第0列只设置右侧间距
            outRect.set(0, 0, dpToPx(parent.getContext(), rightSpacing), dpToPx(parent.getContext(), bottomSpacing));
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
