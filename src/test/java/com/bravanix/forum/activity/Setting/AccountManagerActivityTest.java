/*
 * Drives the account manager screen under Robolectric against the server that ForumServerRule
 * runs. Each test logs a user in on that server, writes saved accounts into the local login table,
 * opens the screen through its deep link, and reads the list back through rows. The tests cover
 * the first order shown, switching accounts, a switch the server refuses, tapping the current
 * account, adding an account through LoginActivity, and deleting one from its swipe menu.
 */
package com.bravanix.forum.activity.Setting;

import static com.bravanix.forum.ForumServerRule.findText;
import static com.bravanix.forum.ForumServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bravanix.forum.ForumServerRule;
import com.bravanix.forum.R;
import com.bravanix.forum.activity.LoginActivity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.core.database.DbUtils;
import common.core.util.storage.SpHelper;
import common.forum.app.util.TaskExecutor;
import lib.user.account.data.UserDataManager;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerActivityTest {
    @Rule
    public ForumServerRule forum = new ForumServerRule();

    /**
     * Every test opens the screen with this deep link, and the first test checks that the manifest
     * resolves it to AccountManagerActivity.
     */
    private final Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bravanix://account_manager"));

    /** Saves the accounts (name, password pairs; uid 1, 2, ...) on the device. */
    private static void save(String... accounts) {
        // Arguments are read as name, password pairs, so the count must be even. Pair k (counting
        // from 0) gets uid k + 1: save("demo", "demo123", "lina", "lina456") stores demo as uid 1
        // and lina as uid 2.
        for (int i = 0; i < accounts.length; i += 2) {
            DbUtils.getUserLoginEntityDao().insertOrReplace(new UserLoginEntity(i / 2 + 1, accounts[i], accounts[i + 1], null));
        }
    }

    /** Logs demo in, saves the accounts and opens the screen by its link. */
    private ActivityController<AccountManagerActivity> open(String... accounts) throws Exception {
        // Logging in first makes demo the current account. That is why the tests expect demo
        // checked and uid 1 until a switch succeeds.
        forum.login("demo", "demo123");
        save(accounts);
        return Robolectric.buildActivity(AccountManagerActivity.class, link).setup();
    }

    private static RecyclerView list(AccountManagerActivity activity) {
        return activity.findViewById(R.id.rv_account);
    }

    /** The rows as shown: "添加账号", then each account's name, "*" after the checked one. */
    private static List<String> rows(AccountManagerActivity activity) {
        // Pending main-looper work runs first so the list shows the latest change. Only attached
        // children are read, so rows scrolled out of view are left out.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_username);
            // The add-account row has no tv_username, so it is recognised by its text. An account
            // row gives its name plus "*" when imv_choose is visible, e.g. "demo*".
            rows.add(name == null ? findText(row, "添加账号").getText().toString()
                    : name.getText() + (row.findViewById(R.id.imv_choose).getVisibility() == View.VISIBLE ? "*" : ""));
        }
        return rows;
    }

    private static View accountRow(AccountManagerActivity activity, String name) {
        return (View) findText(list(activity), name).getParent();
    }

    @Test
    public void listsAddAccountThenTheSavedAccountsWithTheCurrentOneChecked() throws Exception {
        assertEquals(AccountManagerActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        AccountManagerActivity activity = open("demo", "demo123", "lina", "lina456").get();
        assertEquals(Arrays.asList("添加账号", "demo*", "lina"), rows(activity));
    }

    @Test
    public void tappingAnotherAccountSwitchesToItAndMovesTheCheck() throws Exception {
        AccountManagerActivity activity = open("demo", "demo123", "lina", "lina456").get();
        // The ProgressDialog is showing right after the click and has closed by the time the "已切换"
        // toast appears. Uid 2 is lina's because save numbered her second.
        accountRow(activity, "lina").performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        waitFor(() -> "已切换".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        assertEquals(2, UserDataManager.getInstance().getUid());
        // the base setting was reloaded with lina's login
        assertEquals(2, JSON.parseObject(SpHelper.getInstance().getString(TaskExecutor.KEY_BASE_SETTING, ""))
                .getIntValue("uid"));
        assertEquals(Arrays.asList("添加账号", "demo", "lina*"), rows(activity));
    }

    @Test
    public void aRefusedSwitchToastsTheServersMessage() throws Exception {
        // The password stored for lina is one the server turns down. The toast carries the
        // server's text, the dialog closes, and demo stays uid 1 and checked.
        AccountManagerActivity activity = open("demo", "demo123", "lina", "changed-since").get();
        accountRow(activity, "lina").performClick();
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, UserDataManager.getInstance().getUid());
        assertEquals(Arrays.asList("添加账号", "demo*", "lina"), rows(activity));
    }

    @Test
    public void theCurrentAccountDoesNothingAndAddAccountLogsInAnotherOne() throws Exception {
        ActivityController<AccountManagerActivity> controller = open("demo", "demo123");
        AccountManagerActivity activity = controller.get();
        accountRow(activity, "demo").performClick();
        // Idling lets any dialog or toast that the click posts appear; for the current account
        // both stay null.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());

        ((View) findText(list(activity), "添加账号").getParent()).performClick();
        // The getters default to true, so a missing fill_account or check_login extra would fail
        // these checks.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(login.getBooleanExtra("fill_account", true));
        assertFalse(login.getBooleanExtra("check_login", true));
        // The manager is paused and stopped while the login screen runs, then restarted after it
        // finishes. The list read afterwards shows lina, the new login, first and checked.
        controller.pause().stop();
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) loginActivity.findViewById(R.id.et_username)).setText("lina");
        ((EditText) loginActivity.findViewById(R.id.et_password)).setText("lina456");
        loginActivity.findViewById(R.id.btn_login).performClick();
        waitFor(loginActivity::isFinishing);
        controller.restart().start().resume();
        assertEquals(Arrays.asList("添加账号", "lina*", "demo"), rows(activity));
    }

    @Test
    public void deletingAnAccountFromItsSwipeMenuDropsItsRow() throws Exception {
        // lina is the logged-in account here, so demo's row (child 1, after the add-account row)
        // is not the current one.
        forum.login("lina", "lina456");
        save("demo", "demo123", "lina", "lina456");
        AccountManagerActivity activity = Robolectric.buildActivity(AccountManagerActivity.class, link).setup().get();
        RecyclerView list = list(activity);
        View row = list.getChildAt(1);
        // This is a leftward drag at the middle of row 1. It goes down 10 px from the list's right
        // edge, makes five moves of 40 px 20 ms apart, and comes up 200 px left of the start,
        // which opens the row's swipe menu with "删除".
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 10;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 5; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x - step * 40, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x - 200, y, 0));
        findText(row, "删除").performClick();
        assertEquals(Arrays.asList("添加账号", "lina*"), rows(activity));
        // Deleting also removes demo from the login table.
        assertEquals(1, DbUtils.getUserLoginEntityDao().loadAll().size());
    }
}
