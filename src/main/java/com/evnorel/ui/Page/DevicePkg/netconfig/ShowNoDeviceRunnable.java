/*
 * Wraps the no-device toast in a Runnable so the search thread can hand it to the activity's
 * handler.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import com.meye.evnorel.R;

public class ShowNoDeviceRunnable implements Runnable {
    public final Ac321QRSet3Activity activity;

    public ShowNoDeviceRunnable(Ac321QRSet3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Ac321QRSet3Activity.showNoDeviceMessage(activity, R.string.no_search_tsid321_device);
    }
}
