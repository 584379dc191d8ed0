package common.core.util;

import android.util.Log;

import common.forum.app.util.LogFileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's log: to logcat, under the app's tag unless one is given, and into the log files (LogFileUtils).
 */
public class LogUtils {
    private static final String TAG = "forum";

    public static void debug(String message) {
        debug(TAG, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
        write("D", message);
    }

    public static void error(String message) {
        error(TAG, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
        write("E", message);
    }

    private static void write(String level, String message) {
        LogFileUtils.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + " " + level + " " + message);
    }
}
