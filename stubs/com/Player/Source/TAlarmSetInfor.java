// Stand-in for the vendor device SDK's TAlarmSetInfor (not available): a device's alarm arming record on the cloud server.
package com.Player.Source;

import com.Player.web.response.ResponseQueryAlarmSettings;

public class TAlarmSetInfor {
    /** 1 when alarms of the device are armed (pushed). */
    public int bIfSetAlarm;

    /** The arming record of one device from the server's alarm-push query (M=230). */
    public static TAlarmSetInfor toTAlarmSetInfor(ResponseQueryAlarmSettings.DevAlarm devAlarm) {
        TAlarmSetInfor infor = new TAlarmSetInfor();
        infor.bIfSetAlarm = devAlarm.alarm_state;
        return infor;
    }
}
