/*
 * Checks that DividerItemDecoration.onDraw paints each side of a Divider in that side's own
 * colour. A Divider with red left, blue top and green bottom lines is returned for every item. A
 * 100x100 RecyclerView holding one 100x20 row is drawn onto a Canvas that only records the colour
 * of each drawRect call. Exactly red, blue, green, in that order, must be recorded, so no right
 * line and no extra rect may be drawn.
 */
package com.bravanix.forum.wedgit.divider;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import core.lib.app.widget.divider.Divider;
import core.lib.app.widget.divider.DividerBuilder;

@RunWith(RobolectricTestRunner.class)
public class DividerItemDecorationTest {

    @Test
    public void eachSideIsDrawnInItsOwnColour() {
        Context context = RuntimeEnvironment.getApplication();
        // No right line is set, so only three rects are expected.
        Divider divider = new DividerBuilder().setLeftLine(Color.RED, 2, 0, 0).setTopLine(Color.BLUE, 2, 0, 0)
                .setBottomLine(Color.GREEN, 2, 0, 0).build();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(context);
                row.setLayoutParams(new RecyclerView.LayoutParams(100, 20));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
        // Measured and laid out by hand so that the single row is attached as a child, with
        // bounds, before onDraw runs.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 100);
        List<Integer> colours = new ArrayList<>();
        // This subclass ignores totalItemCount and position, so every row gets the same divider.
        new DividerItemDecoration() {
            @Override
            public Divider getItemDivider(int totalItemCount, int position) {
                return divider;
            }
        }.onDraw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, @NonNull Paint paint) {
                colours.add(paint.getColor());
            }
        }, list, new RecyclerView.State());
        // The order matters: left, then top, then bottom.
        assertEquals(Arrays.asList(Color.RED, Color.BLUE, Color.GREEN), colours);
    }
}
