/*
 * Holds the server addresses and keys in static fields. Each starts at a compiled default and is
 * replaced by load from the private preferences file PREFS. Code that reads the fields before load
 * runs sees the defaults, and changes to the preferences take effect only at the next load.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.DeviceUtil;

/**
 * The account server's address and the app's server-side identity, read from the app's settings
 * (SharedPreferences file PREFS) by load(), which the application calls once at start. The
 * defaults are the host names the app was built for; tests and installs point the app elsewhere
 * by writing the keys below before load().
 */
public class ServerAddress {

    /**
     * Name of the private preferences file that load reads; the KEY_ constants are the keys inside
     * it.
     */
    public static final String PREFS = "server_address";
    public static final String KEY_DEFAULT_HOST = "default_host";
    public static final String KEY_CN_HOST = "cn_host";
    public static final String KEY_TM_HOST = "tm_host";
    public static final String KEY_IR_HOST = "ir_host";
    public static final String KEY_PORT = "port";
    public static final String KEY_APP_KEY = "app_key";
    public static final String KEY_DEVICE_KEY = "device_key";
    public static final String KEY_IMAGES_ENABLED = "images_enabled";
    public static final String KEY_OSS_ENABLED = "oss_enabled";

    public static final String DEFAULT_HOST = "v4.api.cloud-a.example";
    public static final String DEFAULT_CN_HOST = "iot.cloud-b.example";
    /** SdkClient's own default port. */
    public static final int DEFAULT_PORT = 8888;

    /**
     * Server for every country without its own; it is also the server this install signs in to
     * (saved accounts are kept under this key).
     */
    public static String defaultHost = DEFAULT_HOST;
    /**
     * Server used for China.
     */
    public static String cnHost = DEFAULT_CN_HOST;
    public static String tmHost = DEFAULT_HOST;
    public static String irHost = DEFAULT_HOST;
    /**
     * Port used with these hosts; it is read from preferences under KEY_PORT.
     */
    public static int port = DEFAULT_PORT;

    /** This install's id; saved accounts are kept under this key too. */
    public static String clientId = "";
    /** The app's key on the server. None unless set. */
    public static String appKey = "";
    /** Devices registered with another non-empty key are refused when added. */
    public static String DEVICE_KEY = "";

    /** Payment server "ip:port" as the server last reported it. */
    public static String payServer = "";

    /** Pictures in push notifications are downloaded. */
    public static boolean imagesEnabled = true;
    /** Alarm thumbnails are fetched from cloud storage. */
    public static boolean ossEnabled = false;

    public static void load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        defaultHost = prefs.getString(KEY_DEFAULT_HOST, DEFAULT_HOST);
        cnHost = prefs.getString(KEY_CN_HOST, DEFAULT_CN_HOST);
        // The fallback is defaultHost as just read, so setting only default_host moves tmHost and
        // irHost with it. Their own keys override that.
        tmHost = prefs.getString(KEY_TM_HOST, defaultHost);
        irHost = prefs.getString(KEY_IR_HOST, defaultHost);
        port = prefs.getInt(KEY_PORT, DEFAULT_PORT);
        appKey = prefs.getString(KEY_APP_KEY, "");
        DEVICE_KEY = prefs.getString(KEY_DEVICE_KEY, "");
        imagesEnabled = prefs.getBoolean(KEY_IMAGES_ENABLED, true);
        ossEnabled = prefs.getBoolean(KEY_OSS_ENABLED, false);
        // Taken from DeviceUtil on every load, not from the preferences file.
        clientId = DeviceUtil.getClientId(context);
    }
}
