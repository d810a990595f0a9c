/*
 * The constructor inflates the binding, styles the five wheels, gives them numeric ranges and
 * shows the current time. It then keeps the day wheel's range in step with year and month changes.
 * Wheel positions are indexes: the year is an offset from MIN_YEAR, month and day start at 0, and
 * hour and minute equal their values. A caller sets mCallBack and may call setTime before showing
 * the view.
 */
package com.evnorel.ui.CustomWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evnorel.ui.CustomWidget.wheelview.Ac321WheelView;
import com.meye.evnorel.R;

import java.util.Calendar;

import app.common.DateTimePicker.TimePickerListener;
import app.ui.binding.TimePickerBinding;
import wheel.NumericWheelAdapter;
import wheel.OnWheelChangedListener;

/**
 * Inline date and time picker: year, month, day, hour and minute wheels with cancel and confirm
 * buttons (lay_xmp321time_layout). Confirm reports the picked values (month and day 1-based) to the
 * callback; both buttons hide the view.
 */
public class Ac321TimePickerView extends LinearLayout {

    /**
     * Range of the year wheel; index 0 stands for 2000.
     */
    public static final int MIN_YEAR = 2000;
    public static final int MAX_YEAR = 2100;

    public TimePickerBinding binding;
    public TimePickerListener mCallBack;

    public Ac321TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = TimePickerBinding.inflate(LayoutInflater.from(context), this, true);
        // getDimension returns pixels, cut to an int here for the wheels' text size.
        int textSize = (int) context.getResources().getDimension(R.dimen.tsid321_dimen_txt_size_14);
        Ac321WheelView[] wheels = {binding.yearWheel, binding.monthWheel, binding.dayWheel, binding.hourWheel, binding.minsWheel};
        for (Ac321WheelView wheel : wheels) {
            wheel.textSize = textSize;
            // Cyclic wheels wrap around, so scrolling past 12 on the month wheel reaches 1 again.
            wheel.setCyclic(true);
        }
        binding.yearWheel.setAdapter(new NumericWheelAdapter(MIN_YEAR, MAX_YEAR));
        binding.monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        // Hours and minutes are padded to two digits, so 7 is shown as 07.
        binding.hourWheel.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
        binding.minsWheel.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
        // The day adapter is first created inside setTime, through updateDays, before a day is
        // selected.
        setTime(Calendar.getInstance());

        // Only year and month change the number of days, so only those two wheels get this
        // listener.
        OnWheelChangedListener dayUpdater = new OnWheelChangedListener() {
            @Override
            public void onChanged(Ac321WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        binding.yearWheel.addChangedListener(dayUpdater);
        binding.monthWheel.addChangedListener(dayUpdater);

        binding.btnSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(View.GONE);
                if (mCallBack != null) {
                    // Indexes are turned into values by adding 1 to month and day. For example,
                    // month index 1 and day index 28 give February 29.
                    mCallBack.onTimeSelected(getYear(), binding.monthWheel.getCurrentItem() + 1,
                            binding.dayWheel.getCurrentItem() + 1, binding.hourWheel.getCurrentItem(),
                            binding.minsWheel.getCurrentItem());
                }
            }
        });
        binding.btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(View.GONE);
            }
        });
    }

    public void setmCallBack(TimePickerListener callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Shows the given time on the wheels.
     */
    public void setTime(Calendar calendar) {
        // Example: 15 March 2024 at 14:05 sets year index 24, month index 2 (Calendar months start
        // at 0), day index 14, hour 14 and minute 5.
        binding.yearWheel.setCurrentItem(calendar.get(Calendar.YEAR) - MIN_YEAR);
        binding.monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
        // The day range is fitted to the new year and month before the day is set, so a day such
        // as the 31st is not chosen on an adapter with fewer days.
        updateDays();
        binding.dayWheel.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        binding.hourWheel.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        binding.minsWheel.setCurrentItem(calendar.get(Calendar.MINUTE));
    }

    public int getYear() {
        return binding.yearWheel.getCurrentItem() + MIN_YEAR;
    }

    /**
     * The day wheel holds as many days as the selected month of the selected year has.
     */
    public void updateDays() {
        // clear resets every field, so only the given year, month and day 1 decide the month
        // length. February 2023 gives 28 days and February 2024 gives 29.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(getYear(), binding.monthWheel.getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The adapter is replaced only when the day count changes; moving from January to March
        // keeps the 31-day adapter.
        if (binding.dayWheel.getAdapter() == null || binding.dayWheel.getAdapter().getItemsCount() != days) {
            binding.dayWheel.setAdapter(new NumericWheelAdapter(1, days));
        }
    }
}
