/*
 * Dismisses the dialog when its button is clicked; the rename-result dialog of the settings
 * activity uses it for its confirm button.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public final Ac321DvrSetActivity activity;

    public DialogDismissListener(Ac321DvrSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
