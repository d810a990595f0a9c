// Stand-in for the vendor web SDK's ShareDeviceBean bean (not available): one node the user has shared to another user.
package com.Player.web.response;

import java.io.Serializable;

public class ShareDeviceBean implements Serializable {
    public String node_id;
    public String parent_node_id;
    public String node_name;
    public int node_type;
    public String share_to;
    public String share_time;
}
