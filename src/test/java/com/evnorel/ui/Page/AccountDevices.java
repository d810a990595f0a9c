package com.evnorel.ui.Page;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.RenameDeviceRequest;
import com.evnorel.ui.Ac321MyApplication;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.account.AsyncTaskRunner;
import app.account.Callbacks;
import server.AccountServer;
import testsupport.TestEnv;

/** Devices of the signed-in account, added as the add-device screen adds them (push, alarm list and call tests). */
public final class AccountDevices {

    private AccountDevices() {
    }

    /** Adds a simulated device through the app's own add path. */
    public static void add(Activity activity, String name, String umid, String password, int channels) {
        RenameDeviceRequest request = new RenameDeviceRequest();
        request.setUidDeviceInfo(name, "admin", password, umid, channels, channels, 0);
        boolean[] added = new boolean[2];
        AsyncTaskRunner.addUidDevice(activity, request, new Callbacks.ResultCallback<Callbacks.SuccessData, Integer>() {
            @Override
            public void onSuccess(Callbacks.SuccessData data) {
                added[0] = true;
            }

            @Override
            public void onFailure(Integer error) {
                added[1] = true;
            }
        });
        TestEnv.waitUntil("add " + name, () -> added[0] || added[1]);
        assertTrue("added " + name, added[0]);
    }

    /** Signs in, adds the door station and puts the account's nodes into the application; the station's own node. */
    public static Ac321PlayNode doorStation(AccountServer server, String user, String password) {
        server.addUser(user, password);
        add(TestEnv.signIn(user, password), "Door station", "SIM0000000000000005", "sim-4321", 2);
        List<Ac321PlayNode> nodes = new ArrayList<>();
        server.devices(user).forEach(d -> nodes.add(Ac321PlayNode.ChangeData(d)));
        ((Ac321MyApplication) RuntimeEnvironment.getApplication()).setAllNodes(nodes);
        return nodes.stream().filter(n -> "0".equals(n.getParentId())).findFirst().get();
    }
}
