/*
 * Handles the message that LAN mode sends once pollCurrentWifi finds the device hotspot, and
 * branches on the activity's isWifiConnect. In hotspot mode it waits one second, builds a
 * single-channel node for the hotspot address named after the current SSID, and requests its
 * ability level. DevAbilityCallback receives the node, its DevItemInfo and the node list.
 * Otherwise it starts the Wi-Fi push through startWifiSetting.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import android.os.Handler;
import android.os.Message;

import wifi.WifiUtil;

import com.Player.web.response.DevItemInfo;
import com.BrilaRia.Xmp321play.Ac321PlayNode;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class ApSetHandler extends Handler {
    public final Ac321APSet2Activity activity;

    public ApSetHandler(Ac321APSet2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        // Every message takes the same branch whatever its what value.
        if (activity.isWifiConnect){
            // 延时执行 取得设备的能力级
            this.postDelayed(this::probeDevAbility, 1000);
        }else {
            // 下发 WiFi 配置
            activity.startWifiSetting();
        }

    }

    public final void probeDevAbility() {
        ArrayList<Ac321PlayNode> nodes = new ArrayList<>();
        DevItemInfo deviceInfo = new DevItemInfo();
        deviceInfo.port = 5800;
        // The current time in milliseconds gives each probe a fresh device id.
        deviceInfo.dev_id = String.valueOf(System.currentTimeMillis());
        deviceInfo.dev_ch_no = 0;
        deviceInfo.dev_ch_num = 1;
        deviceInfo.conn_mode = 0;
        deviceInfo.dev_stream_no = 0;
        deviceInfo.ip = "172.20.120.1";
        deviceInfo.dev_passaword = "admin123";
        deviceInfo.dev_user = "admin";
        deviceInfo.dev_type = 1;
        deviceInfo.node_id = "1";
        deviceInfo.parent_node_id = "0";
        String connParamsStr = DevItemInfo.toConnectParams(
                1009,
                "",
                "172.20.120.1",
                deviceInfo.port,
                "admin",
                "admin123",
                1,
                0,
                0
        );

        deviceInfo.conn_params = connParamsStr;
        deviceInfo.node_name = WifiUtil.getCurrentSsid(Ac321APSet2Activity.getActivityForNodeName(activity));
        deviceInfo.node_type = 2;
        Ac321PlayNode node1 = Ac321PlayNode.ChangeData(deviceInfo);
        // The route is set to the node's own name.
        node1.setRoute(node1.getName());
        nodes.add(node1);
        // 再通过网络修正设备能力级
        Ac321APSet2Activity.requestDevAbility(activity,node1, new DevAbilityCallback(this, node1, deviceInfo, nodes));
    }
}
