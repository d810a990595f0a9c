/*
 * Binds the advanced settings screen to its layout. The constructor looks up each view by id under
 * the source view, assigns it to the activity's fields, and sends clicks on the video-standard row
 * and the silent-mode switch to onViewClicked through debouncing listeners. unbind reverses all of
 * this once.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321DevAdvanceSettings_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, so a second unbind sees null and throws.
     */
    public Ac321DevAdvanceSettings target;

    /**
     * The two clickable views are kept here so that unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    public View videoStandardView;
    public View silentModeView;

    @UiThread
    public Ac321DevAdvanceSettings_ViewBinding(Ac321DevAdvanceSettings target) {
        // The window's decor view is the lookup root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ac321DevAdvanceSettings_ViewBinding(final Ac321DevAdvanceSettings target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.tsid321_title, "field 'xmp321title'", TextView.class);
        // findRequiredView throws if the id is absent. The description string is what that error
        // message reports.
        View llVideoStandard = Utils.findRequiredView(source, R.id.tsid321_ll_video_standard, "field 'tsid321_ll_video_standard' and method 'onViewClicked'");
        target.standardLayout = Utils.castView(llVideoStandard, R.id.tsid321_ll_video_standard, "field 'tsid321_ll_video_standard'", LinearLayout.class);
        videoStandardView = llVideoStandard;
        // DebouncingOnClickListener drops a click that follows another too closely, which keeps a
        // double tap from sending two requests.
        llVideoStandard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.standardText = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tv_standard'", TextView.class);
        target.silentModeLayout =
                Utils.findRequiredViewAsType(source, R.id.tsid321_llSilent_mode, "field 'tsid321_llSilent_mode'", LinearLayout.class);
        View sc_silent = Utils.findRequiredView(source, R.id.scSilentMode, "field 'scSilentMode' and method 'onViewClicked'");
        target.silentModeSwitch = Utils.castView(sc_silent, R.id.scSilentMode, "field 'scSilentMode'", SwitchCompat.class);
        silentModeView = sc_silent;
        sc_silent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        Ac321DevAdvanceSettings target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a repeat call hits the check above.
        this.target = null;

        target.titleView = null;
        target.standardLayout = null;
        target.standardText = null;
        target.silentModeLayout = null;
        target.silentModeSwitch = null;

        videoStandardView.setOnClickListener(null);
        videoStandardView = null;
        silentModeView.setOnClickListener(null);
        silentModeView = null;
    }
}
