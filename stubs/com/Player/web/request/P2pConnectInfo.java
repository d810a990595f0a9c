// Stand-in for the vendor web SDK's P2pConnectInfo bean (not available): one P2P device entry sent with a device command (M=272).
package com.Player.web.request;

import java.io.Serializable;

public class P2pConnectInfo implements Serializable {
    public String umid;
    public String user;
    public String passwd;
    public String dev_name;
    public String dev_id;
    public int channel;
}
