/*
 * Connects ten clickable rows of the multi-alarm settings screen to its activity. Two rows send
 * taps to setClick and eight to setTimer, each through a debouncing listener. The rows are kept in
 * this binding's fields, not on the activity. The constructor needs the layout already set, and
 * unbind clears every listener and field; calling it a second time throws.
 */
package com.evnorel.ui.Page.DevicePkg.multiAlarm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

/**
 * Holds the activity only while bound; unbind sets it to null, which also marks the binding as
 * spent.
 */
public class AcMultiAlarmSettings_ViewBinding implements Unbinder {
    public AcMultiAlarmSettings target;

    public View defineAudioView;

    public View humanMotionRelayView;

    public View videoHideTimerView;

    public View humanMotionTimerView;

    public View motionTimerView;

    public View helmetTimerView;

    public View flameTimerView;

    public View ebikeTimerView;

    public View tripWireTimerView;

    public View faceDetectTimerView;

    /**
     * Uses the window's decor view as root, so it can only find the rows after the activity's
     * content view is set.
     */
    @UiThread
    public AcMultiAlarmSettings_ViewBinding(final AcMultiAlarmSettings target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id makes findRequiredView throw with the quoted description, so all ten ids must
     * exist in the layout the activity uses.
     */
    @UiThread
    public AcMultiAlarmSettings_ViewBinding(final AcMultiAlarmSettings target, View source) {
        this.target = target;

        View view;
        // Both setClick rows pass their own view as v, so the handler receives either
        // ll_define_audio or ll_human_motion_relay and nothing else to tell them apart.
        view = Utils.findRequiredView(source, R.id.ll_define_audio, "method 'setClick'");
        defineAudioView = view;
        // Debouncing drops a repeat tap that lands before the main thread re-enables clicks, so
        // one fast double tap yields one setClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_human_motion_relay, "method 'setClick'");
        humanMotionRelayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setClick(v);
            }
        });
        // Each of the eight timer rows calls setTimer with only the tapped row as argument, so the
        // row's id is all the call carries about which timer was chosen.
        view = Utils.findRequiredView(source, R.id.ll_video_hide_timer, "method 'setTimer'");
        videoHideTimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTimer(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_human_motion_timer, "method 'setTimer'");
        humanMotionTimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTimer(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_motion_timer, "method 'setTimer'");
        motionTimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTimer(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_helmet_timer, "method 'setTimer'");
        helmetTimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTimer(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_flame_timer, "method 'setTimer'");
        flameTimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTimer(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ebike_timer, "method 'setTimer'");
        ebikeTimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTimer(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_TripWire_timer, "method 'setTimer'");
        tripWireTimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTimer(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_face_detect_timer, "method 'setTimer'");
        faceDetectTimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTimer(v);
            }
        });
    }

    @Override
    public void unbind() {
        AcMultiAlarmSettings target = this.target;
        // Throws on a repeated unbind because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Each listener is removed before its field is nulled, because afterwards this binding has
        // no path to that row. The listeners capture target, so leaving them in place would keep
        // the activity reachable from its views.
        defineAudioView.setOnClickListener(null);
        defineAudioView = null;
        humanMotionRelayView.setOnClickListener(null);
        humanMotionRelayView = null;
        videoHideTimerView.setOnClickListener(null);
        videoHideTimerView = null;
        humanMotionTimerView.setOnClickListener(null);
        humanMotionTimerView = null;
        motionTimerView.setOnClickListener(null);
        motionTimerView = null;
        helmetTimerView.setOnClickListener(null);
        helmetTimerView = null;
        flameTimerView.setOnClickListener(null);
        flameTimerView = null;
        ebikeTimerView.setOnClickListener(null);
        ebikeTimerView = null;
        tripWireTimerView.setOnClickListener(null);
        tripWireTimerView = null;
        faceDetectTimerView.setOnClickListener(null);
        faceDetectTimerView = null;
    }
}
