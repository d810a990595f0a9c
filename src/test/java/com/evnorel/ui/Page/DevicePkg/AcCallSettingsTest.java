/*
 * One test walks through the video-call user settings of a simulated door station shared with a
 * second account. It opens the call settings screen, starts the user picker from its button,
 * selects accounts and saves, then checks the device's stored groups and the list on the settings
 * screen, once for each of two groups. Picker intents go through a Parcel first so the picker
 * works on copies of the extras, and its result is handed back with Screens.returnResult. A final
 * reopening of the same intent checks what the screen reads back from the device.
 */
package com.evnorel.ui.Page.DevicePkg;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;

import androidx.recyclerview.widget.RecyclerView;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import device.SimulatedDevice;
import testsupport.DeviceSettings;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** Video-call settings: the accounts a door station calls, chosen from the owner and the accounts it is shared with. */
@RunWith(RobolectricTestRunner.class)
public class AcCallSettingsTest extends ServerTest {

    @Test
    public void chosenCallUsersAreWrittenToTheDeviceAndListedWhenReopened() {
        Ac321PlayNode door = Devices.signInWith(server, "SIM0000000000000005");
        SimulatedDevice device = SimulatedDevice.find(door.getConnParams());
        server.addUser(TestEnv.FRIEND, TestEnv.FRIEND_PASSWORD);
        // Sharing the door station with the friend account is what makes a second row appear in
        // the picker.
        Devices.share(door.getNodeId(), TestEnv.FRIEND);
        // Kept so the very same call settings screen can be opened again at the end of the test.
        Intent open = DeviceSettings.open(door, R.id.tsid321_ll_call);

        AcCallSettings settings = open(open);
        // A fresh door station has no call users yet.
        assertEquals(0, settings.userAdapter.getData().size());
        Intent choose = Screens.tapNext(settings, R.id.btnSetUser);
        AcCallUserSettings users = Screens.open(AcCallUserSettings.class, handedOver(choose));
        // Two rows are expected: the owner's own account first, then the friend.
        TestEnv.waitUntil("accounts listed", () -> users.userAdapter.getData().size() == 2);
        assertEquals(users.getString(R.string.my_account), rowText(users.listView, 0));
        assertEquals(TestEnv.FRIEND, rowText(users.listView, 1));
        Screens.tap(Screens.row(users.listView, 0));
        Screens.tap(Screens.row(users.listView, 1));
        users.findViewById(R.id.btnSetUser).performClick();
        TestEnv.waitUntil("saved and closed", users::isFinishing);
        // Both selected accounts are stored in the first group, owner first.
        assertEquals(Arrays.asList(TestEnv.USER, TestEnv.FRIEND),
                device.setting(124).getJSONArray("push_rela_group").getJSONObject(0).getJSONArray("user_list"));
        // Delivers the picker's result to the settings screen as an activity result, which grows
        // its list from 0 to 2 users.
        Screens.returnResult(settings, choose, users);
        assertEquals(2, settings.userAdapter.getData().size());

        // Switches to the second group, so the next save lands at index 1 of push_rela_group.
        settings.findViewById(R.id.rBButton2).performClick();
        Intent second = Screens.tapNext(settings, R.id.btnSetUser);
        AcCallUserSettings secondUsers = Screens.open(AcCallUserSettings.class, handedOver(second));
        TestEnv.waitUntil("accounts listed", () -> secondUsers.userAdapter.getData().size() == 2);
        Screens.tap(Screens.row(secondUsers.listView, 1));
        secondUsers.findViewById(R.id.btnSetUser).performClick();
        TestEnv.waitUntil("second group saved", secondUsers::isFinishing);
        assertEquals(Arrays.asList(TestEnv.FRIEND), device.setting(124).getJSONArray("push_rela_group").getJSONObject(1).getJSONArray("user_list"));
        // Saving the second group must leave the first group's two users untouched.
        assertEquals("first group kept", Arrays.asList(TestEnv.USER, TestEnv.FRIEND),
                device.setting(124).getJSONArray("push_rela_group").getJSONObject(0).getJSONArray("user_list"));

        AcCallSettings again = open(open);
        // The reopened screen shows the users read back from the device, with the owner's row
        // shown as my account.
        assertEquals(Arrays.asList(TestEnv.USER, TestEnv.FRIEND), again.userAdapter.getData());
        assertEquals(settings.getString(R.string.my_account), rowText(again.userListView, 0));
    }

    /**
     * Returns only after shareList is set, so rows built from both the call settings and the
     * shares can be read.
     */
    private static AcCallSettings open(Intent intent) {
        AcCallSettings screen = Screens.open(AcCallSettings.class, intent);
        TestEnv.waitUntil("call settings and shares read", () -> screen.shareList != null);
        Screens.idle();
        return screen;
    }

    /** The intent as the system hands it to the started screen: its extras are copies. */
    private static Intent handedOver(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds the parcel; without it createFromParcel would start reading after the data just
        // written.
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    /**
     * Reads the name label of one row of a user list.
     */
    private static String rowText(RecyclerView list, int position) {
        return Screens.text(Screens.row(list, position), R.id.tv_name);
    }
}
