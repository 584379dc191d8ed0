package com.bravanix.forum;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravanix.forum.base.retrofit.BaseEntity;
import com.bravanix.forum.entity.UserDataEntity;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import app.base.network.ApiClient;
import common.core.util.storage.SpHelper;
import common.forum.app.api.UserService;
import common.forum.app.config.url.UrlProvider;
import lib.user.account.data.UserDataManager;
import stub.forum.ForumServer;

/** Starts the forum stand-in for a test and points the app's API setting at it; helpers to wait and to read screens. */
public class ForumServerRule extends ExternalResource {
    public ForumServer server;

    @Override
    protected void before() throws Throwable {
        server = ForumServer.start();
        SpHelper.getInstance().putString(UrlProvider.KEY_BASE_URL, server.getBaseUrl());
        SpHelper.getInstance().putString(UrlProvider.KEY_LOG_UPLOAD_URL, server.getBaseUrl() + "logger/app");
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Logs the user in through the forum API, as LoginActivity does. */
    public void login(String username, String password) throws Exception {
        // A refused login leaves the body null, and this line then throws, failing the test.
        UserDataEntity user = ApiClient.create(UserService.class).login(username, password).execute().body().getData();
        UserDataManager.getInstance().login(user.getUid(), user.getUsername(), user.getToken());
    }

    /** Runs the main looper until the condition holds (network answers arrive there), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 000 ms from now.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling comes before the check, so answers already posted to the looper are handled
            // first. The condition is checked once more after the deadline has passed.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                // The sleep gives the network threads time to post their answers.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The shown TextView under root whose text is exactly this, or null. */
    public static TextView findText(View root, String text) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!root.isShown()) {
            return null;
        }
        // The match is exact and depth first, and the first match is returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
