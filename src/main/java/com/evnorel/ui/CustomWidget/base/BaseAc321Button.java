/*
 * Button subclass that adds nothing. Its only constructor takes attributes, so it is built by
 * layout inflation.
 */
package com.evnorel.ui.CustomWidget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's base Button: layouts use it in place of the plain widget.
 */
public class BaseAc321Button extends Button {

    public BaseAc321Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
