/*
 * Models an editable polygon as an ordered list of vertices, draws it on a Canvas, and answers the
 * geometry questions that touch handling needs: which vertex a touch hits, whether a point is
 * inside, and whether the outline crosses itself. setDefaultVertex and setVertex replace the
 * vertex list, while callers also move its points and append to it directly. isIllegal changes
 * only through setIllegal or a replacement, and it chooses the fill colour.
 */
package com.evnorel.ui.CustomWidget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DrawAreaShape implements Serializable{
    List<PointF> vertices;

    public Paint mGreenPaint, mRedPaint;
    public static final int vertexRadius = 20;
    private final int illegalColor = 0xEEFF5540;
    private final int normalColor = 0x8800AA00;
    boolean isIllegal = false;

    public DrawAreaShape() {
        mRedPaint = new Paint();
        mGreenPaint = new Paint();
        mGreenPaint.setAntiAlias(true);
        mGreenPaint.setColor(normalColor);
        mGreenPaint.setStyle(Paint.Style.STROKE);
        mGreenPaint.setStrokeWidth(5);

        mRedPaint.setAntiAlias(true);
        mRedPaint.setColor(normalColor);
        mRedPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * True when v lies between x and y in either order, with a small tolerance; isBetween(2, 3, 1)
     * holds through the first clause and isBetween(2, 1, 3) through the second.
     */
    public boolean isBetween(double v, double x, double y) {
        return (((v - x) < 1E-8) && ((v - y) > -1E-8)) ||
                (((v - x) > -1E-8) && ((v - y) < 1E-6));
    }

    /**
     * Intersects the two supporting lines and checks that the crossing lies within both segments.
     * Equal slopes, including two vertical segments, count as not crossing, even when the segments
     * overlap.
     */
    public boolean segmentsIntersect(PointF a1, PointF a2, PointF b1, PointF b2) {
        if ((Math.abs(a1.x - a2.x) < 1E-6) && (Math.abs(b1.x - b2.x) < 1E-6)) {
            return false;
        }

        if (Math.abs(a1.x - a2.x) < 1E-6) { // a is vertical
            if (!isBetween(a1.x, b1.x, b2.x)) {
                return false;
            } else {
                // Evaluates b's line at a's x; for b from (0,0) to (4,4) and a at x=2 this gives
                // cross=2, which must fall between a1.y and a2.y.
                double rate = (b2.y - b1.y) / (b2.x - b1.x);
                double cross = b1.y + rate * ((double) a1.x - b1.x);
                if (!isBetween(cross, a1.y, a2.y)) {
                    return false;
                }
                return true;
            }
        }

        if (Math.abs(b1.x - b2.x) < 1E-6) { // b is vertical
            if (!isBetween(b1.x, a1.x, a2.x)) {
                return false;
            } else {
                double rate = (a2.y - a1.y) / (a2.x - a1.x);
                double cross = a2.y + rate * ((double) b1.x - a2.x);
                if (!isBetween(cross, b1.y, b2.y)) {
                    return false;
                }
                return true;
            }
        }

        double kA = (a2.y - a1.y) / (a2.x - a1.x);
        double kB = (b2.y - b1.y) / (b2.x - b1.x);
        if (Math.abs(kA - kB) < 1E-6) {
            return false;
        }

        // Solves kA(x - a1.x) + a1.y = kB(x - b1.x) + b1.y for x; both lines share that x, so
        // checking it against both x ranges is enough.
        double crossX = ((b1.y - a1.y) - (kB * b1.x - kA * a1.x)) / (kA - kB);
        if (!isBetween(crossX, a1.x, a2.x)) {
            return false;
        }
        if (!isBetween(crossX, b1.x, b2.x)) {
            return false;
        }
        return true;
    }


    /**
     * Tests each pair of non-adjacent edges of the closed outline. The first loop pairs edge i
     * with the edges from i+2 on, leaving out the closing edge. The second pairs the closing edge
     * with edges 1 to n-3, which skips the two edges that share its endpoints. With four points it
     * tests 0-1 against 2-3, then 3-0 against 1-2.
     */
    public boolean isSelfIntersecting(List<PointF> points) {
        // 至少要有4个点才可能出现自交
        if(points.size() <= 3) return false;
        // 遍历所有线段，判断是否有交叉
        for (int i = 0; i < points.size() - 3; i++) {
            for (int j = i + 2; j < points.size() - 1; j++) {
                if(segmentsIntersect(points.get(i), points.get(i+1), points.get(j), points.get(j+1))){
                    return true;
                }
            }
        }
        // 判断最后一条线段和其它线段是否有交叉
        for (int i = 1; i < points.size() - 2; i++) {
            if(segmentsIntersect(points.get(points.size()-1), points.get(0), points.get(i), points.get(i+1))){
                return true;
            }
        }
        return false;
    }

    /**
     * Even-odd ray casting: for each edge that straddles the point's y, it finds the edge's x at
     * that height and flips result when the point lies left of it. An odd number of flips means
     * inside, and an empty polygon gives false.
     */
    public boolean containsPoint(List<PointF> polygon, PointF point) {
        boolean result = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            if ((polygon.get(i).y > point.y) != (polygon.get(j).y > point.y) &&
                    (point.x < (polygon.get(j).x - polygon.get(i).x) * (point.y - polygon.get(i).y) / (polygon.get(j).y - polygon.get(i).y) + polygon.get(i).x)) {
                result = !result;
            }
        }
        return result;
    }

    /**
     * The path is never closed explicitly; the FILL style closes it implicitly, so the last vertex
     * joins the first.
     */
    public void drawArea(Canvas canvas) {
        Path path = new Path();
        for (int i = 0; i < vertices.size(); i++) {
            if (i == 0) {
                path.moveTo(vertices.get(i).x, vertices.get(i).y);
            } else {
                path.lineTo(vertices.get(i).x, vertices.get(i).y);
            }
        }
        mRedPaint.setColor(isIllegal ? illegalColor : normalColor);
        canvas.drawPath(path, mRedPaint);
    }

    public void drawDataVertices(Canvas canvas) {
        for (int i = 0; i < vertices.size(); i++) {
            canvas.drawCircle(vertices.get(i).x, vertices.get(i).y, vertexRadius, mGreenPaint);
        }
    }

    /**
     * A hit is any touch within 2 * vertexRadius (40 px) of a vertex on each axis. The first
     * vertex in list order wins, and null means no hit.
     */
    public PointF findTouchedVertex(MotionEvent motionEvent) {
        final float touchX = motionEvent.getX();
        final float touchY = motionEvent.getY();
        if(vertices != null) {
            for (PointF vertex : vertices) {
                float vertexX = vertex.x;
                float vertexY = vertex.y;
                if (touchX >= vertexX - 2 * vertexRadius && touchX <= vertexX + 2 * vertexRadius
                        && touchY >= vertexY - 2 * vertexRadius && touchY <= vertexY + 2 * vertexRadius) {
                    return vertex;
                }
            }
        }
        return null;
    }

    /**
     * Places a rectangle a quarter of the view in each dimension at its centre. For 800x400,
     * point1 is (300,150) and the others are (300,250), (500,250) and (500,150). Before layout,
     * width and height are 0, so all four points land at the origin.
     */
    public void setDefaultVertex(int width, int height) {
        isIllegal = false;
        vertices = null;
        vertices = new ArrayList<>();
        int cellWidth = width/4;
        int cellHeight = height/4;
        PointF point1 = new PointF(width*3.0F/8.0F, height*3.0F/8.0F);
        PointF point2 = new PointF(point1.x, point1.y + cellHeight);
        PointF point3 = new PointF(point1.x + cellWidth, point1.y + cellHeight);
        PointF point4 = new PointF(point1.x + cellWidth, point1.y);
        vertices.add(point1);vertices.add(point2);
        vertices.add(point3);vertices.add(point4);
    }


    public void setIllegal(boolean illegal) {
        isIllegal = illegal;
    }

    /**
     * Copies each point into a fresh list, so later drags of these vertices leave the caller's
     * list, such as a history snapshot, unchanged.
     */
    public void setVertex(List<PointF> vertex) {
        isIllegal = false;
        vertices = null;
        vertices = new ArrayList<>();
        for (int i = 0; i < vertex.size(); i++) {
            PointF pointF = new PointF();
            pointF.set(vertex.get(i).x, vertex.get(i).y);
            vertices.add(pointF);
        }
    }
}
