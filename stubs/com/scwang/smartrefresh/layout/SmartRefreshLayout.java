// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): wraps one content
// view with a ClassicsHeader above and a ClassicsFooter below. Pulling the content down while it
// is at its top reveals the header; letting go past the header's height calls the
// OnRefreshListener until finishRefresh(). With load-more enabled, pulling up at the end of the
// content does the same with the footer, the OnLoadmoreListener and finishLoadmore().
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;
    private static final float DRAG_RATE = 0.5f;
    private static final long FINISH_DELAY = 300;

    private final ClassicsHeader header;
    private final ClassicsFooter footer;
    private final int touchSlop;
    private View content;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore;

    private int state = IDLE;
    private float downY;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new ClassicsHeader(context);
        footer = new ClassicsFooter(context);
        super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(footer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every child added becomes the content, and the last one added replaces any earlier one.
        // The library instead picks out a RefreshHeader or RefreshFooter declared among its
        // children and uses them in place of its defaults.
        content = child;
        super.addView(child, index, params);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    /**
     * Only the no-argument form exists here, with a fixed delay. The library also has
     * finishRefresh(int delayed) and finishRefresh(boolean success) overloads, and finishLoadmore
     * has matching ones.
     */
    public SmartRefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            header.onFinish();
            postDelayed(() -> {
                state = IDLE;
                animateTo(0);
            }, FINISH_DELAY);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        if (state == LOADING) {
            footer.onFinish();
            postDelayed(() -> {
                state = IDLE;
                animateTo(0);
            }, FINISH_DELAY);
        }
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header) {
                child.layout(0, -child.getMeasuredHeight(), width, 0);
            } else if (child == footer) {
                child.layout(0, height, width, height + child.getMeasuredHeight());
            } else {
                child.layout(0, 0, width, height);
            }
        }
    }

    /** The list (or scroll view) inside the content, whose scroll position decides what a pull does. */
    private View scrollTarget(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = scrollTarget(group.getChildAt(i));
                if (found != null && found.getVisibility() == VISIBLE) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canScroll(int direction) {
        View target = content == null ? null : scrollTarget(content);
        if (target == null) {
            target = content;
        }
        return target != null && target.canScrollVertically(direction);
    }

    /** Starts a pull when the finger has moved far enough in a direction the content cannot scroll. */
    private boolean tryStartPull(float y) {
        float dy = y - downY;
        if (dy > touchSlop && refreshListener != null && !canScroll(-1)) {
            state = PULL_DOWN;
        } else if (dy < -touchSlop && enableLoadmore && loadmoreListener != null && !canScroll(1)) {
            state = PULL_UP;
        } else {
            return false;
        }
        return true;
    }

    /**
     * Pulls are detected here only by intercepting raw touches. The library also takes part in
     * nested scrolling, so pulls that start inside a nested-scrolling child also reach it that
     * way.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state == REFRESHING || state == LOADING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                state = IDLE;
                break;
            case MotionEvent.ACTION_MOVE:
                return tryStartPull(ev.getY());
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state == REFRESHING || state == LOADING) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the touch: follow it, to see whether it becomes a pull.
                downY = ev.getY();
                state = IDLE;
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (state == IDLE && !tryStartPull(ev.getY())) {
                    return true;
                }
                float offset = (ev.getY() - downY) * DRAG_RATE;
                if (state == PULL_DOWN) {
                    offset = Math.max(0, offset);
                    scrollTo(0, -(int) offset);
                    header.onPulling(offset >= header.getHeight());
                } else {
                    offset = Math.max(0, -offset);
                    scrollTo(0, (int) offset);
                    footer.onPulling(offset >= footer.getHeight());
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULL_DOWN || state == PULL_UP) {
                    release();
                } else {
                    state = IDLE;
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        int offset = Math.abs(getScrollY());
        if (state == PULL_DOWN && offset >= header.getHeight() && header.getHeight() > 0) {
            state = REFRESHING;
            header.onRefreshing();
            animateTo(-header.getHeight());
            refreshListener.onRefresh(this);
        } else if (state == PULL_UP && offset >= footer.getHeight() && footer.getHeight() > 0) {
            state = LOADING;
            footer.onLoading();
            animateTo(footer.getHeight());
            loadmoreListener.onLoadmore(this);
        } else {
            state = IDLE;
            animateTo(0);
        }
    }

    private void animateTo(int scrollY) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollY(), scrollY);
        animator.setDuration(250);
        animator.addUpdateListener(a -> scrollTo(0, (Integer) a.getAnimatedValue()));
        animator.start();
    }
}
