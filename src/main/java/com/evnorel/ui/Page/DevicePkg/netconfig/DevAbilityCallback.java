/*
 * Receives the ability-level reply for the node built by ApSetHandler and decides what to play. A
 * reply with result 1 and a value starts playback with the node list, after storing it in the
 * application. If the value's eyes field is 2, the first node becomes type 8 and a second node for
 * channel 1 is added, using the same address and credentials. Any other reply, and any failure,
 * shows a toast.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import app.stream.AppLog;

import wifi.WifiUtil;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.web.response.DevItemInfo;
import com.BrilaRia.Xmp321play.Ac321DevAbilityLevel;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Preview.Ac321PlayActivity;

import app.account.Callbacks;

import java.util.ArrayList;

// 设备能力级请求的回调
public class DevAbilityCallback implements Callbacks.ResultCallback<DevResponse, Integer> {
    public final ApSetHandler handler;
    public final Ac321PlayNode node;
    public final DevItemInfo info;
    /**
     * The same list object ApSetHandler created, so adding the second node changes the list that
     * already holds the first.
     */
    public final ArrayList nodes;

    public DevAbilityCallback(ApSetHandler handler, Ac321PlayNode node, DevItemInfo info, ArrayList nodes) {
        this.handler = handler;
        this.node = node;
        this.info = info;
        this.nodes = nodes;
    }

    @Override
    public void onFailure(Integer errorCode) {
        // The integer error code is handed to ToastUtil.show as is.
        ToastUtil.show(Ac321APSet2Activity.getActivityForAbilityError(handler.activity), errorCode);

    }

    @Override
    public void onSuccess(DevResponse response) {
        Ac321APSet2Activity.dismissLoadingOf(handler.activity);
        AppLog.logBlue("getDevAbilityLevel","getDevAbilityLevel:" + response.responseJson + "   " + response.ret);
        // The reply JSON is parsed straight into Ac321DevAbilityLevel.
        Ac321DevAbilityLevel level = JSON.parseObject(response.responseJson, Ac321DevAbilityLevel.class);
        if (level.getResult() == 1 && level.getValue() != null) {
            if (level.getValue().getEyes() == 2) {
                // Changes the node already in the list, so playback sees the new type.
                node.dev_type = 8;

                DevItemInfo deviceInfo2 = new DevItemInfo();
                deviceInfo2.port = 5800;
                deviceInfo2.dev_id = String.valueOf(System.currentTimeMillis());
                deviceInfo2.dev_ch_no = 1;
                deviceInfo2.dev_ch_num = 1;
                deviceInfo2.conn_mode = 0;
                deviceInfo2.dev_stream_no = 0;
                deviceInfo2.ip = "172.20.120.1";
                deviceInfo2.dev_passaword = "admin123";
                deviceInfo2.dev_user = "admin";
                deviceInfo2.dev_type = 8;
                deviceInfo2.node_id = "2";
                deviceInfo2.parent_node_id = "0";
                // Takes address, port, user and password from the first node's info; only the
                // trailing arguments differ, (1,1,0) here against (1,0,0) for the first node.
                String connParamsStr2 = DevItemInfo.toConnectParams(
                        1009,
                        "",
                        info.ip,
                        info.port,
                        info.dev_user,
                        info.dev_passaword,
                        1,
                        1,
                        0
                );
                deviceInfo2.conn_params = connParamsStr2;
                deviceInfo2.node_name = WifiUtil.getCurrentSsid(Ac321APSet2Activity.getActivityForAbilityNode(handler.activity));
                deviceInfo2.node_type = 2;
                Ac321PlayNode node2 = Ac321PlayNode.ChangeData(deviceInfo2);
                node2.setRoute(node2.getName());
                nodes.add(node2);
            }

            // 直接进入播放（兼容单/双目）
            ((Ac321MyApplication)handler.activity.getApplication()).setPlayNodes(nodes);
            Ac321PlayActivity.startWithWifi(handler.activity, nodes, true);
        } else {
            // Reached when the result is not 1 or the value is null.
            ToastUtil.show(Ac321APSet2Activity.getActivityForAbilityFail(handler.activity), R.string.tsid321_connect_fail);
        }
    }
}
