/*
 * init must run first, or connect returns without doing anything. On Android 10 and later, connect
 * files a network request for the given SSID and keeps its callback in place of the one from any
 * earlier call, so only the latest request can bind the process. Older versions add a
 * WifiConfiguration and switch the radio to it directly, with no callback.
 */
package app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.text.TextUtils;

import app.stream.AppLog;

/**
 * Joins a device's Wi-Fi hotspot from the app. From Android 10 the system asks the user to
 * approve the network, and once it is available the whole process is bound to it, so the app can
 * talk to the device although the hotspot has no internet. The caller unbinds with
 * ConnectivityManager.bindProcessToNetwork(null).
 */
public class WifiConnector {
    private static final String TAG = "WifiConnector";

    private Context context;
    /**
     * The callback of the latest request, kept so the next connect can unregister it and so
     * release that request.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    public void init(Context context) {
        // The application context, so the connector keeps no activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * An empty password joins an open network.
     */
    public void connect(String ssid, String password) {
        if (context == null || TextUtils.isEmpty(ssid)) {
            return;
        }
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiNetworkSpecifier.Builder builder = WifiSpecifierFactory.createBuilder().setSsid(ssid);
            if (!TextUtils.isEmpty(password)) {
                builder.setWpa2Passphrase(password);
            }
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .setNetworkSpecifier(builder.build())
                    .build();
            if (networkCallback != null) {
                try {
                    cm.unregisterNetworkCallback(networkCallback);
                } catch (IllegalArgumentException ignore) {
                }
            }
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    AppLog.logBlue(TAG, "joined " + ssid);
                    // From here on, sockets the process opens use the hotspot.
                    cm.bindProcessToNetwork(network);
                }

                @Override
                public void onUnavailable() {
                    AppLog.logBlue(TAG, "could not join " + ssid);
                }
            };
            cm.requestNetwork(request, networkCallback);
        } else {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiConfiguration config = new WifiConfiguration();
            // WifiConfiguration takes SSID and passphrase in double quotes; unquoted values are
            // read as hex.
            config.SSID = "\"" + ssid + "\"";
            if (TextUtils.isEmpty(password)) {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else {
                config.preSharedKey = "\"" + password + "\"";
            }
            int networkId = wifiManager.addNetwork(config);
            if (networkId != -1) {
                // Leave the current network, enable this one with the others disabled, then
                // reconnect so the phone moves to it.
                wifiManager.disconnect();
                wifiManager.enableNetwork(networkId, true);
                wifiManager.reconnect();
            }
        }
    }
}
