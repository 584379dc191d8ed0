/*
 * Maps the active network and the SIM's operator to integer codes. The connection code comes from
 * ConnectivityManager's active network, and TelephonyManager's subtype is consulted only for
 * cellular links. The operator code comes from the SIM's MCC+MNC string.
 */
package common.forum.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The network the device is on, in the codes of Baidu's feed API: connection 0 unknown, 1 cellular of unknown
 * generation, 2-5 2G-5G, 100 Wi-Fi, 101 Ethernet; operator 0 unknown, 1 China Mobile, 2 China Telecom, 3 China
 * Unicom, 99 another.
 */
public class NetworkStateUtils {

    public static int getNetworkConnectionType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, gives 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Only cellular links go on to the subtype switch. Wi-Fi and Ethernet answer at once, and
        // any other transport, such as Bluetooth or VPN, gives 0.
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 100;
            case ConnectivityManager.TYPE_ETHERNET:
                return 101;
            case ConnectivityManager.TYPE_MOBILE:
                break;
            default:
                return 0;
        }
        // The subtype picks the generation: for example, NETWORK_TYPE_HSPAP gives 3 and
        // NETWORK_TYPE_LTE gives 4.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            // Subtypes not named here, including NETWORK_TYPE_UNKNOWN, give 1, which is cellular
            // of unknown generation.
            default:
                return 1;
        }
    }

    public static int getNetworkOperatorType(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephonyManager.getSimOperator();
        // With no SIM operator string, empty or null, the code is 0.
        if (operator == null || operator.isEmpty()) {
            return 0;
        }
        // Matching is on the whole string, so "46000" gives 1, while any string outside these
        // lists gives 99.
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return 1;
            case "46003":
            case "46005":
            case "46011":
                return 2;
            case "46001":
            case "46006":
            case "46009":
                return 3;
            default:
                return 99;
        }
    }
}
