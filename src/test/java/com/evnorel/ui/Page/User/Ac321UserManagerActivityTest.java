/*
 * Robolectric tests of the account screen. Before each test, one user is added, logged in through
 * the login screen, and the account screen is opened once home has been reached. The tests check
 * changing the password, logging out and deleting the account. The server's password, sessionCount
 * and hasUser confirm each result, and the login screen's toasts confirm what the user sees
 * afterwards.
 */
package com.evnorel.ui.Page.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.evnorel.ui.Page.Ac321MainHomeActivity;
import com.meye.evnorel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.account.AccountManager;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** The account screen of a signed-in user: change password, log out, delete the account. */
@RunWith(RobolectricTestRunner.class)
public class Ac321UserManagerActivityTest extends ServerTest {

    private Ac321UserManagerActivity account;

    @Before
    public void logInAndOpenTheAccountScreen() {
        server.addUser("erin@example.com", "password1");
        Ac321UserLoginActivity login = (Ac321UserLoginActivity) TestEnv.firstScreen();
        Screens.logIn(login, "erin@example.com", "password1");
        // The home screen must have been started before the account screen is opened, so the
        // session exists.
        assertEquals(Ac321MainHomeActivity.class.getName(), TestEnv.nextActivity(login).getComponent().getClassName());
        account = Screens.open(Ac321UserManagerActivity.class);
    }

    @Test
    public void changesThePasswordOnlyWithTheRightOldOne() {
        Screens.tap(account, R.id.tsid321_ll_modify_psw);
        Ac321ModifyPwdActivity modify = (Ac321ModifyPwdActivity) Screens.next(account);
        // The old password is wrong, so the change is refused with the password error.
        Screens.type(modify, R.id.tsid321_et_old_pwd, "password2");
        Screens.type(modify, R.id.tsid321_et_new_pwd, "password3");
        Screens.type(modify, R.id.tsid321_et_new_conpwd, "password3");
        Screens.tap(modify, R.id.tsid321_btn_submit);
        Screens.expectToast(R.string.password_tsid321_error);

        // Only the old password is retyped; the new fields keep their values for the second
        // submit.
        Screens.type(modify, R.id.tsid321_et_old_pwd, "password1");
        Screens.tap(modify, R.id.tsid321_btn_submit);
        Screens.expectToast(R.string.modify_tsid321_success);
        // The server now holds the new password, and the modify screen finishes.
        assertEquals("password3", server.password("erin@example.com"));
        assertTrue(modify.isFinishing());
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogin() {
        Screens.tap(account, R.id.tsid321_btn_logout);
        assertEquals(Ac321UserLoginActivity.class, Screens.next(account).getClass());
        // Logging out ends the server session and clears AccountManager.autoLogin.
        assertEquals(0, server.sessionCount("erin@example.com"));
        assertFalse(AccountManager.autoLogin);
        assertEquals("no auto-login at the next start", Ac321UserLoginActivity.class, TestEnv.firstScreen().getClass());
    }

    @Test
    public void deletedAccountCanNoLongerLogIn() {
        Screens.tap(account, R.id.tsid321_ll_delete_account);
        Ac321UnRegisterActivity unregister = (Ac321UnRegisterActivity) Screens.next(account);
        Screens.type(unregister, R.id.tsid321_et_pwd, "password1");
        Screens.tap(unregister, R.id.tsid321_next_btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Screens.expectToast(R.string.tsid321_unregsited_account_success);
        Ac321UserLoginActivity login = (Ac321UserLoginActivity) Screens.next(unregister);
        // The user is gone from the server, so the same login gives the unknown-user toast.
        assertFalse(server.hasUser("erin@example.com"));
        Screens.logIn(login, "erin@example.com", "password1");
        Screens.expectToast(R.string.user_name_no_tsid321_exists);
    }
}
