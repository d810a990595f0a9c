// Stand-in for material-dialogs' DialogAction (com.afollestad.materialdialogs, not served): which
// dialog button was pressed.
package com.afollestad.materialdialogs;

/**
 * The library's DialogAction also has NEUTRAL, which this stub lacks.
 */
public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
