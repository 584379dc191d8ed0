/*
 * Tests the network diagnosis screen, which checks the address passed in its "address" extra. One
 * test runs a full check of the rule's server and expects one result row each for DNS, TCP and
 * HTTP. Another keeps the HTTP check hanging with a local socket that accepts but never replies,
 * to test the back-key confirmation. The last clears the active network to see the not-connected
 * text.
 */
package com.bravanix.forum.activity.Setting.help;

import static com.bravanix.forum.ForumServerRule.findText;
import static com.bravanix.forum.ForumServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.bravanix.forum.ForumServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

import lib.app.base.dialog.ConfirmDialog;

@RunWith(RobolectricTestRunner.class)
public class NetworkActivityTest {
    @Rule
    public ForumServerRule forum = new ForumServerRule();

    @Test
    public void diagnosisOfTheApiAddressListsOneRowPerCheck() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("bravanix://help"))).setup().get();
        help.rlNetwork.performClick();
        // rlNetwork on the help screen starts NetworkActivity with the server's base URL as the
        // address, and that same intent is used to build the activity.
        Intent started = shadowOf(help).getNextStartedActivity();
        assertEquals(forum.server.getBaseUrl(), started.getStringExtra("address"));
        NetworkActivity activity = Robolectric.buildActivity(NetworkActivity.class, started).setup().get();
        View root = activity.getWindow().getDecorView();
        // The loading bar going away marks the end of the run; the toast and the three rows are
        // checked after it.
        waitFor(() -> activity.loadingBar.getVisibility() == View.GONE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("评测成功 总耗时"));
        assertEquals(3, activity.resultRecyclerView.getAdapter().getItemCount());
        // The row labels are bound after layout, so they are polled rather than read once.
        waitFor(() -> findText(root, "DNS解析") != null && findText(root, "TCP连接") != null && findText(root, "HTTP请求") != null);
    }

    @Test
    public void backWhileRunningAsksAndLeavesOnlyOnConfirm() throws Exception {
        // a server that takes the connection but never answers: the HTTP check keeps running
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // Port 0 lets the system choose a free port, so the address is built from
            // getLocalPort. Closing the socket at the end of the try drops the pending connection.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetworkActivity.class)
                    .putExtra("address", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            NetworkActivity activity = Robolectric.buildActivity(NetworkActivity.class, intent).setup().get();
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
            assertNotNull(findText(dialog.getWindow().getDecorView(), "测试正在进行，确定退出？"));
            // Cancel closes the dialog and keeps the screen open; only confirming finishes it.
            dialog.getCancelButton().performClick();
            assertFalse(dialog.isShowing());
            assertFalse(activity.isFinishing());

            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            ((ConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void offlineShowsNotConnected() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen report no connection. This intent carries no
        // link, only the address extra, because the activity is built from its class.
        shadowOf(manager).setActiveNetworkInfo(null);
        NetworkActivity activity = Robolectric.buildActivity(NetworkActivity.class,
                new Intent().putExtra("address", forum.server.getBaseUrl())).setup().get();
        assertNotNull(findText(activity.getWindow().getDecorView(), "未连接网络"));
    }
}
