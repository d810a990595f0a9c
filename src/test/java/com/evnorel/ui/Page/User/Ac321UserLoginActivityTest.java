/*
 * Robolectric tests of the login screen against the test server. One user is added before each
 * test. firstScreen starts the app, and its result shows whether a saved session signs in by
 * itself. The tests use sessionCount and the next started activity to check that refused or empty
 * logins never reach the home screen or open a session.
 */
package com.evnorel.ui.Page.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.evnorel.ui.Page.Ac321MainHomeActivity;
import com.meye.evnorel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** The login job: the login screen through AccountManager and the SDK clients to the account server. */
@RunWith(RobolectricTestRunner.class)
public class Ac321UserLoginActivityTest extends ServerTest {

    @Before
    public void pointAppAtServer() {
        server.addUser("alice@example.com", "secret123");
    }

    @Test
    public void goodCredentialsOpenHomeAndTheNextStartSignsInByItself() {
        Ac321UserLoginActivity login = (Ac321UserLoginActivity) TestEnv.firstScreen();
        EditText password = login.findViewById(R.id.tsid321_login_password);
        // Ticking the eye shows the password as plain text, and unticking hides it again.
        login.xmp321cbEye.setChecked(true);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        login.xmp321cbEye.setChecked(false);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals("no agreement to tick on this screen", View.GONE, login.findViewById(R.id.id__ll_protocol).getVisibility());

        Screens.logIn(login, "alice@example.com", "secret123");
        Screens.expectToast(R.string.login_tsid321_success);
        // A good login opens the home screen, and the login screen finishes.
        assertEquals(Ac321MainHomeActivity.class, Screens.next(login).getClass());
        assertTrue(login.isFinishing());
        // Exactly one session is opened for the user.
        assertEquals(1, server.sessionCount("alice@example.com"));

        // A new first screen goes straight to home, and the session count staying at 1 shows that
        // no new login took place.
        assertEquals("remembered: auto-login", Ac321MainHomeActivity.class, TestEnv.firstScreen().getClass());
        assertEquals("the saved session goes on", 1, server.sessionCount("alice@example.com"));
    }

    @Test
    public void emptyFieldsAreAskedForWithoutAskingTheServer() {
        Ac321UserLoginActivity login = (Ac321UserLoginActivity) TestEnv.firstScreen();
        // An empty name and an empty password each give their own toast.
        Screens.logIn(login, "", "secret123");
        Screens.expectToast(R.string.input_phone_tsid321_uname);
        Screens.logIn(login, "alice@example.com", "");
        Screens.expectToast(R.string.please_input_tsid321_pwd);
        // No session and no started activity show that neither empty attempt reached the server or
        // left the screen.
        assertEquals(0, server.sessionCount("alice@example.com"));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordAndUnknownUserAreRefusedWithTheirMessages() {
        Ac321UserLoginActivity login = (Ac321UserLoginActivity) TestEnv.firstScreen();
        // A wrong password and an unknown user give different toasts.
        Screens.logIn(login, "alice@example.com", "secret124");
        Screens.expectToast(R.string.tsid321_NPC_D_MPI_MON_ERROR_USER_PWD_ERROR);
        Screens.logIn(login, "bob@example.com", "secret123");
        Screens.expectToast(R.string.user_name_no_tsid321_exists);
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertEquals(0, server.sessionCount("alice@example.com"));
    }
}
