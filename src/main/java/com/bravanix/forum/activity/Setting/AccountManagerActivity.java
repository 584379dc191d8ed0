package com.bravanix.forum.activity.Setting;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravanix.forum.R;
import com.bravanix.forum.activity.Setting.adapter.AccountManagerAdapter;
import com.bravanix.forum.base.BaseActivity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import common.core.database.DbUtils;
import lib.user.account.data.UserDataManager;

/**
 * The accounts saved on the device (direct link bravanix://account_manager): "add account" first, then each account,
 * the logged-in one checked; a tap switches to an account, swiping one to the left offers to delete it.
 */
public class AccountManagerActivity extends BaseActivity {
    private AccountManagerAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_manager);
        SwipeMenuRecyclerView list = findViewById(R.id.rv_account);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> {
            if (viewType == 1) {
                swipeRightMenu.addMenuItem(new SwipeMenuItem(this).setText(getString(R.string.account_delete))
                        .setBackgroundColor(ContextCompat.getColor(this, R.color.account_delete_bg))
                        .setWidth(getResources().getDimensionPixelSize(R.dimen.account_delete_width)));
            }
        });
        list.setSwipeMenuItemClickListener((closeable, adapterPosition, menuPosition, direction) -> {
            closeable.smoothCloseMenu();
            UserLoginEntity entity = adapter.getAccountList().get(adapterPosition - 1);
            DbUtils.getUserLoginEntityDao().delete(entity);
            adapter.removeAccount((int) entity.getUid());
            // the logged-in account's row may have moved up
            adapter.refreshAccount(UserDataManager.getInstance().getUid());
        });
        adapter = new AccountManagerAdapter(this);
        adapter.setAccountList(DbUtils.getUserLoginEntityDao().loadAll());
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // checks the logged-in account, and lists one that "add account" has just logged in
        adapter.refreshAccount(UserDataManager.getInstance().getUid());
    }
}
