/*
 * Gives the device's IPv4 address as dotted text, trying the Wi-Fi connection first and then the
 * network interfaces.
 */
package common.forum.app.util;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's IPv4 address.
 */
public class IpUtils {

    /** The Wi-Fi address when on Wi-Fi, else the first IPv4 address of the device's other networks; "" without one. */
    public static String getIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        // A zero address means Wi-Fi has none, so the interfaces are scanned instead.
        if (ip != 0) {
            // The int holds the lowest byte first, so 0x0100A8C0 prints as 192.168.0.1.
            return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
        }
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Loopback and IPv6 addresses are skipped; the first other address found wins,
                    // in the order the system lists the interfaces.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }
}
