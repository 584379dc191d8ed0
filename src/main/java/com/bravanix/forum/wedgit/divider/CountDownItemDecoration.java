/*
 * Item decoration for a two-column RecyclerView. Each item gets spacing on the side that faces the
 * other column, plus bottom spacing. A thin grey vertical line is drawn over the gap beside each
 * odd-position item. All spacing values are in dp and are converted to pixels on every call.
 */
package com.bravanix.forum.wedgit.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 两列列表的分割线 设置每项的偏移量
 */

public class CountDownItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Spacing values in dp. leftSpacing applies to odd positions and rightSpacing to even
     * positions.
     */
    public int bottomSpacing = 15;
    public int leftSpacing = 17;
    public int rightSpacing = 17;


    /**
     * Rounds to the nearest pixel. For example, 17 dp at density 2.75 gives 46.75 + 0.5 = 47.25,
     * which truncates to 47.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + .5f);
    }

    /**
     * 设置每项的偏移量
     *
     * @param outRect 每项偏移量的矩形
     * @param view    RecyclerView Item View
     * @param parent  RecyclerView
     * @param state   RecyclerView 相关状态
     */
    @Override
    public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view, @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
        //获取当前View在ReyclerView Adapter中的position
        final int position = parent.getChildAdapterPosition(view);
        // Odd positions take the left gap and even positions the right gap, so the two columns
        // meet with both gaps between them. For example, position 3 gets left 17dp and bottom
        // 15dp. A NO_POSITION child (-1) also lands in the odd branch because -1 % 2 is -1.
        if (position % 2 != 0) {
            final int spacing = dpToPx(parent.getContext(), leftSpacing);
            outRect.set(spacing, 0, 0, dpToPx(parent.getContext(), bottomSpacing));
        } else {
            final int spacing = dpToPx(parent.getContext(), rightSpacing);
            outRect.set(0, 0, spacing, dpToPx(parent.getContext(), bottomSpacing));
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    /**
     * Draws after the items, so the line sits on top of item content. It is drawn only beside odd
     * positions, and not at all when bottomSpacing is 0.
     */
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#e5e5e5"));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dpToPx(parent.getContext(), 0.5f));
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (view != null) {
                int position = parent.getChildAdapterPosition(view);
                //位于左侧的item是不需要画分割线的。
                if (position % 2 != 0 && bottomSpacing != 0) {
                    // The line runs at a fixed 17dp left of the item's left edge, from 17dp below
                    // its top to 40dp above its bottom. That 17dp does not follow leftSpacing.
                    c.drawLine(view.getLeft() - dpToPx(parent.getContext(), 17f), view.getTop() + dpToPx(parent.getContext(), 17f), view.getLeft() - dpToPx(parent.getContext(), 17f), view.getBottom() - dpToPx(parent.getContext(), 40f), paint);
                }
            }
        }
    }
}
