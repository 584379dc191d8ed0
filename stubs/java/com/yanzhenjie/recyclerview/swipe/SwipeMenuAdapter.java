/*
 * Stand-in for yanzhenjie's SwipeMenuAdapter (recyclerview-swipe, not served): an adapter whose rows get a swipe menu
 * when the SwipeMenuRecyclerView showing it has a SwipeMenuCreator. The subclass makes each row's content view; this
 * wraps it in a SwipeMenuLayout with the menu the creator makes for the row's view type.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private SwipeMenuCreator swipeMenuCreator;
    private OnSwipeMenuItemClickListener swipeMenuItemClickListener;

    void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        this.swipeMenuCreator = swipeMenuCreator;
    }

    void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener swipeMenuItemClickListener) {
        this.swipeMenuItemClickListener = swipeMenuItemClickListener;
    }

    /** The row's content, inflated into parent without attaching. */
    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    /** The holder of a row whose view is realContentView (the content, or the swipe layout around it). */
    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = onCreateContentView(parent, viewType);
        if (swipeMenuCreator != null) {
            SwipeMenu leftMenu = new SwipeMenu();
            SwipeMenu rightMenu = new SwipeMenu();
            swipeMenuCreator.onCreateMenu(leftMenu, rightMenu, viewType);
            if (!rightMenu.getMenuItems().isEmpty()) {
                contentView = new SwipeMenuLayout(parent.getContext(), contentView, rightMenu, swipeMenuItemClickListener);
            }
        }
        return onCompatCreateViewHolder(contentView, viewType);
    }
}
