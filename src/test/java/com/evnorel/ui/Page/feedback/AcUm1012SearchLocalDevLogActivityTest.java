/*
 * Checks the device-log flow from the LAN search to mailing a log. The search screen lists the
 * online LAN devices. Choosing one sets the search screen's result and opens the log viewer, which
 * streams that device's live log. Stopping saves the log to a file and offers it through a share
 * chooser. Storage is mounted and the user signed in before each test.
 */
package com.evnorel.ui.Page.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meye.evnorel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import device.SimulatedDevice;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** Device logs: the LAN search lists the devices, a device's live log is shown, saved and offered for mail. */
@RunWith(RobolectricTestRunner.class)
public class AcUm1012SearchLocalDevLogActivityTest extends ServerTest {

    @Before
    public void startApp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone's shared storage, where the logs go
        TestEnv.signIn(server);
    }

    @Test
    public void searchListsLanDevicesAndShowsSavesAndSendsADeviceLog() throws Exception {
        // Only online LAN devices are expected, and row 0 is expected to be the first of them in
        // SimulatedDevice.all order.
        List<SimulatedDevice> lan = SimulatedDevice.all().stream().filter(d -> d.lan && d.online).collect(Collectors.toList());
        SimulatedDevice device = lan.get(0);
        AcUm1012SearchLocalDevLogActivity search = Screens.open(AcUm1012SearchLocalDevLogActivity.class);
        RecyclerView list = search.findViewById(R.id.id__rv_dev_log);
        // Rows appear asynchronously, so the test waits until their count matches.
        TestEnv.waitUntil("LAN devices listed", () -> list.getChildCount() == lan.size());
        View row = list.getChildAt(0);
        assertEquals(device.id, ((TextView) row.findViewById(R.id.id__tv_uid)).getText().toString());
        assertEquals(device.ip, ((TextView) row.findViewById(R.id.id__tv_ip)).getText().toString());

        // Showing a log sets the search screen's result, the device's umid with RESULT_OK, and
        // starts the viewer.
        row.findViewById(R.id.id__show_log).performClick();
        Intent open = TestEnv.nextActivity(search);
        assertEquals(device.id, shadowOf(search).getResultIntent().getStringExtra(AcUm1012SearchLocalDevLogActivity.UMID));
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

        LogViewerActivity viewer = Screens.open(LogViewerActivity.class, open);
        assertEquals(device.id, ((TextView) viewer.findViewById(R.id.id__et1)).getText().toString());
        assertEquals(device.ip, ((TextView) viewer.findViewById(R.id.id__et2)).getText().toString());
        TextView shown = viewer.findViewById(R.id.log_text_view);
        // The reader's own connect line marks the stream as open before any device line is
        // written.
        TestEnv.waitUntil("reader connected", () -> shown.getText().toString().contains("log reader connected"));
        // Written on the device after the viewer connected, so its appearance shows that new lines
        // are streamed live.
        device.log("motion detected on channel 1");
        TestEnv.waitUntil("new device line", () -> shown.getText().toString().contains("motion detected on channel 1"));

        viewer.findViewById(R.id.stop_log_button).performClick();
        Intent chooser = TestEnv.nextActivity(viewer);
        // The chooser wraps the send intent, whose stream is a content URI under the app's
        // FileProvider authority.
        Uri attached = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(attached.toString(), attached.toString().startsWith("content://com.meye.evnorel.FileProvider/"));
        // The file at logFilePath holds both the connect line and the device line.
        String saved = new String(Files.readAllBytes(new File(viewer.logFilePath).toPath()), StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains("log reader connected") && saved.contains("motion detected on channel 1"));
    }
}
