/*
 * Butter Knife binding for the calibration screen. It stores the player layout and both buttons
 * into the activity, and routes clicks on the two buttons to onClick through a debouncing
 * listener. Touches on the up, right, down and left views go to onPtzTouch. It keeps its own
 * references to those six views so that unbind can detach every listener it installed.
 */
package com.evnorel.ui.Page.Preview;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.BrilaRia.Xmp321play.Ac321PlayLayout;
import com.meye.evnorel.R;

import androidx.annotation.UiThread;

@SuppressLint("ClickableViewAccessibility")
public class DoubleScreenCorrectActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    public DoubleScreenCorrectActivity activity;
    public View btnCorrectView, btnCancelView;
    public View ptzUpView, ptzRightView, ptzDownView, ptzLeftView;

    @UiThread
    public DoubleScreenCorrectActivity_ViewBinding(DoubleScreenCorrectActivity target) {
        // Uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoubleScreenCorrectActivity_ViewBinding(DoubleScreenCorrectActivity target, View source) {
        this.activity = target;
        target.playLayout = Utils.findRequiredViewAsType(source, R.id.tsid321_playLayout, "field 'playLayout'", Ac321PlayLayout.class);
        // findRequiredView throws if the id is absent, with the quoted description in the message.
        View view = Utils.findRequiredView(source, R.id.btn_correct, "field 'btn_correct' and method 'onClick'");
        target.correctButton = Utils.castView(view, R.id.btn_correct, "field 'btn_correct'", Button.class);
        btnCorrectView = view;
        // Butter Knife's debouncing listener ignores further clicks on any debounced view until a
        // reset posted to the main thread runs. A quick double tap therefore cannot start
        // calibration twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_correct_cancel, "field 'btn_correct_cancel' and method 'onClick'");
        target.cancelButton = Utils.castView(view, R.id.btn_correct_cancel, "field 'btn_correct_cancel'", Button.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_ptz_up, "method 'onPtzTouch'");
        ptzUpView = view;
        // The return value decides whether this listener consumes the touch. Direction views get
        // false, so the release that sends the stop command reaches this listener only if the
        // view's own touch handling takes ACTION_DOWN.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View clicked, MotionEvent event) {
                return target.onPtzTouch(clicked, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_ptz_right, "method 'onPtzTouch'");
        ptzRightView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View clicked, MotionEvent event) {
                return target.onPtzTouch(clicked, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_ptz_down, "method 'onPtzTouch'");
        ptzDownView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View clicked, MotionEvent event) {
                return target.onPtzTouch(clicked, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_ptz_left, "method 'onPtzTouch'");
        ptzLeftView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View clicked, MotionEvent event) {
                return target.onPtzTouch(clicked, event);
            }
        });
    }

    /**
     * Nulls the activity's bound fields and removes every listener, so the views no longer hold
     * references back to the activity. A second call throws.
     */
    @Override
    public void unbind() {
        DoubleScreenCorrectActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;

        target.playLayout = null;
        target.correctButton = null;
        target.cancelButton = null;

        btnCorrectView.setOnClickListener(null);
        btnCorrectView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        ptzUpView.setOnTouchListener(null);
        ptzUpView = null;
        ptzRightView.setOnTouchListener(null);
        ptzRightView = null;
        ptzDownView.setOnTouchListener(null);
        ptzDownView = null;
        ptzLeftView.setOnTouchListener(null);
        ptzLeftView = null;
    }
}
