/*
 * EditText subclass that adds nothing. Its only constructor takes attributes, so it is built by
 * layout inflation.
 */
package com.evnorel.ui.CustomWidget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's base EditText: layouts use it in place of the plain widget.
 */
public class BaseAc321EditText extends EditText {

    public BaseAc321EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
