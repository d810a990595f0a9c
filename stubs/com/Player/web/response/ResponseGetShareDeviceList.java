// Stand-in for the vendor web SDK's ResponseGetShareDeviceList bean (not available): reply to a shared-device list query (M=239).
package com.Player.web.response;

import java.io.Serializable;
import java.util.List;

public class ResponseGetShareDeviceList extends ResponseCommon {
    public Body b;

    public static class Body implements Serializable {
        public List<ShareDeviceBean> nodes;
    }
}
