/*
 * TextView subclass that adds nothing. Its only constructor takes attributes, so it is built by
 * layout inflation.
 */
package com.evnorel.ui.CustomWidget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's base TextView: layouts use it in place of the plain widget.
 */
public class BaseAc321TextView extends TextView {

    public BaseAc321TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
