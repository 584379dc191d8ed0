/*
 * Stand-in for vlayout's VirtualLayoutManager: a vertical linear layout of the DelegateAdapter's rows.
 */
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Ignores layout helpers, unlike vlayout's.
 */
public class VirtualLayoutManager extends LinearLayoutManager {

    public VirtualLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
