/*
 * Carries no logic: it cannot be instantiated and only groups the TimePickerListener callback.
 */
package app.common;

/**
 * Date and time picking shared by the picker views.
 */
public final class DateTimePicker {

    private DateTimePicker() {
    }

    /**
     * The user confirmed a date and time: month and day are 1-based, hour 0-23.
     */
    public interface TimePickerListener {
        void onTimeSelected(int year, int month, int day, int hour, int minute);
    }
}
