package com.evnorel.ui.Page.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.RenameDeviceRequest;
import com.BrilaRia.base.mvp.ResultCallbacks;
import com.BrilaRia.entity.SupportStreamType;
import com.evnorel.ui.Page.Ac321MainHomeActivity;
import com.evnorel.ui.Page.Preview.Ac321PlayActivity;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.meye.evnorel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import app.account.AsyncTaskRunner;
import app.account.Callbacks;
import server.AccountServer;
import testsupport.TestEnv;

/**
 * The device list job: the signed-in account's devices from the server, each with its channels
 * and online state, pull to refresh, a recorder expanded into its channels after the connection
 * check, a camera opened in live view, a device deleted; and the check's error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class Ac321FgDevListManagerTest {

    private static final String USER = "list@example.com";
    private static final String PASSWORD = "pw-list-1";

    private AccountServer server;
    private ActivityController<Ac321MainHomeActivity> home;
    private Ac321FgDevListManager list;

    @Before
    public void start() throws Exception {
        server = TestEnv.startServer();
        server.addUser(USER, PASSWORD);
    }

    @After
    public void stop() {
        if (home != null) {
            home.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void showsTheAccountsDevicesWithOnlineStateAndPullToRefreshFetchesNewOnes() {
        Activity launch = TestEnv.signIn(USER, PASSWORD);
        add(launch, "Front", "SIM0000000000000001", "sim-1234", 1);
        add(launch, "Recorder", "SIM0000000000000004", "sim-2468", 2);
        openList(2);
        assertEquals(List.of("Front", "Recorder"), rowNames());
        // Nodes come offline from the list; the state query the fragment runs shortly after marks them online.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestEnv.waitUntil("online state", () -> stateIcon(1) == R.drawable.ic_xmp321list_equipment);

        add(launch, "Garden", "SIM0000000000000003", "sim-0000", 1);
        assertEquals(2, rowNames().size());
        // A pull ends in the layout's OnRefreshListener (the fragment); Robolectric does not run the spinner animation that calls it.
        list.onRefresh();
        TestEnv.waitUntil("refreshed list", () -> rowNames().size() == 3);
        assertEquals(List.of("Front", "Recorder", "Garden"), rowNames());
    }

    @Test
    public void recorderExpandsIntoTheChannelsTheDeviceNamesAndACameraOpensInLiveView() {
        Activity launch = TestEnv.signIn(USER, PASSWORD);
        add(launch, "Recorder", "SIM0000000000000004", "sim-2468", 2);
        add(launch, "Front", "SIM0000000000000001", "sim-1234", 1);
        openList(2);

        click(0);
        TestEnv.waitUntil("channels shown", () -> rowNames().size() == 4);
        assertEquals("channel names come from the device", List.of("Recorder", "Porch", "Driveway", "Front"), rowNames());
        Ac321PlayNode driveway = list.xmp321selectChannelAdapter.getNodes().get(2);
        assertEquals("stream ability from the device", SupportStreamType.Main, driveway.getSupportStream());
        click(0);
        TestEnv.waitUntil("channels hidden", () -> rowNames().size() == 2);

        click(1);
        Intent play = TestEnv.nextActivity(home.get());
        assertEquals(Ac321PlayActivity.class.getName(), play.getComponent().getClassName());
        ArrayList<?> nodes = (ArrayList<?>) play.getSerializableExtra("nodes");
        assertEquals("SIM0000000000000001", ((Ac321PlayNode) nodes.get(0)).getUmid());
    }

    @Test
    public void longPressDeletesADeviceFromTheAccount() {
        Activity launch = TestEnv.signIn(USER, PASSWORD);
        add(launch, "Front", "SIM0000000000000001", "sim-1234", 1);
        add(launch, "Recorder", "SIM0000000000000004", "sim-2468", 2);
        openList(2);

        ListView rows = list.getView().findViewById(R.id.tsid321_lvLive);
        rows.getOnItemLongClickListener().onItemLongClick(rows, row(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil("list without the recorder", () -> rowNames().equals(List.of("Front")));
        assertEquals(launch.getString(R.string.delete_tsid321_success), ShadowToast.getTextOfLatestToast());
        assertEquals("the recorder and its channels are gone from the account", 1, server.devices(USER).size());
    }

    @Test
    public void offlineDeviceAndWrongDevicePasswordFailTheCheck() {
        Activity launch = TestEnv.signIn(USER, PASSWORD);
        add(launch, "Garden", "SIM0000000000000003", "sim-0000", 1);
        add(launch, "Front", "SIM0000000000000001", "not-the-password", 1);
        openList(2);

        click(1);
        TestEnv.waitUntil("error dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tsid321_message) != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tsid321_message);
        assertEquals(launch.getString(R.string.password_tsid321_error3), message.getText().toString());
        assertNull("no live view with a refused password", shadowOf(home.get()).getNextStartedActivity());

        // Not reached: the app says so, and (as its check does for other than 4G devices) still opens live view.
        click(0);
        Intent play = TestEnv.nextActivity(home.get());
        assertEquals(launch.getString(R.string.tsid321_alarminfo_equipment), ShadowToast.getTextOfLatestToast());
        assertEquals(Ac321PlayActivity.class.getName(), play.getComponent().getClassName());
    }

    @Test
    public void accountWithoutDevicesShowsAnEmptyList() {
        TestEnv.signIn(USER, PASSWORD);
        openList(0);
        TextView button = list.getView().findViewById(R.id.tsid321_start_liveview);
        assertEquals(list.getString(R.string.add_tsid321_device), button.getText().toString());
    }

    @Test
    public void localModeKeepsTheDeviceListOnThePhone() {
        Activity launch = TestEnv.startApp();
        boolean[] in = new boolean[1];
        AccountManager.loginAccount(launch, "nologinuser", "nologinuser", true, "", new ResultCallbacks.ValueCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
                in[0] = true;
            }

            @Override
            public void onError(int message) {
                throw new AssertionError(launch.getString(message));
            }
        });
        TestEnv.waitUntil("local sign-in", () -> in[0]);
        add(launch, "Recorder", "SIM0000000000000004", "sim-2468", 2);
        add(launch, "Front", "SIM0000000000000001", "sim-1234", 1);

        openList(2);
        assertEquals(List.of("Recorder", "Front"), rowNames());
        assertEquals("no sharing without an account", View.GONE, row(0).findViewById(R.id.tsid321_share).getVisibility());
        click(0);
        TestEnv.waitUntil("channels shown", () -> rowNames().equals(List.of("Recorder", "Porch", "Driveway", "Front")));
        assertTrue("nothing went to the server", server.devices("").isEmpty() && server.devices("nologinuser").isEmpty());
    }

    /** Adds a device through the app's own add path (what the add-device screen calls). */
    private static void add(Activity activity, String name, String umid, String password, int channels) {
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

    private void openList(int rows) {
        home = Robolectric.buildActivity(Ac321MainHomeActivity.class).setup();
        list = (Ac321FgDevListManager) home.get().getSupportFragmentManager()
                .findFragmentByTag(home.get().getString(R.string.tab_tsid321_dev));
        TestEnv.waitUntil("device list", () -> rowNames().size() == rows
                && !((SwipeRefreshLayout) list.getView().findViewById(R.id.tsid321_swipe_container)).isRefreshing());
    }

    private View row(int position) {
        ListView rows = list.getView().findViewById(R.id.tsid321_lvLive);
        return rows.getAdapter().getView(position, null, rows);
    }

    private List<String> rowNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.xmp321selectChannelAdapter.getCount(); i++) {
            names.add(((TextView) row(i).findViewById(R.id.tsid321_show_name)).getText().toString());
        }
        return names;
    }

    private int stateIcon(int position) {
        ImageView icon = row(position).findViewById(R.id.tsid321_item_img);
        return shadowOf(((RoundedDrawable) icon.getDrawable()).getSourceBitmap()).getCreatedFromResId();
    }

    private void click(int position) {
        ListView rows = list.getView().findViewById(R.id.tsid321_lvLive);
        rows.performItemClick(row(position), position, position);
    }
}
