/*
 * Drives the crash path. An exception handed to the default uncaught-exception handler must open
 * ShowErrorActivity, which shows the exception and the place it was thrown. Its restart action
 * must relaunch MainActivity and its back action must open LoginActivity. nextStarted() reads
 * started activities in order from the shadow application's queue.
 */
package com.bravanix.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import com.bravanix.forum.activity.LoginActivity;
import com.bravanix.forum.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class ShowErrorActivityTest {

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void uncaughtExceptionShowsErrorScreenThatRestartsOrGoesToLogin() {
        // The exception is constructed in this test method, so its top stack frame names this
        // class; the location check compares only that prefix.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        Intent shown = nextStarted();
        assertEquals(ShowErrorActivity.class.getName(), shown.getComponent().getClassName());
        ShowErrorActivity activity = Robolectric.buildActivity(ShowErrorActivity.class, shown).setup().get();
        assertEquals("错误原因:\njava.lang.IllegalStateException: boom", activity.tvError.getText().toString());
        assertTrue(activity.tvErrorLocation.getText().toString()
                .startsWith("错误位子:\n" + ShowErrorActivityTest.class.getName() + ".uncaughtException"));

        // the restart ends the process after relaunching: stop that exit here
        System.setSecurityManager(new SecurityManager() {
            // Turns the process exit into an exception that carries the status, so the test keeps
            // running and can check that the status was 0.
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // An empty override lets every other permission check pass, so exiting is the only
            // thing blocked.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            activity.rvRestart.performClick();
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // The relaunch intent was queued before the exit, so it can still be read after the
        // exception, and it must clear the task.
        Intent restart = nextStarted();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Back must go to login and finish the error screen.
        activity.onBackPressed();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
