/*
 * A layout-inflatable view that adds nothing to BaseAc321RelativeLayout beyond the two-argument
 * constructor the inflater calls.
 */
package com.BrilaRia.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;

/**
 * Title bar container of the account screens; its children (back button, title text) come from
 * the layout.
 */
public class Ac321CommonTitle extends BaseAc321RelativeLayout {

    public Ac321CommonTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
