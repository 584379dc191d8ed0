/*
 * Hosts a single column fragment opened from a VIEW intent whose URI query carries colType, colId,
 * colName and colExtra. initView first sends users who are not logged in to LoginActivity and
 * closes. Otherwise it parses the query, builds the fragment through ColumnFragmentFactory, adds
 * it to fl_root and shows colName as the toolbar title. Back and goBack both just finish.
 */
package com.bravanix.forum.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravanix.forum.R;
import com.bravanix.forum.base.BaseActivity;
import com.bravanix.forum.base.BaseLazyFragment;

import lib.forum.app.util.ColumnFragmentFactory;
import lib.user.account.data.UserDataManager;

public class ColumnContainerActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    public int colType;
    public int colId;
    public String colName;
    public String colExtra;


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_column_container);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        // The login check runs before any parsing, so a logged-out user never gets a fragment or a
        // title.
        if (!UserDataManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        try {
            Intent intent = getIntent();
            if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri uri = intent.getData();
                if (uri != null) {
                    // A missing or non-numeric colType or colId makes parseInt throw. The catch
                    // below then skips the fragment and leaves the container empty; for example,
                    // ?colType=abc stops here before colId is read.
                    colType = Integer.parseInt(uri.getQueryParameter("colType"));
                    colId = Integer.parseInt(uri.getQueryParameter("colId"));
                    colName = uri.getQueryParameter("colName");
                    colExtra = uri.getQueryParameter("colExtra");
                    BaseLazyFragment fragment = ColumnFragmentFactory.createFragment(colType, colId, colName, colExtra, 0, false);
                    // Lazy loading is switched off before the fragment is added, since it is the
                    // screen's only content.
                    fragment.setLazyLoad(false);
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_root, fragment).commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when no URI came in or parsing failed; in those cases colName is still null.
        tv_toolbar_title.setText(colName);
    }

    @Override
    public void onRetry() {

    }

    public void goBack(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
