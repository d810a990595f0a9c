/*
 * Runs the incoming-call flow under Robolectric against a simulated door station. start() grants
 * camera and microphone, registers a front camera and adds the station to the signed-in account.
 * ring() opens the ringing screen from an alarm message built from the station's node. answer()
 * taps answer and builds the call screen from the intent that screen started, keeping its
 * controller for stop(). Tests then check what the station records: whether it is in a call, the
 * pictures and voice it got, and its command log.
 */
package com.evnorel.ui.Page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.evnorel.push.tools.Ac321AlarmMessage;
import com.evnorel.ui.Ac321MyApplication;
import com.meye.evnorel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import device.SimulatedDevice;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** An incoming video call: the ringing screen, answering into the call with the device, hanging up, declining and busy. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallActivityTest extends ServerTest {
    private Ac321MyApplication app;
    private Ac321PlayNode door;
    private SimulatedDevice station;
    private ActivityController<VideoCallActivity> callScreen;

    @Before
    public void start() throws Exception {
        app = (Ac321MyApplication) RuntimeEnvironment.getApplication();
        // A front-facing camera is registered at id 0 so the call screen has one to open for its
        // preview.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        // Both permissions are granted up front, so answering raises no permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        door = Devices.addAndLoad(TestEnv.signIn(server), "Door station", "SIM0000000000000005", 0);
        // The simulated device the app reaches through the node's connection parameters; the tests
        // read its call state, received media and log from here.
        station = SimulatedDevice.find(door.getConnParams());
    }

    @After
    public void stop() {
        // Null when a test never answered or has already destroyed the call screen itself.
        if (callScreen != null) {
            callScreen.pause().stop().destroy();
        }
    }

    /** Answer: the door station's picture, the phone's camera and voice go to the station; hang up ends the call. */
    @Test
    public void answeredCallShowsTheStationSendsCameraAndVoiceAndHangUpEndsIt() throws Exception {
        VideoCallNotificationActivity ringing = ring();
        VideoCallActivity call = answer(ringing);
        // Answering finishes the ringing screen.
        assertTrue(ringing.isFinishing());
        assertEquals("Door station", call.titleView.getText().toString());

        TestEnv.waitUntil("station's picture", () -> call.playLayout.getCurrentVideoCanvas().videoView.getDrawable() instanceof BitmapDrawable);
        // Pixel (10, 10) is compared with the station's picture color channel by channel: shifts
        // 16, 8 and 0 pick red, green and blue, and each may differ by up to 8.
        int pixel = ((BitmapDrawable) call.playLayout.getCurrentVideoCanvas().videoView.getDrawable()).getBitmap().getPixel(10, 10);
        for (int shift : new int[]{16, 8, 0}) {
            assertEquals((SimulatedDevice.pictureColor(0) >> shift) & 0xFF, (pixel >> shift) & 0xFF, 8);
        }
        TestEnv.waitUntil("call answered", () -> station.inCall() && call.previewView.getVisibility() == View.VISIBLE);

        Camera camera = TestEnv.cameraOf(call);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A frame of width*height*3/2 bytes is the NV21 preview size; a 640x480 preview gives
        // 460,800 bytes. Delivering it makes the call screen send a picture to the station.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        TestEnv.waitUntil("phone's picture at the station", () -> station.callPictures() > 0);
        TestEnv.waitUntil("phone's voice at the station", () -> station.talkReceived(0).length > 0);

        call.findViewById(R.id.btnHangup).performClick();
        // The station leaves the call as soon as hang-up is clicked, while the screen finishes
        // only after the main looper runs a second of queued work.
        assertFalse("call ended at the station", station.inCall());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(call.isFinishing());
    }

    @Test
    public void leavingTheCallScreenWithoutHangingUpEndsTheCall() {
        VideoCallActivity call = answer(ring());
        TestEnv.waitUntil("call answered", () -> station.inCall() && call.previewView.getVisibility() == View.VISIBLE);
        callScreen.pause().stop().destroy();
        // Cleared so stop() does not destroy the controller a second time.
        callScreen = null;
        assertFalse("call ended at the station", station.inCall());
    }

    /** Declining on the ringing screen tells the station; a station busy with another phone ends the call screen. */
    @Test
    public void declineTellsTheStationAndBusyEndsTheCallScreen() {
        VideoCallNotificationActivity declined = ring();
        // Log lines are read only from this index on, so lines logged before the decline cannot
        // satisfy the wait.
        int logged = station.logSize();
        declined.findViewById(R.id.btnHangup).performClick();
        assertTrue(declined.isFinishing());
        // The decline entry carries channel 1 and the signed-in user.
        TestEnv.waitUntil("decline at the station", () -> logSince(logged).contains("{\"cmd\":4,\"op\": 2,\"param\":{\"ch_no\":1,\"user\":\"" + TestEnv.USER + "\"}}"));

        // Another phone has already answered the station, so answering here opens a call screen
        // that shows the busy dialog; its positive button finishes the screen.
        station.answerCall("another phone");
        VideoCallActivity call = answer(ring());
        TestEnv.waitUntil("busy", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog busy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(call.getString(R.string.call_busy), shadowOf(busy).getMessage().toString());
        busy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertTrue(call.isFinishing());
    }

    /** The ringing screen as the device list opens it for the alarm of a call from the door station. */
    private VideoCallNotificationActivity ring() {
        Ac321AlarmMessage message = new Ac321AlarmMessage();
        // Only these fields are set: the device, camera and name come from the station's node,
        // plus the event number 32.
        message.DevUmid = door.getUmid();
        message.CameraId = door.getNodeId();
        message.CameraName = door.getName();
        message.AlarmEvent = 32;
        return Screens.open(VideoCallNotificationActivity.class, new Intent(app, VideoCallNotificationActivity.class).putExtra("message", message));
    }

    /** Answers on the ringing screen (camera and microphone allowed): the call screen it opens. */
    private VideoCallActivity answer(VideoCallNotificationActivity ringing) {
        ringing.findViewById(R.id.btnAnswer).performClick();
        // The controller is kept in callScreen so that stop() or the test itself can tear the call
        // screen down.
        callScreen = Robolectric.buildActivity(VideoCallActivity.class, TestEnv.nextActivity(ringing)).setup();
        return callScreen.get();
    }

    private String logSince(int from) {
        StringBuilder lines = new StringBuilder();
        // Joins each log line from the given index up to the current size, each followed by a
        // newline; an index at or past the size gives an empty string.
        for (int i = from; i < station.logSize(); i++) {
            lines.append(station.logLine(i, 0)).append('\n');
        }
        return lines.toString();
    }
}
