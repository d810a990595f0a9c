// Stand-in for ViseBle's IScanCallback (com.vise.baseble, not served): what a ScanCallback reports
// to the app, named as the app implements it.
package com.vise.baseble.callback.scan;

import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.model.BluetoothLeDeviceStore;

public interface IScanCallback {
    /** A device seen for the first time in this scan. */
    void onDeviceFound(BluetoothLeDevice bluetoothLeDevice);

    /** The scan was stopped; all devices it found. */
    void onScanFinished(BluetoothLeDeviceStore bluetoothLeDeviceStore);

    /** The scan ran its full time and stopped by itself. */
    void onScanTimeout();
}
