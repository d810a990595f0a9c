/*
 * Immutable event carrying the answering device and its raw bytes. The bytes are offered both raw
 * and as decoded text.
 */
package events;

import com.vise.baseble.model.BluetoothLeDevice;

import java.nio.charset.StandardCharsets;

/**
 * Posted on the EventBus by BleManager when a connected BLE device sent data back.
 */
public class BleDataEvent {

    private final BluetoothLeDevice device;
    private final byte[] payload;

    public BleDataEvent(BluetoothLeDevice device, byte[] payload) {
        this.device = device;
        this.payload = payload;
    }

    /** The bytes the device sent. */
    public byte[] getPayload() {
        // Returns the array held since construction, so changes to it are visible to every holder
        // of this event.
        return payload;
    }

    /** The bytes the device sent, as UTF-8 text. */
    public String getResponse() {
        // A null payload gives null. Bytes that are not valid UTF-8 are decoded to replacement
        // characters rather than causing an error.
        return payload == null ? null : new String(payload, StandardCharsets.UTF_8);
    }

    /** The address of the device that answered. */
    public String getToken() {
        // A null device gives null.
        return device == null ? null : device.getMacAddress();
    }
}
