/*
 * Keeps a Matrix for one ImageView and rewrites it on each touch event. When the second finger
 * lands, a pinch records the starting matrix, scale, finger distance and midpoint. Each move then
 * rebuilds the matrix from that start, so scale steps do not compound. One-finger moves add a
 * translation measured from the last point. After every change keepInside pulls the picture back
 * over the view, and the result of handleTouch tells the caller when the zoom is back at 1x.
 */
package com.BrilaRia.Xmp321play;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Zoom and pan of one cell's picture. The layout switches the image to MATRIX scaling when a
 * second finger lands on the playing cell; from then on two fingers zoom around their midpoint
 * (1x to MAX_SCALE) and one finger moves the zoomed picture, kept inside the view. reset() gives
 * the plain fitted picture back.
 */
public class VideoRenderer {
    public static final float MAX_SCALE = 4.0f;

    public final ImageView view;
    /** Current zoom, 1 for the fitted picture. */
    public float scale = 1.0f;
    /**
     * Chooses both the scale type used on reset and the fit used to seed the matrix before a first
     * zoom.
     */
    public boolean fitCenter;

    public final Matrix matrix = new Matrix();
    /**
     * The matrix, scale, finger distance and midpoint as they were when the pinch began; every
     * move scales from these.
     */
    public final Matrix startMatrix = new Matrix();
    public float startScale = 1.0f;
    public float startDistance;
    public float midX, midY;
    /**
     * Last one-finger point, the origin of the next pan step.
     */
    public float lastX, lastY;
    /**
     * True only while a two-finger pinch that started more than 10 pixels apart is active.
     */
    public boolean pinching;

    public VideoRenderer(ImageView view) {
        this.view = view;
    }

    public static VideoRenderer attach(ImageView view) {
        return new VideoRenderer(view);
    }

    /** Scale type the picture returns to on reset: FIT_CENTER when true, FIT_XY otherwise. */
    public void setFitCenter(boolean fitCenter) {
        this.fitCenter = fitCenter;
    }

    public boolean isZoomed() {
        return scale > 1.0f;
    }

    public void reset(boolean fitCenter) {
        this.fitCenter = fitCenter;
        scale = 1.0f;
        pinching = false;
        // Clearing the matrix here means the next zoom starts from a fresh fit and not from the
        // old pan.
        matrix.reset();
        view.setImageMatrix(matrix);
        view.setScaleType(fitCenter ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
    }

    /**
     * Handles one touch event of the selected cell. Does nothing unless the image is in MATRIX
     * scaling. Returns true when a zoom gesture ended back at 1x, so the caller resets.
     */
    public boolean handleTouch(ImageView imageView, MotionEvent event, Ac321PlayLayout layout) {
        // Events for another view, or events while the picture uses a fitted scale type, are left
        // to the caller.
        if (imageView != view || view.getScaleType() != ImageView.ScaleType.MATRIX) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    // When starting from 1x, the matrix is first set to match the fitted picture,
                    // so switching to matrix scaling does not make the image jump.
                    if (scale <= 1.0f) {
                        fitMatrix(matrix);
                        view.setImageMatrix(matrix);
                    }
                    startMatrix.set(matrix);
                    startScale = scale;
                    startDistance = distance(event);
                    midX = (event.getX(0) + event.getX(1)) / 2;
                    midY = (event.getY(0) + event.getY(1)) / 2;
                    // A finger distance of 10 or less does not start a pinch, which also keeps the
                    // later division by startDistance away from zero.
                    pinching = startDistance > 10f;
                    // While zooming or moving the picture the pager must not take the drag.
                    layout.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() >= 2) {
                    // Example: a pinch that starts at scale 1 with the fingers 200 apart gives 2.5
                    // at 500 apart; at 1000 apart it gives 5, which is clamped to MAX_SCALE 4.
                    float newScale = startScale * distance(event) / startDistance;
                    newScale = Math.max(1.0f, Math.min(MAX_SCALE, newScale));
                    matrix.set(startMatrix);
                    // The factor is relative to startMatrix, which already holds startScale; from
                    // 2x, a new scale of 3 posts 1.5 around the pinch midpoint.
                    matrix.postScale(newScale / startScale, newScale / startScale, midX, midY);
                    scale = newScale;
                    keepInside();
                    view.setImageMatrix(matrix);
                } else if (!pinching && isZoomed() && event.getPointerCount() == 1) {
                    // Moves by the finger's step since the last event, where lastX and lastY were
                    // set at the end of this method or at pointer up.
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepInside();
                    view.setImageMatrix(matrix);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pinching = false;
                // The finger left on the picture goes on moving it from where it is.
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stay);
                lastY = event.getY(stay);
                // Returns before the update at the end, so lastX and lastY keep the remaining
                // finger's point for the next pan.
                return !isZoomed();
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pinching = false;
                // Gives the drag back to the pager once all fingers are up.
                layout.requestDisallowInterceptTouchEvent(false);
                return !isZoomed();
            default:
                break;
        }
        // Records the single finger's position after each handled event, so the next move pans by
        // a small step instead of jumping.
        if (event.getPointerCount() == 1) {
            lastX = event.getX();
            lastY = event.getY();
        }
        return false;
    }

    /** The matrix that shows the picture as the fitted scale type does. */
    public final void fitMatrix(Matrix m) {
        m.reset();
        Drawable d = view.getDrawable();
        // With no picture, or a picture with no intrinsic size, the matrix stays at identity.
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, view.getWidth(), view.getHeight());
        // FILL stretches the picture to the view as FIT_XY does; CENTER keeps the aspect ratio as
        // FIT_CENTER does.
        m.setRectToRect(src, dst, fitCenter ? Matrix.ScaleToFit.CENTER : Matrix.ScaleToFit.FILL);
    }

    /** Moves the zoomed picture back so that it still covers the view (or is centred when smaller). */
    public final void keepInside() {
        Drawable d = view.getDrawable();
        if (d == null) {
            return;
        }
        // Maps the picture's bounds through the current matrix to find where it sits on screen.
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(r);
        float w = view.getWidth();
        float h = view.getHeight();
        float dx = 0;
        float dy = 0;
        if (r.width() <= w) {
            // Example: a picture 600 wide in a view 1000 wide, with its left edge at 100, gets dx
            // = (1000 - 600) / 2 - 100 = 100, which centres it.
            dx = (w - r.width()) / 2 - r.left;
        } else if (r.left > 0) {
            // A wider picture with a gap on its left is moved so its left edge meets 0; the next
            // branch likewise aligns its right edge with the view's width.
            dx = -r.left;
        } else if (r.right < w) {
            dx = w - r.right;
        }
        if (r.height() <= h) {
            dy = (h - r.height()) / 2 - r.top;
        } else if (r.top > 0) {
            dy = -r.top;
        } else if (r.bottom < h) {
            dy = h - r.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    /**
     * Uses pointers 0 and 1 only, so a third finger does not affect the distance.
     */
    public static float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
