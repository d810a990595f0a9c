/*
 * Shows the current item with up to three neighbours on each side. Items are spaced one item
 * height (twice the text size) apart and shifted by scrollOffset. Drags and scroller frames all
 * pass through moveItems, which folds the offset into currentItem whenever it passes half an item.
 * That keeps currentItem the item nearest the centre. A fast release starts a fling; when it ends,
 * computeScroll starts a 200 ms snap by -scrollOffset. setCurrentItem clamps or wraps indexes and
 * notifies listeners only when the index really changes.
 */
package com.evnorel.ui.CustomWidget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import wheel.OnWheelChangedListener;
import wheel.WheelAdapter;

/**
 * Vertical wheel of adapter items. Dragging or flinging moves the items; when the drag ends the
 * nearest item snaps to the centre and becomes the current item. Listeners hear every change of
 * the current item, as indexes.
 */
public class Ac321WheelView extends View {

    /**
     * The measured height fits five items. onDraw draws one more on each side, so items scrolling
     * into view are already drawn.
     */
    public static final int VISIBLE_ITEMS = 5;

    /**
     * Item text size in pixels; may be assigned before the wheel is shown.
     */
    public int textSize;

    public WheelAdapter adapter;
    public int currentItem = 0;
    public boolean cyclic = false;
    public String label;

    public final List<OnWheelChangedListener> changedListeners = new ArrayList<>();

    /**
     * Pixel offset of the items from their rest position; positive moves them down.
     */
    public float scrollOffset = 0;
    /**
     * Last pointer y, so each ACTION_MOVE applies only the change since the previous event.
     */
    public float lastTouchY;
    /**
     * Scroller positions count up from 0. The last one is kept so moveItems gets only each frame's
     * step.
     */
    public int lastScrollerY;
    /**
     * True from the start of a fling until its snap begins. It tells computeScroll to snap when
     * the scroller finishes instead of zeroing the offset.
     */
    public boolean flinging = false;

    public final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Scroller scroller;
    public VelocityTracker velocityTracker;
    public final int minFlingVelocity;
    public final int maxFlingVelocity;

