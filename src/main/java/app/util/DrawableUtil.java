/*
 * Each method forwards straight to ContextCompat and keeps no cache or state.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

/**
 * Resource lookups that work the same on every API level.
 */
public class DrawableUtil {

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static int getColor(Context context, int resId) {
        // Returns a resolved color int, not a resource id.
        return ContextCompat.getColor(context, resId);
    }

    /** Runs tasks on the main thread of context. */
    public static Executor getMainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}
