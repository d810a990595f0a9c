// Stand-in for the vendor device SDK's ControlView (not available): a transparent touch overlay
// over the video that reports where it was tapped.
package com.Player.Core.Utils;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public class ControlView extends View {

    public interface LocationListener {
        /** The tapped point, in this view's pixels. */
        void onLocation(PointF point);
    }

    public LocationListener locationListener;

    public ControlView(Context context) {
        super(context);
    }

    public void setLocationListener(LocationListener listener) {
        this.locationListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                if (locationListener != null) {
                    locationListener.onLocation(new PointF(event.getX(), event.getY()));
                }
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