    public Ac321WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Ac321WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 18 sp in pixels, e.g. 36 px at a scale of 2, which makes items 72 px tall.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        itemPaint.setColor(Color.GRAY);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        // 2 px, not scaled by density.
        linePaint.setStrokeWidth(2);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Stops any running scroll, so an old fling or snap cannot move the new items.
        scroller.forceFinished(true);
        scrollOffset = 0;
        int count = getItemsCount();
        if (currentItem >= count) {
            // A shorter adapter moves currentItem to its last item. With no items, setCurrentItem
            // returns early and currentItem keeps its old value.
            setCurrentItem(Math.max(0, count - 1));
        }
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (cyclic) {
                // The double modulo wraps negatives too: with count 10, -1 gives 9 and 12 gives 2.
                index = ((index % count) + count) % count;
            } else {
                index = Math.max(0, Math.min(count - 1, index));
            }
        }
        // Unchanged indexes send nothing, so the many moveItems calls within one item stay silent.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChanged(old, currentItem);
            invalidate();
        }
    }

    public void addChangedListener(OnWheelChangedListener listener) {
        changedListeners.add(listener);
    }

    public void notifyChanged(int oldValue, int newValue) {
        // Iterates over a copy, so a listener may add listeners during its callback without
        // breaking the loop.
        for (OnWheelChangedListener listener : new ArrayList<>(changedListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public int getItemHeight() {
        return textSize * 2;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        itemPaint.setTextSize(textSize);
        // Width assumes every character is as wide as "0", with room for at least 2 characters.
        int maxLength = adapter == null ? 2 : Math.max(2, adapter.getMaximumLength());
        float textWidth = itemPaint.measureText("0") * maxLength;
        if (label != null) {
            textWidth += itemPaint.measureText(label) * 2;
        }
        // Adds one text size as margin: 2 characters of 20 px with no label and 36 px text give 76
        // px plus padding.
        int wantedWidth = (int) textWidth + textSize * 2 + getPaddingLeft() + getPaddingRight();
        // At 36 px text this is 5 * 72 = 360 px plus padding. resolveSize lets an exact or at-most
        // spec limit it.
        int wantedHeight = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        itemPaint.setTextSize(textSize);
        centerPaint.setTextSize(textSize * 1.1f);

        // The two lines bound the centre slot, one item high.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (count == 0) {
            return;
        }
        // half is 3, so i runs from -3 to 3 and seven slots are drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            // Centre of slot i. scrollOffset shifts every slot by the same amount.
            float y = centerY + i * itemHeight + scrollOffset;
            // The item within half an item of the centre gets the black, slightly larger paint.
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            Paint paint = center ? centerPaint : itemPaint;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // ascent is negative, so this moves the baseline to put the text's middle on y.
            float baseline = y - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(text, centerX, baseline, paint);
        }
        if (label != null) {
            Paint.FontMetrics metrics = centerPaint.getFontMetrics();
            // The label starts half the current item's text width plus a quarter text size to the
            // right of centre.
            float textWidth = centerPaint.measureText(adapter.getItem(currentItem) == null ? "" : adapter.getItem(currentItem));
            centerPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label, centerX + textWidth / 2f + textSize / 4f, centerY - (metrics.ascent + metrics.descent) / 2f, centerPaint);
            // The paint goes back to centred, since the next frame draws items with it.
            centerPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    /**
     * Moves the items by dy pixels, changing the current item each time an item crosses the centre.
     */
    public void moveItems(float dy) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        scrollOffset += dy;
        int target = currentItem;
        // With itemHeight 72, offset 0 and dy 100: 100 > 36, so the offset becomes 28 and the
        // target is the previous item. Moving the items down brings earlier items to the centre.
        while (scrollOffset > itemHeight / 2f) {
            scrollOffset -= itemHeight;
            target--;
        }
        while (scrollOffset < -itemHeight / 2f) {
            scrollOffset += itemHeight;
            target++;
        }
        // At the first or last item the target is clamped, and overscroll past that end is capped
        // at a third of an item, e.g. 24 px at 72.
        if (!cyclic) {
            if (target < 0) {
                target = 0;
                scrollOffset = Math.min(scrollOffset, itemHeight / 2f);
            } else if (target >= count) {
                target = count - 1;
                scrollOffset = Math.max(scrollOffset, -itemHeight / 2f);
            }
            if (target == 0 && scrollOffset > 0) {
                scrollOffset = Math.min(scrollOffset, itemHeight / 3f);
            }
            if (target == count - 1 && scrollOffset < 0) {
                scrollOffset = Math.max(scrollOffset, -itemHeight / 3f);
            }
        }
        // Listeners hear one change for the net move, even when several items passed the centre.
        setCurrentItem(target);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel returns false on ACTION_DOWN and so gets none of the gesture.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            // One tracker per gesture, recycled on ACTION_UP or ACTION_CANCEL.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching stops a running fling or snap, holding the items where they were
                // caught.
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                moveItems(y - lastTouchY);
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 1000 gives pixels per second, capped at the system's maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    flinging = true;
                    lastScrollerY = 0;
                    // Flings start at 0 and are limited to ±50 items, so one fling moves at most
                    // 50 items.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -getItemHeight() * 50, getItemHeight() * 50);
                } else {
                    // A slow release skips the fling and snaps straight away.
                    startSnap();
                }
                invalidate();
                break;
        }
        return true;
    }

    public void startSnap() {
        flinging = false;
        if (scrollOffset != 0) {
            lastScrollerY = 0;
            // Scrolls by -scrollOffset over 200 ms: an offset of 20 scrolls by -20 and ends at 0.
            // The int cast drops fractions, and the leftover is zeroed when the scroll finishes.
            scroller.startScroll(0, 0, 0, (int) -scrollOffset, 200);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Passes only this frame's step, since moveItems adds to scrollOffset.
            moveItems(y - lastScrollerY);
            lastScrollerY = y;
            if (scroller.isFinished()) {
                // A finished fling leads into a snap. A finished snap zeroes any fraction the int
                // cast left behind.
                if (flinging) {
                    startSnap();
                } else {
                    scrollOffset = 0;
                }
            }
            invalidate();
        } else if (flinging) {
            startSnap();
        }
    }
}
