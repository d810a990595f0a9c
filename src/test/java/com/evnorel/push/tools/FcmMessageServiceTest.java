/*
 * Hands made-up push intents to FcmMessageService under Robolectric and checks what follows
 * through shadows. It checks the token kept in PushTokenHolder and then sent to the test server,
 * the notifications the NotificationManager shadow holds, and the ShadowMediaPlayer instances made
 * for the alarm tone. start clears the static token and notifier, registers the tone so a player
 * on it can start, and signs in with one door station. Async effects are polled with
 * TestEnv.waitUntil. stop tears down the home activity only when a test built one.
 */
package com.evnorel.push.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321MainHomeActivity;
import com.evnorel.ui.Page.Ac321NativeSettingActivity;
import com.evnorel.ui.Page.DevicePkg.multiAlarm.AcMultiAlarmSettings;
import com.evnorel.ui.Page.User.Ac321UserManagerActivity;
import com.evnorel.ui.Page.VideoCallNotificationActivity;
import com.evnorel.ui.ui.Ac321LaunchActivity;
import com.meye.evnorel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import db.PushTokenHolder;
import testsupport.DeviceSettings;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** The push service: a new token reaches the push registration; an alarm rings and, tapped, comes to the call screen. */
@RunWith(RobolectricTestRunner.class)
public class FcmMessageServiceTest extends ServerTest {
    /**
     * The tone the service should play for an alarm; start registers media info for it so
     * ShadowMediaPlayer can prepare and start a player on it instead of failing on an unknown
     * source.
     */
    private static final Uri TONE = Uri.parse("android.resource://com.meye.evnorel/2131689474");

    private Ac321MyApplication app;
    /**
     * Collects every ShadowMediaPlayer the create listener sees during a test; its size counts the
     * tones started, so an empty list means no tone was played.
     */
    private final List<ShadowMediaPlayer> tones = new ArrayList<>();
    /**
     * Set only by the test that reaches the home screen through login, so stop has something to
     * pause, stop and destroy; null in the others.
     */
    private ActivityController<Ac321MainHomeActivity> home;
    private Ac321PlayNode door;

    @Before
    public void start() throws Exception {
        app = (Ac321MyApplication) RuntimeEnvironment.getApplication();
        // Both fields are static and outlive a test, so they are reset first; a token left over
        // from an earlier test would let the token wait pass before the service ran.
        PushTokenHolder.token = null;
        FcmMessageService.notifier = null;
        // MediaInfo(800, 0) gives the tone a duration of 800 ms and no preparation delay, so a
        // player on this source reaches STARTED without timing tricks.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, TONE), new ShadowMediaPlayer.MediaInfo(800, 0));
        // Registered before any push is handed in, so every player the service creates for a tone
        // lands in tones.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> tones.add(shadow));
        // The node every alarm in these tests comes from: alarm copies its umid, node id and name
        // into the push data, and its name is what the notification and call screen must show.
        door = Devices.addAndLoad(TestEnv.signIn(server), "Door station", "SIM0000000000000005", 0);
    }

