/*
 * Base item decoration that turns a per-position Divider into offsets and drawn rectangles.
 * Subclasses supply getItemDivider. getItemOffsets reserves the size of each enabled side around
 * the item. onDraw paints a filled rectangle in that reserved space for every attached child,
 * outside the item's margins. A null Divider means that item gets no offset and no drawing.
 */
package com.bravanix.forum.wedgit.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import core.lib.app.widget.divider.Divider;

/**
 * 分割线基类，子类通过 getItemDivider 返回每一项的分割线配置
 */

public abstract class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * One Paint is shared by all draw calls. Its color is set again before each rectangle, so no
     * call relies on the color left by a previous one.
     */
    public Paint paint;

    /**
     * totalItemCount is 0 when the RecyclerView has no adapter, and position is the layout
     * position. Returning null skips both the offsets and the drawing for that item.
     */
    public abstract
    @Nullable
    Divider getItemDivider(int totalItemCount, int position);

    public DividerItemDecoration() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws beneath the item views, one child at a time. Sides are drawn in the order left, top,
     * right, bottom, so later sides paint over earlier ones where they overlap.
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View thisView = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) thisView.getLayoutParams();
            // The layout position is used rather than the adapter position, so offsets and drawing
            // both follow what is currently laid out.
            int position = layoutParams.getViewLayoutPosition();
            Divider divider = getItemDivider(parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount(), position);
            if (divider == null) {
                continue;
            }
            if (divider.getLeftSide().isEnabled()) {
                int width = divider.getLeftSide().getSize();
                int top = divider.getLeftSide().getStartMargin();
                int bottom = divider.getLeftSide().getEndMargin();
                drawLeftDivider(thisView, canvas, parent, divider.getLeftSide().getColor(), width, top, bottom);
            }
            if (divider.getTopSide().isEnabled()) {
                int width = divider.getTopSide().getSize();
                int left = divider.getTopSide().getStartMargin();
                int right = divider.getTopSide().getEndMargin();
                drawTopDivider(thisView, canvas, parent, divider.getTopSide().getColor(), width, left, right);
            }
            if (divider.getRightSide().isEnabled()) {
                int width = divider.getRightSide().getSize();
                int top = divider.getRightSide().getStartMargin();
                int bottom = divider.getRightSide().getEndMargin();
                drawRightDivider(thisView, canvas, parent, divider.getRightSide().getColor(), width, top, bottom);
            }
            if (divider.getBottomSide().isEnabled()) {
                int width = divider.getBottomSide().getSize();
                int left = divider.getBottomSide().getStartMargin();
                int right = divider.getBottomSide().getEndMargin();
                drawBottomDivider(thisView, canvas, parent, divider.getBottomSide().getColor(), width, left, right);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = layoutParams.getViewLayoutPosition();
        Divider divider = getItemDivider(parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0, position);
        if (divider == null) {
            return;
        }
        // Only side sizes reserve space. The start and end margins of a side shorten its drawn
        // line but never change the offset.
        outRect.set(divider.getLeftSide().isEnabled() ? divider.getLeftSide().getSize() : 0
                , divider.getTopSide().isEnabled() ? divider.getTopSide().getSize() : 0
                , divider.getRightSide().isEnabled() ? divider.getRightSide().getSize() : 0
                , divider.getBottomSide().isEnabled() ? divider.getBottomSide().getSize() : 0);
    }

    /**
     * 画左侧分隔线
     *
     * @param view    绘制的itemView
     * @param canvas  画板
     * @param parent  recyclerView
     * @param color   分隔线颜色
     * @param width   分隔线宽度
     * @param top     分隔线距上边边距
     * @param bottom  分隔线距下边边距
     */
    public final void drawLeftDivider(View view, Canvas canvas, RecyclerView parent, @ColorInt int color, int width, int top, int bottom) {
        // A margin of 0 or less extends the line by width beyond the item, so the corner is
        // covered. A positive margin pulls that end inward. For example, width 4, view top 100 and
        // bottom 200, left 50, no layout margins and both margins 0 give rect (46, 96, 50, 204).
        // Top 10 and bottom 6 give (46, 110, 50, 194).
        top = top <= 0 ? -width : top;
        bottom = bottom <= 0 ? width : -bottom;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int realTop = view.getTop() - layoutParams.topMargin + top;
        int realBottom = view.getBottom() + layoutParams.bottomMargin + bottom;
        int realLeft = view.getLeft() - layoutParams.leftMargin;
        paint.setColor(color);
        // The rectangle fills the width pixels just left of the item's left margin edge, which is
        // the space the left offset reserved.
        canvas.drawRect(realLeft - width, realTop, realLeft, realBottom, paint);
    }

    /**
     * 画右侧分隔线
     *
     * @param view    绘制的itemView
     * @param canvas  画板
     * @param parent  recyclerView
     * @param color   分隔线颜色
     * @param width   分隔线宽度
     * @param top     分隔线距上边边距
     * @param bottom  分隔线距下边边距
     */
    public final void drawRightDivider(View view, Canvas canvas, RecyclerView parent, @ColorInt int color, int width, int top, int bottom) {
        // Uses the same margin rule as the left side. A margin of 0 or less extends the line by
        // width, and a positive margin insets it.
        top = top <= 0 ? -width : top;
        bottom = bottom <= 0 ? width : -bottom;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int realTop = view.getTop() - layoutParams.topMargin + top;
        int realBottom = view.getBottom() + layoutParams.bottomMargin + bottom;
        int realLeft = view.getRight() + layoutParams.rightMargin;
        paint.setColor(color);
        // Starts at the item's right edge plus its right margin and extends width pixels to the
        // right, into the reserved right offset.
        canvas.drawRect(realLeft, realTop, realLeft + width, realBottom, paint);
    }

    /**
     * 画上侧分隔线
     *
     * @param view    绘制的itemView
     * @param canvas  画板
     * @param parent  recyclerView
     * @param color   分隔线颜色
     * @param width   分隔线宽度
     * @param left    分隔线距左边边距
     * @param right   分隔线距右边边距
     */
    public final void drawTopDivider(View view, Canvas canvas, RecyclerView parent, @ColorInt int color, int width, int left, int right) {
        // Left and right follow the same rule. A value of 0 or less reaches width past the item,
        // and a positive value shortens the line from that end.
        left = left <= 0 ? -width : left;
        right = right <= 0 ? width : -right;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int realLeft = view.getLeft() - layoutParams.leftMargin + left;
        int realRight = view.getRight() + layoutParams.rightMargin + right;
        int realTop = view.getTop() - layoutParams.topMargin;
        paint.setColor(color);
        // Occupies the width pixels directly above the item's top margin edge.
        canvas.drawRect(realLeft, realTop - width, realRight, realTop, paint);
    }

    /**
     * 画下侧分隔线
     *
     * @param view    绘制的itemView
     * @param canvas  画板
     * @param parent  recyclerView
     * @param color   分隔线颜色
     * @param width   分隔线宽度
     * @param left    分隔线距左边边距
     * @param right   分隔线距右边边距
     */
    public final void drawBottomDivider(View view, Canvas canvas, RecyclerView parent, @ColorInt int color, int width, int left, int right) {
        // Uses the same rule as the top line. For example, width 2, left 0 and right 0 on a view
        // spanning x 10 to 110 with no margins draws from x 8 to 112.
        left = left <= 0 ? -width : left;
        right = right <= 0 ? width : -right;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int realLeft = view.getLeft() - layoutParams.leftMargin + left;
        int realRight = view.getRight() + layoutParams.rightMargin + right;
        int realTop = view.getBottom() + layoutParams.bottomMargin;
        paint.setColor(color);
        // Occupies the width pixels directly below the item's bottom margin edge, which is where
        // the bottom offset left room.
        canvas.drawRect(realLeft, realTop, realRight, realTop + width, paint);
    }
}
