// Stand-in for the vendor web SDK's ConnectInfo bean (not available): the parts of a device's connection-parameter text.
package com.Player.web.request;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class ConnectInfo implements Serializable {
    public int VendorId;
    public String DevId = "";
    public String DevIp = "";
    public int DevPort;
    public String DevUserName = "";
    public String DevUserPwd = "";
    public int DevChNum;
    public int DevChNo;
    public int DevStreamNo;

    /**
     * Parses text written by DevItemInfo.toConnectParams; text that is not such an object gives an
     * empty ConnectInfo rather than null.
     */
    public static ConnectInfo changetoConnectInfo(String connParams) {
        ConnectInfo ci = null;
        try {
            ci = connParams == null ? null : JSON.parseObject(connParams, ConnectInfo.class);
        } catch (RuntimeException e) {
            ci = null;
        }
        return ci == null ? new ConnectInfo() : ci;
    }
}
