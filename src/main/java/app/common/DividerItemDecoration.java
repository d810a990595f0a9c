/*
 * Supplies RecyclerView item offsets and paints the divider drawable taken from the theme's
 * listDivider attribute. getItemOffsets uses getSpanCount, isLastRow and isLastColumn to decide
 * how much space each item reserves. onDraw paints a bottom divider and a right divider for every
 * visible child without consulting those checks. Outside a GridLayoutManager, every item counts as
 * being in the last row and no item counts as the last column.
 */
package app.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider below and to the right of each child. Interior cells of a grid get right and
 * bottom offsets; the last row and last column of a grid get a single offset.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public Drawable divider;

    /**
     * Default divider will be used
     */
    public DividerItemDecoration(Context context) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // Extending right by the divider's width lets this horizontal line also cover the
            // corner below the vertical divider drawn to the child's right.
            final int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The vertical divider starts at the edge of the child's right margin and spans the
            // child's height, including its top and bottom margins.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public final int getSpanCount(RecyclerView parent) {
        // A value of -1 marks a layout manager that is not a grid; callers use the value only
        // inside their own grid checks.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    public final boolean isLastColumn(int pos, RecyclerView parent) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = getSpanCount(parent);
            // Positions are zero based, so with 3 spans, positions 2, 5 and 8 end a row and are in
            // the last column.
            return (pos + 1) % spanCount == 0;
        } else {
            return false;
        }
    }

    public final boolean isLastRow(int pos, RecyclerView parent) {
        int spanCount = getSpanCount(parent);
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int size = parent.getAdapter().getItemCount();
            // Compares 1-based row numbers: with 7 items and 3 spans there are ceil(7/3) = 3 rows,
            // position 4 is in row ceil(5/3) = 2 and is not last, and position 6 is in row 3 and
            // is.
            double remain = Math.ceil(size / (double) spanCount);
            double current = Math.ceil((pos + 1) / (double) spanCount);
            if (current < remain) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int cur_pos = parent.getChildLayoutPosition(view);

        // The checks run in order and each later set overwrites the earlier one, so an item in
        // both the last row and the last column keeps only the right offset; for example, with 3
        // spans and 9 items, position 8 gets width only.
        if (!isLastRow(cur_pos, parent) && !isLastColumn(cur_pos, parent)) {
            outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
        }
        if (isLastRow(cur_pos, parent)) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
        if (isLastColumn(cur_pos, parent)) {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVertical(c, parent);
        drawHorizontal(c, parent);
    }
}
