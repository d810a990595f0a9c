/*
 * Shows a date-and-time picker made of five wheels for year, month, day, hour and minute, each
 * starting at the current system time. Each wheel's item index is an offset: the year index is the
 * year minus the minimum year, month and day indexes are one less than the value, and hour and
 * minute indexes equal the value. When the year or month wheel changes, its listener rebuilds the
 * day wheel's adapter with 28 to 31 days. Pressing confirm converts the indexes back and passes
 * them to OnDateTimeSetListener. startYear and endYear are static, so every constructor call
 * overwrites values shared by all instances.
 */
package com.evnorel.ui.CustomWidget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.wheelview.Ac321WheelView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import wheel.NumericWheelAdapter;
import wheel.OnWheelChangedListener;

public class DateTimePickerDialog extends AlertDialog implements
		android.content.DialogInterface.OnClickListener {

	/**
	 * These are the defaults used by the two-argument constructor. The four-argument constructor
	 * reassigns them, and onClick reads startYear to turn the year index back into a year.
	 */
	public static int startYear = 2000;
	public static int endYear = 2100;

	public final OnDateTimeSetListener listener;// 回调接口
	public final Ac321WheelView yearWheel;// 年份轮
	public final Ac321WheelView minuteWheel;
	public final Ac321WheelView hourWheel;
	public final Ac321WheelView dayWheel;// 天数轮
	public final Ac321WheelView monthWheel;// 月份轮
	public final Calendar calendar;

	/**
	 * 以下为日期时间选择控件当前的值
	 */
	public int selectedYear;
	public int selectedMonth;
	public int selectedDay;
	public int selectedHour;
	public int selectedMinute;
	/**
	 * Month numbers are stored as strings and compared against String.valueOf(index + 1). Month 2
	 * is the only month in neither array, so it falls through to the leap-year test.
	 */
	public String[] longMonths = new String[] { "1", "3", "5", "7", "8", "10",
			"12" };
	public String[] shortMonths = new String[] { "4", "6", "9", "11" };

	public final List<String> longMonthList;

	public final List<String> shortMonthList;

	/**
	 * Returns a text size from the display's width in pixels, using the first threshold the width
	 * does not exceed. For example, 480 gives 22, 600 gives 28, and anything wider than 800 keeps
	 * the default 30.
	 */
	public static int getTextSize(WindowManager windowManage) {
        // 根据屏幕水平方向分辨率返回字号
        Display display = windowManage.getDefaultDisplay();
        int phoneWidth = display.getWidth();
        int textSize = 30;

        if (phoneWidth <= 240) {
            textSize = 10;
        } else if (phoneWidth <= 320) {
            textSize = 12;
        } else if (phoneWidth <= 480) {
            textSize = 22;
        } else if (phoneWidth <= 540) {
            textSize = 24;
        } else if (phoneWidth <= 800) {
            textSize = 28;
		}
        return textSize;
    }

    public DateTimePickerDialog(Context context, OnDateTimeSetListener listener) {
        this(context, startYear, endYear, listener);
    }

    public DateTimePickerDialog(Context context, int minYear, int maxYear,
                                OnDateTimeSetListener listener) {

        super(context);
        // This writes the shared static field, so onClick in any instance uses the minYear from
        // the most recent construction.
        startYear = minYear;
        calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), so it can be used directly as the month
        // wheel's index.
        int curMonth = calendar.get(Calendar.MONTH);// 记录系统当前月份，用于显示天数
        int curDate = calendar.get(Calendar.DATE);
        int curHour = calendar.get(Calendar.HOUR_OF_DAY);
        int curMin = calendar.get(Calendar.MINUTE);

        endYear = maxYear;
        this.listener = listener;

        longMonthList = Arrays.asList(longMonths);
        shortMonthList = Arrays.asList(shortMonths);

        // Only the confirm button is routed to this dialog's onClick. The cancel button has a null
        // listener, so AlertDialog's default button handling just closes the dialog.
        setButton(context.getText(R.string.confirmtsid321_), this);
        setButton2(context.getText(R.string.stringtsid321__cancel),
                (OnClickListener) null);
        setTitle("\u65e5\u671f\u65f6\u95f4\u9009\u62e9");

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater
                .inflate(R.layout.lay_xmp321time_layout, null);

        // The dimension is in pixels and truncated to int; it is later assigned to every wheel's
        // textSize field.
        int textSize = (int) context.getResources().getDimension(R.dimen.tsid321_dimen_txt_size_14);

        // 初始化年份轮
        yearWheel = (Ac321WheelView) view.findViewById(R.id.tsid321_year);
        NumericWheelAdapter yearAdapter = new NumericWheelAdapter(minYear,
                maxYear);
        yearWheel.setAdapter(yearAdapter);// 设置"年"的显示数据
        yearWheel.setCyclic(true);// 可循环滚动
        yearWheel.setLabel("\u5e74");// 添加文字
        // For example, curYear 2024 with minYear 2000 selects index 24. This assumes the current
        // year lies between minYear and maxYear.
        yearWheel.setCurrentItem(curYear - minYear);// 初始化时显示的数据

        // 初始化月份轮
        monthWheel = (Ac321WheelView) view.findViewById(R.id.tsid321_month);
        NumericWheelAdapter monthAdapter = new NumericWheelAdapter(1, 12);
        monthWheel.setAdapter(monthAdapter);
        monthWheel.setCyclic(true);
        monthWheel.setLabel("\u6708");

        monthWheel.setCurrentItem(curMonth);

        // 初始化日期轮
        dayWheel = (Ac321WheelView) view.findViewById(R.id.tsid321_day);
        // The day count is chosen here for the current month, then kept in step by the year and
        // month listeners below.
        dayWheel.setCyclic(true);
        // 判断大小月及是否闰年,用来确定"日"的数据
        if (longMonthList.contains(String.valueOf(curMonth + 1)))

        {
            NumericWheelAdapter dayAdapter = new NumericWheelAdapter(1, 31);
            dayWheel.setAdapter(dayAdapter);
        } else if (shortMonthList.contains(String.valueOf(curMonth + 1)))

        {
            NumericWheelAdapter dayAdapter = new NumericWheelAdapter(1, 30);
            dayWheel.setAdapter(dayAdapter);
        } else {
            // This is the Gregorian leap-year rule (divisible by 4 but not by 100, or divisible by
            // 400). 2024 and 2000 give 29 days; 1900 and 2023 give 28.
            if ((curYear % 4 == 0 && curYear % 100 != 0) || curYear % 400 == 0) {
                NumericWheelAdapter dayAdapter = new NumericWheelAdapter(1, 29);
                dayWheel.setAdapter(dayAdapter);
            } else {
                NumericWheelAdapter dayAdapter = new NumericWheelAdapter(1, 28);
                dayWheel.setAdapter(dayAdapter);
            }
        }
        dayWheel.setLabel("\u65e5");
        // The day index is the date minus one, so the 15th selects index 14.
        dayWheel.setCurrentItem(curDate - 1);


        hourWheel = (Ac321WheelView) view.findViewById(R.id.tsid321_hour);
        NumericWheelAdapter hourAdapter = new NumericWheelAdapter(0, 23);
        hourWheel.setAdapter(hourAdapter);
        hourWheel.setCyclic(true);
        hourWheel.setLabel("\u65f6");
        hourWheel.setCurrentItem(curHour);


        minuteWheel = (Ac321WheelView) view.findViewById(R.id.tsid321_mins);
        // The %02d format pads minutes to two digits, so 5 shows as 05.
        NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(0, 59,
                "%02d");
        minuteWheel.setAdapter(minuteAdapter);
        minuteWheel.setCyclic(true);
        minuteWheel.setLabel("\u5206");
        minuteWheel.setCurrentItem(curMin);

        // Rebuilds the day adapter when the year changes. The year only affects the count when the
        // month wheel is on February, but the adapter is replaced on every change.
        OnWheelChangedListener wheelListenerYear = new OnWheelChangedListener() {

            @Override
            public void onChanged(
                    Ac321WheelView wheel, int oldValue, int newValue) {
                // newValue is the new year index, so adding minYear gives the year; for example,
                // index 24 with minYear 2000 is 2024.
                int year_num = newValue + minYear;
                if (longMonthList.contains(String.valueOf(monthWheel
                        .getCurrentItem() + 1))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (shortMonthList.contains(String.valueOf(monthWheel
                        .getCurrentItem() + 1))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    if ((year_num % 4 == 0 && year_num % 100 != 0)
                            || year_num % 400 == 0) {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                    } else {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                    }
                }
            }
        };

        OnWheelChangedListener wheelListenerMonth = new OnWheelChangedListener() {

            @Override
            public void onChanged(
                    Ac321WheelView wheel, int oldValue, int newValue) {
                // newValue is the zero-based month index. For the February test, the year is the
                // year wheel's current item plus minYear.
                int month_num = newValue + 1;
                if (longMonthList.contains(String.valueOf(month_num))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (shortMonthList.contains(String.valueOf(month_num))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    if (((yearWheel.getCurrentItem() + minYear) % 4 == 0 && (yearWheel
                            .getCurrentItem() + minYear) % 100 != 0)
                            || (yearWheel.getCurrentItem() + minYear) % 400 == 0) {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                    } else {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                    }
                }
            }
        };

        // The listeners are attached after the initial setCurrentItem calls, so setting the
        // starting positions does not trigger a day rebuild.
        yearWheel.addChangedListener(wheelListenerYear);
        monthWheel.addChangedListener(wheelListenerMonth);
        dayWheel.textSize = textSize;
        hourWheel.textSize = textSize;
        minuteWheel.textSize = textSize;
        monthWheel.textSize = textSize;
        yearWheel.textSize = textSize;

        setView(view);
    }

    /**
     * 点击确定按钮后的回调
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Uses the static startYear, not the minYear captured by the listeners; the two match
        // unless another instance has been constructed since.
        this.selectedYear = yearWheel.getCurrentItem() + startYear;
        this.selectedMonth = monthWheel.getCurrentItem() + 1;
        this.selectedDay = dayWheel.getCurrentItem() + 1;
        this.selectedHour = hourWheel.getCurrentItem();
        this.selectedMinute = minuteWheel.getCurrentItem();


        // A null listener is allowed: the selected fields are still updated and can be read from
        // the dialog.
        if (listener != null) {
            listener.onDateTimeSet(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute);
        }
    }

    /**
     * 日期时间设置监听
     */
    public interface OnDateTimeSetListener {

        /**
         * Month and day arrive 1-based, hour as 0 to 23, and minute as 0 to 59.
         */
        void onDateTimeSet(int year, int Month, int day, int hour, int minute);
    }

}
