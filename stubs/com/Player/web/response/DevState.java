// Stand-in for the vendor web SDK's DevState bean (not available): the online state of one device.
package com.Player.web.response;

import java.io.Serializable;

public class DevState implements Serializable {
    /** The device umid. */
    public String dev_id;
    /** 1 online, 0 offline. */
    public int state;
}
