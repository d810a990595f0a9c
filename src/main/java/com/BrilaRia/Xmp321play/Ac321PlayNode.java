/*
 * Builds a serializable play-and-configure record from a server device-list item. ChangeData
 * copies the tree fields into the embedded TFileListNode and the connection, login and share
 * fields onto this object, then reads feature flags from the custom_param JSON. The node type
 * decides the role: isDvr and isCamera test it, while parentIsDvr and isFullCamera split channels
 * by whether they have a parent id other than empty or "0". List state, thumbnail, image time,
 * route label and stream support are not set by ChangeData and are left to callers through fields
 * or setters.
 */
package com.BrilaRia.Xmp321play;

import android.text.TextUtils;

import com.BrilaRia.entity.CustomParam;
import com.BrilaRia.entity.SupportStreamType;
import com.Player.Source.TFileListNode;
import com.Player.web.response.DevItemInfo;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * One row of the account's device tree, as the app plays and configures it: a device (node type 1,
 * a DVR/NVR with channels) or a channel (node type 2). A channel whose parent is "0" or empty is a
 * single-channel camera standing on its own. Passed between screens as the Serializable extra
 * "node".
 */
public class Ac321PlayNode implements Serializable {

    /**
     * Values compared against node.iNodeType by isDvr and isCamera; any other type matches
     * neither.
     */
    public static final int NODE_TYPE_DEVICE = 1;
    public static final int NODE_TYPE_CHANNEL = 2;

    /**
     * Tree data: node id, parent id, name, node type, connect mode, vendor, online state.
     */
    public TFileListNode node = new TFileListNode();

    /**
     * Connection-parameter string handed to the device SDK (DevItemInfo.toConnectParams format).
     */
    public String connParams;

    public String umid;
    public String ip;
    public int port;
    public String dev_user;
    public String dev_passaword;
    public int dev_ch_no;
    public int dev_ch_num;
    public int dev_stream_no;
    public int dev_type;
    public String custom_param;

    /**
     * Account that shared the device to this user, and account it is shared to.
     */
    public String share_sou;
    public String share_to;

    /**
     * From custom_param: cloud storage (oss 1), device password change mode, WKS device flag.
     */
    public boolean supportOss;
    public int changeDevicePwd;
    public int isWKSDeviceType;

    /**
     * Device list state: a device row is expanded to show its channels; selection is 0 none, 1
     * selected (for a device: some channels), 2 all channels of a device.
     */
    public boolean isExanble;
    public int selectState;
    public boolean parentIsDvr;

    public String thumbFile;
    public long imgTime;
    public String route;
    public SupportStreamType supportStream;

    /**
     * Maps one server list item onto a new node, copying every field as is, so a null string in
     * the item stays null here. Only parentIsDvr and the custom_param flags are derived rather
     * than copied.
     */
    public static Ac321PlayNode ChangeData(DevItemInfo info) {
        Ac321PlayNode playNode = new Ac321PlayNode();
        TFileListNode node = playNode.node;
        node.dwNodeId = info.node_id;
        node.dwParentNodeId = info.parent_node_id;
        node.sNodeName = info.node_name;
        node.sDevId = info.dev_id;
        // The node type must be set before parentIsDvr is computed below, because isCamera reads
        // it from this node.
        node.iNodeType = info.node_type;
        node.iConnMode = info.conn_mode;
        node.usVendorId = info.vendor_id;

        playNode.connParams = info.conn_params;
        playNode.umid = info.umid;
        playNode.ip = info.ip;
        playNode.port = info.port;
        playNode.dev_user = info.dev_user;
        playNode.dev_passaword = info.dev_passaword;
        playNode.dev_ch_no = info.dev_ch_no;
        playNode.dev_ch_num = info.dev_ch_num;
        playNode.dev_stream_no = info.dev_stream_no;
        playNode.dev_type = info.dev_type;
        playNode.custom_param = info.custom_param;
        playNode.share_sou = info.share_sou;
        playNode.share_to = info.share_to;
        // Example: a channel (type 2) with parent id "0" or empty gives false, and with parent id
        // "12" gives true. A device (type 1) always gives false. The value is fixed here and does
        // not follow later edits to node.
        playNode.parentIsDvr = playNode.isCamera() && !TextUtils.isEmpty(info.parent_node_id)
                && !"0".equals(info.parent_node_id);

        // The flags keep their defaults (false, 0, 0) when custom_param is empty or null, when
        // parsing yields null, or when parsing throws.
        if (!TextUtils.isEmpty(info.custom_param)) {
            try {
                CustomParam customParam = JSON.parseObject(info.custom_param, CustomParam.class);
                if (customParam != null) {
                    // Any oss value other than 1, such as 0 or 2, means no cloud storage.
                    playNode.supportOss = customParam.getOss() == 1;
                    playNode.changeDevicePwd = customParam.getChangeDevicePwd();
                    playNode.isWKSDeviceType = customParam.getIsWKSDeviceType();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return playNode;
    }

    public TFileListNode getNode() {
        return node;
    }

    public String getNodeId() {
        return node.dwNodeId;
    }

    public String getParentId() {
        return node.dwParentNodeId;
    }

    public String getName() {
        return node.sNodeName;
    }

    public void setName(String name) {
        node.sNodeName = name;
    }

    /**
     * Server-side device id (alarms, shares).
     */
    public String getDevId() {
        return node.sDevId;
    }

    public int getConnMode() {
        return node.iConnMode;
    }

    public String getConnParams() {
        return connParams;
    }

    public String getUmid() {
        return umid;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getDev_user() {
        return dev_user;
    }

    public void setDev_user(String dev_user) {
        this.dev_user = dev_user;
    }

    public String getDev_passaword() {
        return dev_passaword;
    }

    public void setDev_passaword(String dev_passaword) {
        this.dev_passaword = dev_passaword;
    }

    public int getDev_ch_no() {
        return dev_ch_no;
    }

    public int getDev_ch_num() {
        return dev_ch_num;
    }

    public int getDev_stream_no() {
        return dev_stream_no;
    }

    public void setDev_stream_no(int dev_stream_no) {
        this.dev_stream_no = dev_stream_no;
    }

    /**
     * A device with channels (node type 1).
     */
    public boolean isDvr() {
        return node.iNodeType == NODE_TYPE_DEVICE;
    }

    /**
     * A channel that can be played (node type 2).
     */
    public boolean isCamera() {
        return node.iNodeType == NODE_TYPE_CHANNEL;
    }

    /**
     * A single-channel camera that is not under a device.
     */
    public boolean isFullCamera() {
        // Reads the parent id live from node, so unlike parentIsDvr it reflects later changes. For
        // a channel built by ChangeData and left unchanged, the two are opposites.
        return isCamera() && (TextUtils.isEmpty(node.dwParentNodeId) || "0".equals(node.dwParentNodeId));
    }

    public boolean isOnline() {
        // Only state value 1 counts as online; every other value is offline.
        return node.ucDevState == 1;
    }

    public boolean isSupportOss() {
        return supportOss;
    }

    public long getImgTime() {
        return imgTime;
    }

    public void setImgTime(long imgTime) {
        this.imgTime = imgTime;
    }

    /**
     * Label the player shows for this node.
     */
    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public SupportStreamType getSupportStream() {
        return supportStream;
    }

    public void setSupportStream(SupportStreamType supportStream) {
        this.supportStream = supportStream;
    }
}
