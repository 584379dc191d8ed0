/*
 * Checks StringResUtil.openLink's result and the intent it starts. It returns 0 when it starts
 * something and 1 for an empty link or an ftp link. An app link opened while logged out leads to
 * LoginActivity. Once logged in, the app link is started bound to the app's own package, while a
 * web link is started with no package.
 */
package lib.forum.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bravanix.forum.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.user.account.data.UserDataManager;

@RunWith(RobolectricTestRunner.class)
public class StringResUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void openLinkHonoursLoginAndTellsAppLinksFromWebLinks() {
        String column = "bravanix://column?colType=2&colId=2&colName=x";
        // No one is logged in yet, so the app link leads to LoginActivity.
        assertEquals(0, StringResUtil.openLink(app, column, 1));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        UserDataManager.getInstance().login(1, "demo", "t");
        assertEquals(0, StringResUtil.openLink(app, column, 1));
        Intent appLink = shadowOf(app).getNextStartedActivity();
        assertEquals(column, appLink.getDataString());
        // The app link is bound to the app's own package.
        assertEquals(app.getPackageName(), appLink.getPackage());

        assertEquals(0, StringResUtil.openLink(app, "https://www.bravanix.com/a", false));
        Intent webLink = shadowOf(app).getNextStartedActivity();
        assertEquals("https://www.bravanix.com/a", webLink.getDataString());
        // The web link carries no package, so any app that handles the link can take it.
        assertNull(webLink.getPackage());

        assertEquals(1, StringResUtil.openLink(app, "", 0));
        assertEquals(1, StringResUtil.openLink(app, "ftp://x/y", 0));
        // Neither refused link started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
