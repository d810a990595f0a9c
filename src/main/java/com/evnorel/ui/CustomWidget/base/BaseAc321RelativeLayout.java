/*
 * RelativeLayout subclass that adds nothing. Its only constructor takes attributes, so it is built
 * by layout inflation.
 */
package com.evnorel.ui.CustomWidget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The app's base RelativeLayout: layouts use it in place of the plain widget.
 */
public class BaseAc321RelativeLayout extends RelativeLayout {

    public BaseAc321RelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
