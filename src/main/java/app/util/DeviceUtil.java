/*
 * Supplies identity values for server requests: a random id kept through PrefsUtil, the maker and
 * model from Build, and the version name from utils.AppUtil.
 */
package app.util;

import android.content.Context;
import android.os.Build;

import java.util.UUID;

/**
 * Who this phone and app are, as told to the server.
 */
public class DeviceUtil {

    private static final String KEY_CLIENT_ID = "client_id";

    /** A random id made on first use and kept in the settings, so it stays the same for this install. */
    public static synchronized String getClientId(Context context) {
        String id = PrefsUtil.getString(context, KEY_CLIENT_ID, null);
        if (id == null || id.isEmpty()) {
            // A UUID with its dashes removed: 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            PrefsUtil.putString(context, KEY_CLIENT_ID, id);
        }
        return id;
    }

    /** The phone's maker and model. */
    public static String getDeviceType(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getVersionName(Context context) {
        return utils.AppUtil.getVersionName(context);
    }
}
