/*
 * Holds a list of LineItem trip wires, draws all of them and lets touch edit only the one at
 * selectedNum. setLines installs the caller's list and keeps deep copies in originalLines, which
 * reset copies back. On touch down the gesture either grabs an endpoint within 24 dp or starts a
 * new zero-length line. Move drags that point in place, and lifting deletes any line left shorter
 * than 8 dp. onDraw highlights the selected line and labels each line with its 1-based index.
 */
package com.evnorel.ui.CustomWidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Trip-wire editor. Shows every line and edits the selected one: dragging near one of its
 * endpoints moves that endpoint, dragging elsewhere draws the line anew. A short arrow across the
 * middle of each line shows its crossing direction (1 one side, 2 the other, 3 both).
 */
public class DrawLinesView extends View {

    /**
     * The list passed to setLines is kept by reference, so edits here change the caller's list,
     * and getLines returns that same object.
     */
    public List<LineItem> lines = new ArrayList<>();
    /**
     * Copies of the lines as last set, for reset.
     */
    public List<LineItem> originalLines = new ArrayList<>();
    /**
     * Position in lines, not LineItem.index. An out-of-range value selects nothing, and then touch
     * editing and direction changes do nothing.
     */
    public int selectedNum = 0;
    /**
     * Refers to the very PointF held by the selected line, so set() on it moves that endpoint
     * directly. It is null between gestures.
     */
    public PointF draggedPoint;

    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float density;

