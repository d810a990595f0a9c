/*
 * Builds the app's storage paths, all under one folder at the shared storage's root, and holds the
 * last device list in a static field. It also writes string values into the app's private
 * preferences file. The path getters recompute from Environment on every call, apart from LOG_DIR,
 * which is computed once when the class loads.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.BrilaRia.Xmp321play.Ac321PlayNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Where the app keeps its files (all under one folder on the shared storage) and a few saved
 * values. Snapshots and recordings the user takes are the album's photos and videos; device covers
 * (one picture per channel, named by umid or ip/port and channel) live per parent node.
 */
public class AppStorage {

    /**
     * Name of the app's folder on the shared storage and the default appName.
     */
    public static final String FOLDER = "Evnorel";
    /**
     * Name of the private SharedPreferences file that save and saveLastUser write.
     */
    public static final String PREFS = "app_storage";

    /** Display name of the app, set when the SDK starts. */
    public static String appName = FOLDER;
    /** Folder for device logs; the launcher sets it again at start-up (the same folder). */
    public static String LOG_DIR = getRootDir() + "DevLog/";

    /** The nodes of the last loaded device list. */
    public static List<Ac321PlayNode> nodes = new ArrayList<>();

    /** The app's folder on the shared storage, ending in "/". */
    public static String getRootDir() {
        // Every other folder here is built by appending to this path, which is why it ends in "/".
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + FOLDER + "/";
    }

    /** Snapshots taken by the user (the album's photos). */
    public static String getPhotoDir() {
        return getRootDir() + "Snapshot/";
    }

    /** Recordings made by the user (the album's videos). */
    public static String getVideoDir() {
        return getRootDir() + "Record/";
    }

    /** Device covers, one sub-folder per parent node. */
    public static String getCoverDir() {
        return getRootDir() + "Cover/";
    }

    /** Pictures the app saves for the user (QR codes), without the last "/". */
    public static String getImageDir(Context context) {
        // context is not used. Unlike the other getters, the result has no trailing "/", so
        // callers add it when they append a file name.
        return getRootDir() + "Image";
    }

    /** The node whose id is nodeId, or null. */
    public static Ac321PlayNode findNode(List<Ac321PlayNode> list, String nodeId) {
        if (list == null || nodeId == null) {
            return null;
        }
        for (Ac321PlayNode node : list) {
            // Null list entries, and nodes without node data, are skipped instead of failing. When
            // two nodes share an id, the first one in the list wins.
            if (node != null && node.getNode() != null && nodeId.equals(node.getNode().dwNodeId)) {
                return node;
            }
        }
        return null;
    }

    public static void saveNodes(List<Ac321PlayNode> list) {
        // Stores a copy, so later changes to the caller's list do not change nodes. A null list
        // becomes an empty list, so nodes is never null after this call.
        nodes = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static void save(Context context, String key, String value) {
        // apply writes to disk asynchronously, while the new value can be read from this
        // preferences object at once.
        prefs(context).edit().putString(key, value).apply();
    }

    /** Remembers the last user who signed in on the given server. */
    public static void saveLastUser(Context context, String host, String user) {
        // The host is part of the key, so each server keeps its own last user.
        prefs(context).edit().putString("last_user_" + host, user).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
