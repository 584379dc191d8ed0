/*
 * Stand-in for vlayout's StickyLayoutHelper: the row is laid out in place (this replacement does not pin it).
 */
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class StickyLayoutHelper extends LayoutHelper {
}
