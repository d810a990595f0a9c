// Stand-in for the vendor web SDK's ResponseDevListBody bean (not available): body of a device-list reply.
package com.Player.web.response;

import java.io.Serializable;
import java.util.List;

public class ResponseDevListBody implements Serializable {
    public List<DevItemInfo> nodes;
}
