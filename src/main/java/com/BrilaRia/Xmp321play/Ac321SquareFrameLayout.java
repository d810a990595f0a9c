/*
 * A FrameLayout that forces a square shape by measuring with its width constraint in place of the
 * height constraint; the constructors only pass through to FrameLayout.
 */
package com.BrilaRia.Xmp321play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Ac321SquareFrameLayout extends FrameLayout {
    public Ac321SquareFrameLayout(@NonNull Context context) {
        super(context);
    }

    // Height follows the width so the layout stays square.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact width spec of 300 and a height spec of 500, both dimensions are measured
        // against 300, and the 500 is discarded.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public Ac321SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Ac321SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
