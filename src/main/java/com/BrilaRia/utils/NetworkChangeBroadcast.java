/*
 * Receives connectivity broadcasts and logs the current state on every change. Only when a network
 * is connected and the static LAN flag d is clear does it ask the shared SDK client to reconnect.
 */
package com.BrilaRia.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.client.SdkClient;
import app.stream.AppLog;

/**
 * Connectivity changes while the home screen is open: once a network is back, the connection to
 * the server is restored. While the phone is on a device's own hotspot (d is true, set by the AP
 * setup screen) the app works in LAN mode and nothing is reconnected.
 */
public class NetworkChangeBroadcast extends BroadcastReceiver {

    /**
     * The phone is connected to a device hotspot (LAN mode).
     */
    public static boolean d;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service or no active network, the state counts as disconnected, so
        // nothing is reconnected.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        boolean connected = info != null && info.isConnected();
        AppLog.logBlue("NetworkChange", "connected:" + connected + (info != null ? " type:" + info.getTypeName() : ""));
        // Both conditions must hold: any connected network, whatever its type, and the LAN flag
        // not set.
        if (connected && !d) {
            SdkClient.getInstance().reconnectIfNeeded();
        }
    }
}
