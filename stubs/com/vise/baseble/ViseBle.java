// Stand-in for ViseBle's ViseBle (com.vise.baseble, not served): the scanning entry point. It
// uses the default Bluetooth adapter (or the one set by init) and runs one ScanCallback at a time.
package com.vise.baseble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.vise.baseble.callback.scan.ScanCallback;

public final class ViseBle {
    private static final ViseBle INSTANCE = new ViseBle();

    private BluetoothAdapter adapter;
    private ScanCallback current;

    private ViseBle() {
    }

    public static ViseBle getInstance() {
        return INSTANCE;
    }

    /** Takes the Bluetooth adapter from the context's BluetoothManager. */
    public void init(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager != null) {
            adapter = manager.getAdapter();
        }
    }

    public synchronized void startScan(ScanCallback scanCallback) {
        if (current != null && current != scanCallback) {
            current.finish();
        }
        current = scanCallback;
        scanCallback.start(adapter != null ? adapter : BluetoothAdapter.getDefaultAdapter());
    }

    public synchronized void stopScan(ScanCallback scanCallback) {
        scanCallback.finish();
        if (current == scanCallback) {
            current = null;
        }
    }
}
