/*
 * Draws one day of a video plan as a vertical strip. hourCount horizontal lines split the height,
 * and each schedule passed to setSchedules is drawn as rectangles whose top and bottom are its
 * start and end seconds scaled to the view height. The width is split into four equal columns, one
 * per enable flag. onSizeChanged stores the size that onDraw and the draw helpers use; before it
 * runs, both sizes are zero and nothing visible is drawn.
 */
package com.evnorel.ui.CustomWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.meye.evnorel.R;
import com.evnorel.ui.JsonData.Ac321VideoPlanInfo;

import androidx.annotation.Nullable;

import java.util.List;

import utils.DensityUtil;

public class Ac321VideoPlanTimeView extends View {

    public Paint paint;
    public float strokeWidth;
    public RectF rect;
    public float viewWidth;
    public float viewHeight;
    public List<Ac321VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean> scheduleList;
    /**
     * Lines are drawn at multiples of viewHeight / 12, from 0 to 11. On the 24-hour scale used for
     * the rectangles, each band spans two hours.
     */
    public int hourCount = 12;
    public int generalColorRes = R.color.color_tsid321_color_green;
    public int motionColorRes = R.color.color_tsid321_color_orange;
    public int inputAlarmColorRes = R.color.color_tsid321_color_red;
    public int analyAlarmColorRes = R.color.color_tsid321_color_purple;
    /**
     * A time t maps to y = t / 86400 * viewHeight; for example, 43200 s at height 600 gives 300,
     * the middle.
     */
    public int secondsPerDay = 24 * 60 * 60;

    public Ac321VideoPlanTimeView(Context context) {
        super(context);
        initPaint();
    }

    public Ac321VideoPlanTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public Ac321VideoPlanTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        strokeWidth = DensityUtil.dp2px(getContext(), 1.0F);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        rect = new RectF();
    }

    /**
     * Keeps the given list reference and redraws; passing null draws only the hour lines.
     */
    public void setSchedules(List<Ac321VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean> schedules) {
        this.scheduleList = schedules;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(0, 0);
        paint.setColor(getResources().getColor(R.color.color_tsid321_color_color_white));
        paint.setStrokeWidth(strokeWidth);
        float oneHour = viewHeight / hourCount;
        //绘制时间的横线
        for (int i = 0; i < hourCount; i++) {
            canvas.drawLine(0, oneHour * i, viewWidth, oneHour * i, paint);
        }
        if (scheduleList != null) {
            // Any exception while drawing schedules is printed and ends the loop, so later
            // schedules are not drawn in that frame.
            try {
                for (Ac321VideoPlanInfo.ValueBean.PlanBean.WeekSectBean.ScheduleBean scheduleBean : scheduleList) {
                    // Each flag must equal exactly 1. A schedule with several flags set fills
                    // several columns.
                    if (scheduleBean.getEna_general() == 1) {
                        drawGeneral(scheduleBean.getStart_time(), scheduleBean.getEnd_time(), canvas);
                    }
                    if (scheduleBean.getEna_motion() == 1) {
                        drawMotion(scheduleBean.getStart_time(), scheduleBean.getEnd_time(), canvas);
                    }
                    if (scheduleBean.getEna_inputalarm() == 1) {
                        drawInputAlarm(scheduleBean.getStart_time(), scheduleBean.getEnd_time(), canvas);
                    }
                    if (scheduleBean.getEna_analyalarm() == 1) {
                        drawAnalyAlarm(scheduleBean.getStart_time(), scheduleBean.getEnd_time(), canvas);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored as floats so the column and time scaling in the draw helpers uses float division.
        viewWidth = w;//宽度
        viewHeight = h;//高度
    }

    /**
     * 绘制普通时段
     */
    public final void drawGeneral(int startTime, int endTime, Canvas canvas) {
        paint.setColor(getResources().getColor(generalColorRes));
        // Left column, from 0 to a quarter of the width. With width 400 and height 600, a schedule
        // from 3600 to 7200 s fills x 0 to 100 and y 25 to 50.
        rect.set(0,
                startTime / (float) secondsPerDay * viewHeight,
                viewWidth / 4f - 0,
                endTime / (float) secondsPerDay * viewHeight);
        canvas.drawRect(rect, paint);
    }

    /**
     * 绘制移动侦测时段
     */
    public final void drawMotion(int startTime, int endTime, Canvas canvas) {
        paint.setColor(getResources().getColor(motionColorRes));
        // Second column, from a quarter to half of the width.
        rect.set(viewWidth / 4f - 0,
                startTime / (float) secondsPerDay * viewHeight,
                viewWidth / 2f - 0,
                endTime / (float) secondsPerDay * viewHeight);
        canvas.drawRect(rect, paint);
    }

    /**
     * 绘制输入报警时段
     */
    public final void drawInputAlarm(int startTime, int endTime, Canvas canvas) {
        paint.setColor(getResources().getColor(inputAlarmColorRes));
        // Third column, from half to three quarters of the width.
        rect.set(viewWidth / 2f - 0,
                startTime / (float) secondsPerDay * viewHeight,
                viewWidth * 3 / 4f - 0,
                endTime / (float) secondsPerDay * viewHeight);
        canvas.drawRect(rect, paint);
    }

    /**
     * 绘制分析报警时段
     */
    public final void drawAnalyAlarm(int startTime, int endTime, Canvas canvas) {
        paint.setColor(getResources().getColor(analyAlarmColorRes));
        // Last column, from three quarters to the full width.
        rect.set(viewWidth * 3 / 4f - 0,
                startTime / (float) secondsPerDay * viewHeight,
                viewWidth - 0,
                endTime / (float) secondsPerDay * viewHeight);
        canvas.drawRect(rect, paint);
    }
}
