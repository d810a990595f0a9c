/*
 * Tells SwipeRefreshLayout whether its child can still scroll up, using a list view passed through
 * setViewGroup. This way the refresh gesture starts only at the list's very top; other views fall
 * back to the superclass check.
 */
package com.evnorel.ui.CustomWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 设置的可滚动子控件是AbsListView时，
 * 只有在这个控件滚动到头时，才启用下拉刷新。
 */
public class Ac321SimpleSwipeRefreshLayout extends SwipeRefreshLayout {
    public View canScrollChild;

    public Ac321SimpleSwipeRefreshLayout(Context context) {
        super(context);
    }

    public Ac321SimpleSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewGroup(View canScrollChild) {
        this.canScrollChild = canScrollChild;
    }

    @Override
    public boolean canChildScrollUp() {
        if (canScrollChild != null && canScrollChild instanceof AbsListView) {
            AbsListView view = (AbsListView) canScrollChild;
            // An empty list counts as unable to scroll. Otherwise it can scroll up if its first
            // visible position is past 0 or its first row's top sits above the top padding.
            boolean can = view.getChildCount() > 0
                    && (view.getFirstVisiblePosition() > 0 || view.getChildAt(0).getTop() < view.getPaddingTop());
            return can;
        } else {
            return super.canChildScrollUp();
        }
    }
}
