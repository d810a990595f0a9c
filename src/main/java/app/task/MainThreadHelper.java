/*
 * One Handler bound to the main looper, made at class load, lets post be called from any thread.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;


/**
 * Runs an action on the main thread.
 */
public class MainThreadHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(final Action action) {
        MAIN.post(action::call);
    }
}
