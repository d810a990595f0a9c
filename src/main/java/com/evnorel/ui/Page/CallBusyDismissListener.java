/*
 * Dialog button listener that first dismisses the dialog and then finishes the video call activity
 * it was built with.
 */
package com.evnorel.ui.Page;

import android.content.DialogInterface;

public class CallBusyDismissListener implements DialogInterface.OnClickListener{

    private final VideoCallActivity callActivity;

    public CallBusyDismissListener(VideoCallActivity callActivity) {
        this.callActivity = callActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // Finishing the activity runs VideoCallActivity.onDestroy, which releases the call
        // controller if one exists.
        callActivity.finish();
    }
}
