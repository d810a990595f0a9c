/*
 * Checks startup: the privacy consent dialog on first start, the permission request, the server
 * lookup and the move to the login screen. It also covers a start after agreeing, an unreachable
 * server and refusing consent. Dialogs are found through ShadowDialog, so each check reads the
 * latest dialog created.
 */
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
import android.content.pm.PackageManager;

import com.evnorel.ui.Page.User.Ac321UserLoginActivity;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;
import utils.ServerAddress;

/** The launch job: privacy consent on first start, then the server lookup and the next screen. */
@RunWith(RobolectricTestRunner.class)
public class Ac321LaunchActivityTest extends ServerTest {

    @Test
    public void firstStartAsksConsentAndAgreeingLeadsOnAndIsRemembered() {
        // Permissions are denied so that the launch screen has to ask for them after consent.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Ac321LaunchActivity.REQUIRED_PERMISSIONS);
        ActivityController<Ac321LaunchActivity> launch = Robolectric.buildActivity(Ac321LaunchActivity.class).setup();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("consent dialog on first start", consent);
        assertTrue(consent.isShowing());

        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The permissions are asked for; startup goes on even when they are refused.
        Screens.idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(launch.get()).getLastRequestedPermission();
        assertEquals(Arrays.asList(Ac321LaunchActivity.REQUIRED_PERMISSIONS), Arrays.asList(asked.requestedPermissions));
        // The only activity started is the system's permission request, so the login screen is not
        // opened before the permission answer.
        assertEquals("only the system's permission request so far", PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(launch.get()).getNextStartedActivity().getAction());
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // The answer is delivered with the same request code and every permission denied.
        launch.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        Intent next = TestEnv.nextActivity(launch.get());
        assertEquals(Ac321UserLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.get().isFinishing());
        // The server address looked up during startup points to the test server.
        assertEquals("server looked up", "127.0.0.1:" + server.port(), ServerAddress.payServer);

        // Resetting means the dialog check below sees only dialogs from the second launch.
        ShadowDialog.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Ac321LaunchActivity.REQUIRED_PERMISSIONS);
        ActivityController<Ac321LaunchActivity> again = Robolectric.buildActivity(Ac321LaunchActivity.class).setup();
        assertNull("no consent dialog once agreed", ShadowDialog.getLatestDialog());
        assertEquals(Ac321UserLoginActivity.class.getName(),
                TestEnv.nextActivity(again.get()).getComponent().getClassName());
    }

    @Test
    public void unreachableServerShowsTheNetworkErrorAndTheLoginScreen() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(ServerAddress.PREFS, Context.MODE_PRIVATE).edit()
                .putString(ServerAddress.KEY_DEFAULT_HOST, "127.0.0.2").commit();
        ServerAddress.load(context);
        ActivityController<Ac321LaunchActivity> launch = Robolectric.buildActivity(Ac321LaunchActivity.class).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Ac321UserLoginActivity.class.getName(),
                TestEnv.nextActivity(launch.get()).getComponent().getClassName());
        assertEquals(context.getString(R.string.tsid321_con_server_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void disagreeingClosesTheApp() {
        ActivityController<Ac321LaunchActivity> launch = Robolectric.buildActivity(Ac321LaunchActivity.class).setup();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        consent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertTrue(launch.get().isFinishing());
        assertNull(shadowOf(launch.get()).getNextStartedActivity());
        // Read with a default of false, so an absent key and a stored false both pass.
        assertFalse(RuntimeEnvironment.getApplication()
                .getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE).getBoolean("IS_AGREE", false));
    }
}
