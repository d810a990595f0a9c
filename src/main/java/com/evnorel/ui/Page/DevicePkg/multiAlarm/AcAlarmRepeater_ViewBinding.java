/*
 * Binds AcAlarmRepeater's views. The save button gets a debounced click listener that calls
 * saveRepeater, and the three toggle switches are collected in order into scEnables, which
 * applyRepeater and saveRepeater index by position. unbind clears both and may be called only
 * once.
 */
package com.evnorel.ui.Page.DevicePkg.multiAlarm;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class AcAlarmRepeater_ViewBinding implements Unbinder {
    public AcAlarmRepeater target;

    public View saveView;

    @UiThread
    public AcAlarmRepeater_ViewBinding(AcAlarmRepeater target) {
        // Looks up views in the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcAlarmRepeater_ViewBinding(final AcAlarmRepeater target, View source) {
        this.target = target;

        saveView = Utils.findRequiredView(source, R.id.tsid321_btn_save, "method 'setDeviceAlarm'");
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveRepeater();
            }
        });
        // The order switch0, switch1, switch2 decides which repeater slot each switch maps to, so
        // reordering them would swap the slots. Required lookups throw on a missing id, so the
        // array always holds all three switches.
        target.scEnables = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.tsid321_toggle_action_switch0, "field 'scEnables'", SwitchCompat.class), Utils.findRequiredViewAsType(source, R.id.tsid321_toggle_action_switch1, "field 'scEnables'", SwitchCompat.class), Utils.findRequiredViewAsType(source, R.id.tsid321_toggle_action_switch2, "field 'scEnables'", SwitchCompat.class));
    }

    @Override
    public void unbind() {
        AcAlarmRepeater target = this.target;
        // The binding is single-use: target is cleared below, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scEnables = null;

        saveView.setOnClickListener(null);
        saveView = null;
    }
}
