package com.evnorel.ui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.evnorel.ui.Page.User.Ac321UserLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.AccountServer;
import utils.ServerAddress;

/** The launch job: privacy consent on first start, then the server lookup and the next screen. */
@RunWith(RobolectricTestRunner.class)
public class Ac321LaunchActivityTest {

    private AccountServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = AccountServer.start();
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(ServerAddress.PREFS, Context.MODE_PRIVATE).edit()
                .putString(ServerAddress.KEY_DEFAULT_HOST, "127.0.0.1")
                .putString(ServerAddress.KEY_CN_HOST, "127.0.0.1")
                .putString(ServerAddress.KEY_TM_HOST, "127.0.0.1")
                .putString(ServerAddress.KEY_IR_HOST, "127.0.0.1")
                .putInt(ServerAddress.KEY_PORT, server.port())
                .commit();
        ServerAddress.load(context);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void firstStartAsksConsentAndAgreeingLeadsOnAndIsRemembered() {
        ActivityController<Ac321LaunchActivity> launch = Robolectric.buildActivity(Ac321LaunchActivity.class).setup();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("consent dialog on first start", consent);
        assertTrue(consent.isShowing());

        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = waitForNextActivity(launch.get());
        assertEquals(Ac321UserLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.get().isFinishing());
        assertEquals("server looked up", "127.0.0.1:" + server.port(), ServerAddress.payServer);

        ShadowDialog.reset();
        ActivityController<Ac321LaunchActivity> again = Robolectric.buildActivity(Ac321LaunchActivity.class).setup();
        assertNull("no consent dialog once agreed", ShadowDialog.getLatestDialog());
        assertEquals(Ac321UserLoginActivity.class.getName(),
                waitForNextActivity(again.get()).getComponent().getClassName());
    }

    @Test
    public void disagreeingClosesTheApp() {
        ActivityController<Ac321LaunchActivity> launch = Robolectric.buildActivity(Ac321LaunchActivity.class).setup();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        consent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launch.get().isFinishing());
        assertNull(shadowOf(launch.get()).getNextStartedActivity());
        assertFalse(RuntimeEnvironment.getApplication()
                .getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE).getBoolean("IS_AGREE", false));
    }

    static Intent waitForNextActivity(android.app.Activity activity) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no next screen started");
    }
}
