/*
 * Stand-in for Umeng's MobclickAgent (an analytics service, not served): a plain stand-in that keeps the errors the
 * app reports.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobclickAgent {
    /** The error texts reported, in order. */
    public static final List<String> reportedErrors = new CopyOnWriteArrayList<>();

    public static void reportError(Context context, String error) {
        reportedErrors.add(error);
    }
}
