/*
 * Runnable that shows a short toast with the account-switch error text, using the adapter context
 * reached through the SwitchCallback chain.
 */
package com.bravanix.forum.activity.Setting.adapter;

import android.widget.Toast;

class ShowErrorToastTask implements Runnable {
    private final SwitchCallback switchCallback;
    /**
     * SwitchCallback only posts this task when the text is not empty.
     */
    private final String message;

    ShowErrorToastTask(SwitchCallback switchCallback, String message) {
        this.switchCallback = switchCallback;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(switchCallback.chooseListener.adapter.context, message, Toast.LENGTH_SHORT).show();
    }
}
