// Stand-in for the vendor device SDK's TsCustomProtocol (the relay "RTS" client, not available):
// an in-process relay to the simulated devices of device.SimulatedDevice. It opens no network
// connection; the host and port are only recorded.
package com.stream;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import device.SimulatedDevice;

public class TsCustomProtocol {
    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    public static volatile boolean sdkCreated;
    public static volatile boolean checkLengthEnabled;
    public static volatile String vendorFlag = "";
    public static volatile int vendorVersion;
    public static volatile String devVendorFlag = "";
    public static volatile String vendorName = "";
    /** Result of the last createClient: a positive client handle, or -1. */
    public static volatile long createResult;
    public static volatile boolean serverListEnabled;
    public static volatile String[] serverList;
    /** Timeout in milliseconds for device searches and relay requests. */
    public static volatile int timeout = 3000;

    private static final Set<String> serials = new LinkedHashSet<>();
    private static long lastHandle;
    private static KeyPair rsaKeys;

    private int state = STATE_NONE;
    private String host;
    private int port;
    private int option;
    private boolean modeEnabled;
    private int mode;
    private boolean ownServerListEnabled = serverListEnabled;
    private String[] ownServerList = serverList;
    private final List<String> log = new ArrayList<>();
    private final SimpleDateFormat logTime = new SimpleDateFormat("HH:mm:ss", Locale.US);

    public static void setVendorInfo(String flag, String name) {
        devVendorFlag = flag;
        vendorName = name;
    }

    /** Registers a device serial for the relay's serial check. */
    public static void addSerial(String serial) {
        synchronized (serials) {
            serials.add(serial);
        }
    }

    /** Base64 of this app's RSA public key (X.509), made once per process. */
    public static synchronized String GetRsaPublicKey() {
        if (rsaKeys == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                rsaKeys = generator.generateKeyPair();
            } catch (NoSuchAlgorithmException e) {
                return "";
            }
        }
        return Base64.getEncoder().encodeToString(rsaKeys.getPublic().getEncoded());
    }

    /** Joins the relay; returns the client handle (positive) and leaves the state connected. */
    public synchronized long createClient(String host, int port) {
        this.host = host;
        this.port = port;
        state = STATE_CONNECTING;
        log("connect " + host + ":" + port);
        synchronized (TsCustomProtocol.class) {
            createResult = ++lastHandle;
        }
        state = STATE_CONNECTED;
        log("connected, handle " + createResult);
        return createResult;
    }

    public synchronized int getClientState() {
        return state;
    }

    public synchronized int destroyClient() {
        if (state == STATE_NONE) {
            return -1;
        }
        state = STATE_NONE;
        log("disconnected");
        return 0;
    }

    /** Passes data to the device with this serial; returns 0, or -1 when it is not reachable. */
    public synchronized int sendData(String devSerial, int channel, String data) {
        if (state != STATE_CONNECTED) {
            return -1;
        }
        for (SimulatedDevice d : SimulatedDevice.all()) {
            if (d.id.equalsIgnoreCase(devSerial) && d.online) {
                d.log("relay data on channel " + channel + ": " + data);
                log("sent " + (data == null ? 0 : data.length()) + " chars to " + devSerial);
                return 0;
            }
        }
        log("device " + devSerial + " not reachable");
        return -1;
    }

    /** Line index of this client's log, or "" past its end. */
    public synchronized String CLTGetLogData(int index) {
        return index >= 0 && index < log.size() ? log.get(index) : "";
    }

    public synchronized int setOption(int option) {
        this.option = option;
        log("option " + option);
        return 0;
    }

    public synchronized void setServerList(boolean enabled, String[] servers) {
        ownServerListEnabled = enabled;
        ownServerList = servers;
        log("server list " + (enabled ? "on" : "off") + ", " + (servers == null ? 0 : servers.length) + " entries");
    }

    public synchronized int setMode(boolean enabled, int mode) {
        this.modeEnabled = enabled;
        this.mode = mode;
        log("mode " + mode + (enabled ? " on" : " off"));
        return 0;
    }

    private void log(String line) {
        log.add(logTime.format(new Date()) + " " + line);
    }
}
