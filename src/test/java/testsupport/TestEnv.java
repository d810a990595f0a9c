/*
 * Shared setup and waiting for the app tests. startServer starts an AccountServer, clears the
 * app's static singletons and caches by assignment and reflection, and writes the server's
 * loopback host and port into the app's server preferences. The sign-in helpers then drive the
 * launcher and the AccountManager login against that server. waitUntil is the one waiting loop: it
 * idles the main looper, checks a condition and sleeps. call, nextActivity and most helpers in the
 * package build on it.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.FileProvider;

import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.User.Ac321UserManagerActivity;
import com.evnorel.ui.ui.Ac321LaunchActivity;
import com.meye.evnorel.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.account.AccountManager;
import app.account.Callbacks;
import app.client.CloudClient;
import app.client.SdkClient;
import app.client.ServerClient;
import app.common.CrashHandler;
import butterknife.internal.DebouncingOnClickListener;
import device.SimulatedDevice;
import server.AccountServer;
import utils.AppStorage;
import utils.ServerAddress;

/**
 * What every job test needs: the account server replacement on loopback with the app's server
 * setting pointed at it, the app's process-wide state reset between tests, and waiting for the
 * app's background work while the main looper runs.
 */
public final class TestEnv {

    /** The account the tests sign in to (signIn(server)), and a second one to share with. */
    public static final String USER = "user@example.com";
    /**
     * signIn(server) registers only USER with PASSWORD. FRIEND and FRIEND_PASSWORD are the second
     * account's credentials.
     */
    public static final String PASSWORD = "pw-user-1";
    public static final String FRIEND = "friend@example.com";
    public static final String FRIEND_PASSWORD = "pw-friend-1";

    private TestEnv() {
    }

    /** Starts a fresh server, resets the app's static state and points the app's server setting at it. */
    public static AccountServer startServer() throws Exception {
        AccountServer server = AccountServer.start();
        // Each test's Application installs the crash handler again; it must not delegate to itself.
        CrashHandler crashes = CrashHandler.getInstance();
        if (crashes.defaultHandler == crashes) {
            crashes.defaultHandler = (thread, e) -> e.printStackTrace();
        }
        // Cleared so the next getInstance() does not reuse a client bound to an earlier test's
        // server.
        SdkClient.instance = null;
        ServerClient.instance = null;
        ServerClient.bestServerUrl = "";
        CloudClient.connection = null;
        // Both node lists are set to one fresh list, so they start empty and refer to the same
        // list.
        Ac321MyApplication.allNodes = new ArrayList<>();
        Ac321MyApplication.playNodes = Ac321MyApplication.allNodes;
        Ac321LaunchActivity.alarmMessage = null;
        // The simulated devices start again from their settings file (a test may have changed a
        // password or a setting): their list is loaded anew on first use.
        Field devices = SimulatedDevice.class.getDeclaredField("devices");
        devices.setAccessible(true);
        // Setting the static field to null is what makes the list load anew.
        devices.set(null, null);
        // Files follow this test's storage: the device-log folder is fixed when the app's class
        // first loads, and FileProvider keeps the roots it read first.
        AppStorage.LOG_DIR = AppStorage.getRootDir() + "DevLog/";
        Field fileRoots = FileProvider.class.getDeclaredField("sCache");
        fileRoots.setAccessible(true);
        ((Map<?, ?>) fileRoots.get(null)).clear();
        // A tap through a ButterKnife click listener blocks taps until the main looper runs again;
        // a test ending right after a tap would leave every tap of the next test blocked.
        Field taps = DebouncingOnClickListener.class.getDeclaredField("enabled");
        taps.setAccessible(true);
        taps.set(null, true);
        Context context = RuntimeEnvironment.getApplication();
        // The permissions the launcher asks for are granted, so a start goes straight on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Ac321LaunchActivity.REQUIRED_PERMISSIONS);
        // commit() writes synchronously, so ServerAddress.load below reads these values. Every
        // host key points at loopback, and the port is the one this server bound.
        context.getSharedPreferences(ServerAddress.PREFS, Context.MODE_PRIVATE).edit()
                .putString(ServerAddress.KEY_DEFAULT_HOST, "127.0.0.1")
                .putString(ServerAddress.KEY_CN_HOST, "127.0.0.1")
                .putString(ServerAddress.KEY_TM_HOST, "127.0.0.1")
                .putString(ServerAddress.KEY_IR_HOST, "127.0.0.1")
                .putInt(ServerAddress.KEY_PORT, server.port())
                .commit();
        ServerAddress.load(context);
        // The payment server a login reported belongs to an earlier test's server.
        ServerAddress.payServer = "";
        return server;
    }

