/*
 * Writes IM push messages to logcat, info at debug level and error at error level.
 */
package lib.im.log;

import android.util.Log;

/**
 * The IM push log (logcat).
 */
public class PushLog {

    public static void info(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
