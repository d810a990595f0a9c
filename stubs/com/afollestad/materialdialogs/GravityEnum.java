// Stand-in for material-dialogs' GravityEnum (com.afollestad.materialdialogs, not served): the
// horizontal alignment of a dialog's title.
package com.afollestad.materialdialogs;

import android.view.Gravity;

public enum GravityEnum {
    /**
     * The library also has START and END; only CENTER exists here.
     */
    CENTER(Gravity.CENTER_HORIZONTAL);

    final int gravity;

    GravityEnum(int gravity) {
        this.gravity = gravity;
    }
}
