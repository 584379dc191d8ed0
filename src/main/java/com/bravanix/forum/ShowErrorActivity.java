/*
 * Shows the error text and location passed in the launching intent's "error" and "location"
 * extras, with a button that restarts the app from its launcher entry and then ends the process.
 * Pressing back opens LoginActivity and closes this screen.
 */
package com.bravanix.forum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravanix.forum.activity.LoginActivity;
import com.bravanix.forum.base.BaseActivity;
import com.qianfanyun.qfui.rlayout.RTextView;

public class ShowErrorActivity extends BaseActivity {
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.tv_error_location)
    public TextView tvErrorLocation;
    @BindView(R.id.rv_restart)
    public RTextView rvRestart;

    /**
     * Looks up this package's launcher intent and starts its component as the root of a cleared
     * task. If the package has no launch intent it returns early, and then the process is not
     * killed either.
     */
    public static void relaunchApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        context.startActivity(Intent.makeRestartActivityTask(intent.getComponent()));
        //杀掉进程
        System.exit(0);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_show_error);
        ButterKnife.bind(this);
        // Either extra may be absent; string concatenation then shows the word null after the
        // label.
        String error = getIntent().getStringExtra("error");
        String location = getIntent().getStringExtra("location");
        tvError.setText("错误原因:\n" + error);
        tvErrorLocation.setText("错误位子:\n" + location);
        rvRestart.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                relaunchApp(ShowErrorActivity.this);
            }
        });
    }

    /**
     * Left empty because this screen has nothing to reload.
     */
    @Override
    public void onRetry() {

    }

    @Override
    public void onBackPressed() {
        // LoginActivity is started before super.onBackPressed closes this screen, so login is what
        // the user sees next.
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
        super.onBackPressed();
    }
}
