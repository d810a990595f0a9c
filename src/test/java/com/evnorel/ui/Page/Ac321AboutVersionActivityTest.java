/*
 * Robolectric tests of the About screen, run against the server field inherited from ServerTest.
 * One test opens the screen and checks its title, version text, server text and hidden update row,
 * then taps the privacy link, opens the started screen and checks the HTML loaded into its
 * WebView. The other shows a forced update dialog, recreates the activity and checks that the
 * dialog comes back with its message and without a Cancel button.
 */
package com.evnorel.ui.Page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.meye.evnorel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** About: the version and server the app runs with, and the privacy policy it opens. */
@RunWith(RobolectricTestRunner.class)
public class Ac321AboutVersionActivityTest extends ServerTest {

    @Before
    public void startApp() {
        // Runs before each test, so both tests start with a signed-in account on the test server.
        TestEnv.signIn(server);
    }

    @Test
    public void showsVersionAndServerAndOpensPrivacyPolicyText() {
        Ac321AboutVersionActivity about = Screens.open(Ac321AboutVersionActivity.class);
        assertEquals("About  Evnorel", ((TextView) about.findViewById(R.id.tsid321_title)).getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.tsid321_version)).getText().toString().endsWith("1.0.0"));
        assertTrue(((TextView) about.findViewById(R.id.tsid321_server)).getText().toString().startsWith("Ser:127.0.0.1"));
        assertEquals(View.GONE, about.findViewById(R.id.tsid321_tv_update).getVisibility());

        about.findViewById(R.id.tsid321_tv_showpro).performClick();
        // The click only starts an intent; nextActivity takes that intent and Screens.open builds
        // the policy screen from it.
        Ac321PrivacyPolicyActivity policy = Screens.open(Ac321PrivacyPolicyActivity.class, TestEnv.nextActivity(about));
        assertEquals(policy.getString(R.string.privacy_policy_title), ((TextView) policy.findViewById(R.id.tsid321_title)).getText().toString());
        // The shadow records the last loadDataWithBaseURL call; its data is the HTML page, where
        // the policy's lines are joined with br tags.
        String shown = shadowOf((WebView) policy.findViewById(R.id.tsid321_web_protocol)).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("1. Information we collect<br>"));
    }

    @Test
    public void forcedUpdateDialogStaysForcedWhenTheScreenIsRecreated() {
        ActivityController<Ac321AboutVersionActivity> about = Robolectric.buildActivity(Ac321AboutVersionActivity.class).setup();
        about.get().showUpdateDialog("2.0.0", "What is new", server.baseUrl() + "/app.apk", true);
        Screens.idle();
        // Destroys and rebuilds the activity, so the dialog must come back from its saved fragment
        // state rather than from the call above.
        about.recreate();
        Screens.idle();
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("What is new", shadowOf(update).getMessage().toString());
        // AlertDialog hides a button that was never given text, so GONE here shows that no Cancel
        // button was added after recreation.
        assertEquals(View.GONE, update.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }
}
