// Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout, not served): a row of text
// tabs (optional icons) with an underline on the current one. Tapping a tab selects it and calls
// OnTabSelectListener.onTabSelect, tapping the current tab calls onTabReselect; setCurrentTab
// selects without calling the listener. The tab views live in the LinearLayout mTabsContainer.
// With indicator animation on, the underline slides to the new tab (overshooting with bounce on).
package com.flyco.tablayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends FrameLayout {

    private final LinearLayout mTabsContainer;
    private final ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCurrentTab;
    private OnTabSelectListener mListener;
    /**
     * Indicator animation and bounce start off in this stub; the library turns both on unless its
     * XML attributes say otherwise.
     */
    private boolean mIndicatorAnimEnable;
    private boolean mIndicatorBounceEnable;
    private ValueAnimator mIndicatorAnimator;
    private float mIndicatorLeft = -1;
    private float mIndicatorRight = -1;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only attrs reach the FrameLayout here; the tl_ styling attributes the library reads at
        // this point (indicator, text colours, tab spacing, icons) are ignored.
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        if (mCurrentTab >= mTabEntitys.size()) {
            mCurrentTab = 0;
        }
        notifyDataSetChanged();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setIndicatorAnimEnable(boolean enable) {
        mIndicatorAnimEnable = enable;
    }

    public void setIndicatorBounceEnable(boolean enable) {
        mIndicatorBounceEnable = enable;
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setCurrentTab(int currentTab) {
        if (currentTab < 0 || currentTab >= mTabEntitys.size()) {
            return;
        }
        int previous = mCurrentTab;
        mCurrentTab = currentTab;
        updateTabSelection();
        if (mIndicatorAnimEnable && previous != currentTab) {
            animateIndicator();
        }
    }

    private void animateIndicator() {
        View to = mTabsContainer.getChildAt(mCurrentTab);
        if (to == null || to.getWidth() == 0 || mIndicatorLeft < 0) {
            return;
        }
        if (mIndicatorAnimator != null) {
            mIndicatorAnimator.cancel();
        }
        final float fromLeft = mIndicatorLeft, fromRight = mIndicatorRight;
        final float toLeft = to.getLeft(), toRight = to.getRight();
        mIndicatorAnimator = ValueAnimator.ofFloat(0f, 1f);
        mIndicatorAnimator.setDuration(250);
        mIndicatorAnimator.setInterpolator(mIndicatorBounceEnable ? new OvershootInterpolator(1.5f) : new DecelerateInterpolator());
        mIndicatorAnimator.addUpdateListener(a -> {
            float f = (Float) a.getAnimatedValue();
            mIndicatorLeft = fromLeft + (toLeft - fromLeft) * f;
            mIndicatorRight = fromRight + (toRight - fromRight) * f;
            invalidate();
        });
        mIndicatorAnimator.start();
    }

    private void notifyDataSetChanged() {
        // Whether tabs share the row equally depends on the parent in this stub; the library takes
        // it from the tl_tab_space_equal attribute instead.
        mTabsContainer.removeAllViews();
        // Inside a horizontal scroller the tabs keep their own width; otherwise they share the row.
        boolean spaceEqual = !(getParent() instanceof HorizontalScrollView);
        int padding = dp(12);
        for (int i = 0; i < mTabEntitys.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(false);
            tab.setPadding(padding, 0, padding, 0);
            tab.setText(mTabEntitys.get(i).getTabTitle());
            final int position = i;
            tab.setOnClickListener(v -> onTabClicked(position));
            LinearLayout.LayoutParams lp = spaceEqual
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mTabsContainer.addView(tab, lp);
        }
        updateTabSelection();
    }

    private void onTabClicked(int position) {
        if (mCurrentTab != position) {
            setCurrentTab(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        } else if (mListener != null) {
            mListener.onTabReselect(position);
        }
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == mCurrentTab;
            CustomTabEntity entity = mTabEntitys.get(i);
            tab.setSelected(selected);
            // The selected tab shows as bold and full opacity here; the library instead switches
            // between the selected and unselected text colours set in XML.
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            tab.setAlpha(selected ? 1f : 0.6f);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null || tab.getWidth() == 0) {
            return;
        }
        if (mIndicatorAnimator == null || !mIndicatorAnimator.isRunning()) {
            mIndicatorLeft = tab.getLeft();
            mIndicatorRight = tab.getRight();
        }
        ColorStateList colors = ((TextView) tab).getTextColors();
        // The underline takes the tab's text colour in this stub; the library paints it in its own
        // indicator colour.
        mIndicatorPaint.setColor(colors.getDefaultColor());
        int height = dp(2);
        canvas.drawRect(mIndicatorLeft, getHeight() - height, mIndicatorRight, getHeight(), mIndicatorPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        invalidate();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
