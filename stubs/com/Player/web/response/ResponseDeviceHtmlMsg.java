// Stand-in for the vendor web SDK's ResponseDeviceHtmlMsg bean (not available): reply to the push-message (alarm) list query (M=3008).
package com.Player.web.response;

import java.io.Serializable;
import java.util.List;

public class ResponseDeviceHtmlMsg extends ResponseCommon {
    public Body b;

    public static class Body implements Serializable {
        /** One page of the account's alarm records, newest first. */
        public List<AlarmInfo> alarms;
    }
}
