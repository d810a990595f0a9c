// Stand-in for ViseBle's BleUtil (com.vise.baseble, not served): Bluetooth state helpers, named as
// the app calls them.
package com.vise.baseble.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

import com.vise.baseble.ViseBle;

public final class BleUtil {
    private BleUtil() {
    }

    private static BluetoothAdapter adapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : null;
    }

    public static boolean isBluetoothEnabled(Context context) {
        BluetoothAdapter adapter = adapter(context);
        return adapter != null && adapter.isEnabled();
    }

    /** Asks the user to switch Bluetooth on; the answer comes to onActivityResult with requestCode. */
    @SuppressLint("MissingPermission")
    public static void requestEnableBluetooth(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
    }

    /** Readies the scanner with this context's Bluetooth adapter. */
    public static void prepareBluetooth(Context context) {
        ViseBle.getInstance().init(context);
    }
}
