/*
 * Runs one DeviceClient on its own thread: it asks for the channel count of connParams, drops the
 * answer and then closes the client.
 */
package app.client;

import device.DeviceClient;

/**
 * Opens the connection to one P2P device ahead of use, so the first play does not wait for it.
 */
public class DeviceConnectThread extends Thread {
    public final String connParams;

    public DeviceConnectThread(String connParams) {
        this.connParams = connParams;
    }

    @Override
    public void run() {
        DeviceClient client = new DeviceClient();
        client.getChannelCount(connParams);
        client.close();
    }
}
