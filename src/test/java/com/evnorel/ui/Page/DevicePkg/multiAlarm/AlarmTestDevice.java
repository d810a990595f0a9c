package com.evnorel.ui.Page.DevicePkg.multiAlarm;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.RenameDeviceRequest;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseDevList;
import com.alibaba.fastjson.JSONObject;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.DevicePkg.list.Ac321DvrSetActivity;
import com.meye.evnorel.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.account.AsyncTaskRunner;
import app.account.Callbacks;
import app.client.SdkClient;
import device.SimulatedDevice;
import server.AccountServer;
import testsupport.TestEnv;

/**
 * The alarm screens' way in: the app started and logged in, the simulated camera added to the
 * account and the account's device list loaded into the app's node list, and the alarm hub
 * opened from the device's settings menu.
 */
final class AlarmTestDevice {
    static final String USER = "alarm@example.com";
    static final String PASSWORD = "pw-1234";

    private AlarmTestDevice() {
    }

    static Ac321PlayNode camera(AccountServer server) {
        server.addUser(USER, PASSWORD);
        Activity launch = TestEnv.signIn(USER, PASSWORD);
        RenameDeviceRequest camera = new RenameDeviceRequest();
        camera.setUidDeviceInfo("Front door", "admin", "sim-1234", "SIM0000000000000001", 1, 0, 0);
        boolean[] added = new boolean[2];
        AsyncTaskRunner.addUidDevice(launch, camera, callback(added));
        TestEnv.waitUntil("camera added", () -> added[0] || added[1]);
        assertTrue("camera added", added[0]);
        List<Ac321PlayNode> nodes = new ArrayList<>();
        SdkClient.getInstance().loadDeviceList("", 0, 0, new Handler(Looper.getMainLooper(), msg -> {
            for (DevItemInfo info : ((ResponseDevList) msg.obj).b.nodes) {
                nodes.add(Ac321PlayNode.ChangeData(info));
            }
            ((Ac321MyApplication) RuntimeEnvironment.getApplication()).setAllNodes(nodes);
            return true;
        }));
        TestEnv.waitUntil("device list", () -> !nodes.isEmpty());
        return nodes.get(0);
    }

    private static <T> Callbacks.ResultCallback<T, Integer> callback(boolean[] done) {
        return new Callbacks.ResultCallback<T, Integer>() {
            @Override
            public void onSuccess(T value) {
                done[0] = true;
            }

            @Override
            public void onFailure(Integer error) {
                done[1] = true;
            }
        };
    }

    /** The intent the device's settings menu opens its alarm row with. */
    static Intent alarmIntent(Ac321PlayNode node) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Ac321DvrSetActivity.class).putExtra("node", node);
        Ac321DvrSetActivity settings = Robolectric.buildActivity(Ac321DvrSetActivity.class, open).setup().get();
        TestEnv.waitUntil("device abilities", () -> settings.devAbilityLevel != null);
        settings.findViewById(R.id.tsid321_ll_common_alarm).performClick();
        return TestEnv.nextActivity(settings);
    }

    /** The hub, opened from the settings menu, once it shows the device's alarm settings. */
    static AcMultiAlarmSettings openHub(Ac321PlayNode node) {
        AcMultiAlarmSettings.currentAlarm = null;
        AcMultiAlarmSettings hub = Robolectric.buildActivity(AcMultiAlarmSettings.class, alarmIntent(node)).setup().get();
        TestEnv.waitUntil("alarm settings", () -> AcMultiAlarmSettings.currentAlarm != null && !hub.progressDialog.isShowing());
        TestEnv.waitUntil("shown", () -> true);
        return hub;
    }

    /** The device's alarm settings (operation 112) as it keeps them now. */
    static JSONObject alarm(Ac321PlayNode node) {
        return SimulatedDevice.find(node.getConnParams()).setting(112);
    }
}
