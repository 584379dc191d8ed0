/*
 * Handles a tap on one account row in the account manager list: unless that row is already
 * selected, it shows the adapter's progress dialog and asks AccountUtils to switch to the row's
 * account, passing a SwitchCallback built around this listener and its captured fields.
 */
package com.bravanix.forum.activity.Setting.adapter;

import android.view.View;

import com.bravanix.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.wangjing.dbhelper.model.UserLoginEntity;

import common.forum.app.util.AccountUtils;

class AccountChooseListener implements View.OnClickListener {
    final AccountManagerAdapter adapter;
    final int position;
    final UserLoginEntity entity;
    final BaseViewHolder holder;


    public AccountChooseListener(AccountManagerAdapter adapter, int position, UserLoginEntity entity, BaseViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // position is an adapter row, counted with the add-account row at 0, so it is compared
        // with selectedPosition directly; tapping the selected row does nothing.
        if (adapter.selectedPosition != position) {
            adapter.progressDialog.show();
            AccountUtils.switchAccount(adapter.context, entity, new SwitchCallback(this));
        }
    }
}
