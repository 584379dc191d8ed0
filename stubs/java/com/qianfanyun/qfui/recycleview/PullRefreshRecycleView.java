/*
 * Stand-in for qfui's PullRefreshRecycleView (the maker's pull-to-refresh list, not served): a RecyclerView that
 * counts pages, refreshes on a downward drag that starts at the top of the list, and asks for the next page when
 * its last row is shown. Given an adapter with a load listener, it asks the listener for the pages itself (until a
 * page adds no rows); finishRefresh says a page has come.
 */
package com.qianfanyun.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class PullRefreshRecycleView extends FrameLayout {

    /** Loads a page of the list. */
    public interface OnLoadListener {
        void onLoad(int page, int pageSize);
    }

    private final RecyclerView recyclerView;
    private boolean refreshEnabled = true;
    private float downY;
    private int mPage = 1;
    private int mPageSize = 10;
    private OnLoadListener loadListener;
    private boolean loading;
    private boolean noMore;
    private int rowsBeforeLoad;

    public PullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                RecyclerView.LayoutManager manager = view.getLayoutManager();
                RecyclerView.Adapter<?> adapter = view.getAdapter();
                if (adapter != null && adapter.getItemCount() > 0 && lastVisibleRow(manager) == adapter.getItemCount() - 1) {
                    view.post(() -> onLastRowShown());
                }
            }
        });
    }

    private static int lastVisibleRow(RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            for (int row : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, row);
            }
            return last;
        }
        return RecyclerView.NO_POSITION;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /** Shows the adapter's rows; the listener loads the pages after the first when the last row is shown. */
    public void setAdapter(RecyclerView.Adapter<?> adapter, OnLoadListener listener) {
        recyclerView.setAdapter(adapter);
        loadListener = listener;
    }

    public void setmPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    /** A page has come (or failed): the next one may be asked for, unless it added no rows. */
    public void finishRefresh() {
        loading = false;
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        noMore = mPage > 1 && adapter != null && adapter.getItemCount() == rowsBeforeLoad;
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
        if (page == 1) {
            noMore = false;
        }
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
        if (loadListener != null) {
            load();
        }
    }

    /** The last row is shown: the next page, when there is a load listener and the last page added rows. */
    protected void onLastRowShown() {
        if (loadListener != null && !loading && !noMore) {
            mPage++;
            load();
        }
    }

    private void load() {
        loading = true;
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        rowsBeforeLoad = adapter == null ? 0 : adapter.getItemCount();
        loadListener.onLoad(mPage, mPageSize);
    }
}
