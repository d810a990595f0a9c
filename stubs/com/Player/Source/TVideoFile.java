// Stand-in for the vendor device SDK's TVideoFile (not available): one recording found on a device, start and end time.
package com.Player.Source;

import java.io.Serializable;

public class TVideoFile implements Serializable {
    public short syear;
    public short smonth;
    public byte sday;
    public byte shour;
    public byte sminute;
    public byte ssecond;
    public short eyear;
    public short emonth;
    public byte eday;
    public byte ehour;
    public byte eminute;
    public byte esecond;
    /** How the recording was made (plan, alarm, manual). */
    public int iCreateMode;
    /** Alarm event that caused the recording, 0 for none. */
    public int iAlarmEvent;
}
