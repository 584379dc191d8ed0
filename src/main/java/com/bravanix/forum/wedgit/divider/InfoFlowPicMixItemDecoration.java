package com.bravanix.forum.wedgit.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 两列列表的分割线，最后一行不留底部间距
 */

public class InfoFlowPicMixItemDecoration extends RecyclerView.ItemDecoration {

    public int bottomSpacing = 10;

    /**
     * 判断是否为最后一行
     *
     * @param parent   RecyclerView
     * @param position Item的标签
     */
    public final boolean isLastRow(RecyclerView parent, int position) {
        int spanCount = 2;
        int childCount = parent.getAdapter().getItemCount();
        int rowCount = childCount / spanCount;
        if (childCount % spanCount != 0) {
            rowCount = rowCount + 1;
        }
        int lastRowIndex = (rowCount - 1) * spanCount;
        if (position >= lastRowIndex) {
            return true;
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取当前View在ReyclerView Adapter中的position
        final int position = parent.getChildAdapterPosition(view);
        final boolean lastRow = isLastRow(parent, position);
        if (position % 2 != 0) {//右侧
            if (lastRow) {
                final int spacing = dpToPx(parent.getContext(), 5);
                //如果是最后一排,bottom设置为0
                outRect.set(spacing, 0, dpToPx(parent.getContext(), 14), 0);
            } else {
                final int spacing = dpToPx(parent.getContext(), 5);
                outRect.set(spacing, 0, dpToPx(parent.getContext(), 14), dpToPx(parent.getContext(), bottomSpacing));
            }
        } else {//左侧
            if (lastRow) {
                final int spacing = dpToPx(parent.getContext(), 14);
                //如果是最后一排,bottom设置为0
                outRect.set(spacing, 0, dpToPx(parent.getContext(), 5), 0);
            } else {
                final int spacing = dpToPx(parent.getContext(), 14);
                outRect.set(spacing, 0, dpToPx(parent.getContext(), 5), dpToPx(parent.getContext(), bottomSpacing));
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + .5f);
    }
}
