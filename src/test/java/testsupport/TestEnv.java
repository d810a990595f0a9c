package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.client.CloudClient;
import app.client.SdkClient;
import app.client.ServerClient;
import server.AccountServer;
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
        SdkClient.instance = null;
        ServerClient.instance = null;
        ServerClient.bestServerUrl = "";
        CloudClient.connection = null;
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(ServerAddress.PREFS, Context.MODE_PRIVATE).edit()
                .putString(ServerAddress.KEY_DEFAULT_HOST, "127.0.0.1")
                .putString(ServerAddress.KEY_CN_HOST, "127.0.0.1")
                .putString(ServerAddress.KEY_TM_HOST, "127.0.0.1")
                .putString(ServerAddress.KEY_IR_HOST, "127.0.0.1")
                .putInt(ServerAddress.KEY_PORT, server.port())
                .commit();
        ServerAddress.load(context);
        return server;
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
