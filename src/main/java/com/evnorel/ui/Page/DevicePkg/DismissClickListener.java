/*
 * Dialog button listener whose click just dismisses the dialog; each of its two constructors takes
 * one kind of settings activity and stores it as an Ac321WithBackActivity.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.content.DialogInterface;

import com.evnorel.ui.Page.Ac321WithBackActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public final Ac321WithBackActivity settings;

    public DismissClickListener(Ac321ChAdvanceSettings settings) {
        this.settings = settings;
    }

    public DismissClickListener(Ac321DevAdvanceSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
