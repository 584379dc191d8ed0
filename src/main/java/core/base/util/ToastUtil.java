package core.base.util;

import android.widget.Toast;

import app.base.util.AppUtils;

/**
 * Shows short messages.
 */
public class ToastUtil {

    public static void show(String message) {
        // Uses the application context, so no activity is needed; call it from the main thread.
        Toast.makeText(AppUtils.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
