package common.core.util;

import android.util.Log;

/**
 * The app's log lines (logcat), under the app's tag unless one is given.
 */
public class LogUtils {
    private static final String TAG = "forum";

    public static void debug(String message) {
        debug(TAG, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String message) {
        error(TAG, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
