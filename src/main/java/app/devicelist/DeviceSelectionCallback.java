package app.devicelist;

/**
 * Listener the device list screen hands to its adapter for picking a device to add. The list
 * raises no event through it yet.
 */
public interface DeviceSelectionCallback {
}
