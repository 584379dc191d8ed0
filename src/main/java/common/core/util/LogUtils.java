package common.core.util;

import android.util.Log;

/**
 * The app's log.
 */
public class LogUtils {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