    @After
    public void stop() {
        // Only the alarm test assigns home, so the others skip the teardown.
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    /** Job 1: the token Firebase hands in is kept and sent with the push registration of a device. */
    @Test
    public void newTokenIsKeptAndSentWhenAlarmPushIsTurnedOn() {
        // The same action and extra a token refresh arrives with; the wait below ends once the
        // service has stored it.
        hand(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-new"));
        TestEnv.waitUntil("token kept", () -> "fcm-token-new".equals(PushTokenHolder.getToken()));

        // Turning on the notify switch of the hub settings makes the app register the device for
        // push, and that registration is where the kept token must travel.
        AcMultiAlarmSettings hub = DeviceSettings.openHub(door);
        hub.notifySwitch.performClick();
        TestEnv.waitUntil("push registered", () -> server.pushEnabled(TestEnv.USER, hub.devId));
        // The server holds the token that was handed in, not an older or empty one.
        assertEquals("fcm-token-new", server.pushToken(TestEnv.USER, hub.devId));
    }

    /** Job 2: an alarm rings with the alarm tone; a tap opens the home screen while signed in, else the launcher, which after login brings the alarm to the call screen. */
    @Test
    public void alarmRingsAndTappedOpensHomeOrTheCallScreenThroughTheLauncher() {
        // As in a process the push starts: the settings are not loaded into AccountManager.
        AccountManager.alarmBell = false;
        // The body uses full-width brackets, colon and exclamation mark; the text assertion below
        // expects the shown notification to carry their ASCII forms.
        hand(alarm(door, "A-1", "【Door】：someone is calling！"));
        // Waits for exactly one notification and returns it.
        Notification shown = notification(1);
        assertEquals("Door station", shown.tickerText.toString());
        assertEquals("[Door]:someone is calling!", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Exactly one player was made, it plays the registered tone, and STARTED shows playback
        // really began.
        assertEquals(1, tones.size());
        assertEquals(DataSource.toDataSource(app, TONE), tones.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, tones.get(0).getState());
        // While signed in, the tap intent goes straight to the home screen.
        assertEquals(Ac321MainHomeActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        Ac321UserManagerActivity me = Screens.open(Ac321UserManagerActivity.class);
        // Logging out from the user screen must also clear the notifications; nextActivity drains
        // the screen the logout starts.
        Screens.tap(me, R.id.tsid321_btn_logout);
        TestEnv.nextActivity(me);
        assertTrue("signing out clears the notifications", notifications().isEmpty());
        // Counted again from 1 because signing out emptied the list.
        hand(alarm(door, "A-2", "second"));
        Intent tap = shadowOf(notification(1).contentIntent).getSavedIntent();
        // Signed out, the same kind of alarm sends a tap to the launcher instead of home.
        assertEquals(Ac321LaunchActivity.class.getName(), tap.getComponent().getClassName());
        // Opening the launcher with the tap intent, then following the screen it starts, reaches
        // the login screen; the alarm must survive both hops.
        Activity login = Screens.next(Screens.open(Ac321LaunchActivity.class, tap));
        Screens.logIn(login, TestEnv.USER, TestEnv.PASSWORD);
        // Building home with the intent login started, and running setup, takes it through its
        // lifecycle; that is when it starts the call screen for the carried alarm.
        home = Robolectric.buildActivity(Ac321MainHomeActivity.class, TestEnv.nextActivity(login)).setup();
        Intent call = TestEnv.nextActivity(home.get());
        assertEquals(VideoCallNotificationActivity.class.getName(), call.getComponent().getClassName());
        // The call carries A-2, the alarm tapped while signed out, so the alarm id passed through
        // launcher and login.
        assertEquals("A-2", ((Ac321AlarmMessage) call.getSerializableExtra("message")).AlarmId);
        VideoCallNotificationActivity ringing = Screens.open(VideoCallNotificationActivity.class, call);
        assertEquals("Door station", ((TextView) ringing.findViewById(R.id.tsid321_title)).getText().toString());
        // The call screen takes its notification away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(notifications().isEmpty());
    }

    /** With do-not-disturb on, an alarm is shown without the tone; each notification keeps its own alarm. */
    @Test
    public void doNotDisturbSilencesAlarmsAndEachNotificationKeepsItsAlarm() {
        // Turns on do-not-disturb in the app's own settings before any alarm arrives.
        Ac321NativeSettingActivity settings = Screens.open(Ac321NativeSettingActivity.class);
        settings.findViewById(R.id.tsid321_switch_no_disturb).performClick();

        hand(alarm(door, "A-1", "first"));
        // Each wait checks the exact count, so a second alarm must add a notification, not replace
        // the first.
        notification(1);
        hand(alarm(door, "A-2", "second"));
        notification(2);
        List<String> alarmIds = new ArrayList<>();
        // Reads the alarm from each notification's saved tap intent; if both taps shared one
        // intent, the ids below would repeat.
        for (Notification n : notifications()) {
            alarmIds.add(((Ac321AlarmMessage) shadowOf(n.contentIntent).getSavedIntent().getSerializableExtra("message")).AlarmId);
        }
        assertEquals(List.of("A-1", "A-2"), alarmIds);
        // No player was ever created, so the tone was skipped, not started and stopped.
        assertTrue("no alarm tone", tones.isEmpty());
    }

    /** The push message a door-station call arrives as (the data keys the service reads, and its notification part). */
    private static Intent alarm(Ac321PlayNode node, String alarmId, String body) {
        // Builds the messaging intent with the data keys the service reads for a door-station
        // alarm, plus the gcm.notification title and body that make up the notification part.
        return new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender-1")
                .putExtra("DevUmid", node.getUmid()).putExtra("CameraId", node.getNodeId()).putExtra("CameraName", node.getName())
                .putExtra("AlarmId", alarmId).putExtra("AlarmEvent", "32").putExtra("AlarmTime", "2024-05-01 12:00:00")
                .putExtra("DevChNo", "0").putExtra("gcm.notification.title", node.getName()).putExtra("gcm.notification.body", body);
    }

    private static void hand(Intent message) {
        // Each message gets a fresh service instance: create, then startCommand(0, 1) passes the
        // intent to onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(FcmMessageService.class, message).create().startCommand(0, 1);
    }

    private Notification notification(int count) {
        // Waits until the shown count is exactly count, so an extra or missing notification times
        // out; then returns the last entry of the shadow's list.
        TestEnv.waitUntil("notification", () -> notifications().size() == count);
        return notifications().get(count - 1);
    }

    private List<Notification> notifications() {
        // Reads every notification posted through the app's NotificationManager from its shadow.
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }
}
