/*
 * Sets or clears the light-status-bar flag on an activity's decor view, leaving its other UI flags
 * as they are.
 */
package util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Switches the status bar icons between dark (for light backgrounds) and light.
 */
public class StatusBarHelper {

    public static void setLightStatusBar(Activity activity, boolean light) {
        // The flag exists only from API 23 (M), so on older releases, or without an activity, the
        // call does nothing.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
