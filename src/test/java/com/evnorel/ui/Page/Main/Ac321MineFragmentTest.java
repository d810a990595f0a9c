package com.evnorel.ui.Page.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;

import com.evnorel.ui.CustomWidget.tab.Ac321MyFragmentTabLayout;
import com.evnorel.ui.Page.Ac321AboutVersionActivity;
import com.evnorel.ui.Page.Ac321MainHomeActivity;
import com.evnorel.ui.Page.Ac321NativeSettingActivity;
import com.evnorel.ui.Page.MyShareActivity;
import com.evnorel.ui.Page.PermissionsActivity;
import com.evnorel.ui.Page.User.Ac321UserManagerActivity;
import com.meye.evnorel.R;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.stream.AppLog;
import app.util.ConfigUtil;
import server.AccountServer;
import testsupport.TestEnv;

/** The Mine tab of a logged-in user: the account, the rows it opens and the exported logs. */
@RunWith(RobolectricTestRunner.class)
public class Ac321MineFragmentTest {

    private AccountServer server;

    @Before
    public void logIn() throws Exception {
        server = TestEnv.startServer();
        server.addUser("mine@example.com", "secret1");
        TestEnv.signIn("mine@example.com", "secret1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void mineTabShowsAccountOpensRowsAndExportsLogs() throws Exception {
        Ac321MainHomeActivity home = Robolectric.buildActivity(Ac321MainHomeActivity.class).setup().get();
        FragmentTabHost tabs = ((Ac321MyFragmentTabLayout) home.findViewById(R.id.tsid321_tab_layout)).getFragmentTabHost();
        tabs.setCurrentTabByTag(home.getString(R.string.tab_tsid321_mine)); // Robolectric's TabHost: indicators take no clicks
        TestEnv.waitUntil("mine tab", () -> home.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag()) != null);
        Fragment mine = home.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
        assertTrue(mine instanceof Ac321MineFragment);
        assertEquals("mine@example.com", ((TextView) mine.requireView().findViewById(R.id.tsid321_tv_personal_center)).getText().toString());

        int[] rows = {R.id.tsid321_rl_personal_center, R.id.rl_my_share, R.id.tsid321_ll_about, R.id.tsid321_ll_settings, R.id.ll_permission};
        Class<?>[] opened = {Ac321UserManagerActivity.class, MyShareActivity.class, Ac321AboutVersionActivity.class,
                Ac321NativeSettingActivity.class, PermissionsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            mine.requireView().findViewById(rows[i]).performClick();
            assertEquals(opened[i].getName(), TestEnv.nextActivity(home).getComponent().getClassName());
        }

        AppLog.logBlue("MineTest", "line to export");
        mine.requireView().findViewById(R.id.tsid321_ll_feedback).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(choice).clickOnItem(0);
        Intent chooser = TestEnv.nextActivity(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull("zip attached", mail.getParcelableExtra(Intent.EXTRA_STREAM));

        File[] zips = new File(ConfigUtil.getLogZipDir(home)).listFiles((d, n) -> n.endsWith(".zip"));
        assertEquals(1, zips.length);
        ZipFile zip = new ZipFile(zips[0]);
        FileHeader log = zip.getFileHeader(AppLog.getLogFile().getParentFile().getName() + "/" + AppLog.getLogFile().getName());
        assertNotNull("log file in the zip", log);
        try (InputStream in = zip.getInputStream(log)) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("MineTest-> line to export"));
        }
    }
}
