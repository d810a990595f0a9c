package com.evnorel.ui.Page.User;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evnorel.ui.ui.Ac321LaunchActivity;
import com.meye.evnorel.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestEnv;

/** Steps the account tests share: starting the app, typing, tapping, reading what the user is told. */
final class Screens {

    private Screens() {
    }

    /** An install whose privacy notice was agreed to: the launcher looks up the server and opens its next screen. */
    static Activity startApp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE)
                .edit().putBoolean("IS_AGREE", true).commit();
        return next(Robolectric.buildActivity(Ac321LaunchActivity.class).setup().get());
    }

    /** Builds the screen the given one started, with the intent it used. */
    static Activity next(Activity from) {
        Intent intent = TestEnv.nextActivity(from);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Types the name and password on the login screen and taps login; returns where that leads. */
    static Intent logIn(String name, String password) {
        Ac321UserLoginActivity login = (Ac321UserLoginActivity) startApp();
        tryLogIn(login, name, password);
        return TestEnv.nextActivity(login);
    }

    /** A screen opened with the plain intent the app uses for it. */
    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    static void tryLogIn(Ac321UserLoginActivity login, String name, String password) {
        type(login.getWindow().getDecorView(), R.id.tsid321_login_username, name);
        type(login.getWindow().getDecorView(), R.id.tsid321_login_password, password);
        tap(login.getWindow().getDecorView(), R.id.tsid321_btnLogin);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void tap(View root, int id) {
        ShadowToast.reset();
        root.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The page of a screen's pager of the given type. */
    static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Waits for the toast with this text, as the app's work reports back. */
    static void expectToast(int stringRes) {
        String text = RuntimeEnvironment.getApplication().getString(stringRes);
        TestEnv.waitUntil("toast \"" + text + "\"", () -> ShadowToast.getLatestToast() != null);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
