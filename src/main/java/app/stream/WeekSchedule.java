/*
 * Holds a fixed array of six RecordSchedule slots, each null until assigned.
 */
package app.stream;

public class WeekSchedule {

    public RecordSchedule[] entries = new RecordSchedule[6];


}
