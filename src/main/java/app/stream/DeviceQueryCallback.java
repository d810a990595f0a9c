/*
 * Single-method callback that takes a device name and a DeviceQueryResult to fill, returning an
 * int.
 */
package app.stream;

public interface DeviceQueryCallback {

    int queryDeviceInfo(String deviceName, DeviceQueryResult result);

}
