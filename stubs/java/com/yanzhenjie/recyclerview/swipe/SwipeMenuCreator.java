/*
 * Stand-in for yanzhenjie's SwipeMenuCreator (recyclerview-swipe, not served): fills the menus of a row of a view
 * type. Only the right menu is shown by this replacement.
 */
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
