/*
 * Forwards each registration id the push receiver gets to PushTokenHelper, tagged as
 * EMPushType.VIVOPUSH, after the superclass has handled it.
 */
package com.bravanix.forum;

import android.content.Context;

import com.hyphenate.push.EMPushType;

import lib.im.push.PushTokenHelper;

import org.android.agoo.vivo.PushMessageReceiverImpl;

public class VivoPushReceiver extends PushMessageReceiverImpl {
    @Override
    public void onReceiveRegId(Context context, String regId) {
        super.onReceiveRegId(context, regId);
        PushTokenHelper.getInstance().onTokenReceived(EMPushType.VIVOPUSH, regId);
    }
}
