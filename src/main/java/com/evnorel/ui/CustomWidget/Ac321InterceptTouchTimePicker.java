/*
 * Only touch interception is changed; everything else is the platform TimePicker.
 */
package com.evnorel.ui.CustomWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TimePicker;

/**
 * A TimePicker that keeps the touch gesture for itself, so a scrolling parent does not take the
 * drag away from its spinners.
 */
public class Ac321InterceptTouchTimePicker extends TimePicker {

    public Ac321InterceptTouchTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // On the first touch, the request travels up the parent chain and holds for the rest of
        // the gesture. The picker's own interception still runs through super.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
