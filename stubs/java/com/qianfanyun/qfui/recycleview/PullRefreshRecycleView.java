/*
 * Stand-in for qfui's PullRefreshRecycleView (the maker's pull-to-refresh list, not served): a RecyclerView that
 * counts pages, refreshes on a downward drag that starts at the top of the list, and asks for the next page when
 * its last row is shown.
 */
package com.qianfanyun.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PullRefreshRecycleView extends FrameLayout {
    private final RecyclerView recyclerView;
    private boolean refreshEnabled = true;
    private float downY;
    private int mPage = 1;

    public PullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                RecyclerView.LayoutManager manager = view.getLayoutManager();
                RecyclerView.Adapter<?> adapter = view.getAdapter();
                if (manager instanceof LinearLayoutManager && adapter != null && adapter.getItemCount() > 0
                        && ((LinearLayoutManager) manager).findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    view.post(() -> onLastRowShown());
                }
            }
        });
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    public int getmPage() {
        return mPage;
    }

    public void setmPage(int page) {
        mPage = page;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && refreshEnabled
                && event.getY() - downY > getHeight() / 4f && !recyclerView.canScrollVertically(-1)) {
            mPage = 1;
            onRefresh();
        }
        return super.dispatchTouchEvent(event);
    }

    /** The list was pulled down: page 1 is to be loaded anew. */
    protected void onRefresh() {
    }

    /** The last row is shown. */
    protected void onLastRowShown() {
    }
}
