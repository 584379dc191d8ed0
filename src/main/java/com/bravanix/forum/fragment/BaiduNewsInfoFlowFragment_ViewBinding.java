/*
 * Looks up the fragment's pull-to-refresh list in the inflated root view and stores it on the
 * fragment, then clears that field on unbind; each binding can be unbound once.
 */
package com.bravanix.forum.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.bravanix.forum.R;
import com.bravanix.forum.wedgit.QfPullRefreshRecycleView;

import butterknife.internal.Utils;

public class BaiduNewsInfoFlowFragment_ViewBinding implements Unbinder {
    public BaiduNewsInfoFlowFragment target;

    @UiThread
    public BaiduNewsInfoFlowFragment_ViewBinding(BaiduNewsInfoFlowFragment target, View source) {
        this.target = target;

        // Fails at bind time if the layout lacks this id or the view is another type.
        target.pullRefreshRecycleView = Utils.findRequiredViewAsType(source, R.id.prv_list, "field 'pullRefreshRecycleView'", QfPullRefreshRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaiduNewsInfoFlowFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pullRefreshRecycleView = null;
    }
}
