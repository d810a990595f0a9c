package com.evnorel.ui.Page.DevicePkg;

import android.content.DialogInterface;

/**
 * Button handler that only dismisses its dialog. The reboot notice uses it.
 */
public class DismissClickListener implements DialogInterface.OnClickListener {

    public final Ac321ChAdvanceSettings settings;

    public DismissClickListener(Ac321ChAdvanceSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
