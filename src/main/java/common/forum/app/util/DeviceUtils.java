package common.forum.app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * The device's identity as the phone service gives it.
 */
public class DeviceUtils {

    /** The device's IMEI, or "" when the app may not read it. */
    public static String getImei(Context context) {
        // Checked first, so without the grant the phone service is never asked.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // TelephonyManager.getImei exists only from API 26 on.
            return telephonyManager.getImei();
        } catch (SecurityException e) {
            return ""; // Android 10 and later keep the IMEI from ordinary apps
        }
    }
}
