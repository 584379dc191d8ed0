/*
 * Sends the broadcasts each push receiver listens for through the Robolectric application and
 * checks what reaches the IM client and the Agoo classes, read from the lists those classes keep.
 * Each test sends an intent, lets the main looper run the receiver, then compares the recorded
 * entries. clear() empties all three lists before every test so that one test's entries never
 * satisfy another's assertions.
 */
package com.bravanix.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.support.api.push.PushReceiver;
import com.hyphenate.chat.EMClient;

import org.android.agoo.control.AgooFactory;
import org.android.agoo.control.NotifManager;
import org.android.agoo.mezu.MeizuPushReceiver;
import org.android.agoo.vivo.PushMessageReceiverImpl;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clear() {
        EMClient.getInstance().pushTokens.clear();
        NotifManager.reportedTokens.clear();
        AgooFactory.receivedMessages.clear();
    }

    /**
     * Robolectric delivers the broadcast on the main looper, so without the idle() the receivers
     * would not have run yet when the lists are read.
     */
    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void meizuRegisterStatusHandsThePushIdToTheImClient() {
        send(new Intent(MeizuPushReceiver.ACTION).putExtra(MeizuPushReceiver.EXTRA_METHOD, MeizuPushReceiver.METHOD_REGISTER_STATUS)
                .putExtra(MeizuPushReceiver.EXTRA_PUSH_ID, "mz-42"));
        assertEquals(Collections.singletonList(Arrays.asList("MEIZUPUSH", "mz-42")), EMClient.getInstance().pushTokens);
    }

    @Test
    public void vivoRegIdIsHandedToTheImClient() {
        send(new Intent(PushMessageReceiverImpl.ACTION).putExtra(PushMessageReceiverImpl.EXTRA_REG_ID, "vivo-7"));
        assertEquals(Collections.singletonList(Arrays.asList("VIVOPUSH", "vivo-7")), EMClient.getInstance().pushTokens);
    }

    @Test
    public void hmsTokenIsReportedToAgooAndTheImClientButAnEmptyOneIsNot() {
        // The token arrives as UTF-8 bytes and must come out as the text hw-1 in both places: to
        // NotifManager with the HW_TOKEN label, and to the IM client with the app id from the
        // huawei_app_id resource.
        send(new Intent(PushReceiver.ACTION_TOKEN).putExtra(PushReceiver.EXTRA_TOKEN, "hw-1".getBytes(StandardCharsets.UTF_8)));
        assertEquals(Collections.singletonList(Arrays.asList("hw-1", "HW_TOKEN")), NotifManager.reportedTokens);
        assertEquals(Collections.singletonList(Arrays.asList("HMSPUSH", app.getString(R.string.huawei_app_id), "hw-1")),
                EMClient.getInstance().pushTokens);

        // clear() is called by hand to reset the lists between the two halves, since @Before runs
        // only once per test.
        clear();
        // An empty byte array must reach neither list.
        send(new Intent(PushReceiver.ACTION_TOKEN).putExtra(PushReceiver.EXTRA_TOKEN, new byte[0]));
        assertTrue(NotifManager.reportedTokens.isEmpty());
        assertTrue(EMClient.getInstance().pushTokens.isEmpty());
    }

    @Test
    public void hmsMessageIsHandedToAgooAsAHuaweiMessage() {
        // The bytes are decoded back to the same text and recorded under the source name huawei.
        send(new Intent(PushReceiver.ACTION_PUSH_MESSAGE).putExtra(PushReceiver.EXTRA_MESSAGE, "新回复".getBytes(StandardCharsets.UTF_8)));
        assertEquals(Collections.singletonList(Arrays.asList("huawei", "新回复")), AgooFactory.receivedMessages);
    }
}
