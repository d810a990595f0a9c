/*
 * Robolectric tests of the password reset. Before each test, two users are added: one reset by
 * phone and one by mail. The test then taps the login screen's forgotten-password link and builds
 * the reset activity from the intent that the link started. Each test fills in a page, asks for a
 * code, reads it from the server with lastCode, and submits. loginAfterReset then takes the login
 * screen that the reset opened and destroys the reset screen; logInFromReset also logs in from
 * there.
 */
package com.evnorel.ui.Page.User;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.evnorel.ui.Page.Ac321MainHomeActivity;
import com.meye.evnorel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.DeviceList;
import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** The forgotten-password job: a code, then a new password; the new one logs in, the old one no longer, and the home screen's list loads. */
@RunWith(RobolectricTestRunner.class)
public class Ac321ForgetPwdActivityTest extends ServerTest {

    /**
     * Kept so that loginAfterReset can destroy the reset screen after it finishes.
     */
    private ActivityController<Ac321ForgetPwdActivity> forgetScreen;
    private Ac321ForgetPwdActivity forget;

    @Before
    public void openForgetScreen() {
        server.addUser("12025550123", "oldpassword", "", "2025550123", "1");
        server.addUser("dave@example.com", "oldpassword", "dave@example.com", "", "");
        Ac321UserLoginActivity login = (Ac321UserLoginActivity) TestEnv.firstScreen();
        Screens.tap(login, R.id.tsid321_forget_password);
        // setup() takes the reset activity through create, start and resume with the intent from
        // the login screen.
        forgetScreen = Robolectric.buildActivity(Ac321ForgetPwdActivity.class, TestEnv.nextActivity(login)).setup();
        forget = forgetScreen.get();
    }

    /** The login screen the reset opened (name and new password filled in); the reset screen, finished, is destroyed as the system does. */
    private Ac321UserLoginActivity loginAfterReset() {
        Ac321UserLoginActivity login = (Ac321UserLoginActivity) Screens.next(forget);
        // The reset screen is destroyed only after the next screen has been taken from it.
        forgetScreen.pause().stop().destroy();
        return login;
    }

    /** Logs in on the login screen the reset opened. */
    private Activity logInFromReset() {
        Ac321UserLoginActivity login = loginAfterReset();
        Screens.tap(login, R.id.tsid321_btnLogin);
        return Screens.next(login);
    }

    @Test
    public void resetsByPhone() {
        // The phone page is shown without a tab tap; the mail test taps tsid321_tv_email first.
        View page = Screens.page(forget, Ac321ForgetPwdByPhoneFragment.class).getView();
        Screens.type(page, R.id.tsid321_et_reg_phone_num_new, "2025550123");
        Screens.tap(page, R.id.tsid321_btn_get_code);
        Screens.expectToast(R.string.get_validation_tsid321_succeed);
        // The agreement box is ticked before next, which leads to the code and password fields.
        page.findViewById(R.id.ck_agree).performClick();
        Screens.tap(page, R.id.tsid321_bt_next);
        // The code comes from the server for this account, not from the screen.
        Screens.type(page, R.id.tsid321_et_code, server.lastCode("12025550123"));
        Screens.type(page, R.id.tsid321_et_pwd, "newpassword");
        Screens.type(page, R.id.tsid321_et_conpwd, "newpassword");
        Screens.tap(page, R.id.tsid321_btn_submit);
        Screens.expectToast(R.string.reset_pwd_tsid321_succeed);
        assertEquals(Ac321MainHomeActivity.class, logInFromReset().getClass());
    }

    @Test
    public void resetsByMailAfterAWrongCodeAndTheOldPasswordFails() {
        Screens.tap(forget, R.id.tsid321_tv_email);
        View page = Screens.page(forget, Ac321ForgetPwdByAccountFragment.class).getView();
        Screens.type(page, R.id.tsid321_et_email, "dave@example.com");
        Screens.tap(page, R.id.tsid321_btn_get_code);
        Screens.expectToast(R.string.get_validation_tsid321_succeed);
        // A wrong code gives the validation error; the passwords stay typed, so only the code is
        // replaced at 332.
        Screens.type(page, R.id.tsid321_et_code, "wrong");
        Screens.type(page, R.id.tsid321_et_pwd, "newpassword");
        Screens.type(page, R.id.tsid321_et_conpwd, "newpassword");
        Screens.tap(page, R.id.tsid321_btn_find_pwd);
        Screens.expectToast(R.string.validation_tsid321_error);
        Screens.type(page, R.id.tsid321_et_code, server.lastCode("dave@example.com"));
        Screens.tap(page, R.id.tsid321_btn_find_pwd);
        Screens.expectToast(R.string.reset_pwd_tsid321_succeed);
        Ac321UserLoginActivity login = loginAfterReset();
        // The old password is refused with the wrong-password toast; only the new one opens the
        // home screen.
        Screens.logIn(login, "dave@example.com", "oldpassword");
        Screens.expectToast(R.string.tsid321_NPC_D_MPI_MON_ERROR_USER_PWD_ERROR);
        Screens.logIn(login, "dave@example.com", "newpassword");
        assertEquals(Ac321MainHomeActivity.class.getName(), TestEnv.nextActivity(login).getComponent().getClassName());
        // the countdown of the destroyed page no longer holds up the list's load
        DeviceList.open(0);
    }
}
