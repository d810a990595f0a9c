/*
 * Writes each message twice: to logcat at the level the method names, and to AppLog in the
 * matching colour. Both use the one TAG.
 */
package utils;

import android.util.Log;

import app.stream.AppLog;

/**
 * The app's log calls. Each line goes to logcat under one tag and, through AppLog, into the log
 * file while one is open (the file is what the feedback screen zips and sends).
 */
public class AppLogger {

    public static final String TAG = "AppLogger";

    public static void log(String msg) {
        // String.valueOf turns a null msg into the text "null" for logcat; AppLog receives msg
        // exactly as it was passed in.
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

    /** Logs a file path together with whether the file is there. */
    public static void logPath(String path) {
        // A null path is logged as "(missing)" without building a File.
        log("path: " + path + (path != null && new java.io.File(path).exists() ? " (exists)" : " (missing)"));
    }
}
