/*
 * Four public integer edges of a rectangle, printed by toString in left, right, top, bottom order.
 */
package com.BrilaRia.Xmp321play;

public class CanvasInfo {
    public int left;
    public int right;
    public int top;
    public int bottom;

    @Override
    public String toString() {
        return "CanvasInfo [left=" + left + ", right=" + right + ", top=" + top + ", bottom=" + bottom + "]";
    }
}
