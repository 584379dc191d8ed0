package common.core.util;

import android.util.Log;

import common.forum.app.util.LogFileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's log: to logcat and into the log files (LogFileUtils).
 */
public class LogUtils {
    private static final String TAG = "forum";

    public static void debug(String message) {
        Log.d(TAG, message);
        LogFileUtils.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + " D " + message);
    }
}