    public DrawLinesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawLinesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.YELLOW);
        linePaint.setStrokeWidth(2 * density);
        selectedPaint.setColor(Color.RED);
        selectedPaint.setStrokeWidth(3 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(14 * density);
    }

    public void setLines(List<LineItem> lines) {
        // A null list is replaced by an empty one, so the other methods never see null.
        this.lines = lines == null ? new ArrayList<LineItem>() : lines;
        originalLines = new ArrayList<>();
        for (LineItem item : this.lines) {
            originalLines.add(item.copy());
        }
        // Only a selection past the end is reset. A negative selectedNum is left as it is.
        if (selectedNum >= this.lines.size()) {
            selectedNum = 0;
        }
        invalidate();
    }

    public List<LineItem> getLines() {
        return lines;
    }

    public void setSelectedNum(int selectedNum) {
        this.selectedNum = selectedNum;
        invalidate();
    }

    public LineItem getSelectedLine() {
        if (selectedNum >= 0 && selectedNum < lines.size()) {
            return lines.get(selectedNum);
        }
        return null;
    }

    public int getSelectedDirection() {
        LineItem item = getSelectedLine();
        // 0 means no line is selected, since LineItem directions start at 1.
        return item == null ? 0 : item.direction;
    }

    public void setSelectedDirection(int direction) {
        LineItem item = getSelectedLine();
        if (item != null) {
            item.direction = direction;
            invalidate();
        }
    }

    /**
     * Puts the lines back as they were last set.
     */
    public void reset() {
        // Refills the live list in place, so holders of getLines see the restored lines. Fresh
        // copies each time keep originalLines unedited for the next reset.
        lines.clear();
        for (LineItem item : originalLines) {
            lines.add(item.copy());
        }
        invalidate();
    }

    /**
     * Empties every line and selects the first.
     */
    public void clearLines() {
        // The items keep their index and direction; only their endpoints go, so they draw nothing
        // until redrawn.
        for (LineItem item : lines) {
            item.startPoint = null;
            item.endPoint = null;
        }
        selectedNum = 0;
        invalidate();
    }

    public final float clampX(float x) {
        // Keeps touch points inside the view, so an endpoint dragged past an edge stops on it.
        return Math.max(0, Math.min(getWidth(), x));
    }

    public final float clampY(float y) {
        return Math.max(0, Math.min(getHeight(), y));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LineItem item = getSelectedLine();
        if (item == null) {
            // Returning false on ACTION_DOWN means the rest of the gesture is not delivered here.
            return false;
        }
        float x = clampX(event.getX());
        float y = clampY(event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float touchRadius = 24 * density;
                // The start point is tested first, so it wins when both endpoints lie within the
                // radius of a short line.
                if (item.startPoint != null && distance(item.startPoint, x, y) < touchRadius) {
                    draggedPoint = item.startPoint;
                } else if (item.endPoint != null && distance(item.endPoint, x, y) < touchRadius) {
                    draggedPoint = item.endPoint;
                } else {
                    // The two endpoints are separate PointF objects, so dragging the end leaves
                    // the start where it is.
                    item.startPoint = new PointF(x, y);
                    item.endPoint = new PointF(x, y);
                    draggedPoint = item.endPoint;
                }
                if (getParent() != null) {
                    // Stops scrolling parents from taking over the drag once it has begun.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggedPoint != null) {
                    draggedPoint.set(x, y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag, so the next gesture has to pick its point again on ACTION_DOWN.
                draggedPoint = null;
                // A tap without a drag leaves no line.
                if (!item.isNull() && distance(item.startPoint, item.endPoint.x, item.endPoint.y) < 8 * density) {
                    // The 8 dp check also runs after an endpoint drag, so dragging one endpoint
                    // onto the other deletes the line.
                    item.startPoint = null;
                    item.endPoint = null;
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Straight-line distance: from (0,0) to (3,4) it is 5.
     */
    public static float distance(PointF p, float x, float y) {
        float dx = p.x - x;
        float dy = p.y - y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < lines.size(); i++) {
            LineItem item = lines.get(i);
            // Empty items are skipped but keep their slot, so i still matches selectedNum.
            if (item.isNull()) {
                continue;
            }
            Paint paint = i == selectedNum ? selectedPaint : linePaint;
            PointF a = item.startPoint;
            PointF b = item.endPoint;
            canvas.drawLine(a.x, a.y, b.x, b.y, paint);
            canvas.drawCircle(a.x, a.y, 5 * density, paint);
            canvas.drawCircle(b.x, b.y, 5 * density, paint);
            // The label is index+1, placed 6 dp to the right of and above the start point.
            canvas.drawText(String.valueOf(item.index + 1), a.x + 6 * density, a.y - 6 * density, textPaint);
            drawDirection(canvas, item, paint);
        }
    }

    public void drawDirection(Canvas canvas, LineItem item, Paint paint) {
        float dx = item.endPoint.x - item.startPoint.x;
        float dy = item.endPoint.y - item.startPoint.y;
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        // A zero-length line has no normal. Returning here avoids dividing by zero, as happens
        // right after ACTION_DOWN before any move.
        if (length == 0) {
            return;
        }
        float midX = (item.startPoint.x + item.endPoint.x) / 2;
        float midY = (item.startPoint.y + item.endPoint.y) / 2;
        // Unit normal to the line.
        float nx = -dy / length;
        // The normal is (dx,dy) turned by 90 degrees. A line from (0,0) to (10,0) gives (0,1),
        // which points down on screen because y grows downward. Direction 1 draws along it, 2 the
        // other way and 3 both.
        float ny = dx / length;
        float arrow = 20 * density;
        if (item.direction == 1 || item.direction == 3) {
            drawArrow(canvas, midX, midY, nx, ny, arrow, paint);
        }
        if (item.direction == 2 || item.direction == 3) {
            drawArrow(canvas, midX, midY, -nx, -ny, arrow, paint);
        }
    }

    public static void drawArrow(Canvas canvas, float x, float y, float ux, float uy, float length, Paint paint) {
        float tipX = x + ux * length;
        float tipY = y + uy * length;
        float head = length / 3;
        // The head strokes are a third of the shaft. For a downward arrow (ux 0, uy 1) they end at
        // (tipX+head, tipY-head) and (tipX-head, tipY-head), each head·√2 long.
        canvas.drawLine(x, y, tipX, tipY, paint);
        // Two head strokes at 45 degrees back from the tip.
        canvas.drawLine(tipX, tipY, tipX - (ux - uy) * head, tipY - (uy + ux) * head, paint);
        canvas.drawLine(tipX, tipY, tipX - (ux + uy) * head, tipY - (uy - ux) * head, paint);
    }
}
