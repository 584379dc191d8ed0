/*
 * Boots the app under Robolectric against local servers and prints the texts its screen ends up
 * showing. ForumServerRule writes the forum server's URLs into the app's settings before start()
 * runs. start() adds the Baidu server's URL, logs in if asked, and opens MainActivity or the
 * activity that resolves the link property. It follows one activity that this screen starts, then
 * polls until the screen settles. texts() and loading() walk the shown views to feed that poll.
 */
package com.bravanix.forum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.bravanix.forum.activity.MainActivity;
import com.bravanix.forum.wedgit.LoadingView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.core.util.storage.SpHelper;
import common.forum.app.config.url.UrlProvider;
import stub.baidu.BaiduServer;

/**
 * The start example: does the host's part (starts the forum and Baidu feed stand-ins and points the
 * app's settings at them, logs the demo user in when -Dlogin=true) and starts the app under Robolectric, then prints
 * what the screen shows. Run: mvn -q test -Dtest=StartApp [-Dlogin=true] [-Dlink=bravanix://column?colType=2&colId=2&colName=..]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Rule
    public ForumServerRule forum = new ForumServerRule();

    @Test
    public void start() throws Exception {
        BaiduServer baidu = BaiduServer.start();
        // The URL is stored before any activity is built, so the screens' first requests already
        // see it.
        SpHelper.getInstance().putString(UrlProvider.KEY_BAIDU_BASE_URL, baidu.getBaseUrl());
        // Boolean.getBoolean reads a system property, so only -Dlogin=true (case ignored) logs in,
        // and an absent property leaves the user logged out.
        if (Boolean.getBoolean("login")) {
            forum.login("demo", "demo123");
        }
        String link = System.getProperty("link", "");
        Activity activity;
        if (link.isEmpty()) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // The link is matched against the manifest's intent filters; a link that no activity
            // handles prints a message and ends the run.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("No screen opens " + link);
                return;
            }
            activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent)
                    .setup().get();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Only one hop is followed: a screen that starts another at once, such as a redirect to
        // login, is replaced by that one. Starts made by the second screen, and intents without a
        // component, are not followed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // let the screen's requests come back: until no LoadingView shows its progress and what the screen shows stays
        // the same for half a second (10 s at most)
        View root = activity.getWindow().getDecorView();
        String shown = texts(root, new StringBuilder()).toString();
        // stable holds the last time the text changed or a LoadingView still showed progress. The
        // loop ends once 500 ms pass with neither, or 10 s after it began. Example: a text change
        // at 300 ms resets stable, so the earliest exit is near 800 ms.
        for (long stable = System.currentTimeMillis(), end = stable + 10_000; System.currentTimeMillis() < end
                && System.currentTimeMillis() - stable < 500; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            String now = texts(root, new StringBuilder()).toString();
            if (!now.equals(shown) || loading(root, false)) {
                shown = now;
                stable = System.currentTimeMillis();
            }
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        System.out.print(shown);
        baidu.stop();
    }

    /**
     * inLoadingView turns true once the walk has passed through a LoadingView. A shown ProgressBar
     * counts only below one, so a spinner elsewhere does not hold the poll open. Hidden subtrees
     * are skipped.
     */
    private static boolean loading(View view, boolean inLoadingView) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof ProgressBar) {
            return inLoadingView;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (loading(group.getChildAt(i), inLoadingView || view instanceof LoadingView)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Walks depth-first in child order and adds one line per shown TextView with non-empty text.
     * The same screen therefore always gives the same string, and string equality can detect
     * changes.
     */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }
}
