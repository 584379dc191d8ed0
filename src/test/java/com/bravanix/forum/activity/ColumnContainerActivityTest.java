/*
 * Checks the column deep link. With a logged-in user it opens ColumnContainerActivity, which shows
 * the colName query value as the toolbar title and loads the column's items from the forum server.
 * Logged out, the activity hands off to LoginActivity and finishes.
 */
package com.bravanix.forum.activity;

import static com.bravanix.forum.ForumServerRule.findText;
import static com.bravanix.forum.ForumServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.bravanix.forum.ForumServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColumnContainerActivityTest {
    @Rule
    public ForumServerRule forum = new ForumServerRule();

    /**
     * Both tests use the same link, and the first asserts that the manifest routes it to
     * ColumnContainerActivity.
     */
    private final Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bravanix://column?colType=2&colId=2&colName=本地新闻"));

    @Test
    public void columnLinkShowsTheColumnNameAndModules() throws Exception {
        // Login has to come before the activity is built; the logged-out test shows that building
        // it without a user leaves for login.
        forum.login("demo", "demo123");
        assertEquals(ColumnContainerActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ColumnContainerActivity activity = Robolectric.buildActivity(ColumnContainerActivity.class, link).setup().get();
        assertEquals("本地新闻", activity.tv_toolbar_title.getText().toString());
        // The items arrive asynchronously, so the wait keeps running the main looper, and the
        // second title is checked only after the first is shown.
        waitFor(() -> findText(activity.getWindow().getDecorView(), "地铁四号线今日通车") != null);
        assertTrue(findText(activity.getWindow().getDecorView(), "老城区改造方案公示") != null);
    }

    @Test
    public void columnLinkWhenLoggedOutOpensLogin() {
        ColumnContainerActivity activity = Robolectric.buildActivity(ColumnContainerActivity.class, link).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
