package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import butterknife.internal.DebouncingOnClickListener;

import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.ui.Ac321LaunchActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.account.AccountManager;
import app.account.Callbacks;

import app.client.CloudClient;
import app.common.CrashHandler;
import app.client.SdkClient;
import app.client.ServerClient;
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
        SdkClient.instance = null;
        ServerClient.instance = null;
        ServerClient.bestServerUrl = "";
        CloudClient.connection = null;
        Ac321MyApplication.allNodes = new ArrayList<>();
        Ac321MyApplication.playNodes = Ac321MyApplication.allNodes;
        Ac321LaunchActivity.alarmMessage = null;
        // The simulated devices start again from their settings file (a test may have changed a
        // password or a setting): their list is loaded anew on first use.
        Field devices = SimulatedDevice.class.getDeclaredField("devices");
        devices.setAccessible(true);
        devices.set(null, null);
        // Files follow this test's storage: the device-log folder is fixed when the app's class
        // first loads, and FileProvider keeps the roots it read first.
        AppStorage.LOG_DIR = AppStorage.getRootDir() + "DevLog/";
        AppStorage.logDir = AppStorage.LOG_DIR;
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
        nextActivity(launch);
        return launch;
    }

    /** startApp, then signs in with the app's own AccountManager login against the server. */
    public static Activity signIn(String account, String password) {
        Activity launch = startApp();
        Integer[] result = new Integer[1];
        AccountManager.loginAtUserId(launch, AccountManager.LOGIN_TYPE_PHONE, account, password, "", true, "", "",
                new Callbacks.ResultCallback<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer message) {
                        result[0] = 0;
                    }

                    @Override
                    public void onFailure(Integer message) {
                        result[0] = message;
                    }
                });
        waitUntil("sign-in of " + account, () -> result[0] != null);
        if (result[0] != 0) {
            throw new AssertionError("sign-in of " + account + " failed: " + launch.getString(result[0]));
        }
        return launch;
    }

    /** Runs the main looper until the condition holds (background threads keep running meanwhile). */
    public static void waitUntil(String what, BooleanSupplier condition) {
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
