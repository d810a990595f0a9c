/*
 * A ViewPager whose page swiping can be turned off at runtime. While canScroll is false, both
 * touch hooks return false before ViewPager sees the event, so drags are neither taken from child
 * views nor used to turn pages.
 */
package com.BrilaRia.Xmp321play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class Ac321CustomViewPager extends ViewPager {
    /**
     * This field is public and is also reached through getCanScroll and setCanScroll; both touch
     * hooks read it on each event, so a change applies from the next MotionEvent.
     */
    public boolean canScroll = true;


    public Ac321CustomViewPager(Context context) {
        super(context);
    }

    public Ac321CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getCanScroll() {
        return canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (canScroll == false) {
            // 如果不允许滚动,不拦截事件
            return false;
        }
        // If ViewPager throws while deciding, the stack trace is printed and the event is left for
        // the children, as in the disabled case.
        try {
            return super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canScroll == false) {
            // 如果不允许滚动，屏蔽滑动切换事件
            return false;
        }
        return super.onTouchEvent(event);
    }

    //设置是否允许滑动
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }


}
