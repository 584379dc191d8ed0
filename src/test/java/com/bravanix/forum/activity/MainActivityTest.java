/*
 * Walks the first start of MainActivity with no user logged in. It starts LoginActivity for a
 * result. A wrong password shows a toast and keeps login open; the right one finishes login with
 * RESULT_OK. Handing that result back makes the home column load its content. A recreate then
 * checks that the fragment is restored rather than added again.
 */
package com.bravanix.forum.activity;

import static com.bravanix.forum.ForumServerRule.findText;
import static com.bravanix.forum.ForumServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.bravanix.forum.ForumServerRule;
import com.bravanix.forum.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ForumServerRule forum = new ForumServerRule();

    @Test
    public void loggedOutStartAsksForLoginThenShowsTheHomeColumn() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The ForResult variant keeps the request code, so receiveResult below can route the
        // result back to the same request.
        Intent loginIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());

        // Robolectric does not launch started activities, so the login screen is built from the
        // intent that main started.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("demo");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // The error comes from the forum server's answer, so the test waits for the toast instead
        // of reading it right after the click.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.et_password)).setText("demo123");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // The result is delivered by hand; main's handling of RESULT_OK is what loads the column.
        shadowOf(main).receiveResult(loginIntent, Activity.RESULT_OK, null);
        waitFor(() -> findText(main.getWindow().getDecorView(), "社区公约：文明发帖，友善交流") != null);
        assertTrue(findText(main.getWindow().getDecorView(), "百度新闻") != null);

        // recreated (as on a rotation): the restored home column alone
        controller.recreate();
        // Exactly one fragment after recreate: the restored one, with no second copy added.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        waitFor(() -> findText(controller.get().getWindow().getDecorView(), "社区公约：文明发帖，友善交流") != null);
    }
}
