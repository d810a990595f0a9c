/*
 * Signs in against the test server before each test, then drives the home screen's Mine tab. It
 * checks the shown account name and clicks each row, checking which activity each click starts. It
 * then writes a log line, exports the logs through the feedback row and opens the zip left in the
 * log zip directory to find that line. The row check depends on the order of two arrays, and the
 * zip check depends on the export leaving exactly one zip.
 */
package com.evnorel.ui.Page.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evnorel.ui.Page.Ac321AboutVersionActivity;
import com.evnorel.ui.Page.Ac321MainHomeActivity;
import com.evnorel.ui.Page.Ac321NativeSettingActivity;
import com.evnorel.ui.Page.MyShareActivity;
import com.evnorel.ui.Page.PermissionsActivity;
import com.evnorel.ui.Page.User.Ac321UserManagerActivity;
import com.meye.evnorel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.stream.AppLog;
import app.util.ConfigUtil;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** The Mine tab of a logged-in user: the account, the rows it opens and the exported logs. */
@RunWith(RobolectricTestRunner.class)
public class Ac321MineFragmentTest extends ServerTest {

    @Before
    public void logIn() {
        TestEnv.signIn(server);
    }

    @Test
    public void mineTabShowsAccountOpensRowsAndExportsLogs() throws Exception {
        Ac321MainHomeActivity home = Screens.open(Ac321MainHomeActivity.class);
        Fragment mine = Screens.homeTab(home, R.string.tab_tsid321_mine); // Robolectric's TabHost: indicators take no clicks
        assertTrue(mine instanceof Ac321MineFragment);
        assertEquals(TestEnv.USER, ((TextView) mine.requireView().findViewById(R.id.tsid321_tv_personal_center)).getText().toString());

        // rows and opened are parallel arrays: the click on rows[i] must start opened[i], so a new
        // row needs its activity at the same index.
        int[] rows = {R.id.tsid321_rl_personal_center, R.id.rl_my_share, R.id.tsid321_ll_about, R.id.tsid321_ll_settings, R.id.ll_permission};
        Class<?>[] opened = {Ac321UserManagerActivity.class, MyShareActivity.class, Ac321AboutVersionActivity.class,
                Ac321NativeSettingActivity.class, PermissionsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            mine.requireView().findViewById(rows[i]).performClick();
            // Each click is checked right after it is made, so a row that starts nothing or the
            // wrong screen fails at its own index.
            assertEquals(opened[i].getName(), TestEnv.nextActivity(home).getComponent().getClassName());
        }

        // Writes a known line under the tag MineTest before the export, so the exported log must
        // hold it as "MineTest-> line to export".
        AppLog.logBlue("MineTest", "line to export");
        mine.requireView().findViewById(R.id.tsid321_ll_feedback).performClick();
        // The feedback row shows a choice dialog, and item 0 is the choice that leads to the mail
        // chooser checked below.
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(choice).clickOnItem(0);
        Intent chooser = TestEnv.nextActivity(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the mail intent in EXTRA_INTENT, and the export's zip must be
        // attached to that intent as EXTRA_STREAM.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull("zip attached", mail.getParcelableExtra(Intent.EXTRA_STREAM));

        // listFiles with a filter returns null when the directory does not exist. Exactly one zip
        // is expected, so the test never has to pick between exports.
        File[] zips = new File(ConfigUtil.getLogZipDir(home)).listFiles((d, n) -> n.endsWith(".zip"));
        assertEquals(1, zips.length);
        ZipFile zip = new ZipFile(zips[0]);
        // The entry name is the log file's parent directory name and file name joined by a slash,
        // so the zip keeps the log under its folder.
        FileHeader log = zip.getFileHeader(AppLog.getLogFile().getParentFile().getName() + "/" + AppLog.getLogFile().getName());
        assertNotNull("log file in the zip", log);
        try (InputStream in = zip.getInputStream(log)) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("MineTest-> line to export"));
        }
    }
}
