/*
 * Tests the alarm hub and the plain alert settings screen against a simulated camera and server.
 * Each change made on screen is waited for in the device's alarm or trip-wire JSON, or in the
 * server's push state, and a fresh hub is opened to check that it shows the change. It also covers
 * the failure paths: notifications switched off, an offline device, a refused push change, and a
 * hub whose device could not be read. Shared helpers toggle a switch, pick a row in the
 * sensitivity picker and hand its result back, and wait for the hub's device threads.
 */
package com.evnorel.ui.Page.DevicePkg.multiAlarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.DeviceSettings.alarm;
import static testsupport.DeviceSettings.tripWire;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.alibaba.fastjson.JSONObject;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import db.PushTokenHolder;
import device.SimulatedDevice;
import testsupport.DeviceSettings;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** The alarm hub (job 1), its sensitivity picker (job 2) and the plain alert settings (job 1). */
@RunWith(RobolectricTestRunner.class)
public class AcMultiAlarmSettingsTest extends ServerTest {

    /** Job 1: the hub shows the device's alarm settings and writes each change to it. */
    @Test
    public void detectionsLevelsTripWireAndPushAreSentAndShownAgain() {
        // The switch state is compared with whatever the camera starts with, not a fixed value.
        Ac321PlayNode camera = Devices.signInWith(server, "SIM0000000000000001");
        // A push token is in place before the notify switch is used.
        PushTokenHolder.token = "fcm-token-12";
        AcMultiAlarmSettings hub = DeviceSettings.openHub(camera);
        boolean motion = alarm(camera).getJSONObject("Motion").getIntValue("Enable") == 1;
        assertEquals(motion, hub.motionSwitch.isChecked());
        int level = alarm(camera).getJSONObject("Motion").getIntValue("Level");
        // Device levels are 1-based: Level 3 is shown as levelNames[2].
        assertEquals(hub.levelNames[level - 1], hub.motionLevelText.getText().toString());

        toggle(camera, hub.motionSwitch, "Motion", "Enable", 0);
        toggle(camera, hub.humanMotionSwitch, "Human", "Enable", 0);
        // The voice setting writes 2 when off, while detection enables write 0.
        toggle(camera, hub.humanVoiceSwitch, "Human", "Voice", 2);

        hub.findViewById(R.id.ll_trip_wire_level).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        TestEnv.waitUntil("trip wire level", () -> tripWire(camera).getIntValue("Level") == 3);
        hub.findViewById(R.id.ll_move_distance).performClick();
        AlertDialog distance = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) distance.findViewById(R.id.dialog_seek)).setProgress(9);
        distance.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitUntil("move distance", () -> tripWire(camera).getIntValue("Slip") == 10);

        hub.notifySwitch.performClick();
        TestEnv.waitUntil("push on", () -> server.pushEnabled(TestEnv.USER, camera.getDevId()));

        AcMultiAlarmSettings again = DeviceSettings.openHub(camera);
        assertEquals(!motion, again.motionSwitch.isChecked());
        assertEquals(hub.humanMotionSwitch.isChecked(), again.humanMotionSwitch.isChecked());
        assertEquals(hub.humanVoiceSwitch.isChecked(), again.humanVoiceSwitch.isChecked());
        // The reopened hub names Level 3 with entry 2 of sensor_type1, the same row chosen above.
        assertEquals(hub.getResources().getStringArray(R.array.sensor_type1)[2], again.tripWireLevelText.getText().toString());
        assertEquals("10", again.moveDistanceText.getText().toString());
        assertTrue("push shown on", again.notifySwitch.isChecked());
    }

    /** Job 2: the sensitivity picker the hub opens; the chosen row is sent and shown again. */
    @Test
    public void motionSensitivityChosenInThePickerIsSentAndShownAgain() {
        Ac321PlayNode camera = Devices.signInWith(server, "SIM0000000000000001");
        AcMultiAlarmSettings hub = DeviceSettings.openHub(camera);
        hub.findViewById(R.id.ll_motion_level).performClick();
        // The picker's row 3 is sent as Level 4, and its text matches the hub's level name at
        // index 3.
        assertEquals(hub.levelNames[3], choose(hub, 3));
        TestEnv.waitUntil("level sent", () -> alarm(camera).getJSONObject("Motion").getIntValue("Level") == 4);
        assertEquals(hub.levelNames[3], hub.motionLevelText.getText().toString());
        // A newly opened hub proves the level was read back from the device, not kept on screen.
        assertEquals(hub.levelNames[3], DeviceSettings.openHub(camera).motionLevelText.getText().toString());
    }

    /** Job 1: devices without the multi-alarm ability get the plain alert settings screen. */
    @Test
    public void alertSettingsShowAndWriteTheDeviceAlarms() {
        Ac321PlayNode camera = Devices.signInWith(server, "SIM0000000000000001");
        // The extras both settings menus send to this screen.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Ac321AcAlertSettings.class)
                .putExtra("currentId", camera.getConnParams()).putExtra("sDevId", camera.getDevId())
                .putExtra("dwNodeId", camera.getNodeId()).putExtra("deviceName", camera.getName());
        Ac321AcAlertSettings alert = Screens.open(Ac321AcAlertSettings.class, open);
        // alarmValue stays null until the screen has read the device's alarms, so checks before
        // then would see defaults.
        TestEnv.waitUntil("alarm settings", () -> alert.alarmValue != null);
        assertEquals(alarm(camera).getJSONObject("Motion").getIntValue("Enable") == 1, alert.motionToggle.isChecked());
        toggle(camera, alert.videoHideToggle, "VideoBlind", "Enable", 0);
        alert.findViewById(R.id.tsid321_rl_sensor_level).performClick();
        // Row 0 is sent as Level 1.
        choose(alert, 0);
        TestEnv.waitUntil("sensitivity", () -> alarm(camera).getJSONObject("Motion").getIntValue("Level") == 1);
        TestEnv.waitUntil("shown", () -> alert.levelNames[0].equals(alert.sensorText.getText().toString()));
    }

    /**
     * With the app's notifications off the hub opens the system's notification settings; a change
     * the device misses is reported; a push change the server refuses flips the switch back.
     */
    @Test
    public void notificationsOffAreOfferedRefusedPushRevertsAndUnreachableDeviceIsReported() {
        Ac321PlayNode camera = Devices.signInWith(server, "SIM0000000000000001");
        PushTokenHolder.token = "fcm-token-12";
        ShadowNotificationManager notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
        notifications.setNotificationsEnabled(false);
        Intent open = DeviceSettings.open(camera, R.id.tsid321_ll_common_alarm);
        AcMultiAlarmSettings muted = Screens.open(AcMultiAlarmSettings.class, open);
        // With notifications blocked, opening the hub sends the user to the system's notification
        // settings for the app.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(muted).getNextStartedActivity().getAction());
        notifications.setNotificationsEnabled(true);

        AcMultiAlarmSettings hub = DeviceSettings.openHub(camera);
        SimulatedDevice device = SimulatedDevice.find(camera.getConnParams());
        // The device is taken offline only for the failed write; finally puts it back online even
        // when the wait fails.
        device.online = false;
        try {
            hub.motionSwitch.performClick();
            TestEnv.waitUntil("failure shown", () -> hub.getString(R.string.modify_tsid321_failed).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            device.online = true;
        }

        // Expiring the user's sessions makes the server refuse the push change, so the switch must
        // turn back off and push must stay off.
        server.expireSessions(TestEnv.USER);
        hub.notifySwitch.performClick();
        TestEnv.waitUntil("switch back", () -> !hub.notifySwitch.isChecked());
        assertFalse(server.pushEnabled(TestEnv.USER, camera.getDevId()));
    }

    /** Job 1: a hub that could not read its device changes nothing there, not even with another device's settings. */
    @Test
    public void hubWhoseDeviceWasUnreachableLeavesItsAlarmsAsTheyWere() {
        Ac321PlayNode front = Devices.signInWith(server, "SIM0000000000000001");
        // The first device's human detection is changed so that its settings differ from what the
        // second device holds.
        toggle(front, DeviceSettings.openHub(front).humanMotionSwitch, "Human", "Enable", 0);
        Ac321PlayNode other = Devices.addAndLoad(RuntimeEnvironment.getApplication(), "4G", "SIM0000000000000008", 0);
        JSONObject before = alarm(other);

        Intent open = DeviceSettings.open(other, R.id.tsid321_ll_common_alarm);
        SimulatedDevice device = SimulatedDevice.find(other.getConnParams());
        // The second device is offline while its hub opens, so the hub's reads fail.
        device.online = false;
        AcMultiAlarmSettings hub;
        try {
            hub = Screens.open(AcMultiAlarmSettings.class, open);
            // Waiting for the hub's device threads while the device is still offline keeps its
            // reads from succeeding late.
            waitForDeviceRequests();
        } finally {
            device.online = true;
        }
        // This click must not write anything to the device, since the hub never read it.
        hub.motionSwitch.performClick();
        waitForDeviceRequests();
        assertEquals("human detection", 0, alarm(other).getJSONObject("Human").getIntValue("Enable"));
        // The whole alarm JSON must match the copy taken before, not just the human section.
        assertEquals(before, alarm(other));
    }

    /** Waits until the requests the hub sends to its device, each on a thread of its own, are answered. */
    private static void waitForDeviceRequests() {
        // The hub's request threads are recognised by their class being nested in
        // AcMultiAlarmSettings; the wait ends when none are alive.
        TestEnv.waitUntil("device answers", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getEnclosingClass() == AcMultiAlarmSettings.class));
    }

    /** Clicks a switch and waits for the device to hold the new state (1 on, off as given). */
    private static void toggle(Ac321PlayNode camera, CompoundButton button, String section, String key, int off) {
        // A checked switch expects the given off value after the click; an unchecked one expects
        // 1.
        int expected = button.isChecked() ? off : 1;
        button.performClick();
        TestEnv.waitUntil(section + " " + key, () -> alarm(camera).getJSONObject(section).getIntValue(key) == expected);
    }

    /** Picks a row in the sensitivity picker the screen just opened and hands the result back. */
    private static String choose(Activity screen, int row) {
        // The screen started the picker for a result, so its request intent is taken rather than a
        // plain start.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        Ac321AcAlarmMotionDetect picker = Screens.open(Ac321AcAlarmMotionDetect.class, request.intent);
        picker.listView.performItemClick(null, row, row);
        assertTrue(picker.isFinishing());
        // Passing the picker's result code and intent back to the screen runs its result handling,
        // as returning from the picker would.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker.sensorTypes[row];
    }
}
