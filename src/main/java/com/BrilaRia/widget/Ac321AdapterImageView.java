/*
 * Overrides only measuring: the width comes from the normal pass, and the height is set to match
 * it.
 */
package com.BrilaRia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view for grid items: its height follows its width, so every cell is square.
 */
public class Ac321AdapterImageView extends ImageView {

    public Ac321AdapterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal measure runs first, so the width respects the parent's spec; only the height
        // is then replaced. For example, a cell 320 px wide is measured as 320 by 320.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
