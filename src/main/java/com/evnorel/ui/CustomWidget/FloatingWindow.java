/*
 * Manages one view shown in its own toast-type window on top of other content, placed at absolute
 * x and y from the screen's top-left. show() adds the view and remembers it along with the
 * WindowManager and layout parameters. move() shifts that window by a delta, and removeView()
 * takes it down and forgets the view. The inner FloatingRootLayout is a frame that consumes Back
 * key down events and removes the window when a touch lands outside it.
 */
package com.evnorel.ui.CustomWidget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class FloatingWindow {
    public final Context context;
    public WindowManager windowManager;
    public View view;
    /**
     * The same parameters object is reused across show() and move(), so move() adds to the
     * position set by the last show().
     */
    public WindowManager.LayoutParams layoutParams;

    public FloatingWindow(Context context) {
        this.context = context;
        this.layoutParams = new WindowManager.LayoutParams();
    }

    /**
     * Can be called before show() or more than once: the manager is fetched when missing, and a
     * null view skips the removal.
     */
    public void removeView() {
        if (windowManager == null) {
            windowManager = (WindowManager)context.getSystemService( Context.WINDOW_SERVICE);
        }
        if (view != null) {
            windowManager.removeView(view);
        }
        view = null;
    }

    /**
     * Needs a prior show() so that view is set. It only hides the view; the window itself stays
     * added.
     */
    public void hide() {
        view.setVisibility(View.GONE);
    }

    public void show(View view, int x, int y) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        //以屏幕左上角为原点，设置x、y初始值，相对于gravity
        layoutParams.x = x;
        layoutParams.y = y;
        // FLAG_NOT_FOCUSABLE keeps key input with the app underneath. FLAG_WATCH_OUTSIDE_TOUCH
        // delivers the ACTION_OUTSIDE events that FloatingRootLayout uses to remove the window.
        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        //这个可以设置Touch效果
        layoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        this.view = view;
        windowManager.addView(view, layoutParams);
    }

    /**
     * Adds a delta rather than setting an absolute position. The compound assignment narrows the
     * float sum back to int, so an x of 100 moved by 2.7 becomes 102. Needs show() first, because
     * it uses the stored manager and view.
     */
    public void move(float mTouchStartX, float mTouchStartY) {
        layoutParams.x += mTouchStartX;
        layoutParams.y += mTouchStartY;
        windowManager.updateViewLayout(view, layoutParams);
    }

    /**
     * A non-static inner class, so creating one requires a FloatingWindow instance, whose
     * removeView() it calls.
     */
    public class FloatingRootLayout extends FrameLayout {
        public FloatingRootLayout(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent keyEvent) {
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                KeyEvent.DispatcherState keyDispatcherState = getKeyDispatcherState();
                if (keyDispatcherState == null) {
                    return super.dispatchKeyEvent(keyEvent);
                }
                // The first Back down event is consumed and tracked so its matching up event can
                // be recognised as one complete press. Repeats and all other keys go to the
                // superclass.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getRepeatCount() == 0) {
                    KeyEvent.DispatcherState keyDispatcherState2 = getKeyDispatcherState();
                    if (keyDispatcherState2 != null) {
                        keyDispatcherState2.startTracking(keyEvent, this);
                    }
                    return true;
                }
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    KeyEvent.DispatcherState keyDispatcherState3 = getKeyDispatcherState();
                    if (keyDispatcherState3 != null && keyDispatcherState3.isTracking(keyEvent) && !keyEvent.isCanceled()) {
                        System.out.println("dsfdfdsfds");
                        return super.dispatchKeyEvent(keyEvent);
                    }
                }
                return super.dispatchKeyEvent(keyEvent);
            }
            return super.dispatchKeyEvent(keyEvent);
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // A down event outside the view's own bounds is consumed and does nothing else.
            if (motionEvent.getAction() == KeyEvent.ACTION_DOWN
                    && (x < 0 || x >= getWidth() || y < 0 || y >= getHeight())) {
                return true;
            }
            // ACTION_OUTSIDE arrives because show() sets FLAG_WATCH_OUTSIDE_TOUCH; handling it
            // removes the window from the manager and clears the stored view.
            if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                FloatingWindow.this.removeView();
                System.out.println("dfdf");
                return true;
            }
            return super.onTouchEvent(motionEvent);
        }
    }
}
