package com.bravanix.forum.activity.Setting.help;

import static com.bravanix.forum.ForumServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.bravanix.forum.ForumServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.base.network.ApiClient;
import common.core.util.LogUtils;
import common.core.util.storage.SpHelper;
import common.forum.app.api.UserService;
import common.forum.app.config.url.UrlProvider;
import stub.forum.HelpEndpoints;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    @Rule
    public ForumServerRule forum = new ForumServerRule();

    /**
     * Each test first checks that the manifest routes the link to HelpActivity.
     */
    private HelpActivity open() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bravanix://help"));
        assertEquals(HelpActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        return Robolectric.buildActivity(HelpActivity.class, link).setup().get();
    }

    @Test
    public void toggleShowsAndStoresTheNetworkDebugSetting() {
        // The preference is stored before the activity is built, so the toggle being selected at
        // start shows the screen reads it on creation.
        SpHelper.getInstance().putBoolean("open_network_debug", true);
        HelpActivity activity = open();
        assertTrue(activity.tbNetwork.isSelected());
        // Each click flips both the view state and the stored value. getBoolean is given the
        // opposite default, so a missing key fails the check.
        activity.tbNetwork.performClick();
        assertFalse(activity.tbNetwork.isSelected());
        assertFalse(SpHelper.getInstance().getBoolean("open_network_debug", true));
        activity.tbNetwork.performClick();
        assertTrue(SpHelper.getInstance().getBoolean("open_network_debug", false));
    }

    @Test
    public void networkDebugPutsRequestsIntoTheUploadedLogWhileOn() throws Exception {
        HelpActivity activity = open();
        // Only the request made while the toggle is on should land in the log. The upload holds
        // the uid=1 line in the form "GET <url> 200" and nothing for uid=2.
        activity.tbNetwork.performClick();
        ApiClient.create(UserService.class).getUserHome("1").execute();
        activity.tbNetwork.performClick();
        ApiClient.create(UserService.class).getUserHome("2").execute();
        activity.rlUploadError.performClick();
        List<Map<String, String>> logs = HelpEndpoints.logsOf(forum.server);
        waitFor(() -> logs.size() == 1);
        String sent = logs.get(0).get("content");
        assertTrue(sent.contains("GET " + forum.server.getBaseUrl() + "user/home?uid=1 200"));
        assertFalse(sent.contains("uid=2"));
    }

    @Test
    public void uploadSendsBothLogsAndShowsSuccess() {
        LogUtils.debug("x".repeat(70_000));
        LogUtils.debug("网络请求超时");  // the first log is past its limit: it becomes the second
        HelpActivity activity = open();
        activity.rlUploadError.performClick();
        List<Map<String, String>> logs = HelpEndpoints.logsOf(forum.server);
        // Both bodies must arrive and the success toast must show. Their contents are joined, so
        // the test does not depend on which body holds which entry.
        waitFor(() -> logs.size() == 2 && "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = logs.get(0).get("content") + logs.get(1).get("content");
        assertTrue(sent.contains("网络请求超时") && sent.contains("x".repeat(70_000)));
        assertEquals("com.bravanix.forum", logs.get(0).get("package_name"));
    }

    @Test
    public void emptyLogSendsNothingAndRefusedOrUnreachableUploadShowsFailure() {
        HelpActivity activity = open();
        activity.rlUploadError.performClick();
        // A condition that is already true only lets pending work run; with nothing logged, the
        // click shows no toast.
        waitFor(() -> true);
        assertEquals(0, ShadowToast.shownToastCount());

        LogUtils.debug("y".repeat(100_001));  // longer than the collector takes
        activity.rlUploadError.performClick();
        waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(HelpEndpoints.logsOf(forum.server).isEmpty());

        ShadowToast.reset();
        // Port 1 on loopback normally has no listener, so the upload fails to connect. Resetting
        // the toasts first makes sure the failure toast being awaited is a new one.
        SpHelper.getInstance().putString(UrlProvider.KEY_LOG_UPLOAD_URL, "http://127.0.0.1:1/logger/app");
        activity.rlUploadError.performClick();
        waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
