/*
 * Passes all fourteen search-reply values unchanged, in the same order, to the
 * Ac321SearchDeviceBean constructor and adds only the add flag. A new instance starts with add
 * false until setAdd runs.
 */
package com.BrilaRia.Xmp321play;

/**
 * A device found on the LAN by the local search, marked when it is already in the device list.
 */
public class Ac321LocalDevBean extends Ac321SearchDeviceBean {
    public boolean add;

    /**
     * Argument order must match the parent's constructor exactly: several neighbouring parameters
     * share a type, so a swap would still compile.
     */
    public Ac321LocalDevBean(int dwVendorId, String sDevName, String sDevId, String sDevUserName, boolean bIfSetPwd,
                             boolean bIfEnableDhcp, String sAdapterName_1, String sAdapterMac_1, String sIpaddr_1,
                             String sNetmask_1, String sGateway_1, int usChNum, int iDevPort, String sDevModel) {
        super(dwVendorId, sDevName, sDevId, sDevUserName, bIfSetPwd, bIfEnableDhcp, sAdapterName_1, sAdapterMac_1,
                sIpaddr_1, sNetmask_1, sGateway_1, usChNum, iDevPort, sDevModel);
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
