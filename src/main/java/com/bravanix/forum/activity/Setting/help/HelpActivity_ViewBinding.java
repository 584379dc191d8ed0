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

import d.c.b_2;
import d.c.d_2;

public class HelpActivity_ViewBinding implements Unbinder {
    public HelpActivity target;

    public View rlFinishView;
    public View rlNetworkView;
    public View rlUploadErrorView;

    @UiThread
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = d_2.b(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        view = d_2.a(source, R.id.rl_finish, "field 'rlFinish' and method 'onViewClicked'");
        target.rlFinish = d_2.a(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        rlFinishView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSetting = d_2.b(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        view = d_2.a(source, R.id.rl_network, "field 'rlNetwork' and method 'onViewClicked'");
        target.rlNetwork = d_2.a(view, R.id.rl_network, "field 'rlNetwork'", RelativeLayout.class);
        rlNetworkView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        view = d_2.a(source, R.id.rl_upload_error, "field 'rlUploadError' and method 'onViewClicked'");
        target.rlUploadError = d_2.a(view, R.id.rl_upload_error, "field 'rlUploadError'", RelativeLayout.class);
        rlUploadErrorView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        target.tbNetwork = d_2.b(source, R.id.tb_network, "field 'tbNetwork'", ToggleButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rlFinish = null;
        target.tvSetting = null;
        target.rlNetwork = null;
        target.rlUploadError = null;
        target.tbNetwork = null;

        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
        rlNetworkView.setOnClickListener(null);
        rlNetworkView = null;
        rlUploadErrorView.setOnClickListener(null);
        rlUploadErrorView = null;
    }
}
