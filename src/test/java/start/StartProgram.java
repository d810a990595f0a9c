package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AccountServer;
import testsupport.TestEnv;

/**
 * The program's start under Robolectric (README: `mvn -q -Pstart test`): starts the account server
 * replacement on loopback, points the app's server setting at it, starts the launcher activity as a
 * user would, agrees to the privacy notice, and follows each screen the app opens, printing it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void run() throws Exception {
        AccountServer server = TestEnv.startServer();
        try {
            Context context = RuntimeEnvironment.getApplication();
            System.out.println("account server replacement on 127.0.0.1:" + server.port());

            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity screen = start(launcher);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                System.out.println("  dialog: " + title(dialog));
                System.out.println("  -> Agree");
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            screen = start(TestEnv.nextActivity(screen));
        } finally {
            server.stop();
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("screen: " + type.getName());
        return screen;
    }

    private static CharSequence title(Dialog dialog) {
        return shadowOf((AlertDialog) dialog).getTitle();
    }
}
