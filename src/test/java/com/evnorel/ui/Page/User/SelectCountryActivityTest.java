/*
 * Checks the country picker that the login screen opens. choose opens it from a given login view,
 * filters its list by text and returns the first match to the login screen. One test then checks
 * which server the chosen region uses, and the other checks the dial code applied at sign-in. Both
 * rely on the login screen applying the returned choice.
 */
package com.evnorel.ui.Page.User;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evnorel.ui.Page.Ac321MainHomeActivity;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Screens;
import testsupport.ServerTest;
import testsupport.TestEnv;
import utils.ServerAddress;

/** Region and dial-code choice from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SelectCountryActivityTest extends ServerTest {

    /** Opens the picker the view starts, picks the first entry matching the text and hands the choice back. */
    private static void choose(Ac321UserLoginActivity login, int viewId, String text) {
        Screens.tap(login, viewId);
        Intent request = TestEnv.nextActivity(login);
        SelectCountryActivity select = Screens.open(SelectCountryActivity.class, request);
        // The picker's view holds the list as its second child and the filter's text box inside
        // its first child; the list fills asynchronously, so it is awaited before the filter is
        // set.
        ListView list = (ListView) select.selectView.getChildAt(1);
        TestEnv.waitUntil("country list", () -> list.getAdapter().getCount() > 0);
        ((EditText) ((ViewGroup) select.selectView.getChildAt(0)).getChildAt(0)).setText(text);
        // After filtering, position 0 is the first entry that matches the text.
        list.performItemClick(null, 0, 0);
        Screens.returnResult(login, request, select);
    }

    @Test
    public void choosingARegionUsesThatRegionsServer() {
        RuntimeEnvironment.getApplication().getSharedPreferences(ServerAddress.PREFS, Context.MODE_PRIVATE).edit()
                .putString(ServerAddress.KEY_DEFAULT_HOST, "127.0.0.2").commit();
        ServerAddress.load(RuntimeEnvironment.getApplication());
        server.addUser("frank@example.com", "password1");
        Ac321UserLoginActivity login = (Ac321UserLoginActivity) TestEnv.firstScreen();
        Screens.logIn(login, "frank@example.com", "password1");
        Screens.expectToast(R.string.tsid321_net_error);

        choose(login, R.id.tsid321_server_btn, "China");
        assertEquals("China", login.xmp321ServerBtn.getText().toString());
        // The server address changes asynchronously after the choice, so it is awaited before
        // signing in again.
        TestEnv.waitUntil("server of China", () -> ServerAddress.payServer.equals("127.0.0.1:" + server.port()));
        Screens.logIn(login, "frank@example.com", "password1");
        assertEquals(Ac321MainHomeActivity.class.getName(), TestEnv.nextActivity(login).getComponent().getClassName());
    }

    @Test
    public void aChosenDialCodeIsShownAndSignsInThatPhoneNumber() {
        // The account is stored as 49 followed by the local number; signing in with 15112345678
        // after choosing Germany reaches it, so the chosen code is put in front of the typed
        // number.
        server.addUser("4915112345678", "password1");
        Ac321UserLoginActivity login = (Ac321UserLoginActivity) TestEnv.firstScreen();
        choose(login, R.id.select_see0806_country_code, "Germany");
        assertEquals("Germany", ((TextView) login.findViewById(R.id.see0806_country_name)).getText().toString());
        assertEquals("49", ((TextView) login.findViewById(R.id.see0806_country_code)).getText().toString());
        Screens.logIn(login, "15112345678", "password1");
        assertEquals(Ac321MainHomeActivity.class.getName(), TestEnv.nextActivity(login).getComponent().getClassName());
    }
}
