/*
 * Uses ButterKnife helpers to bind the NTP update text and row onto the activity's public fields
 * and to route clicks on the row to the activity's update method. The one-argument constructor
 * searches the window's decor view; the two-argument one searches the given view. unbind clears
 * both fields and the click listener and can run only once, throwing if called again.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321AcDevTimeNew_ViewBinding implements Unbinder {
    public Ac321AcDevTimeNew target;

    public View ntpUpdateView;

    @UiThread
    public Ac321AcDevTimeNew_ViewBinding(Ac321AcDevTimeNew target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ac321AcDevTimeNew_ViewBinding(final Ac321AcDevTimeNew target, View source) {
        this.target = target;

        View view;
        target.ntpUpdateText = Utils.findRequiredViewAsType(source, R.id.tsid321_tv_NTP_update, "field 'tsid321_tv_NTP_update'", TextView.class);
        // The row is looked up once and kept in ntpUpdateView, so unbind can remove the listener
        // it sets here.
        view = Utils.findRequiredView(source, R.id.tsid321_ll_NTP_update, "field 'tsid321_ll_NTP_update' and method 'update'");
        target.ntpUpdateLayout = Utils.castView(view, R.id.tsid321_ll_NTP_update, "field 'tsid321_ll_NTP_update'", LinearLayout.class);
        ntpUpdateView = view;
        // The debouncing listener drops a quick repeat click, so the update dialog is not opened
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.update(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        Ac321AcDevTimeNew target = this.target;
        // target doubles as the bound flag: it is null only after unbind, so a second call is
        // rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntpUpdateText = null;
        target.ntpUpdateLayout = null;

        ntpUpdateView.setOnClickListener(null);
        ntpUpdateView = null;
    }
}
