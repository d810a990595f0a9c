/*
 * Multiplies dp by the screen's density; for example, 16 dp at density 3.0 gives 48.0 px,
 * unrounded.
 */
package utils;

import android.content.Context;

/**
 * Converts dp to pixels for the screen of context.
 */
public class DensityUtil {

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
