/*
 * Keeps one push token in a static volatile field, backed by a private SharedPreferences file so
 * it outlives the process. init or onLoginSuccess records the application context. After that,
 * getToken can fall back to the saved value while the field is empty. Only onLoginSuccess writes
 * the field to disk, so a token that arrives later stays in memory until the next successful
 * login.
 */
package db;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * This phone's push token. Firebase hands a new token to the messaging service, which stores it
 * in token; a login sends the token to the server, and after a successful login the token is
 * saved, so the next start has it before Firebase reports again.
 */
public class PushTokenHolder {

    public static final String PREFS = "push_token";
    public static final String KEY_TOKEN = "token";

    /** The newest token, or null while none is known. */
    public static volatile String token;

    /**
     * Holds the application context rather than an activity, so the static field keeps no screen
     * alive. It stays null until init or onLoginSuccess runs.
     */
    private static Context appContext;

    /** Loads the saved token unless a newer one has already arrived. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        // A token already set in memory is newer than the saved one, so it is not overwritten.
        if (TextUtils.isEmpty(token)) {
            token = prefs(appContext).getString(KEY_TOKEN, null);
        }
    }

    public static String getToken() {
        // Without a context there is nothing to read from, so the field is used as it stands.
        if (TextUtils.isEmpty(token) && appContext != null) {
            token = prefs(appContext).getString(KEY_TOKEN, null);
        }
        // Never returns null: callers get "" while no token is known, and each later call tries
        // the saved value again.
        return token == null ? "" : token;
    }

    /** After a successful login: keeps the token that was sent with it. */
    public static void onLoginSuccess(Activity activity) {
        appContext = activity.getApplicationContext();
        // An empty token is never saved, so a stored token is not replaced by a blank one.
        if (!TextUtils.isEmpty(token)) {
            prefs(appContext).edit().putString(KEY_TOKEN, token).apply();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
