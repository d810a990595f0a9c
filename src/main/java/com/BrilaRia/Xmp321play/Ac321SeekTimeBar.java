/*
 * Draws a scrolling timeline whose centre always shows currentTime, maps pixels to times through
 * the current zoom span, and turns touches into seeks. setCurrentTime feeds the play position in
 * from outside, but the dragging flag set by touch blocks it, so player updates do not fight a
 * drag. Taps and drags both end on ACTION_UP, where the chosen time is clamped to the optional
 * range and sent to the listener. onDraw recomputes the visible window from currentTime on every
 * frame, so each state change only needs invalidate.
 */
package com.BrilaRia.Xmp321play;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Playback time ruler. The time under the centre line is the play position; recorded spans are
 * filled. Dragging moves the ruler and, on release, reports the time under the centre line;
 * tapping reports the time tapped. zoomIn and zoomOut change how much time the width shows.
 */
public class Ac321SeekTimeBar extends View {

    public interface OnSeekListener {
        /**
         * @param timeMillis the chosen time, milliseconds since 1970
         */
        void onSeek(long timeMillis);
    }

    /**
     * Time shown across the full width, per zoom level.
     */
    public static final long[] SPANS = {24 * 3600_000L, 6 * 3600_000L, 2 * 3600_000L, 3600_000L, 1800_000L, 600_000L};

    /**
     * Index into SPANS from 0 (24 hours wide) to 5 (10 minutes wide); the default 2 shows 2 hours.
     */
    public int zoomLevel = 2;
    public long currentTime = System.currentTimeMillis();
    public long rangeStart = -1;
    public long rangeEnd = -1;
    /**
     * Recorded spans as {start, end} pairs in milliseconds.
     */
    public final List<long[]> records = new ArrayList<>();
    public OnSeekListener seekListener;

    public boolean dragging = false;
    public boolean moved = false;
    public float downX;
    public float lastX;
    public final int touchSlop;

    public final Paint backgroundPaint = new Paint();
    public final Paint recordPaint = new Paint();
    public final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float density;

    public Ac321SeekTimeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Ac321SeekTimeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        backgroundPaint.setColor(0xFF303030);
        recordPaint.setColor(0xFF3F8EFC);
        scalePaint.setColor(Color.LTGRAY);
        scalePaint.setTextSize(10 * density);
        scalePaint.setStrokeWidth(density);
        cursorPaint.setColor(Color.RED);
        cursorPaint.setStrokeWidth(2 * density);
    }

    public void setOnSeekListener(OnSeekListener listener) {
        this.seekListener = listener;
    }

    /**
     * Limits the times that can be chosen; -1 for no limit.
     */
    public void setTimeRange(long start, long end) {
        rangeStart = start;
        rangeEnd = end;
        invalidate();
    }

    public void setRecords(List<long[]> spans) {
        records.clear();
        if (spans != null) {
            records.addAll(spans);
        }
        invalidate();
    }

    public void clearRecords() {
        records.clear();
        invalidate();
    }

    /**
     * Moves the ruler to the play position; ignored while the user drags it.
     */
    public void setCurrentTime(long timeMillis) {
        if (dragging) {
            return;
        }
        currentTime = timeMillis;
        invalidate();
    }

    public void zoomIn() {
        if (zoomLevel < SPANS.length - 1) {
            zoomLevel++;
            invalidate();
        }
    }

    public void zoomOut() {
        if (zoomLevel > 0) {
            zoomLevel--;
            invalidate();
        }
    }

    public float millisPerPixel() {
        // Example: at level 2 on a 720-pixel view, 7,200,000 / 720 = 10,000 ms per pixel. A width
        // of 0 before layout returns 1, so timeAt and xOf never divide by zero.
        return getWidth() == 0 ? 1 : (float) SPANS[zoomLevel] / getWidth();
    }

    /**
     * The time shown at x pixels from the left edge.
     */
    public long timeAt(float x) {
        // Measures from the centre: at 10,000 ms per pixel on a 720-pixel view, x = 0 gives
        // currentTime minus 3,600,000 and x = 360 gives currentTime.
        return currentTime + (long) ((x - getWidth() / 2f) * millisPerPixel());
    }

    public float xOf(long time) {
        return getWidth() / 2f + (time - currentTime) / millisPerPixel();
    }

    public long clamp(long time) {
        // Example: with rangeStart 1,000 and rangeEnd 5,000, 500 becomes 1,000, 9,000 becomes
        // 5,000, and 3,000 passes through unchanged.
        if (rangeStart >= 0 && time < rangeStart) {
            return rangeStart;
        }
        if (rangeEnd >= 0 && time > rangeEnd) {
            return rangeEnd;
        }
        return time;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                moved = false;
                downX = lastX = event.getX();
                if (getParent() != null) {
                    // Keeps scrolling parents from taking over the horizontal drag once the
                    // gesture has started here.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Movement within the touch slop still counts as a tap. Once the slop is crossed,
                // the drag stays on for the rest of the gesture.
                if (!moved && Math.abs(event.getX() - downX) > touchSlop) {
                    moved = true;
                }
                // Each move applies the change since the last event. The first move past the slop
                // still has downX as lastX, so the slop distance is not lost. Example: 50 pixels
                // right at 10,000 ms per pixel moves back 500,000 ms.
                if (moved) {
                    // Dragging right shows earlier times.
                    currentTime = clamp(currentTime - (long) ((event.getX() - lastX) * millisPerPixel()));
                    lastX = event.getX();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // A tap jumps to the tapped time rather than keeping the centre time.
                    currentTime = clamp(timeAt(event.getX()));
                }
                dragging = false;
                invalidate();
                // Fires for both taps and drags, even when clamping left the time unchanged.
                if (seekListener != null) {
                    seekListener.onSeek(currentTime);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // No seek is reported, and currentTime stays wherever the drag left it.
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, height, backgroundPaint);
        long left = timeAt(0);
        long right = timeAt(width);

        for (long[] span : records) {
            // Skips spans wholly outside the window; partial spans are cut to the view edges
            // below.
            if (span[1] < left || span[0] > right) {
                continue;
            }
            canvas.drawRect(Math.max(0, xOf(span[0])), height * 0.45f, Math.min(width, xOf(span[1])), height, recordPaint);
        }

        // Ticks: ten per visible span, with a time label on every other one.
        long step = SPANS[zoomLevel] / 10;
        // The local zone offset shifts the times so that ticks fall on local clock multiples of
        // step. Example: at level 2 the step is 720,000 ms (12 minutes), so ticks land on 10:00,
        // 10:12 and so on.
        long offset = TimeZone.getDefault().getOffset(left);
        long first = ((left + offset) / step) * step - offset;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        for (long t = first; t <= right; t += step) {
            float x = xOf(t);
            // The parity of the local tick index picks the long, labelled ticks, so labels stay on
            // the same clock times while scrolling.
            boolean major = ((t + offset) / step) % 2 == 0;
            canvas.drawLine(x, height, x, height - (major ? height * 0.4f : height * 0.2f), scalePaint);
            if (major) {
                canvas.drawText(format.format(new Date(t)), x + 2 * density, scalePaint.getTextSize() + 2 * density, scalePaint);
            }
        }

        float center = width / 2f;
        // The cursor and its HH:mm:ss label are drawn last, so they sit over the records and
        // ticks.
        canvas.drawLine(center, 0, center, height, cursorPaint);
        SimpleDateFormat current = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String text = current.format(new Date(currentTime));
        canvas.drawText(text, center - scalePaint.measureText(text) / 2, height * 0.45f - 2 * density, scalePaint);
    }
}
