/*
 * Stand-in for yanzhenjie's Closeable (recyclerview-swipe, not served): closes the open menu of a row.
 */
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {
    void smoothCloseMenu();
}
