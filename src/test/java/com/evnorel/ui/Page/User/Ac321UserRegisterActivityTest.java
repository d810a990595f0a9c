/*
 * Drives the register screen against the test server on both its pages, mail and phone. Each test
 * fills a page, then checks the toast, the account the server stored and the intent handed back to
 * the login screen. The setup must run first, because byMail, byPhone and fill all work on the
 * activity it builds. Codes are read back from the server, so registering succeeds only with the
 * code the server actually issued.
 */
package com.evnorel.ui.Page.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.meye.evnorel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;

/** The register job: by e-mail and by phone, each with the code the server issues. */
@RunWith(RobolectricTestRunner.class)
public class Ac321UserRegisterActivityTest extends ServerTest {

    /**
     * Kept so the teardown can take this same activity through the rest of its lifecycle.
     */
    private ActivityController<Ac321UserRegisterActivity> registerScreen;
    private Ac321UserRegisterActivity register;

    @Before
    public void openRegisterScreen() {
        // The screen is reached as a user would reach it: the login screen's register control is
        // tapped, and the intent it started is used to build the register activity, which
        // therefore gets the login screen's extras.
        Ac321UserLoginActivity login = (Ac321UserLoginActivity) TestEnv.firstScreen();
        Screens.tap(login, R.id.tsid321_register_user);
        registerScreen = Robolectric.buildActivity(Ac321UserRegisterActivity.class, TestEnv.nextActivity(login)).setup();
        register = registerScreen.get();
    }

    /** The screen is destroyed as the system ends it, so no code countdown outlives the test. */
    @After
    public void closeRegisterScreen() {
        registerScreen.pause().stop().destroy();
    }

    /**
     * The mail page's view, found by its fragment class inside the register activity.
     */
    private View byMail() {
        return Screens.page(register, Ac321RegisterByAccountFragment.class).getView();
    }

    private View byPhone() {
        return Screens.page(register, Ac321RegisterByPhoneFragment.class).getView();
    }

    /**
     * The same password goes into both the password and confirm fields, so no mismatch check is
     * hit; an empty code exercises the missing-code message.
     */
    private static void fill(View page, String code, String password) {
        Screens.type(page, R.id.tsid321_et_code, code);
        Screens.type(page, R.id.tsid321_et_pwd, password);
        Screens.type(page, R.id.tsid321_et_conpwd, password);
    }

    @Test
    public void registersByMailWithTheMailedCode() {
        View page = byMail();
        Screens.type(page, R.id.tsid321_et_email, "carol@example.com");
        Screens.tap(page, R.id.tsid321_btn_get_code);
        // The toast is awaited before the code is read, because lastCode has nothing to return
        // until the server has issued a code.
        Screens.expectToast(R.string.get_validation_tsid321_succeed);
        fill(page, server.lastCode("carol@example.com"), "password1");
        page.findViewById(R.id.ck_agree).performClick();
        Screens.tap(page, R.id.tsid321_btn_register);

        Screens.expectToast(R.string.register_tsid321_success);
        // On success the screen starts the login screen with the registered name in "uname" and
        // finishes itself.
        Intent login = TestEnv.nextActivity(register);
        assertEquals("carol@example.com", login.getStringExtra("uname"));
        assertEquals("password1", server.password("carol@example.com"));
        assertTrue(register.isFinishing());
    }

    @Test
    public void registersByPhoneWithTheTextedCode() {
        View page = byPhone();
        // The user types 2025550123, but the server keeps the account under 12025550123, with a
        // leading 1.
        Screens.type(page, R.id.tsid321_tv_phone, "2025550123");
        Screens.tap(page, R.id.tsid321_btn_get_code);
        Screens.expectToast(R.string.get_validation_tsid321_succeed);
        // A wrong code is refused first; the texted one registers.
        fill(page, "wrong", "password1");
        page.findViewById(R.id.ck_agree).performClick();
        Screens.tap(page, R.id.tsid321_btn_register);
        Screens.expectToast(R.string.validation_tsid321_error);
        assertFalse(server.hasUser("12025550123"));
        // ck_agree is not clicked again, so its state from the first try carries over to this one.
        fill(page, server.lastCode("12025550123"), "password1");
        Screens.tap(page, R.id.tsid321_btn_register);

        Screens.expectToast(R.string.register_tsid321_success);
        // The login screen gets the number as typed, without the leading 1 that the server's
        // account carries.
        assertEquals("2025550123", TestEnv.nextActivity(register).getStringExtra("uname"));
        assertEquals("password1", server.password("12025550123"));
    }

    @Test
    public void badInputIsRefusedWithTheScreensMessage() {
        View mail = byMail();
        Screens.type(mail, R.id.tsid321_et_email, "carol.example.com");
        Screens.tap(mail, R.id.tsid321_btn_get_code);
        Screens.expectToast(R.string.email_tsid321_error);
        // A malformed address is refused before any request is sent, so the server never issued a
        // code for it.
        assertNull(server.lastCode("carol.example.com"));
        Screens.type(mail, R.id.tsid321_et_email, "carol@example.com");
        fill(mail, "", "password1");
        Screens.tap(mail, R.id.tsid321_btn_register);
        // Agreement is checked before the code: with the box unticked and the code empty, the
        // agreement message comes first, and ticking the box then brings up the missing-code
        // message.
        Screens.expectToast(R.string.tsid321_please_agreed_user_agreement);
        mail.findViewById(R.id.ck_agree).performClick();
        Screens.tap(mail, R.id.tsid321_btn_register);
        Screens.expectToast(R.string.input_tsid321_vercode);

        View phone = byPhone();
        // Asked for a code with the number field left empty.
        Screens.tap(phone, R.id.tsid321_btn_get_code);
        Screens.expectToast(R.string.phone_tsid321_error);
    }

    @Test
    public void aTakenNameIsRefused() {
        server.addUser("12025550123", "password1");
        View phone = byPhone();
        Screens.type(phone, R.id.tsid321_tv_phone, "2025550123");
        Screens.tap(phone, R.id.tsid321_btn_get_code);
        // The taken name is refused at the code request, and again at registration even with a
        // made-up code; the stored password stays password1.
        Screens.expectToast(R.string.user_name_already_tsid321_exists);
        fill(phone, "123456", "password2");
        phone.findViewById(R.id.ck_agree).performClick();
        Screens.tap(phone, R.id.tsid321_btn_register);
        Screens.expectToast(R.string.user_name_already_tsid321_exists);
        assertEquals("password1", server.password("12025550123"));
    }
}
