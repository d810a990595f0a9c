/*
 * Connects the activity to its layout: it finds the current-Wi-Fi text view and the two buttons in
 * the given root view, and sends both buttons' debounced clicks to onViewClicked. The one-argument
 * constructor uses the window's decor view as the root. unbind clears the view field and the
 * listeners.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321APSet2Activity_ViewBinding implements Unbinder {

    public Ac321APSet2Activity target;

    public View setWifiButton, qrcodeButton;

    @UiThread
    public Ac321APSet2Activity_ViewBinding(Ac321APSet2Activity target) {
        // Uses the whole window's decor view, so the activity's content must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ac321APSet2Activity_ViewBinding(final Ac321APSet2Activity target, View source) {
        this.target = target;

        // A required view, so a layout without this id fails at bind time.
        target.tvCurrentWifi = Utils.findRequiredViewAsType(source, R.id.tsid321_tv_current_wifi, "field 'tv_current_wifixmp321'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tsid321_bt_set_wifi, "method 'onViewClicked'");
        setWifiButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_bt_qrcode, "method 'onViewClicked'");
        qrcodeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        Ac321APSet2Activity target = this.target;
        // target doubles as the bound marker, so a second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCurrentWifi = null;
        setWifiButton.setOnClickListener(null);
        setWifiButton = null;
        qrcodeButton.setOnClickListener(null);
        qrcodeButton = null;
    }
}
