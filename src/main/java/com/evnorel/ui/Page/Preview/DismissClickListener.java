/*
 * Dialog button listener that dismisses the clicked dialog, whichever button index was pressed.
 */
package com.evnorel.ui.Page.Preview;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener{
    public final Ac321PlayActivity activity;

    public DismissClickListener(Ac321PlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
