/*
 * Holds one line's endpoints, its display index and its crossing direction. isNull reports a
 * missing endpoint. copy builds new PointF objects, so editing a copy leaves the source untouched.
 */
package com.evnorel.ui.CustomWidget;

import android.graphics.PointF;

/**
 * One trip-wire line in view pixels. A line without both endpoints is empty.
 */
public class LineItem {

    public int index;
    public PointF startPoint;
    public PointF endPoint;
    /**
     * 1-based crossing direction, as the device numbers it.
     */
    public int direction = 1;

    public boolean isNull() {
        return startPoint == null || endPoint == null;
    }

    public LineItem copy() {
        LineItem item = new LineItem();
        item.index = index;
        item.direction = direction;
        item.startPoint = startPoint == null ? null : new PointF(startPoint.x, startPoint.y);
        item.endPoint = endPoint == null ? null : new PointF(endPoint.x, endPoint.y);
        return item;
    }
}
