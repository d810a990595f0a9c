package com.evnorel.ui.Page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.meye.evnorel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AccountServer;
import testsupport.TestEnv;

/** About: the version and server the app runs with, and the privacy policy it opens. */
@RunWith(RobolectricTestRunner.class)
public class Ac321AboutVersionActivityTest {

    private AccountServer server;

    @Before
    public void startApp() throws Exception {
        server = TestEnv.startServer();
        server.addUser("about@example.com", "secret1");
        TestEnv.signIn("about@example.com", "secret1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsVersionAndServerAndOpensPrivacyPolicyText() {
        Ac321AboutVersionActivity about = Robolectric.buildActivity(Ac321AboutVersionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Ac321AboutVersionActivity.class)).setup().get();
        assertEquals("About  Evnorel", ((TextView) about.findViewById(R.id.tsid321_title)).getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.tsid321_version)).getText().toString().endsWith("1.0.0"));
        assertTrue(((TextView) about.findViewById(R.id.tsid321_server)).getText().toString().startsWith("Ser:127.0.0.1"));
        assertEquals(View.GONE, about.findViewById(R.id.tsid321_tv_update).getVisibility());

        about.findViewById(R.id.tsid321_tv_showpro).performClick();
        Intent next = TestEnv.nextActivity(about);
        Ac321PrivacyPolicyActivity policy = Robolectric.buildActivity(Ac321PrivacyPolicyActivity.class, next).setup().get();
        assertEquals(policy.getString(R.string.privacy_policy_title), ((TextView) policy.findViewById(R.id.tsid321_title)).getText().toString());
        String shown = shadowOf((WebView) policy.findViewById(R.id.tsid321_web_protocol)).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("1. Information we collect<br>"));
    }
}
