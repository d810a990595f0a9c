/*
 * Closes the AcDeviceVersion screen and dismisses the dialog when a dialog button is pressed,
 * whichever button it is.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.content.DialogInterface;

public class FinishDialogListener implements DialogInterface.OnClickListener {
    public final AcDeviceVersion activity;

    public FinishDialogListener(AcDeviceVersion activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        dialog.dismiss();
    }
}
