/*
 * Holds one device's description as reported by a LAN search: vendor, name, id, login user,
 * whether a password is set and DHCP is enabled, the first adapter's name, MAC and IPv4 settings,
 * channel count, port and model. Getters exist only for id, address, model, port and channel
 * count; the other values are read as public fields.
 */
package com.BrilaRia.Xmp321play;

import java.io.Serializable;

/**
 * A device found by a LAN search, with the address chosen to reach it (sIpaddr_1).
 */
public class Ac321SearchDeviceBean implements Serializable {
    public int dwVendorId;
    public String sDevName;
    public String sDevId;
    public String sDevUserName;
    public boolean bIfSetPwd;
    public boolean bIfEnableDhcp;
    public String sAdapterName_1;
    public String sAdapterMac_1;
    public String sIpaddr_1;
    public String sNetmask_1;
    public String sGateway_1;
    public int usChNum;
    public int iDevPort;
    public String sDevModel;

    /**
     * The argument order mirrors the field order. Swapping two adjacent String or boolean
     * parameters still compiles, so callers must keep the order exactly.
     */
    public Ac321SearchDeviceBean(int dwVendorId, String sDevName, String sDevId, String sDevUserName, boolean bIfSetPwd,
                                 boolean bIfEnableDhcp, String sAdapterName_1, String sAdapterMac_1, String sIpaddr_1,
                                 String sNetmask_1, String sGateway_1, int usChNum, int iDevPort, String sDevModel) {
        this.dwVendorId = dwVendorId;
        this.sDevName = sDevName;
        this.sDevId = sDevId;
        this.sDevUserName = sDevUserName;
        this.bIfSetPwd = bIfSetPwd;
        this.bIfEnableDhcp = bIfEnableDhcp;
        this.sAdapterName_1 = sAdapterName_1;
        this.sAdapterMac_1 = sAdapterMac_1;
        this.sIpaddr_1 = sIpaddr_1;
        this.sNetmask_1 = sNetmask_1;
        this.sGateway_1 = sGateway_1;
        this.usChNum = usChNum;
        this.iDevPort = iDevPort;
        this.sDevModel = sDevModel;
    }

    public String getsDevId() {
        return sDevId;
    }

    public String getsIpaddr_1() {
        return sIpaddr_1;
    }

    public String getsDevModel() {
        return sDevModel;
    }

    public int getiDevPort() {
        return iDevPort;
    }

    public int getUsChNum() {
        return usChNum;
    }
}
