/*
 * Custom view that draws one string centred in its padded area, with an optional drawable
 * stretched over the same area afterwards. Every constructor funnels into init, which reads the
 * styled attributes, fills in the text, color, size and drawable, and then builds the TextPaint.
 * When a setter changes the text, color or size, updatePaint recomputes the cached width and font
 * bottom that onDraw uses to place the string.
 */
package com.BrilaRia.Xmp321play;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.meye.evnorel.R;

public class MyView extends View {
    public String text;
    /**
     * Opaque red, kept whenever the exampleColor attribute is absent.
     */
    public int color = 0xffff0000;
    /**
     * Text size in pixels; it stays 0 unless the exampleDimension attribute or setExampleDimension
     * sets it.
     */
    public float dimension = 0;

    public Drawable drawable;

    public TextPaint textPaint;
    /**
     * Cached by updatePaint so onDraw does not measure on every frame; writing text, color or
     * dimension directly therefore needs a call to updatePaint.
     */
    public float textWidth;
    public float fontBottom;

    public MyView(Context context) {
        super(context);
        // init still runs with no attribute set, so the paint exists before any draw.
        init(null, 0);
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    public final void init(AttributeSet attrs, int defStyle) {
        // 将自定义属性绑定到视图中的attrs属性
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.MyView, defStyle, 0);

        // Empty when the attribute is not set.
        text = a.getString(R.styleable.MyView_exampleString);
        if (text == null) {
            text = "";
        }
        color = a.getColor(R.styleable.MyView_exampleColor, color);

        // Use getDimensionPixelSize或getDimensionPixelOffset来获取同等维度属性
        // 对于绘制操作来说比较好。这些方法将返回维度每像素表示
        // 作为整型和float类型
        dimension = a.getDimension(R.styleable.MyView_exampleDimension, dimension);

        if (a.hasValue(R.styleable.MyView_exampleDrawable)) {
            drawable = a.getDrawable(R.styleable.MyView_exampleDrawable);
            // Registering the view as callback lets the drawable ask this view to redraw when it
            // changes.
            drawable.setCallback(this);
        }

        // Returns the TypedArray to the system, so nothing may be read from it after this point.
        a.recycle();

        // 使用上面的属性初始化绘画对象
        // 初始化文本绘制的绘画对象
        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);
        // Must come after the paint is created, because updatePaint uses textPaint.
        updatePaint();
    }

    public final void updatePaint(){
        textPaint.setTextSize(dimension);
        textPaint.setColor(color);
        // measureText needs a non-null string, which init guarantees by turning a missing
        // attribute into an empty string.
        textWidth = textPaint.measureText(text);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // bottom is the distance below the baseline, a positive value, which onDraw adds in when
        // centring vertically.
        fontBottom = fontMetrics.bottom;
    }

    /**
     * 获取颜色属性的示例。
     *
     * @return 颜色的属性值。
     */
    public int getExampleColor() {
        return color;
    }

    /**
     * 设置颜色属性的示例。
     *
     */
    public void setExampleColor(int exampleColor) {
        color = exampleColor;
        // Refreshes the measurements but does not invalidate the view, so the new color appears at
        // the next draw pass.
        updatePaint();
    }

    /**
     * 获取维度属性的示例。
     *
     * @return 范例尺寸属性值。
     */
    public float getExampleDimension() {
        return dimension;
    }

    /**
     * 设置维度属性的示例。
     *
     */
    public void setExampleDimension(float exampleDimension) {
        dimension = exampleDimension;
        updatePaint();
    }

    /**
     * 获取可绘制的属性示例。
     *
     * @return 可绘制属性的例子。
     */
    public Drawable getExampleDrawable() {
        return drawable;
    }

    /**
     * 设置可绘制属性的示例。
     *
     */
    public void setExampleDrawable(Drawable exampleDrawable) {
        // Leaves the paint alone, since the drawable takes no part in measuring the text.
        drawable = exampleDrawable;
    }

    /**
     * Get the exampleString attribute value.
     *
     * @return The example string attribute value.
     */
    public String getExampleString() {
        return text;
    }

    /**
     * Set the view's example string attribute value. 此文本将显示在此视图中。
     *
     */
    public void setExampleString(String exampleString) {
        text = exampleString;
        updatePaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 字符串应该在可用的渲染区域内绘制。
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;


        // Example: a width of 200, paddings of 10 and a textWidth of 60 give a contentWidth of 180
        // and x = 10 + (180 - 60) / 2 = 70, so the text spans 70 to 130.
        float x = paddingLeft + (contentWidth - textWidth) / 2;
        // The baseline sits half of contentHeight plus fontBottom below the top padding; with
        // paddingTop 10, contentHeight 100 and fontBottom 6, y = 10 + 106 / 2 = 63.
        float y = paddingTop + (contentHeight + fontBottom) / 2;

        // 在这个视图的中心绘制这个文本。
        //将其移动到正确的绘图位置
        canvas.drawText(text, x, y, textPaint);

        //Draw可绘制的，如果它已经设置了。
        if (drawable != null) {
            // Drawn after the text, so the drawable covers the string where they overlap.
            drawable.setBounds(paddingLeft, paddingTop,
                    paddingLeft + contentWidth, paddingTop + contentHeight);
            drawable.draw(canvas);
        }
    }
}
