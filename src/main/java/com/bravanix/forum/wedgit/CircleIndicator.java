/*
 * Builds one oval dot for each page of the ViewPager's adapter and recolors the dots whenever the
 * pager selects another page. setViewPager reads the adapter's count, so the pager needs its
 * adapter before the call.
 */
package com.bravanix.forum.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import lib.forum.core.util.StringResUtil;

/**
 * A row of dots, one for each page of a ViewPager, the current page's dot dark.
 */
public class CircleIndicator extends LinearLayout {

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager viewPager) {
        removeAllViews();
        // Each dot is 6 dp wide and high, with half of that, 3 dp, as the margin on each side, so
        // neighbouring dots are 6 dp apart.
        int size = StringResUtil.dp2px(getContext(), 6);
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            View dot = new View(getContext());
            // Each dot gets its own drawable, so select can recolor one dot without changing the
            // others.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            dot.setBackground(circle);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        // Colors the dots once for the current page, because the listener below only reacts to
        // later changes.
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    /**
     * The dot at position is dark gray and the rest are light gray. A position outside the dots
     * leaves every dot light.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(i == position ? Color.DKGRAY : Color.LTGRAY);
        }
    }
}
