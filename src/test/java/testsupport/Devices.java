/*
 * Sets up the signed-in account's devices through the app's own calls. Devices are added with
 * AsyncTaskRunner.addDevice, or by filling in and tapping the add screen, and are shared with
 * shareToAccount. load asks SdkClient for the account's device list, turns each entry into a play
 * node and installs the list in the application, as the device list screen does. Every call waits
 * through TestEnv, so callers get a finished add or a loaded node list before going on. signInWith
 * chains sign-in, add and load.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.RenameDeviceRequest;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseDevList;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321MainHomeActivity;
import com.evnorel.ui.Page.DevicePkg.list.Ac321AddDeviceActivity;
import com.meye.evnorel.R;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.account.AsyncTaskRunner;
import app.account.Callbacks;
import app.client.SdkClient;
import device.SimulatedDevice;
import server.AccountServer;

/**
 * The signed-in account's devices: simulated devices added through the app's own add path or its
 * add screen, shared, and the account's node list loaded into the app as the device list loads it.
 */
public final class Devices {

    private Devices() {
    }

    /** The simulated device with that id. */
    public static SimulatedDevice device(String uid) {
        // get() throws NoSuchElementException when no simulated device has that id, so a wrong id
        // fails the test at once.
        return SimulatedDevice.all().stream().filter(d -> d.id.equals(uid)).findFirst().get();
    }

    /** Adds a device through the app's own add path (what the add-device screen calls). */
    public static void add(Context context, String name, String uid, String password, int channels) {
        add(context, name, uid, password, channels, 0);
    }

    private static void add(Context context, String name, String uid, String password, int channels, int devType) {
        RenameDeviceRequest request = new RenameDeviceRequest();
        // The login name is fixed to "admin", and the channel count fills both count arguments.
        request.setUidDeviceInfo(name, "admin", password, uid, channels, channels, 0);
        request.setDevType(devType);
        // TestEnv.call waits for the callback and fails the test with the app's message if the add
        // is refused.
        TestEnv.call("add " + name, (Callbacks.ResultCallback<Callbacks.SuccessData, Integer> done)
                -> AsyncTaskRunner.addDevice(request, done));
    }

    /** Adds the simulated device under that name (with its own password and channels) and loads the node list; its node. */
    public static Ac321PlayNode addAndLoad(Context context, String name, String uid, int devType) {
        SimulatedDevice d = device(uid);
        // Uses the simulated device's own password and channel count, so the app holds the
        // credentials that device was given.
        add(context, name, uid, d.password, d.channels, devType);
        return load(uid);
    }

    /** Signs in (TestEnv.signIn(server)) and adds the simulated device under its own name; its node, the node list loaded. */
    public static Ac321PlayNode signInWith(AccountServer server, String uid) {
        return addAndLoad(TestEnv.signIn(server), device(uid).name, uid, 0);
    }

    /** Loads the account's node list into the application as the device list does; the node of the device with that id. */
    public static Ac321PlayNode load(String uid) {
        List<Ac321PlayNode> nodes = new ArrayList<>();
        // The handler runs on the main looper, so the reply is handled while TestEnv.waitUntil
        // idles that looper below. The list is filled and installed in the application before the
        // wait can end.
        SdkClient.getInstance().loadDeviceList("", 0, 0, new Handler(Looper.getMainLooper(), msg -> {
            for (DevItemInfo info : ((ResponseDevList) msg.obj).b.nodes) {
                nodes.add(Ac321PlayNode.ChangeData(info));
            }
            ((Ac321MyApplication) RuntimeEnvironment.getApplication()).setAllNodes(nodes);
            return true;
        }));
        // An account with no nodes never ends this wait and times out.
        TestEnv.waitUntil("node list", () -> !nodes.isEmpty());
        // Only nodes whose parent id is "0" are matched, so any other node with the same umid is
        // passed over. No match fails with an AssertionError naming the uid.
        return nodes.stream().filter(n -> "0".equals(n.getParentId()) && uid.equals(n.getUmid())).findFirst()
                .orElseThrow(() -> new AssertionError("no node of " + uid));
    }

    /** Shares the nodes with the other account through the app's own share call. */
    public static void share(String nodeId, String account) {
        TestEnv.call("share with " + account, (Callbacks.ResultCallback<Integer, Integer> done)
                -> AsyncTaskRunner.shareToAccount(List.of(nodeId), account, done));
    }

    /** The add screen as the add-device choices open it (Ac321AddDeviceActivity.startWithDevType). */
    public static Ac321AddDeviceActivity addScreen() {
        return Screens.open(Ac321AddDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Ac321AddDeviceActivity.class).putExtra("devType", 3));
    }

    /** Fills in the add screen's form. */
    public static void fill(Activity add, String name, String uid, String user, String password) {
        Screens.type(add, R.id.tsid321_et_dev_name, name);
        Screens.type(add, R.id.tsid321_et_umid, uid);
        Screens.type(add, R.id.tsid321_et_uname, user);
        Screens.type(add, R.id.tsid321_et_pwd, password);
    }

    /** Adds a device on the add screen as the user does. */
    public static void addOnScreen(String name, String uid, String user, String password) {
        Ac321AddDeviceActivity add = addScreen();
        fill(add, name, uid, user, password);
        Screens.tap(add, R.id.tsid321_bt_add);
        // The add counts as done once the screen starts the home screen, so the next step does not
        // run before the add has answered.
        goesHome(add);
    }

    /** Waits for the screen to open the home screen (screens it opened before are passed over). */
    public static void goesHome(Activity screen) {
        TestEnv.waitUntil("home screen", () -> {
            // getNextStartedActivity removes each intent it returns, so each poll drops one
            // earlier screen until the home screen's intent comes up.
            Intent next = shadowOf(screen).getNextStartedActivity();
            return next != null && Ac321MainHomeActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
