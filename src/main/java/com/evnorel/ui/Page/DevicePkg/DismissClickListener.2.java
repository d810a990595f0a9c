package com.evnorel.ui.Page.DevicePkg;

import android.content.DialogInterface;

/**
 * Simple class to close/dismiss the dialog.
 */
public class DismissClickListener implements DialogInterface.OnClickListener {

    /**
     * The activity reference is stored, but onClick never uses it.
     */
    private final Ac321DevAdvanceSettings settings;

    public DismissClickListener(Ac321DevAdvanceSettings settings) {
        this.settings = settings;
    }

    /**
     * Only closes the dialog and triggers no other action.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
