/*
 * Gathers everything the add or edit call needs in one object. Three setters fill the name,
 * credentials, channel data and connect mode in one step: setUidDeviceInfo for P2P,
 * setIpDeviceInfo for address and port, and setConnectInfo, which takes the P2P path and also sets
 * addMode 1. Fields the chosen path does not set keep their defaults, so an IP device keeps the
 * initial umid and a P2P device the initial address and port 0. The pk, device type, aggregate and
 * modifyPwd values come only from their own setters.
 */
package com.BrilaRia.Xmp321play;

/**
 * What to add to the account, or change on a node of it. For a new device: its name, the user
 * and password that open it, and either its P2P id (umid, connect mode 2) or its IP address and
 * port (connect mode 0), with the channel count and stream. For a change: the node, and the new
 * name when only the name changes (the node's own user, password and stream are sent otherwise).
 */
public class RenameDeviceRequest {

    /**
     * vendorId starts at this value and has no setter, so every request carries it.
     */
    public static final int VENDOR_ID = 1009;
    public static final int CONN_MODE_IP = 0;
    public static final int CONN_MODE_P2P = 2;

    /**
     * Null unless setNode is called.
     */
    private Ac321PlayNode node;
    private String name;

    private int connMode;
    private int vendorId = VENDOR_ID;
    /**
     * These strings start non-null, so a getter returns a string and not null for any part the
     * chosen path left unset, unless a setter was given null.
     */
    private String umid = "";
    private String address = "";
    private int port;
    private String user = "";
    private String password = "";
    /**
     * Defaults to one channel when no device setter has run.
     */
    private int channelCount = 1;
    private int channelNo;
    private int streamType;

    private String pk;
    private int devType;
    private int aggregate;
    private int modifyPwd;
    /**
     * 1: the device was set up by the app (AP / QR), so adding it continues to the setup guide.
     */
    private int addMode;

    public Ac321PlayNode getNode() {
        return node;
    }

    public void setNode(Ac321PlayNode node) {
        this.node = node;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A device set up by the app itself, reached through its P2P id.
     */
    public void setConnectInfo(String name, String user, String password, String umid, int channelCount, int channelNo, int streamType) {
        // Reuses the P2P setter and then marks the request as set up by the app; calling
        // setUidDeviceInfo alone leaves addMode at 0.
        setUidDeviceInfo(name, user, password, umid, channelCount, channelNo, streamType);
        this.addMode = 1;
    }

    public void setUidDeviceInfo(String name, String user, String password, String umid, int channelCount, int channelNo, int streamType) {
        this.name = name;
        this.user = user;
        this.password = password;
        this.umid = umid;
        this.channelCount = channelCount;
        this.channelNo = channelNo;
        this.streamType = streamType;
        // Only the connect mode is switched; address and port keep whatever they already held.
        this.connMode = CONN_MODE_P2P;
    }

    public void setIpDeviceInfo(String name, String user, String password, int channelCount, int channelNo, int streamType, String address, int port) {
        this.name = name;
        this.user = user;
        this.password = password;
        this.channelCount = channelCount;
        this.channelNo = channelNo;
        this.streamType = streamType;
        this.address = address;
        this.port = port;
        // The umid is not touched here, so it keeps its earlier value.
        this.connMode = CONN_MODE_IP;
    }

    public int getConnMode() {
        return connMode;
    }

    public int getVendorId() {
        return vendorId;
    }

    public String getUmid() {
        return umid;
    }

    public String getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public int getStreamType() {
        return streamType;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public int getAggregate() {
        return aggregate;
    }

    public void setAggregate(int aggregate) {
        this.aggregate = aggregate;
    }

    /**
     * 1 when the device password can be changed from the app, 2 when it cannot.
     */
    public int getModifyPwd() {
        return modifyPwd;
    }

    public void setModifyPwd(int modifyPwd) {
        this.modifyPwd = modifyPwd;
    }

    /**
     * Stays 0 unless setConnectInfo ran, since addMode has no setter.
     */
    public int getAddMode() {
        return addMode;
    }
}
