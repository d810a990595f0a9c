// Stand-in for the vendor web SDK's DevItemInfo bean (not available): one node (device or channel) of the user's device tree.
package com.Player.web.response;

import com.Player.web.request.ConnectInfo;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * node_type 1 is a device, 2 a channel (parent_node_id names its device, "0" or empty is the
 * root). conn_mode 2 connects by umid (P2P), 0 by ip. conn_params is the connection-parameter
 * text built by toConnectParams.
 */
public class DevItemInfo implements Serializable {
    public String node_id;
    public String parent_node_id;
    public String node_name;
    public int node_type;
    public int node_order;
    public int conn_mode;
    public int vendor_id;
    public int dev_type;
    public String conn_params;
    public String umid;
    public String ip;
    public int port;
    public String dev_user;
    public String dev_passaword;
    public int dev_ch_num;
    public int dev_ch_no;
    public int dev_stream_no;
    public String dev_id;
    public String custom_param;
    public List<String> sub_names;
    public int only_umid;
    public int limit_appid;
    public String share_sou;
    public String share_to;
    /** Local mode only: the node chosen to play. */
    public boolean isSelectToPlay;

    /**
     * Connection parameters as the JSON text of a ConnectInfo, e.g.
     * {"DevChNo":0,"DevChNum":1,"DevId":"","DevIp":"172.20.120.1","DevPort":5800,...}.
     */
    public static String toConnectParams(int vendorId, String devId, String devIp, int devPort, String userName, String userPwd,
                                         int chNum, int chNo, int streamNo) {
        ConnectInfo ci = new ConnectInfo();
        ci.VendorId = vendorId;
        ci.DevId = devId == null ? "" : devId;
        ci.DevIp = devIp == null ? "" : devIp;
        ci.DevPort = devPort;
        ci.DevUserName = userName == null ? "" : userName;
        ci.DevUserPwd = userPwd == null ? "" : userPwd;
        ci.DevChNum = chNum;
        ci.DevChNo = chNo;
        ci.DevStreamNo = streamNo;
        return JSON.toJSONString(ci);
    }
}
