/*
 * Reports the active network's type and whether any network is connected, using the older
 * NetworkInfo calls. It also derives a non-negative number from the client id and wraps two checks
 * the player makes before saving: decoding a picture and testing whether storage is mounted.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import app.util.DeviceUtil;

/**
 * Network state of the phone, plus the storage and picture checks the player makes before
 * writing files.
 */
public class NetworkInfoUtil {

    /** No network. */
    public static final int NETWORK_NONE = -1;

    /** A number for this install, taken from its client id. */
    public static int getUuid(Context context) {
        // The mask clears the sign bit of the hash, so the result is in 0..Integer.MAX_VALUE. A
        // hash of -1 gives 2147483647.
        return DeviceUtil.getClientId(context).hashCode() & 0x7fffffff;
    }

    /**
     * The active network's type (ConnectivityManager.TYPE_MOBILE 0, TYPE_WIFI 1, ...), or
     * NETWORK_NONE when none is connected.
     */
    @SuppressWarnings("deprecation")
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is only connecting counts as none.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType();
    }

    /** Whether a network is connected. */
    public static boolean isAvailable(Context context) {
        // A null context gives false before any system service is asked.
        return context != null && getNetworkType(context) != NETWORK_NONE;
    }

    /** The picture file at path, or null when it cannot be read. */
    public static Bitmap decodeBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /** Whether the shared storage is mounted for writing. */
    public static boolean isSdCardAvailable() {
        // Makes the same check as FileUtil.isMounted.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
