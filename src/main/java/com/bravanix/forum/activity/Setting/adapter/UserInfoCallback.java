/*
 * Handles the base-setting reply requested after an account switch: on success it updates the
 * settings adapter's state and redraws it, otherwise it shows a failure toast.
 */
package com.bravanix.forum.activity.Setting.adapter;

import android.widget.Toast;

import common.forum.app.listener.BaseSettingListener;

class UserInfoCallback implements BaseSettingListener {
    private final RefreshUserInfoTask refreshTask;

    public UserInfoCallback(RefreshUserInfoTask task) {
        refreshTask = task;
    }

    @Override
    public void onBaseSettingReceived(boolean isSetCompleted) {
        if (isSetCompleted) {
            // Flags that a switch happened, then moves the selection to the chosen row's position.
            // notifyDataSetChanged makes the rows rebind against the new selectedPosition.
            refreshTask.switchCallback.chooseListener.adapter.accountSwitched = true;
            Toast.makeText(refreshTask.switchCallback.chooseListener.adapter.context, "已切换", Toast.LENGTH_SHORT).show();
            refreshTask.switchCallback.chooseListener.adapter.selectedPosition = refreshTask.switchCallback.chooseListener.position;
            refreshTask.switchCallback.chooseListener.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(refreshTask.switchCallback.chooseListener.adapter.context, "用户信息更新失败，请重启app", Toast.LENGTH_SHORT).show();
        }
    }
}
