// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter (com.scwang.smartrefresh, not served): the
// text footer below the content, showing the loading / finished texts (static fields, shared by
// every footer).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Implements no RefreshFooter and has no arrow or progress image, unlike SmartRefreshLayout's
 * ClassicsFooter; only the title text changes here.
 */
public class ClassicsFooter extends LinearLayout {
    private static final String REFRESH_FOOTER_PULLUP = "Pull up to load more";
    private static final String REFRESH_FOOTER_RELEASE = "Release to load more";
    public static String REFRESH_FOOTER_LOADING = "Loading...";
    public static String REFRESH_FOOTER_FINISH = "Load finished";

    private final TextView titleText;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        titleText = new TextView(context);
        addView(titleText);
        titleText.setText(REFRESH_FOOTER_PULLUP);
    }

    public void onPulling(boolean pastThreshold) {
        titleText.setText(pastThreshold ? REFRESH_FOOTER_RELEASE : REFRESH_FOOTER_PULLUP);
    }

    public void onLoading() {
        titleText.setText(REFRESH_FOOTER_LOADING);
    }

    public void onFinish() {
        titleText.setText(REFRESH_FOOTER_FINISH);
    }
}
