/*
 * Receives Meizu push callbacks, but only the registration-status callback does any work. It
 * passes the push id to the shared token helper under the Meizu push type. Every other override is
 * empty, so unregister, switch, tag, alias and notification events are ignored. Any handling added
 * to those callbacks runs alongside the base receiver.
 */
package com.bravanix.forum;

import android.content.Context;

import com.hyphenate.push.EMPushType;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import lib.im.push.PushTokenHelper;

import org.android.agoo.mezu.MeizuPushReceiver;

public class CusMeizuPushReceiver extends MeizuPushReceiver {
    /**
     * Left empty; the push id is read in onRegisterStatus instead.
     */
    @Override
    public void onRegister(Context context, String pushId) {

    }

    @Override
    public void onUnRegister(Context context, boolean success) {

    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {

    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // The id is forwarded without a null or empty check, so whatever the status carries
        // reaches the token helper.
        String pushId = registerStatus.getPushId();
        PushTokenHelper.getInstance().onTokenReceived(EMPushType.MEIZUPUSH, pushId);
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {

    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {

    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {

    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {

    }

    @Override
    public void onNotificationDeleted(Context context, MzPushMessage mzPushMessage) {

    }
}
