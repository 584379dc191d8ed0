/*
 * Stand-in for yanzhenjie's SwipeMenuLayout (recyclerview-swipe, not served): a row whose content slides left with the
 * finger to uncover its right menu; let go past half the menu's width it stays open, else it closes.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuLayout extends FrameLayout implements Closeable {
    private final View contentView;
    private final LinearLayout menuView;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float downTranslation;

    SwipeMenuLayout(Context context, View contentView, SwipeMenu menu, OnSwipeMenuItemClickListener listener) {
        super(context);
        this.contentView = contentView;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setLayoutParams(contentView.getLayoutParams());
        menuView = new LinearLayout(context);
        menuView.setVisibility(INVISIBLE);
        // Only the right menu becomes buttons, each a TextView showing the item's text alone,
        // whereas the library's layout can also hold a left menu and can show an item's icon.
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            TextView button = new TextView(context);
            button.setText(item.getText());
            button.setTextColor(item.getTextColor());
            button.setBackgroundColor(item.getBackgroundColor());
            button.setGravity(Gravity.CENTER);
            int menuPosition = i;
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(this, ((RecyclerView) getParent()).getChildAdapterPosition(this), menuPosition,
                            SwipeMenuRecyclerView.RIGHT_DIRECTION);
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
        }
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            downTranslation = contentView.getTranslationX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downTranslation = contentView.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                slideTo(downTranslation + event.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                slideTo(-contentView.getTranslationX() > menuView.getWidth() / 2f ? -menuView.getWidth() : 0);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void slideTo(float translation) {
        float x = Math.max(-menuView.getWidth(), Math.min(0, translation));
        contentView.setTranslationX(x);
        menuView.setVisibility(x == 0 ? INVISIBLE : VISIBLE);
    }

    @Override
    public void smoothCloseMenu() {
        // The menu closes at once with no animation, unlike the library, whose smoothCloseMenu
        // scrolls the content back over a duration.
        slideTo(0);
    }
}
