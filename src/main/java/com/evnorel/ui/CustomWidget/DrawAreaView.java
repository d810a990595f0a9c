/*
 * A custom view that lets the user edit a polygon of up to eight vertices by touch and undo the
 * changes. The DrawAreaShape in mShape holds the live vertices. onTouchEvent adds or drags them,
 * flags self-crossing outlines through setIllegal, and calls invalidate so that onDraw repaints.
 * mHistory keeps deep copies of the vertex list: reset and setVertex start it with one base
 * snapshot, each finished gesture appends one, and undo drops the newest and copies the previous
 * one back into the shape.
 */
package com.evnorel.ui.CustomWidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DrawAreaView extends View {
    public Context mContext;
    public int mUnusedSize, mViewMode;
    public DrawAreaShape mShape;

    // 保存每次操作后的快照。用于undo操作
    public List<List<PointF>> mHistory = new ArrayList<>();
    /**
     * Gesture state set on ACTION_DOWN: mVertexSelected means mSelectedPoint is being dragged, and
     * mAreaDragging means the whole polygon moves. ACTION_UP and ACTION_CANCEL clear both.
     */
    public boolean mVertexSelected = false;
    public boolean mAreaDragging = false;
    /**
     * The last accepted touch position; area dragging measures each move from here.
     */
    public float mLastX = 0;
    public float mLastY = 0;

    public PointF mSelectedPoint;

    /**
     * Does not call init, so mShape stays null; onDraw then draws only the fallback circle, and
     * touches go to View's default handling.
     */
    public DrawAreaView(Context context) {
        super(context);
    }

    public DrawAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DrawAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Rounds half away from zero: dp 3 at density 1.5 gives 4.5 + 0.5 = 5.
     */
    public final int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + (dp >= 0 ? 0.5f : -0.5f));
    }

    public void initShape() {
        mShape = new DrawAreaShape();

    }

    public void init(Context context) {
        mContext = context;
        initShape();
    }

    /**
     * Needs at least two snapshots, so the base snapshot is never removed. After dropping the
     * newest entry, it copies the one now on top into the shape and recomputes the illegal flag,
     * which setVertex clears.
     */
    public void undo() {
        logRecords();
        if (mShape != null) {
            if (mHistory.size() > 1) {
                mHistory.remove(mHistory.size() - 1);
                mShape.vertices.clear();
                mShape.setVertex(mHistory.get(mHistory.size() - 1));
                mShape.setIllegal(mShape.isSelfIntersecting(mShape.vertices));
                invalidate();
            }
        }
        logRecords();
    }

    /**
     * Copies each point because drags change the shape's PointF objects in place and would
     * otherwise rewrite the stored history.
     */
    public final void recordSnapshot() {
        logRecords();
        List<PointF> vertex = new ArrayList<>();
        for (int i = 0; i < mShape.vertices.size(); i++) {
            PointF pointF = new PointF();
            pointF.set(mShape.vertices.get(i).x, mShape.vertices.get(i).y);
            vertex.add(pointF);
            new StringBuilder().append("addRecord  PointF ").append(pointF.toString());
        }
        mHistory.add(vertex);
        logRecords();
    }

    /**
     * Replaces the history with a single snapshot of the default rectangle, whose position depends
     * on getWidth and getHeight and so on layout having happened.
     */
    public void reset() {
        mHistory.clear();
        mHistory = null;
        mHistory = new ArrayList<>();
        if (mShape != null) {
            mShape.setDefaultVertex(getWidth(), getHeight());
            recordSnapshot();
            invalidate();
        }
    }

    public void logRecords() {
        new StringBuilder().append("============================records size=").append(mHistory.size());
        for (List pointF : mHistory) {
            for (PointF point : (List<PointF>) pointF) {
                new StringBuilder().append("PointF ").append(point.toString());
            }
        }
    }

    /**
     * Returns the shape's live list, so the caller's changes show up in drawing and touch
     * handling.
     */
    public List<PointF> getVertices(){
        if(mShape != null) {
            return mShape.vertices;
        }
        return null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShape != null && mShape.vertices != null) {
            mShape.drawArea(canvas);
            mShape.drawDataVertices(canvas);
        } else {
            Paint mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setColor(0xff0000);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(50, 50, 20, mPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        DrawAreaShape mShape = this.mShape;
        if (mShape == null) return super.onTouchEvent(event);
        if (mShape.vertices == null) return super.onTouchEvent(event);

        // ACTION_DOWN picks the gesture. A hit vertex is dragged; otherwise a touch inside the
        // polygon drags the whole area. Failing both, while fewer than eight vertices exist, a
        // vertex is appended at the touch point and selected, so the following moves drag it.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            mLastX = event.getX();
            mLastY = event.getY();
            // 判定点击的位置在哪
            mSelectedPoint = mShape.findTouchedVertex(event);
            mVertexSelected = mSelectedPoint != null;

            // 点击位置在现有点和区域之外，且未超过8个点时，新增一个顶点
            if (!mVertexSelected) {
                PointF pointF = new PointF(mLastX, mLastY);
                mAreaDragging = mShape.containsPoint(mShape.vertices, new PointF(mLastX, mLastY));
                if (!mAreaDragging && mShape.vertices.size() < 8) {
                    mShape.vertices.add(pointF);
                    mSelectedPoint = pointF;
                    mVertexSelected = true;
                    mShape.setIllegal(mShape.isSelfIntersecting(mShape.vertices));
                    invalidate();
                }
            } else {
                mAreaDragging = false;
            }
        } else if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE) {
            // Keeps the parent from intercepting the touch stream until UP or CANCEL.
            getParent().requestDisallowInterceptTouchEvent(true);
            // 拖动已有的点，点不能在view外面
            if (mVertexSelected && mSelectedPoint != null) {
                // Moves outside the view bounds are ignored, which leaves the vertex at its last
                // position inside the view.
                if (event.getX() >= 0 && event.getX() <= getWidth() && event.getY() >= 0 && event.getY() <= getHeight()) {
                    // a self crossed shape is illegal
                    mShape.setIllegal(mShape.isSelfIntersecting(mShape.vertices));
                    mSelectedPoint.x = event.getX();
                    mSelectedPoint.y = event.getY();
                    invalidate();
                }
            }
            // 拖动已有的区域，区域内所有的点都不能在view外面
            else if (mAreaDragging) {
                float dx = (event.getX() - mLastX);
                float dy = (event.getY() - mLastY);
                for (PointF pointF : mShape.vertices) {
                    // Checks every vertex before moving any. If one would leave the view, the move
                    // is dropped without updating mLastX and mLastY, so the next move's delta is
                    // taken from the last accepted position.
                    if (pointF.x + dx < 0 || pointF.x + dx > getWidth() ||
                            pointF.y + dy < 0 || pointF.y + dy > getHeight()) {
                        return true;
                    }
                }
                for (PointF pointF : mShape.vertices) {
                    pointF.x += dx;
                    pointF.y += dy;
                }
                mLastX = event.getX();
                mLastY = event.getY();
                logRecords();
                invalidate();
            }
        } else if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(false);
            // Any vertex or area gesture records a snapshot, even a tap with no movement, so undo
            // can restore an identical shape.
            if (mAreaDragging || mVertexSelected) {
                new StringBuilder().append("ACTION_UP getX=").append(event.getX());
                recordSnapshot();
            }
            mSelectedPoint = null;
            mVertexSelected = false;
            mAreaDragging = false;
        } else if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_CANCEL) {
            // Unlike ACTION_UP, this takes no snapshot, so positions changed during a cancelled
            // gesture stay in the shape without a history entry.
            getParent().requestDisallowInterceptTouchEvent(false);
            mSelectedPoint = null;
            mVertexSelected = false;
            mAreaDragging = false;
        }
        return result;
    }

    /**
     * Clears the history and makes a copy of the given vertices its base snapshot, so undo cannot
     * go back past them.
     */
    public void setVertex(List<PointF> vertices) {
        mHistory.clear();
        mHistory = null;
        mHistory = new ArrayList<>();
        if (mShape != null) {
            mShape.setVertex(vertices);
            recordSnapshot();
            invalidate();
        }
    }
}
