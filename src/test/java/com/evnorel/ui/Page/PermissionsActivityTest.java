/*
 * Builds the permissions screen directly, with no runtime permission granted, and checks each
 * row's text: go_setting where the permission is missing and Open where it is granted. Clicking a
 * row starts a system settings intent, which the test reads with nextActivity. The test changes
 * grants and the notification setting through Robolectric shadows. It then pauses and resumes the
 * screen before checking the texts again.
 */
package com.evnorel.ui.Page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.TestEnv;

/** Permissions: each permission's state, the settings page each row opens, and the state after returning. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

    @Test
    public void listsStatesOpensSettingsAndShowsGrantOnReturn() {
        // The application context supplies the package name that the settings intents must carry.
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<PermissionsActivity> screen = Robolectric.buildActivity(PermissionsActivity.class,
                new Intent(app, PermissionsActivity.class)).setup();
        PermissionsActivity page = screen.get();
        String open = page.getString(R.string.Open);
        String goSetting = page.getString(R.string.go_setting);
        assertEquals("no storage row from Android 11", View.GONE, page.findViewById(R.id.ll_permission_storage).getVisibility());
        int[] rows = {R.id.tv_permission_location, R.id.tv_permission_ble, R.id.tv_permission_camera, R.id.tv_permission_microphone};
        for (int row : rows) {
            assertEquals(goSetting, text(page, row));
        }
        // Notifications count as enabled at the start, so their row reads Open while every runtime
        // permission row reads go_setting.
        assertEquals(open, text(page, R.id.tv_permission_notification));

        page.findViewById(R.id.ll_permission_camera).performClick();
        Intent settings = TestEnv.nextActivity(page);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The details settings intent points at this app through a "package:" data URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // The user grants the camera and switches notifications off in the system settings, then returns.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        // The new grant and the disabled notifications show only after the screen resumes.
        screen.pause().resume();
        assertEquals(open, text(page, R.id.tv_permission_camera));
        // Granting the camera changes only its own row, while turning notifications off moves that
        // row from Open to go_setting.
        assertEquals(goSetting, text(page, R.id.tv_permission_microphone));
        assertEquals(goSetting, text(page, R.id.tv_permission_notification));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN);
        screen.pause().resume();
        assertEquals("Bluetooth needs scan and connect", goSetting, text(page, R.id.tv_permission_ble));

        page.findViewById(R.id.ll_permission_notification).performClick();
        Intent notifications = TestEnv.nextActivity(page);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
        // The notification row opens the app notification settings, passing the package as
        // EXTRA_APP_PACKAGE rather than as data.
        assertEquals(app.getPackageName(), notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    /**
     * Reads the shown text of the TextView with the given id; the cast throws if the id belongs to
     * another kind of view.
     */
    private static String text(PermissionsActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
