package com.evnorel.ui.Page.DevicePkg;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.RenameDeviceRequest;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseDevList;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.DevicePkg.list.Ac321DvrSetActivity;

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
 * The device settings screens as the app reaches them: the app launched and the privacy notice
 * agreed to, an account logged in, a simulated device added to it, the account's node list loaded
 * into the application, and the device's settings screen (Ac321DvrSetActivity) opened on it.
 */
final class DeviceSettingsFixture {

    static final String USER = "i11@example.com";
    static final String PASSWORD = "pw-1234";

    private DeviceSettingsFixture() {
    }

    /** Logs in, adds the simulated device and loads the node list; returns the device's own node. */
    static Ac321PlayNode addDevice(AccountServer server, String uid) {
        Ac321MyApplication app = (Ac321MyApplication) RuntimeEnvironment.getApplication();
        server.addUser(USER, PASSWORD);
        TestEnv.signIn(USER, PASSWORD);

        SimulatedDevice d = SimulatedDevice.all().stream().filter(device -> device.id.equals(uid)).findFirst().get();
        RenameDeviceRequest request = new RenameDeviceRequest();
        request.setUidDeviceInfo(d.name, d.user, d.password, d.id, d.channels, d.channels, 0);
        boolean[] added = new boolean[2];
        AsyncTaskRunner.addUidDevice(app, request, callback(added));
        TestEnv.waitUntil("device added", () -> added[0] || added[1]);
        assertTrue("device added", added[0]);

        List<Ac321PlayNode> nodes = new ArrayList<>();
        SdkClient.getInstance().loadDeviceList("", 0, 0, new Handler(Looper.getMainLooper(), msg -> {
            for (DevItemInfo info : ((ResponseDevList) msg.obj).b.nodes) {
                nodes.add(Ac321PlayNode.ChangeData(info));
            }
            app.setAllNodes(nodes);
            return true;
        }));
        TestEnv.waitUntil("node list", () -> !nodes.isEmpty());
        for (Ac321PlayNode node : nodes) {
            if ("0".equals(node.getParentId())) {
                return node;
            }
        }
        throw new AssertionError("no device node");
    }

    /** Opens the device's settings screen, waits for the row to show and taps it; the screen it opens. */
    static Intent openFromDeviceSettings(Ac321PlayNode node, int rowId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ac321DvrSetActivity.class).putExtra("node", node);
        Ac321DvrSetActivity settings = Robolectric.buildActivity(Ac321DvrSetActivity.class, intent).setup().get();
        TestEnv.waitUntil("device abilities", () -> settings.devAbilityLevel != null);
        View row = settings.findViewById(rowId);
        TestEnv.waitUntil("row shown", () -> row.getVisibility() == View.VISIBLE);
        row.performClick();
        return TestEnv.nextActivity(settings);
    }

    static <A extends Activity> A open(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result of a finished screen to the screen that started it with request. */
    static void returnResult(Activity caller, Intent request, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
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
}
