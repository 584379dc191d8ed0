/*
 * Receives the outcome of an account switch started from an AccountChooseListener. Every outcome
 * first dismisses the adapter's progress dialog. Any follow-up work is posted onto the chosen
 * row's item view.
 */
package com.bravanix.forum.activity.Setting.adapter;

import com.bravanix.forum.activity.Setting.adapter.AccountChooseListener;

import app.utils.text.StringUtils;
import common.forum.app.util.AccountUtils;
import common.forum.app.util.TaskExecutor;

class SwitchCallback implements AccountUtils.SwitchAccountCallback {
    final AccountChooseListener chooseListener;


    public SwitchCallback(AccountChooseListener listener) {
        this.chooseListener = listener;
    }

    @Override
    public void onCancel() {
        chooseListener.adapter.progressDialog.dismiss();
    }

    @Override
    public void onSuccess() {
        chooseListener.adapter.progressDialog.dismiss();
        // The executor is reset before the refresh is posted, so the base-setting request made
        // later by RefreshUserInfoTask runs after the reset.
        TaskExecutor.getInstance().reset();
        chooseListener.holder.itemView.post(new RefreshUserInfoTask(this));
    }

    @Override
    public void onFail(String errorMessage) {
        chooseListener.adapter.progressDialog.dismiss();
        // An empty message only dismisses the dialog, and no toast is shown.
        if (!StringUtils.isEmpty(errorMessage)) {
            chooseListener.holder.itemView.post(new ShowErrorToastTask(this, errorMessage));
        }
    }
}
