/*
 * Stand-in for Agoo's Vivo PushMessageReceiverImpl (over Vivo's push SDK; a push service, not served): a
 * BroadcastReceiver that turns Vivo's reg-id broadcast (ACTION with EXTRA_REG_ID) into onReceiveRegId, which reports
 * the reg id to Agoo as VIVO_TOKEN, as Agoo's receiver does.
 */
package org.android.agoo.vivo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.android.agoo.control.NotifManager;

public class PushMessageReceiverImpl extends BroadcastReceiver {
    public static final String ACTION = "com.vivo.pushclient.action.RECEIVE";
    public static final String EXTRA_REG_ID = "reg_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION.equals(intent.getAction()) && intent.hasExtra(EXTRA_REG_ID)) {
            onReceiveRegId(context, intent.getStringExtra(EXTRA_REG_ID));
        }
    }

    public void onReceiveRegId(Context context, String regId) {
        NotifManager notifManager = new NotifManager();
        notifManager.init(context.getApplicationContext());
        notifManager.reportThirdPushToken(regId, "VIVO_TOKEN");
    }
}
