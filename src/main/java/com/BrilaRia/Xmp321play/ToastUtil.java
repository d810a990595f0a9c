/*
 * Shows short toasts. A resource id is turned into text first, and a null context or empty text is
 * skipped without any message.
 */
package com.BrilaRia.Xmp321play;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts from any screen. Text given as a resource id that is not a string resource (a raw
 * result code) is shown as the number.
 */
public class ToastUtil {

    public static void show(Context context, int resId) {
        show(context, textOf(context, resId));
    }

    public static void show(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // Uses the application context, so the toast does not hold on to the calling screen.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    private static String textOf(Context context, int resId) {
        if (context == null) {
            return null;
        }
        // An int that is not a string resource throws NotFoundException; the number itself is then
        // shown, so raw codes such as -1 still appear as "-1".
        try {
            return context.getString(resId);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(resId);
        }
    }
}
