/*
 * Turns a list of TabEntity into text tabs of equal width, each with its selected or unselected
 * icon above the text. A click first marks its tab as selected and only then tells the listener,
 * so the listener sees the new state. setTabData rebuilds every tab and keeps the current index,
 * clamped into the new range.
 */
package com.bravanix.forum.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.forum.core.widget.listener.OnTabSelectListener;
import app.forum.core.widget.listener.TabEntity;

/**
 * A bar of tabs of equal width; a click selects a tab and tells the listener.
 */
public class CommonTabLayout extends LinearLayout {
    /**
     * setCurrentTab reads this list for each tab's icons. setTabData replaces the list itself and
     * does not copy it.
     */
    private ArrayList<TabEntity> tabs = new ArrayList<>();
    private OnTabSelectListener listener;
    /**
     * The index of the selected tab. It carries over into setTabData, which clamps it into range.
     */
    private int currentTab;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<TabEntity> tabs) {
        this.tabs = tabs;
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            // Captured separately for each tab, so every click reports its own index.
            final int position = i;
            TextView tabView = new TextView(getContext());
            tabView.setText(tabs.get(i).getTabTitle());
            tabView.setGravity(Gravity.CENTER);
            tabView.setOnClickListener(v -> {
                setCurrentTab(position);
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            });
            // A width of 0 with a weight of 1 splits the bar's width equally between the tabs.
            addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Example: with current tab 3 and two new tabs, min(3, 1) selects tab 1. With no tabs,
        // min(3, 0) sets 0 and the loop touches no view.
        setCurrentTab(Math.min(currentTab, Math.max(0, tabs.size() - 1)));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tabView = (TextView) getChildAt(i);
            boolean selected = i == position;
            int icon = selected ? tabs.get(i).getTabSelectedIcon() : tabs.get(i).getTabUnselectedIcon();
            // Selected and unselected tabs differ in text color and icon, and setSelected lets any
            // state-based drawables follow.
            tabView.setSelected(selected);
            tabView.setTextColor(selected ? Color.parseColor("#15bfff") : Color.parseColor("#666666"));
            // The icon goes above the text, and a resource id of 0 leaves that side with no
            // drawable.
            tabView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }
}
