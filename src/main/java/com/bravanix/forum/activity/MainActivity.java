/*
 * Starts the app. A logged-in user sees the home column at once; anyone else goes to LoginActivity
 * first, and its result decides between showing the home and closing. The home fragment is built
 * by ColumnFragmentFactory from the column type and id held in resources.
 */
package com.bravanix.forum.activity;

import android.content.Intent;
import android.os.Bundle;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseActivity;
import com.bravanix.forum.base.BaseLazyFragment;

import lib.forum.app.util.ColumnFragmentFactory;
import lib.user.account.data.UserDataManager;

/**
 * The launcher: asks for a login first, then shows the home column (its type and id are settings).
 */
public class MainActivity extends BaseActivity {
    private static final int REQUEST_LOGIN = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        if (UserDataManager.getInstance().isLogin()) {
            showHome();
        } else {
            startActivityForResult(new Intent(mContext, LoginActivity.class), REQUEST_LOGIN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of the login screen, finishes this
        // activity.
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == RESULT_OK) {
                showHome();
            } else {
                finish();
            }
        }
    }

    private void showHome() {
        // Prevents a second fragment: after recreation, the fragment manager has already restored
        // the one added earlier.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_root) != null) {
            return; // restored with the activity
        }
        BaseLazyFragment fragment = ColumnFragmentFactory.createFragment(getResources().getInteger(R.integer.home_col_type),
                getResources().getInteger(R.integer.home_col_id), getString(R.string.app_name), "", 0, false);
        fragment.setLazyLoad(false);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_root, fragment).commit();
    }
}
