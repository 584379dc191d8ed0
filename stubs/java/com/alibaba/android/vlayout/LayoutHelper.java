/*
 * Stand-in for Alibaba's vlayout (com.alibaba.android:vlayout, not served): how a sub-adapter's rows are laid out.
 * This replacement lays every helper's rows out one under another (VirtualLayoutManager).
 */
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
}
