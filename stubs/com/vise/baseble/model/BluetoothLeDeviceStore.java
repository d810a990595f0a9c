// Stand-in for ViseBle's BluetoothLeDeviceStore (com.vise.baseble, not served): the devices one
// scan found, one per address.
package com.vise.baseble.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class BluetoothLeDeviceStore {
    private final Map<String, BluetoothLeDevice> devices = new LinkedHashMap<>();

    /** Stores the device; false if its address was already stored (the entry is refreshed). */
    public boolean addDevice(BluetoothLeDevice device) {
        return devices.put(device.getMacAddress(), device) == null;
    }

    public void clear() {
        devices.clear();
    }

    @Override
    public String toString() {
        return "BluetoothLeDeviceStore" + devices.values();
    }
}
