/*
 * Keeps a weak reference to the activity resumed most recently, and also gives the application
 * context and the app's package facts. The reference is updated by lifecycle callbacks that
 * trackCurrentActivity registers on the Application. Until trackCurrentActivity has been called
 * and some activity has resumed, getCurrentActivity returns null. Because the reference is weak,
 * getCurrentActivity can also return null for an activity that was collected without a destroy
 * callback reaching this class.
 */
package app.base.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.bravanix.forum.MyApplication;

import java.lang.ref.WeakReference;

/**
 * The app's context and its current Activity.
 */
public class AppUtils {
    /**
     * Starts as an empty weak reference rather than null, so get() can always be called. The field
     * is replaced, never changed in place.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    /** Keeps track of the last resumed Activity, until it is destroyed. */
    public static void trackCurrentActivity(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Each resume replaces the reference, so when two activities take turns, the one
                // resumed last wins.
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Compares identity, so that destroying an activity that was already replaced
                // doesn't clear the newer one. For example, if A resumes, then B resumes, then A
                // is destroyed, B stays current.
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
                }
            }
        });
    }

    /** The last resumed Activity that is not destroyed, or null. */
    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public static Context getAppContext() {
        return MyApplication.mContext;
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // Reads the label from the application info through PackageManager; toString is needed
        // because the label is a CharSequence.
        return context.getPackageManager().getApplicationLabel(info).toString();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
