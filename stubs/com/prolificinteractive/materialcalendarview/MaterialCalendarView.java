// Stand-in for material-calendarview's MaterialCalendarView (com.prolificinteractive, not served):
// a month grid with previous / next month arrows. Tapping a day selects it and calls the
// OnDateSelectedListener; setSelectedDate selects (and shows) a day without calling it, and
// clearSelection() clears the selection.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {

    private final TextView title;
    private final GridLayout grid;
    private final Calendar shownMonth = Calendar.getInstance();
    private CalendarDay selected;
    private OnDateSelectedListener listener;

    /**
     * Only the arrow taps change the month here, and the mcv_ XML attributes such as
     * mcv_selectionColor or mcv_showOtherDates are never read. The library view also pages between
     * months by swiping.
     */
    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = arrow(context, "\u2039");
        TextView next = arrow(context, "\u203A");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(null, Typeface.BOLD);
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        previous.setOnClickListener(v -> moveMonth(-1));
        next.setOnClickListener(v -> moveMonth(1));
        shownMonth.set(Calendar.DAY_OF_MONTH, 1);
        render();
    }

    private TextView arrow(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        int padding = dp(12);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the day of date (none for null) and shows its month. */
    public void setSelectedDate(Date date) {
        selected = date == null ? null : CalendarDay.from(date);
        if (date != null) {
            shownMonth.setTime(date);
            shownMonth.set(Calendar.DAY_OF_MONTH, 1);
        }
        render();
    }

    /** Clears the selection. */
    public void clearSelection() {
        selected = null;
        render();
    }

    private void moveMonth(int delta) {
        shownMonth.add(Calendar.MONTH, delta);
        render();
    }

    private void render() {
        title.setText(new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(shownMonth.getTime()));
        grid.removeAllViews();
        int cellWidth = getResources().getDisplayMetrics().widthPixels / 8;
        String[] weekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        int firstDayOfWeek = shownMonth.getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            TextView label = cell(weekdays[(firstDayOfWeek - 1 + i) % 7 + 1], cellWidth);
            label.setAlpha(0.6f);
            grid.addView(label);
        }
        int year = shownMonth.get(Calendar.YEAR);
        int month = shownMonth.get(Calendar.MONTH);
        int leading = (shownMonth.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        for (int i = 0; i < leading; i++) {
            grid.addView(cell("", cellWidth));
        }
        int days = shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            final CalendarDay day = CalendarDay.from(year, month, d);
            TextView view = cell(String.valueOf(d), cellWidth);
            boolean isSelected = day.equals(selected);
            view.setSelected(isSelected);
            view.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            if (isSelected) {
                // The selected day gets a fixed translucent colour as its cell background. The
                // library instead draws a circular highlight in mcv_selectionColor, which defaults
                // to the theme's accent colour.
                view.setBackgroundColor(0x3300A0E0);
            }
            view.setOnClickListener(v -> onDayClicked(day));
            grid.addView(view);
        }
    }

    private TextView cell(String text, int width) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
        lp.width = width;
        lp.height = dp(40);
        lp.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        view.setLayoutParams(lp);
        return view;
    }

    private void onDayClicked(CalendarDay day) {
        selected = day;
        render();
        if (listener != null) {
            listener.onDateSelected(this, day, true);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
