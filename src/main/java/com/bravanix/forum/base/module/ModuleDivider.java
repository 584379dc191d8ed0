/*
 * Decorates a RecyclerView whose rows come from a sequence of module adapters. For a given row, it
 * finds the owning module by summing the adapters' item counts in list order. When the row is that
 * module's last row, it reserves space below the row and paints a rectangle into that space.
 * getItemOffsets and onDraw both use the same lookup, so the gap and the painted area have the
 * same height.
 */
package com.bravanix.forum.base.module;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bravanix.forum.R;

import java.util.List;

/**
 * Draws the line each module asks for under its last row: line 1 a thin line, line 2 a wide gap.
 */
public class ModuleDivider extends RecyclerView.ItemDecoration {
    /**
     * Read on every layout and draw pass, and its order must match the row order, since positions
     * are mapped by running totals of item counts.
     */
    private final List<QfModuleAdapter> adapters;
    private final int thin;
    private final int wide;
    private final Paint paint = new Paint();

    public ModuleDivider(Context context, List<QfModuleAdapter> adapters) {
        this.adapters = adapters;
        // Floored at 1 px so a thin line never vanishes when the dimension rounds to 0; the wide
        // gap has no floor and may be 0.
        thin = Math.max(1, context.getResources().getDimensionPixelSize(R.dimen.module_line_thin));
        wide = context.getResources().getDimensionPixelSize(R.dimen.module_line_wide);
        // One colour serves both the thin and the wide line.
        paint.setColor(ContextCompat.getColor(context, R.color.module_line));
    }

    /** The line under the row at this position: 0 unless the row is the last of its module. */
    private int lineHeight(int position) {
        // Running total: after each adapter, end is the position one past that module's last row.
        int end = 0;
        for (QfModuleAdapter adapter : adapters) {
            end += adapter.getItemCount();
            // The first module whose running total exceeds the position owns the row, e.g. counts
            // 3 and 2: position 2 stops at end 3 and is that module's last row; position 3 stops
            // at end 5 but is not 4, so 0.
            if (position < end) {
                if (position != end - 1) {
                    return 0;
                }
                // Any line value other than 1 or 2 gives no line.
                return adapter.getLine() == 1 ? thin : adapter.getLine() == 2 ? wide : 0;
            }
        }
        // Positions past the total row count get no line.
        return 0;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only bottom space is reserved, so onDraw can paint into it without covering the next
        // row.
        outRect.set(0, 0, 0, lineHeight(parent.getChildAdapterPosition(view)));
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int height = lineHeight(parent.getChildAdapterPosition(child));
            if (height > 0) {
                // Spans the child's width and exactly the reserved gap under it.
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
            }
        }
    }
}
