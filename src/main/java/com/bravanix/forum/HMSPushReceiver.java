/*
 * Handles Huawei HMS push callbacks. An incoming message may first trigger a ping intent to a
 * channel service, then is logged and passed to a lazily created AgooFactory with the source
 * "huawei". A non-empty token goes to a NotifManager as a third-party token and to the chat
 * client's server with the Huawei app id from string resources. Both callbacks catch every
 * Throwable and only log it.
 */
package com.bravanix.forum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.support.api.push.PushReceiver;
import com.hyphenate.chat.EMClient;
import com.taobao.accs.utl.ALog;

import lib.forum.core.util.StringResUtil;
import lib.im.log.PushLog;

import org.android.agoo.control.AgooFactory;
import org.android.agoo.control.NotifManager;
import org.android.agoo.huawei.HuaWeiRegister;

public class HMSPushReceiver extends PushReceiver {
    public AgooFactory agooFactory;

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // The ping is sent only while the Huawei channel flag is set, and it names its target
            // service by explicit package and class.
            if (HuaWeiRegister.isChannelRegister) {
                Intent pingIntent = new Intent();
                pingIntent.setAction("org.agoo.android.intent.action.PING_V4");
                pingIntent.setClassName("com.taobao.taobao", "com.taobao.accs.ChannelService");
                pingIntent.putExtra("source", "huawei-bundle");
                context.startService(pingIntent);
            }
            // If msg is null, this decode throws before delivery, and the catch below logs it, so
            // the message is dropped.
            ALog.i("HuaweiPushReceiver", "onPushMsg", "content", new String(msg, "UTF-8"));
            // Built on the first message and kept in the field, so later messages on this instance
            // reuse it.
            if (this.agooFactory == null) {
                this.agooFactory = new AgooFactory();
                this.agooFactory.init(context, null, null);
            }
            this.agooFactory.msgRecevie(msg, "huawei", null);
        } catch (Throwable e) {
            ALog.e("HuaweiPushReceiver", "onPushMsg", e);
        }

        // Returns true even when the catch above swallowed a failure.
        return true;
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        try {
            // Null or empty tokens are skipped silently, with no report or log.
            if (!TextUtils.isEmpty(token)) {
                ALog.i("HuaweiPushReceiver", "onToken", "token", token);
                NotifManager notifManager = new NotifManager();
                notifManager.init(context.getApplicationContext());
                notifManager.reportThirdPushToken(token, "HW_TOKEN");
                PushLog.info("HWHMSPush", "register huawei hms push token success token:" + token);
                EMClient.getInstance().sendHMSPushTokenToServer(StringResUtil.getString(R.string.huawei_app_id), token);
            }
        } catch (Throwable e) {
            ALog.e("HuaweiPushReceiver", "onToken", e);
            PushLog.error("HWHMSPush", "register huawei hms push token fail!");
        }

    }
}
