/*
 * Runnable posted after a successful account switch; it asks the shared TaskExecutor for base
 * settings and hands the reply to UserInfoCallback.
 */
package com.bravanix.forum.activity.Setting.adapter;

import common.forum.app.util.TaskExecutor;

class RefreshUserInfoTask implements Runnable {
    final SwitchCallback switchCallback;


    public RefreshUserInfoTask(SwitchCallback callback) {
        switchCallback = callback;
    }

    @Override
    public void run() {
        TaskExecutor.getInstance().requestBaseSetting(new UserInfoCallback(this));
    }
}
