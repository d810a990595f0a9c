// Stand-in for the vendor device SDK's TDevNodeInfor (not available): the parts of a connection-parameter string.
package com.Player.Source;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Connection parameters are the JSON text written by DevItemInfo.toConnectParams, with the keys
 * VendorId, DevId, DevIp, DevPort, DevUserName, DevUserPwd, DevChNum, DevChNo and DevStreamNo.
 */
public class TDevNodeInfor {
    public int vendorId;
    public String pDevId = "";
    public String pAddress = "";
    public int devport;
    public String pDevUser = "";
    public String pDevPwd = "";
    public int iChNum;
    public int iChNo;
    public int streamtype;
    public int connMode;

    /**
     * Parses a connection-parameter string; text that is not such an object gives a node with
     * empty fields, which connects to nothing.
     */
    public static TDevNodeInfor changeToTDevNodeInfor(String connParams, int connMode) {
        TDevNodeInfor info = new TDevNodeInfor();
        info.connMode = connMode;
        JSONObject o = null;
        try {
            o = connParams == null ? null : JSON.parseObject(connParams);
        } catch (RuntimeException e) {
            o = null;
        }
        if (o == null) {
            return info;
        }
        info.vendorId = o.getIntValue("VendorId");
        info.pDevId = o.getString("DevId") == null ? "" : o.getString("DevId");
        info.pAddress = o.getString("DevIp") == null ? "" : o.getString("DevIp");
        info.devport = o.getIntValue("DevPort");
        info.pDevUser = o.getString("DevUserName") == null ? "" : o.getString("DevUserName");
        info.pDevPwd = o.getString("DevUserPwd") == null ? "" : o.getString("DevUserPwd");
        info.iChNum = o.getIntValue("DevChNum");
        info.iChNo = o.getIntValue("DevChNo");
        info.streamtype = o.getIntValue("DevStreamNo");
        return info;
    }
}
