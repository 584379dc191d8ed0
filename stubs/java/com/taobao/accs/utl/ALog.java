/*
 * Stand-in for ACCS's ALog (Alibaba's push channel, not served): writes to logcat, the key-value pairs after the text.
 */
package com.taobao.accs.utl;

import android.util.Log;

import java.util.Arrays;

public class ALog {

    public static void i(String tag, String message, Object... keyValues) {
        Log.i(tag, message + " " + Arrays.toString(keyValues));
    }

    public static void e(String tag, String message, Throwable error, Object... keyValues) {
        Log.e(tag, message + " " + Arrays.toString(keyValues), error);
    }
}
