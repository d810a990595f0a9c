// Stand-in for material-calendarview's OnDateSelectedListener (com.prolificinteractive, not
// served): told when the user taps a day.
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
