/*
 * Permission status page. On each resume it checks storage, location, Bluetooth, camera,
 * microphone and notification access, and labels each row with either the Open or the go_setting
 * string. Rows that don't apply to the running API level are hidden. Tapping a row opens system
 * settings, and any change shows up when the page resumes again. The fields are filled and the row
 * clicks registered by PermissionsActivity_ViewBinding, which must happen before onResume runs.
 */
package com.evnorel.ui.Page;

import common.AppSettingsHelper;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meye.evnorel.R;

public class PermissionsActivity extends Ac321WithBackActivity {



    @Override
    public int getContentLayoutId() {
        return R.layout.layout_permission;
    }


    /**
     * All eight view fields below are set by PermissionsActivity_ViewBinding and set back to null
     * on unbind.
     */
    public LinearLayout storageLayout;
    public TextView storageText;
    public TextView locationText;
    public LinearLayout bleLayout;
    public TextView bleText;
    public TextView cameraText;
    public TextView microphoneText;
    public TextView notificationText;

    @Override
    public void onResume() {
        // The check runs on every resume, not just the first, so coming back from a settings
        // screen relabels the rows.
        refreshPermissionStates();
        super.onResume();
    }

    public final void refreshPermissionStates() {
        int SDK_INT = Build.VERSION.SDK_INT;
        // Below API 30 the storage row shows the write-storage result. From API 30 the row is
        // hidden and its label is left unset.
        if (SDK_INT < 30) {
            boolean storagePermGranted = hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            storageText.setText(getString(storagePermGranted?R.string.Open:R.string.go_setting));
        } else {//Android 11 +
            storageLayout.setVisibility(View.GONE);
        }
        // Despite the variable name, only ACCESS_FINE_LOCATION is checked.
        boolean coarsePermGranted = hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationText.setText(getString(coarsePermGranted?R.string.Open:R.string.go_setting));

        if (SDK_INT >= 31) { // SDK_INT >= android.os.Build.VERSION_CODES.S
            // Both BLUETOOTH_SCAN and BLUETOOTH_CONNECT are passed here. Below API 31 the
            // Bluetooth row is hidden.
            boolean bleNewPermGranted = hasPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            bleText.setText(getString(bleNewPermGranted?R.string.Open:R.string.go_setting));
        } else {//<31
            bleLayout.setVisibility(View.GONE);
        }


        boolean cameraPermGranted = hasPermissions(Manifest.permission.CAMERA);
        cameraText.setText(getString(cameraPermGranted?R.string.Open:R.string.go_setting));

        boolean micPermGranted = hasPermissions(Manifest.permission.RECORD_AUDIO);
        microphoneText.setText(getString(micPermGranted?R.string.Open:R.string.go_setting));


        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

        // Below API 24 the notification label keeps whatever text the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (! notificationManager.areNotificationsEnabled()){
                notificationText.setText(getString(R.string.go_setting));
            }else{
                notificationText.setText(getString(R.string.Open));
            }
        }
    }

    public final void openAppSettings() {
        AppSettingsHelper.open(this);
    }

    /**
     * The storage, location, Bluetooth, camera and microphone rows all open the same app settings
     * screen. Only the notification row picks a separate target, and other ids do nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_permission_storage) {
            openAppSettings();
        } else if (view.getId() == R.id.ll_permission_location) {
            openAppSettings();
        } else if (view.getId() == R.id.ll_permission_ble) {
            openAppSettings();
        } else if (view.getId() == R.id.ll_permission_camera) {
            openAppSettings();
        } else if (view.getId() == R.id.ll_permission_microphone) {
            openAppSettings();
        } else if (view.getId() == R.id.ll_permission_notification) {
            Intent intent;
            // On API 26 and above, the app's notification settings are opened with the package
            // name and the channel id string "channel_id". Older versions open the app details
            // screen through a package: URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, "channel_id");
            }else{
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
            }
            startActivity(intent);
        }
    }

    /**
     * Starts this screen from any context; it takes no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PermissionsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
    }

}
