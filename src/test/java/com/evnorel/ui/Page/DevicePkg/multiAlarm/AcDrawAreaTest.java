/*
 * Draws a detection area and trip lines on the drawing screens that the hub's alarm-type dialog
 * opens. It checks the coordinates, direction and type sent to the simulated device, and that
 * reopening shows the same shapes in pixels. The `draw` helper picks the alarm type, confirms it,
 * and asserts which screen was started. Sent coordinates run from 0 to 8192 across the view,
 * whatever its pixel size.
 */
package com.evnorel.ui.Page.DevicePkg.multiAlarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.DeviceSettings.tripWire;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evnorel.ui.CustomWidget.LineItem;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import testsupport.DeviceSettings;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** Job 3: the detection area and the trip lines, drawn, sent to the device and shown again. */
@RunWith(RobolectricTestRunner.class)
public class AcDrawAreaTest extends ServerTest {

    @Test
    public void drawnAreaIsSentAndShownWhenReopened() {
        Ac321PlayNode camera = Devices.signInWith(server, "SIM0000000000000001");
        // Type row 1 opens the area screen; row 0, in the second test, opens the lines screen.
        AcDrawArea area = draw(DeviceSettings.openHub(camera), 1, AcDrawArea.class);
        int w = area.drawArea.getWidth();
        int h = area.drawArea.getHeight();
        // A zero-size view would make every touch position and scaled coordinate meaningless.
        assertTrue("laid out", w > 0 && h > 0);
        // The area starts with some corners; the tap below appends one after them.
        int corners = area.drawArea.getVertices().size();
        // A down-and-up at a tenth of the width and height adds a single vertex.
        Screens.touch(area.drawArea, MotionEvent.ACTION_DOWN, w / 10f, h / 10f);
        Screens.touch(area.drawArea, MotionEvent.ACTION_UP, w / 10f, h / 10f);
        Screens.tap(area, R.id.tsid321_btn_direction);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        area.findViewById(R.id.tsid321_btn_save).performClick();
        TestEnv.waitUntil("area saved", area::isFinishing);

        JSONObject frame = tripWire(camera);
        // Choosing type row 1 sends Type 2.
        assertEquals(2, frame.getIntValue("Type"));
        JSONObject sent = frame.getJSONObject("Area");
        assertEquals(2, sent.getIntValue("Direction"));
        assertEquals(corners + 1, sent.getIntValue("Count"));
        JSONArray added = sent.getJSONArray("Coord").getJSONArray(corners);
        // A tenth of 8192 is 819.2, which is why 819 is allowed a difference of 1.
        assertEquals(819, added.getIntValue(0), 1);
        assertEquals(819, added.getIntValue(1), 1);

        AcMultiAlarmSettings hub = DeviceSettings.openHub(camera);
        // The hub names the chosen type with entry 1 of trip_wire_type.
        assertEquals(hub.getResources().getStringArray(R.array.trip_wire_type)[1], hub.alarmTypeText.getText().toString());
        List<PointF> shown = draw(hub, 1, AcDrawArea.class).drawArea.getVertices();
        assertEquals(corners + 1, shown.size());
        // On reopening, the scaled values map back to the tapped pixels, within 1.
        assertEquals(w / 10f, shown.get(corners).x, 1);
        assertEquals(h / 10f, shown.get(corners).y, 1);
    }

    @Test
    public void drawnTripLineIsSentAndShownWhenReopened() {
        Ac321PlayNode camera = Devices.signInWith(server, "SIM0000000000000001");
        AcDrawLines lines = draw(DeviceSettings.openHub(camera), 0, AcDrawLines.class);
        int w = lines.drawLines.getWidth();
        int h = lines.drawLines.getHeight();
        Screens.tap(lines, R.id.tsid321_btn_wire_num);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals(lines.getString(R.string.wire_num) + "(2)", lines.numButton.getText().toString());
        // The drag from a quarter of the view to three quarters across and halfway down defines
        // one line.
        Screens.touch(lines.drawLines, MotionEvent.ACTION_DOWN, w / 4f, h / 4f);
        Screens.touch(lines.drawLines, MotionEvent.ACTION_MOVE, w * 3 / 4f, h / 2f);
        Screens.touch(lines.drawLines, MotionEvent.ACTION_UP, w * 3 / 4f, h / 2f);
        Screens.tap(lines, R.id.tsid321_btn_direction);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        lines.findViewById(R.id.tsid321_btn_save).performClick();
        TestEnv.waitUntil("line saved", lines::isFinishing);

        JSONObject sent = tripWire(camera).getJSONObject("Line").getJSONArray("Coord").getJSONObject(1);
        assertEquals(1, sent.getIntValue("Index"));
        // A quarter of 8192 is 2048; three quarters is 6144 and a half is 4096.
        assertEquals(2048, sent.getIntValue("StartX"), 1);
        assertEquals(2048, sent.getIntValue("StartY"), 1);
        assertEquals(6144, sent.getIntValue("EndX"), 1);
        assertEquals(4096, sent.getIntValue("EndY"), 1);
        assertEquals(3, sent.getIntValue("Direction"));

        LineItem shown = draw(DeviceSettings.openHub(camera), 0, AcDrawLines.class).drawLines.getLines().get(1);
        // Start x and end y come back as the pixel positions that were dragged.
        assertEquals(w / 4f, shown.startPoint.x, 1);
        assertEquals(h / 2f, shown.endPoint.y, 1);
        assertEquals(3, shown.direction);
    }

    /** Chooses the wire alarm type in the hub's dialog and opens the drawing screen it starts. */
    private static <T extends Activity> T draw(AcMultiAlarmSettings hub, int type, Class<T> screen) {
        hub.findViewById(R.id.ll_alarm_type).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item click only selects the type; the positive button applies it and starts the
        // drawing screen.
        dialog.getListView().performItemClick(null, type, type);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        Intent next = shadowOf(hub).getNextStartedActivity();
        // Fails early if the type row opened a different drawing screen than expected.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T drawing = Screens.open(screen, next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return drawing;
    }
}
