// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (com.scwang.smartrefresh, not served): the
// text header above the content, showing the pull / release / refreshing / finished texts (the
// static fields, shared by every header) and the last refresh time in REFRESH_HEADER_LASTTIME's
// date pattern.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Implements no RefreshHeader and has no arrow or progress image, unlike SmartRefreshLayout's
 * ClassicsHeader; only the title and time texts change here.
 */
public class ClassicsHeader extends LinearLayout {
    public static String REFRESH_HEADER_PULLDOWN = "Pull down to refresh";
    public static String REFRESH_HEADER_REFRESHING = "Refreshing...";
    public static String REFRESH_HEADER_RELEASE = "Release to refresh";
    public static String REFRESH_HEADER_FINISH = "Refresh finished";
    public static String REFRESH_HEADER_LASTTIME = "M-d HH:mm";

    private final TextView titleText;
    private final TextView timeText;
    private Date lastTime;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        titleText = new TextView(context);
        timeText = new TextView(context);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(titleText);
        addView(timeText);
        titleText.setText(REFRESH_HEADER_PULLDOWN);
        timeText.setVisibility(GONE);
    }

    /** Pulled, not yet released: the text tells whether letting go now refreshes. */
    public void onPulling(boolean pastThreshold) {
        titleText.setText(pastThreshold ? REFRESH_HEADER_RELEASE : REFRESH_HEADER_PULLDOWN);
    }

    public void onRefreshing() {
        titleText.setText(REFRESH_HEADER_REFRESHING);
    }

    public void onFinish() {
        titleText.setText(REFRESH_HEADER_FINISH);
        lastTime = new Date();
        timeText.setText(new SimpleDateFormat(REFRESH_HEADER_LASTTIME, Locale.getDefault()).format(lastTime));
        timeText.setVisibility(VISIBLE);
    }
}
