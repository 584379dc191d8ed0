/*
 * Keeps one square picture view per address and reuses them between calls. setUrls grows or
 * shrinks the children to the count and loads each address. onMeasure then sizes every cell from
 * the width, and onLayout places child i at column i % 3, row i / 3.
 */
package com.bravanix.forum.wedgit.YcNineImageLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import lib.base.image.ImageLoader;
import lib.forum.core.util.StringResUtil;

/**
 * Up to nine pictures in a grid of three columns; a click on any picture goes to the grid's click listener.
 */
public class YcNineGridView extends ViewGroup {
    private static final int MAX = 9;
    private static final int COLUMNS = 3;
    private final int gap;

    public YcNineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = StringResUtil.dp2px(context, 4);
    }

    /** Shows the pictures at these addresses (the first nine). */
    public void setUrls(List<String> urls) {
        // A null list counts as empty, which hides the grid (GONE); with ten addresses only the
        // first nine are shown.
        int count = urls == null ? 0 : Math.min(MAX, urls.size());
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < count) {
            SimpleDraweeView picture = new SimpleDraweeView(getContext());
            // A tap on a picture runs the grid's own click, so the listener does not learn which
            // picture was tapped.
            picture.setOnClickListener(v -> performClick());
            addView(picture);
        }
        for (int i = 0; i < count; i++) {
            ImageLoader.load((SimpleDraweeView) getChildAt(i), urls.get(i));
        }
        setVisibility(count == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    private int cellSize(int width) {
        // Example: width 312 and gap 6 give (312 - 12) / 3 = 100; any remainder of the division
        // stays unused at the right edge.
        return (width - gap * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // The height covers the rows plus the gaps between them: 7 pictures with cell 100 and gap
        // 6 give 3 rows and 3 * 100 + 2 * 6 = 312.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (i % COLUMNS) * (cell + gap);
            int top = (i / COLUMNS) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
