package logging;

import android.util.Log;

import app.stream.AppLog;

/**
 * Short log calls used by the device and cloud screens: logcat under one tag, and the log file
 * through AppLog while one is open.
 */
public class Logger {

    public static final String TAG = "Logger";

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
        AppLog.logBlue(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
        AppLog.logGreen(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
        AppLog.logRed(TAG, msg);
    }
}
