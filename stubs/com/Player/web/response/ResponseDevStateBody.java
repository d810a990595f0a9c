// Stand-in for the vendor web SDK's ResponseDevStateBody bean (not available): body of a device-state reply.
package com.Player.web.response;

import java.io.Serializable;
import java.util.List;

public class ResponseDevStateBody implements Serializable {
    public List<DevState> devs;
}
