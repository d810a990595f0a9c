/*
 * Keeps two private SharedPreferences files and holds no state of its own: each call looks its
 * file up again from the context. loadServer, saveServer and clearAll touch only the server file,
 * whose values are ResponseServer objects stored as fastjson text. The string, boolean and text
 * methods touch only the data file. Keeping the files apart is what lets one clear of the server
 * file leave every data key in place.
 */
package app.client;

import android.content.Context;
import android.content.SharedPreferences;

import com.Player.web.response.ResponseServer;
import com.alibaba.fastjson.JSON;

/**
 * The client's private key-value store. Server entries ("loginInfo", "userInfo-<name>") are kept
 * as JSON in their own preferences file so clearAll drops them without touching the other values
 * (settings, the stored account, the device-list texts).
 */
public class ServerCache {
    public static final String SERVER_PREFS = "server_cache";
    public static final String DATA_PREFS = "client_data";

    public static SharedPreferences serverPrefs(Context context) {
        return context.getSharedPreferences(SERVER_PREFS, Context.MODE_PRIVATE);
    }

    public static SharedPreferences dataPrefs(Context context) {
        return context.getSharedPreferences(DATA_PREFS, Context.MODE_PRIVATE);
    }

    /** The stored server entry, or null when there is none or it cannot be parsed. */
    public static ResponseServer loadServer(Context context, String key) {
        String text = serverPrefs(context).getString(key, null);
        // An absent key and an empty stored string both count as no entry.
        if (text == null || text.length() == 0) {
            return null;
        }
        // Text that fastjson cannot parse into ResponseServer throws a RuntimeException, which is
        // mapped to the same null as a missing entry.
        try {
            return JSON.parseObject(text, ResponseServer.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static boolean saveServer(Context context, String key, ResponseServer server) {
        // commit writes synchronously and returns whether the write succeeded; the data-file
        // setters use apply and report nothing.
        return serverPrefs(context).edit().putString(key, JSON.toJSONString(server)).commit();
    }

    public static void clearAll(Context context) {
        serverPrefs(context).edit().clear().commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return dataPrefs(context).getString(key, defValue);
    }

    /** A null value removes the key. */
    public static void putString(Context context, String key, String value) {
        if (value == null) {
            dataPrefs(context).edit().remove(key).apply();
        } else {
            dataPrefs(context).edit().putString(key, value).apply();
        }
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return dataPrefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        dataPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean writeText(Context context, String key, String text) {
        // Same write as putString, but committed synchronously and with its success returned.
        return dataPrefs(context).edit().putString(key, text).commit();
    }
}
