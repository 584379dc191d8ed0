/*
 * Wires HelpActivity's views by resource ID into the activity's fields when constructed, and
 * undoes that in unbind. The constructor looks up each required view and casts it to its field
 * type. It gives the three row layouts debounced click listeners that all forward to
 * target.onViewClicked, and keeps those rows in fields so unbind can later detach the listeners.
 * unbind must run once, after construction.
 */
package com.bravanix.forum.activity.Setting.help;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.bravanix.forum.R;
import com.bravanix.forum.wedgit.ToggleButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HelpActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null and uses that to detect a
     * second call.
     */
    public HelpActivity target;

    public View rlFinishView;
    public View rlNetworkView;
    public View rlUploadErrorView;

    @UiThread
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        // Looked up untyped first because the same view is both cast into the field and given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onViewClicked'");
        target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        rlFinishView = view;
        // The debouncing listener ignores a click that follows another too closely. All three rows
        // share one handler, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_network, "field 'rlNetwork' and method 'onViewClicked'");
        target.rlNetwork = Utils.castView(view, R.id.rl_network, "field 'rlNetwork'", RelativeLayout.class);
        rlNetworkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_upload_error, "field 'rlUploadError' and method 'onViewClicked'");
        target.rlUploadError = Utils.castView(view, R.id.rl_upload_error, "field 'rlUploadError'", RelativeLayout.class);
        rlUploadErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tbNetwork = Utils.findRequiredViewAsType(source, R.id.tb_network, "field 'tbNetwork'", ToggleButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpActivity target = this.target;
        // A second unbind fails here instead of reaching the already-cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rlFinish = null;
        target.tvSetting = null;
        target.rlNetwork = null;
        target.rlUploadError = null;
        target.tbNetwork = null;

        // Detaching the listeners drops the anonymous classes that capture the target activity.
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
        rlNetworkView.setOnClickListener(null);
        rlNetworkView = null;
        rlUploadErrorView.setOnClickListener(null);
        rlUploadErrorView = null;
    }
}
