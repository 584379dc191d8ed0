/*
 * Stand-in for yanzhenjie's OnSwipeMenuItemClickListener (recyclerview-swipe, not served): a tap on a swipe-menu
 * button, with the row's adapter position, the button's index and the menu's side.
 */
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
