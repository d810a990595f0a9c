/*
 * Holds one recording slot: enabled, all-day and recurring flags plus start and end TDateTime
 * values.
 */
package app.stream;

import com.Player.Source.TDateTime;

public class RecordSchedule {

    public boolean    enabled;
    public boolean    allDay;
    public boolean    recurring;
    public TDateTime startTime; // Start time
    public TDateTime endTime; // End time
}
