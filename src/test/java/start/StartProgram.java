/*
 * Runs the whole app under Robolectric and prints each screen it reaches. It starts the account
 * server, opens the launcher activity, agrees to consent and logs in with the demo account. It
 * then adds two simulated devices and waits for live view on the first. Each step works on the
 * activity the previous step started. The finally block stops the players, closes the list and
 * stops the server.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import com.BrilaRia.Xmp321play.PlayerView;
import com.evnorel.ui.Page.Preview.Ac321PlayActivity;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import server.AccountServer;
import testsupport.DeviceList;
import testsupport.Devices;
import testsupport.Screens;
import testsupport.TestEnv;

/**
 * The program's start under Robolectric (README: `mvn -q -Pstart test`): starts the account server
 * replacement on loopback, points the app's server setting at it, starts the launcher activity as a
 * user would, agrees to the privacy notice, signs in with a demo account on the login screen, adds
 * two simulated devices, and opens the camera in live view, printing each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    /**
     * The demo account is created on the server before login and printed for the user.
     */
    private static final String DEMO = "demo@example.com";
    private static final String PASSWORD = "demo1234";

    @Test
    public void run() throws Exception {
        // Started before the try so that the finally block always stops it.
        AccountServer server = TestEnv.startServer();
        // Null until opened, so the finally block cleans up only what was actually reached.
        DeviceList list = null;
        Activity play = null;
        try {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            server.addUser(DEMO, PASSWORD);
            Context context = RuntimeEnvironment.getApplication();
            System.out.println("account server replacement on 127.0.0.1:" + server.port()
                    + ", demo account " + DEMO + " / " + PASSWORD);

            // The launch intent the package manager reports for the app, as when tapping its icon.
            Activity screen = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
            System.out.println("  dialog: " + shadowOf(consent).getTitle() + "  -> Agree");
            consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // The activity the launch screen started after consent, expected to be the login
            // screen.
            screen = start(TestEnv.nextActivity(screen));
            ((EditText) screen.findViewById(R.id.tsid321_login_username)).setText(DEMO);
            ((EditText) screen.findViewById(R.id.tsid321_login_password)).setText(PASSWORD);
            System.out.println("  -> Log in as " + DEMO);
            screen.findViewById(R.id.tsid321_btnLogin).performClick();
            Intent home = TestEnv.nextActivity(screen);
            System.out.println("screen: " + home.getComponent().getClassName());

            // Devices are added while screen still refers to the login screen; DeviceList.open(2)
            // then opens the device list.
            Devices.add(screen, "Simulated camera", "SIM0000000000000001", "sim-1234", 1);
            Devices.add(screen, "Simulated recorder", "SIM0000000000000004", "sim-2468", 2);
            list = DeviceList.open(2);
            System.out.println("  device list: " + list.names());

            System.out.println("  -> Open " + list.names().get(0));
            list.click(0);
            play = start(TestEnv.nextActivity(list.home.get()));
            PlayerView cell = ((Ac321PlayActivity) play).playLayout.canvases[0];
            // The test waits until the first cell's status text contains an "x" before printing
            // the title and status.
            TestEnv.waitUntil("live picture", () -> cell.statusText.getText().toString().contains("x"));
            System.out.println("  live view: " + ((Ac321PlayActivity) play).titleText.getText() + ", " + cell.statusText.getText());
        } finally {
            if (play != null) {
                // Every cell's player is stopped, not just the first, before the list and the
                // server are shut down.
                for (PlayerView cell : ((Ac321PlayActivity) play).playLayout.canvases) {
                    cell.player.stop();
                }
            }
            if (list != null) {
                list.close();
            }
            server.stop();
        }
    }

    /**
     * Opens the activity for the intent and prints its class name, which gives the per-screen
     * output.
     */
    private static Activity start(Intent intent) {
        Activity screen = Screens.open(intent);
        System.out.println("screen: " + screen.getClass().getName());
        return screen;
    }
}
