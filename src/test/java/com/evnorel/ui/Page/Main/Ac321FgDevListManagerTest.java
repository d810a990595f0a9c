/*
 * Tests the device-list fragment on the home screen against the simulated server and devices. Each
 * test signs in, or signs in locally without an account, adds devices and opens the list through
 * DeviceList. It then acts on the rows: a click expands a recorder or opens live view, a long
 * press deletes, and a direct onRefresh call stands for pull to refresh. The list is kept in a
 * field so that the @After method closes it even when a test fails.
 */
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

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.base.mvp.ResultCallbacks;
import com.BrilaRia.entity.SupportStreamType;
import com.evnorel.ui.Page.Preview.Ac321PlayActivity;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.meye.evnorel.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import testsupport.DeviceList;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/**
 * The device list job: the signed-in account's devices from the server, each with its channels
 * and online state, pull to refresh, a recorder expanded into its channels after the connection
 * check, a camera opened in live view, a device deleted; and the check's error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class Ac321FgDevListManagerTest extends ServerTest {

    /**
     * Null until a test opens the list; stop closes it only when it is set.
     */
    private DeviceList list;

    @After
    public void stop() {
        if (list != null) {
            list.close();
        }
    }

    @Test
    public void showsTheAccountsDevicesWithOnlineStateAndPullToRefreshFetchesNewOnes() {
        Activity launch = TestEnv.signIn(server);
        Devices.add(launch, "Front", "SIM0000000000000001", "sim-1234", 1);
        Devices.add(launch, "Recorder", "SIM0000000000000004", "sim-2468", 2);
        list = DeviceList.open(2);
        // Rows appear in the order the devices were added.
        assertEquals(List.of("Front", "Recorder"), list.names());
        // Nodes come offline from the list; the state query the fragment runs shortly after marks them online.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Row 1's state icon is compared by the drawable resource its bitmap was made from.
        TestEnv.waitUntil("online state", () -> stateIcon(1) == R.drawable.ic_xmp321list_equipment);

        // Added after the list loaded, so this device stays unlisted until a refresh.
        Devices.add(launch, "Garden", "SIM0000000000000003", "sim-0000", 1);
        assertEquals(2, list.names().size());
        // A pull ends in the layout's OnRefreshListener (the fragment); Robolectric does not run the spinner animation that calls it.
        list.list.onRefresh();
        // The refresh appends the new device after the two already listed.
        TestEnv.waitUntil("refreshed list", () -> list.names().size() == 3);
        assertEquals(List.of("Front", "Recorder", "Garden"), list.names());
    }

    @Test
    public void recorderExpandsIntoTheChannelsTheDeviceNamesAndACameraOpensInLiveView() {
        Activity launch = TestEnv.signIn(server);
        Devices.add(launch, "Recorder", "SIM0000000000000004", "sim-2468", 2);
        Devices.add(launch, "Front", "SIM0000000000000001", "sim-1234", 1);
        list = DeviceList.open(2);

        // Row 0 is the recorder; the first click runs the connection check before expanding it.
        list.click(0);
        TestEnv.waitUntil("channels shown", () -> list.names().size() == 4);
        // The two channel rows come right after their recorder, which pushes Front to row 3.
        assertEquals("channel names come from the device", List.of("Recorder", "Porch", "Driveway", "Front"), list.names());
        // Node 2 of the adapter is Driveway, the second channel.
        Ac321PlayNode driveway = list.list.xmp321selectChannelAdapter.getNodes().get(2);
        assertEquals("stream ability from the device", SupportStreamType.Main, driveway.getSupportStream());
        // A second click on the recorder collapses it back to two rows.
        list.click(0);
        TestEnv.waitUntil("channels hidden", () -> list.names().size() == 2);

        // Once the recorder is collapsed, row 1 is Front again; it opens live view with Front as
        // the first node.
        list.click(1);
        Intent play = TestEnv.nextActivity(list.home.get());
        assertEquals(Ac321PlayActivity.class.getName(), play.getComponent().getClassName());
        ArrayList<?> nodes = (ArrayList<?>) play.getSerializableExtra("nodes");
        assertEquals("SIM0000000000000001", ((Ac321PlayNode) nodes.get(0)).getUmid());
    }

    @Test
    public void longPressDeletesADeviceFromTheAccount() {
        Activity launch = TestEnv.signIn(server);
        Devices.add(launch, "Front", "SIM0000000000000001", "sim-1234", 1);
        Devices.add(launch, "Recorder", "SIM0000000000000004", "sim-2468", 2);
        list = DeviceList.open(2);

        ListView rows = list.rows();
        // Long-presses row 1, the recorder, through the list's own listener with position 1 and id
        // 1.
        rows.getOnItemLongClickListener().onItemLongClick(rows, list.row(1), 1, 1);
        // Idles so that the confirm dialog is shown before its positive button is pressed.
        Screens.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil("list without the recorder", () -> list.names().equals(List.of("Front")));
        assertEquals(launch.getString(R.string.delete_tsid321_success), ShadowToast.getTextOfLatestToast());
        // The server keeps one device for the user, so none of the recorder's channels was left
        // behind.
        assertEquals("the recorder and its channels are gone from the account", 1, server.devices(TestEnv.USER).size());
    }

    @Test
    public void offlineDeviceAndWrongDevicePasswordFailTheCheck() {
        Activity launch = TestEnv.signIn(server);
        Devices.add(launch, "Garden", "SIM0000000000000003", "sim-0000", 1);
        // Front is added with a password the simulated device refuses, and Garden is the device
        // the check cannot reach.
        Devices.add(launch, "Front", "SIM0000000000000001", "not-the-password", 1);
        list = DeviceList.open(2);

        // Row 1 is Front: the refused password brings up an error dialog and starts nothing.
        list.click(1);
        TestEnv.waitUntil("error dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tsid321_message) != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tsid321_message);
        assertEquals(launch.getString(R.string.password_tsid321_error3), message.getText().toString());
        assertNull("no live view with a refused password", shadowOf(list.home.get()).getNextStartedActivity());

        // Not reached: the app says so, and (as its check does for other than 4G devices) still opens live view.
        list.click(0);
        Intent play = TestEnv.nextActivity(list.home.get());
        assertEquals(launch.getString(R.string.tsid321_alarminfo_equipment), ShadowToast.getTextOfLatestToast());
        assertEquals(Ac321PlayActivity.class.getName(), play.getComponent().getClassName());
    }

    @Test
    public void accountWithoutDevicesShowsAnEmptyList() {
        TestEnv.signIn(server);
        // With no devices, the list shows the add device button instead of rows.
        list = DeviceList.open(0);
        TextView button = list.list.getView().findViewById(R.id.tsid321_start_liveview);
        assertEquals(list.list.getString(R.string.add_tsid321_device), button.getText().toString());
    }

    @Test
    public void localModeKeepsTheDeviceListOnThePhone() {
        Activity launch = TestEnv.startApp();
        // A one-element array so the anonymous callback can set a flag that the wait reads.
        boolean[] in = new boolean[1];
        // Signs in with the nologinuser name; any error ends the test with the text of the message
        // it reports.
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
        Devices.add(launch, "Recorder", "SIM0000000000000004", "sim-2468", 2);
        Devices.add(launch, "Front", "SIM0000000000000001", "sim-1234", 1);

        list = DeviceList.open(2);
        // Devices added in local mode are listed in the order they were added.
        assertEquals(List.of("Recorder", "Front"), list.names());
        // The share button is hidden on rows when no account is signed in.
        assertEquals("no sharing without an account", View.GONE, list.row(0).findViewById(R.id.tsid321_share).getVisibility());
        list.click(0);
        TestEnv.waitUntil("channels shown", () -> list.names().equals(List.of("Recorder", "Porch", "Driveway", "Front")));
        // The server holds devices for neither an empty user name nor nologinuser.
        assertTrue("nothing went to the server", server.devices("").isEmpty() && server.devices("nologinuser").isEmpty());
    }

    private int stateIcon(int position) {
        // Reads the row's icon as a RoundedDrawable and, through Robolectric's bitmap shadow,
        // returns the resource id its source bitmap was created from.
        ImageView icon = list.row(position).findViewById(R.id.tsid321_item_img);
        return shadowOf(((RoundedDrawable) icon.getDrawable()).getSourceBitmap()).getCreatedFromResId();
    }
}
