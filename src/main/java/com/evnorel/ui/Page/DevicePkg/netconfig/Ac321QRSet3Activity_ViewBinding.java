/*
 * Binds the configuring animation's image view into the activity's gifView field and clears it
 * again on unbind; a second unbind throws because the first one clears the stored activity.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321QRSet3Activity_ViewBinding implements Unbinder {
    public Ac321QRSet3Activity activity;

    @UiThread
    public Ac321QRSet3Activity_ViewBinding(Ac321QRSet3Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ac321QRSet3Activity_ViewBinding(Ac321QRSet3Activity target, View source) {
        this.activity = target;
        // findRequiredViewAsType fails when the layout has no such view or the view is not an
        // ImageView.
        target.gifView = Utils.findRequiredViewAsType(source, R.id.tsid321_gif_config_device, "field 'xmp321gif_config_device'", ImageView.class);

    }
    @Override
    public void unbind() {
        Ac321QRSet3Activity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        target.gifView = null;

    }
}
