/*
 * Reads the SSID of the connected Wi-Fi network, removing the surrounding quotes Android puts
 * around names it can show as text.
 */
package wifi;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The Wi-Fi network the phone is on.
 */
public class WifiUtil {

    /** The current network's name without quotes, or "" when none is known. */
    @SuppressWarnings("deprecation")
    public static String getCurrentSsid(Context context) {
        if (context == null) {
            return "";
        }
        // The WifiManager is taken from the application context rather than from the passed
        // context.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // The system returns UNKNOWN_SSID when the name cannot be read, and that is reported as
        // "".
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        // The length check keeps a single quote mark from counting as both an opening and a
        // closing quote. For example, "\"Home\"" becomes Home.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
