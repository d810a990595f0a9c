/*
 * Plain static flags that other code reads and sets directly without locking, plus folder helpers.
 * englishEnabled is computed once when the class loads, so a later change of the system language
 * is not seen.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

import utils.AppStorage;

/**
 * App-wide switches and the storage roots the SDK clients and the log writer use.
 */
public class ConfigUtil {

    /** Log and error texts in English instead of Chinese (any system language but Chinese). */
    public static boolean englishEnabled = !"zh".equals(Locale.getDefault().getLanguage());
    /** Set by SdkClient.setupHost: hostType 1. */
    public static boolean encryptEnabled = false;
    /** Log files go to "UserLog" under the storage root instead of a folder named after the package. */
    public static boolean useUserLogDir = false;
    /** Set once the SDK has been set up after privacy consent. */
    public static boolean initialized = false;

    /** The shared storage root (external storage), or the app's files dir when none is mounted. */
    public static String getStorageRoot(Context context) {
        // External storage is used only while mounted; otherwise the app's private files dir
        // serves as root.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }

    /** The app's own data folder under the storage root (AppStorage's root, without the last "/"). */
    public static String getDataDir(Context context) {
        String root = AppStorage.getRootDir();
        // Drops one trailing slash: "/sdcard/app/" becomes "/sdcard/app", and a root without one
        // is returned unchanged.
        return root.endsWith("/") ? root.substring(0, root.length() - 1) : root;
    }

    /** Folder for zipped logs; it lies outside the data folder that gets zipped. Created if missing. */
    public static String getLogZipDir(Context context) {
        // With no context, or no external files dir available, the folder falls back to LogZip at
        // the top of external storage.
        File dir = context != null ? context.getExternalFilesDir("LogZip") : null;
        if (dir == null) {
            dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/LogZip");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** A device serial (umid) as sent to the server: never null, surrounding blanks removed. */
    public static String formatSerial(String umid) {
        return umid == null ? "" : umid.trim();
    }
}
