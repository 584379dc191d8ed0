/*
 * Stand-in for skinlibrary's ConfigHelper (the maker's skin configuration, not served): the skin's colours. No skin
 * is configured here, so the main colour is the default skin's.
 */
package com.qianfanyun.skinlibrary.helper;

import android.content.Context;
import android.graphics.Color;

public class ConfigHelper {
    private static final int DEFAULT_COLOR_MAIN = Color.parseColor("#15bfff");

    /** The skin's main colour. */
    public static int getColorMainInt(Context context) {
        return DEFAULT_COLOR_MAIN;
    }
}
