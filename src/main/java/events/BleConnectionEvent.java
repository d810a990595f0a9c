/*
 * Immutable event pairing a device with one of three state codes. Subscribers query the state
 * through the two boolean methods.
 */
package events;

import com.vise.baseble.model.BluetoothLeDevice;

/**
 * Posted on the EventBus by BleManager when a BLE device got connected (and is ready for
 * writing), was disconnected, or could not be connected.
 */
public class BleConnectionEvent {

    /**
     * FAILED has no query of its own, so a failed attempt shows as both isConnected and
     * isDisconnected returning false.
     */
    public static final int CONNECTED = 1;
    public static final int DISCONNECTED = 2;
    public static final int FAILED = 3;

    /**
     * The same device object passed in, returned as is by getDevice.
     */
    private final BluetoothLeDevice device;
    private final int state;

    public BleConnectionEvent(BluetoothLeDevice device, int state) {
        this.device = device;
        this.state = state;
    }

    public BluetoothLeDevice getDevice() {
        return device;
    }

    public boolean isConnected() {
        return state == CONNECTED;
    }

    public boolean isDisconnected() {
        return state == DISCONNECTED;
    }
}
