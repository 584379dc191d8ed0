package com.bravanix.forum.base;

import android.content.Context;
import android.os.Bundle;

import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.bravanix.forum.wedgit.LoadingView;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected LoadingView loadingView;
    private boolean slideBack;
    private float slideStartX = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setAppTheme();
        super.onCreate(savedInstanceState);
        mContext = this;
        initView(savedInstanceState);
    }

    protected abstract void initView(Bundle savedInstanceState);

    /** The layout, with the loading view laid over it. */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        loadingView = new LoadingView(this);
        addContentView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Hook: an activity that has a theme of its own sets it here, before its views are made. */
    protected void setAppTheme() {
    }

    /** Lets a swipe from the left edge across a third of the screen go back. */
    protected void setSlideBack() {
        slideBack = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (slideBack) {
            float edge = 20 * getResources().getDisplayMetrics().density;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                slideStartX = event.getX() < edge ? event.getX() : -1;
            } else if (event.getAction() == MotionEvent.ACTION_UP && slideStartX >= 0
                    && event.getX() - slideStartX > getWindow().getDecorView().getWidth() / 3f) {
                onBackPressed();
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /** Hook: reloads what failed to load. */
    protected void onRetry() {
    }
}