    /** Starts the app as a user does (launcher, privacy consent agreed) up to the login screen; returns the launcher. */
    public static Activity startApp() {
        Activity launch = Robolectric.buildActivity(Ac321LaunchActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait consumes the intent of the screen the launcher opens next.
        nextActivity(launch);
        return launch;
    }

    /** startApp, then signs in with the app's own AccountManager login against the server. */
    public static Activity signIn(String account, String password) {
        Activity launch = startApp();
        // The login goes through the app's own AccountManager with the phone login type, and a
        // refused login fails the test with the app's message.
        call("sign-in of " + account, (Callbacks.ResultCallback<Integer, Integer> done) -> AccountManager.loginAtUserId(launch,
                AccountManager.LOGIN_TYPE_PHONE, account, password, "", true, "", "", done));
        return launch;
    }

    /** Adds the test account (USER) to the server and signs in to it; returns the launcher. */
    public static Activity signIn(AccountServer server) {
        server.addUser(USER, PASSWORD);
        return signIn(USER, PASSWORD);
    }

    /** Signs out on the account screen, then signs in to the other account. */
    public static void signInAs(String account, String password) {
        Ac321UserManagerActivity me = Screens.open(Ac321UserManagerActivity.class);
        Screens.tap(me, R.id.tsid321_btn_logout);
        // Waits for the account screen to finish before signing in again, so the new login does
        // not overlap the logout.
        waitUntil("signed out", me::isFinishing);
        signIn(account, password);
    }

    /** An install whose privacy notice was agreed to: the screen the launcher opens (login, or home once signed in). */
    public static Activity firstScreen() {
        // The consent flag is stored before the launcher is built, so the launcher reads it on its
        // very first start.
        RuntimeEnvironment.getApplication().getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE)
                .edit().putBoolean("IS_AGREE", true).commit();
        return Screens.next(Robolectric.buildActivity(Ac321LaunchActivity.class).setup().get());
    }

    /** Runs an app call that answers through a ResultCallback and waits for the answer; a failure fails the test with its message. */
    public static <T> void call(String what, Consumer<Callbacks.ResultCallback<T, Integer>> call) {
        // The answer is 0 on success, and on failure it is the failure's message, or -1 for a null
        // message. null means no answer has come yet.
        Integer[] answer = new Integer[1];
        call.accept(new Callbacks.ResultCallback<T, Integer>() {
            @Override
            public void onSuccess(T result) {
                answer[0] = 0;
            }

            @Override
            public void onFailure(Integer message) {
                answer[0] = message == null ? -1 : message;
            }
        });
        waitUntil(what, () -> answer[0] != null);
        if (answer[0] != 0) {
            String message = String.valueOf(answer[0]);
            // The failure code is first tried as a string resource id to get a readable message. A
            // code that is not a resource is reported as the number itself.
            try {
                message = RuntimeEnvironment.getApplication().getString(answer[0]);
            } catch (RuntimeException notAText) {
                // the number itself
            }
            throw new AssertionError(what + " failed: " + message);
        }
    }

    /** The phone camera the CameraX stand-in opened for the screen. */
    public static Camera cameraOf(Context screen) throws Exception {
        // Follows the provider object's "session" field, then that object's "camera" field, by
        // reflection. If either field is missing, NoSuchFieldException is thrown.
        Object session = ProcessCameraProvider.getInstance(screen).get();
        for (String name : new String[]{"session", "camera"}) {
            Field field = session.getClass().getDeclaredField(name);
            field.setAccessible(true);
            session = field.get(session);
        }
        return (Camera) session;
    }

    /** Runs the main looper until the condition holds (background threads keep running meanwhile). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // Waits up to 15 s of wall-clock time. The condition is checked after each idle, so one
        // already true returns after a single idle, and each miss sleeps 20 ms so background
        // threads can work.
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the given one starts, waiting for it. */
    public static Intent nextActivity(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil("next screen of " + activity.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
