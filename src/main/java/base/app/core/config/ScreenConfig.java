package base.app.core.config;

import android.content.res.Resources;

/**
 * The screen's size.
 */
public class ScreenConfig {
    /** Width of the screen in pixels. */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
}
