// Stand-in for the vendor device SDK's TAlarmSetInfor (not available): a device's alarm arming record on the cloud server.
package com.Player.Source;

public class TAlarmSetInfor {
    /** 1 when alarms of the device are armed (pushed). */
    public int bIfSetAlarm;
}
