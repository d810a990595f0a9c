/*
 * Draws a light grey full ring and lays a round-capped blue arc over it, starting at the top and
 * sweeping clockwise by progress/max of 360 degrees. setMax and setProgress store clamped values
 * and ask for a redraw. onDraw works out the ring's square bounds from the current size and
 * padding on every pass. progress is clamped against the max held when setProgress runs, and
 * setMax leaves progress untouched.
 */
package com.evnorel.ui.CustomWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top as progress goes from 0 to max.
 */
public class CircularProgressBar extends View {

    public int max = 100;
    public int progress = 0;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcRect = new RectF();

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke is 4 dp in pixels, e.g. 8 px at density 2. Both paints use it, so the arc lies
        // exactly over the track.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF2196F3);
    }

    public void setMax(int max) {
        // max is kept at 1 or more, so the division in onDraw never divides by zero.
        this.max = Math.max(1, max);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamps into 0..max: with max 100, an input of 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on the oval's edge, so the bounds are inset by half its width to
        // keep the whole ring inside the content area.
        float half = trackPaint.getStrokeWidth() / 2f;
        // size is the smaller content side, and left/top centre a square of that size: content
        // 300x200 with no padding gives size 200, left 50, top 0.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        arcRect.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawOval(arcRect, trackPaint);
        // -90 degrees is 12 o'clock. With progress 25 of 100 the sweep is 360*25/100 = 90 degrees,
        // ending at 3 o'clock.
        canvas.drawArc(arcRect, -90, 360f * progress / max, false, progressPaint);
    }
}
