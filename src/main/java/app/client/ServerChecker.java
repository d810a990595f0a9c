/*
 * Probes a host by opening a TCP connection within a timeout and closing it at once; checkExternal
 * runs that probe on a new thread and answers through the handler.
 */
package app.client;

import android.os.Handler;
import android.text.TextUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Reachability checks by opening a TCP connection.
 */
public class ServerChecker {
    /**
     * Public and mutable, in milliseconds; a new value applies to every later probe.
     */
    public static int connectTimeoutMillis = 3000;

    public static boolean isReachable(String ip, int port) {
        // An empty host or a port of zero or below fails without any connection attempt.
        if (TextUtils.isEmpty(ip) || port <= 0) {
            return false;
        }
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(ip, port), connectTimeoutMillis);
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Checks on a worker thread whether the configured server (CloudClient.serverAddress and
     * serverPort) can be reached, and answers on handler with what 1 when it can, 0 when not.
     */
    public static void checkExternal(final Handler handler) {
        new Thread() {
            @Override
            public void run() {
                boolean reachable = isReachable(CloudClient.serverAddress, CloudClient.serverPort);
                handler.sendEmptyMessage(reachable ? 1 : 0);
            }
        }.start();
    }
}
