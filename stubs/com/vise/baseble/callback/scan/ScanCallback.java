// Stand-in for ViseBle's ScanCallback (com.vise.baseble, not served): one BLE scan over Android's
// BluetoothLeScanner. Each device is reported once per scan; after SCAN_TIMEOUT_MS the scan stops
// and reports onScanTimeout, a stop before that reports onScanFinished. Callbacks run on the main
// thread.
package com.vise.baseble.callback.scan;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.model.BluetoothLeDeviceStore;

@SuppressLint("MissingPermission")
public class ScanCallback {
    public static final long SCAN_TIMEOUT_MS = 20_000;

    private final IScanCallback scanCallback;
    private final BluetoothLeDeviceStore store = new BluetoothLeDeviceStore();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothLeScanner scanner;
    private boolean scanning;

    private final android.bluetooth.le.ScanCallback leCallback = new android.bluetooth.le.ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            byte[] record = result.getScanRecord() != null ? result.getScanRecord().getBytes() : null;
            final BluetoothLeDevice device = new BluetoothLeDevice(result.getDevice(), result.getRssi(), record,
                    SystemClock.elapsedRealtime());
            handler.post(() -> {
                if (scanning && store.addDevice(device)) {
                    scanCallback.onDeviceFound(device);
                }
            });
        }
    };

    private final Runnable timeout = () -> {
        if (scanning) {
            stop();
            ScanCallback.this.scanCallback.onScanTimeout();
        }
    };

    public ScanCallback(IScanCallback scanCallback) {
        if (scanCallback == null) {
            throw new NullPointerException("scanCallback");
        }
        this.scanCallback = scanCallback;
    }

    /** Starts (or restarts) a scan with the adapter; a restart forgets the devices found before. */
    public void start(BluetoothAdapter adapter) {
        if (scanning) {
            stop();
        }
        store.clear();
        scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            // Bluetooth is off or missing: the scan ends at once, having found nothing.
            handler.post(() -> scanCallback.onScanFinished(store));
            return;
        }
        scanning = true;
        scanner.startScan(leCallback);
        handler.postDelayed(timeout, SCAN_TIMEOUT_MS);
    }

    /** Stops a running scan and reports what it found. */
    public void finish() {
        if (scanning) {
            stop();
            scanCallback.onScanFinished(store);
        }
    }

    private void stop() {
        scanning = false;
        handler.removeCallbacks(timeout);
        if (scanner != null) {
            try {
                scanner.stopScan(leCallback);
            } catch (IllegalStateException ignored) {
                // Bluetooth was switched off meanwhile; the scan is gone with it.
            }
        }
    }
}
