package com.evnorel.ui.Page.DevicePkg.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnorel.ui.Page.DevicePkg.AccountShareActivity;
import com.evnorel.ui.Page.User.Ac321UserManagerActivity;
import com.meye.evnorel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.AccountServer;
import testsupport.TestEnv;

/** Sharing a device from its row in the device list with another account, which sees it until the share is removed. */
@RunWith(RobolectricTestRunner.class)
public class ShareDevActivityTest {

    public static final String FRIEND = "friend@example.com";
    public static final String FRIEND_PASSWORD = "pw-friend-1";

    private AccountServer server;

    @Before
    public void start() throws Exception {
        server = TestEnv.startServer();
        server.addUser(Ac321AddDeviceActivityTest.USER, Ac321AddDeviceActivityTest.PASSWORD);
        server.addUser(FRIEND, FRIEND_PASSWORD);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void sharedDeviceShowsForTheOtherAccountUntilTheShareIsRemoved() {
        TestEnv.signIn(Ac321AddDeviceActivityTest.USER, Ac321AddDeviceActivityTest.PASSWORD);
        Ac321AddDeviceActivityTest.addThroughScreen("Front", "SIM0000000000000001", "admin", "sim-1234");
        ActivityController<ShareDevActivity> shares = openShares();
        Ac321AddDeviceActivityTest.tap(shares.get(), R.id.account_share_tv);
        AccountShareActivity share = Robolectric.buildActivity(AccountShareActivity.class, TestEnv.nextActivity(shares.get())).setup().get();
        ((EditText) share.findViewById(R.id.shar_user_et)).setText(FRIEND);
        Ac321AddDeviceActivityTest.tap(share, R.id.confirm_btn);
        Ac321AddDeviceActivityTest.toast(share, R.string.share_tsid321_success);
        assertTrue(share.isFinishing());
        shares.pause().resume();
        TestEnv.waitUntil("share listed", () -> shares.get().shareAdapter.getData().size() == 1);
        RecyclerView rows = shares.get().findViewById(R.id.recyclerView);
        assertEquals(FRIEND, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_to_user)).getText().toString());
        String time = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_share_time)).getText().toString();
        assertTrue("shared at " + time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        shares.pause().stop().destroy();

        signInAs(FRIEND, FRIEND_PASSWORD);
        assertEquals(List.of("Front"), devices(1));

        signInAs(Ac321AddDeviceActivityTest.USER, Ac321AddDeviceActivityTest.PASSWORD);
        ActivityController<ShareDevActivity> again = openShares();
        TestEnv.waitUntil("share listed", () -> again.get().shareAdapter.getData().size() == 1);
        RecyclerView listed = again.get().findViewById(R.id.recyclerView);
        listed.getChildAt(0).findViewById(R.id.iv_delete_share).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil("share removed", () -> again.get().shareAdapter.getData().isEmpty());
        again.pause().stop().destroy();

        signInAs(FRIEND, FRIEND_PASSWORD);
        assertEquals(List.of(), devices(0));
    }

    /** The share screen the share button of the device list's only row opens. */
    private static ActivityController<ShareDevActivity> openShares() {
        DeviceListScreen list = DeviceListScreen.open(1);
        list.row(0).findViewById(R.id.tsid321_share).performClick();
        Intent intent = TestEnv.nextActivity(list.home.get());
        list.close();
        return Robolectric.buildActivity(ShareDevActivity.class, intent).setup();
    }

    /** Signs out on the account screen, then signs in to the other account. */
    public static void signInAs(String account, String password) {
        Ac321UserManagerActivity me = Robolectric.buildActivity(Ac321UserManagerActivity.class).setup().get();
        Ac321AddDeviceActivityTest.tap(me, R.id.tsid321_btn_logout);
        TestEnv.waitUntil("signed out", me::isFinishing);
        TestEnv.signIn(account, password);
    }

    /** The names in the signed-in account's device list. */
    public static List<String> devices(int count) {
        DeviceListScreen list = DeviceListScreen.open(count);
        List<String> names = list.names();
        list.close();
        return names;
    }
}
