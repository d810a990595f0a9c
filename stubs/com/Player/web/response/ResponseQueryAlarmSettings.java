// Stand-in for the vendor web SDK's ResponseQueryAlarmSettings bean (not available): reply to a device alarm-push query (M=230).
package com.Player.web.response;

import java.io.Serializable;

public class ResponseQueryAlarmSettings extends ResponseCommon {
    public Body b;

    public static class Body implements Serializable {
        public DevAlarm[] devs;
    }

    /** The alarm-push setting of one device for this account. */
    public static class DevAlarm implements Serializable {
        /** The device umid. */
        public String dev_id;
        /** 1 when the server pushes this device's alarms to the account, 0 when not. */
        public int alarm_state;
    }
}
