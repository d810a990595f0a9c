/*
 * Screen where the user picks the Wi-Fi network a device should join and types its password, for
 * the AP, QR code and BLE setup flows. Once the location permission is settled, the spinner is
 * filled with the phone's current network and then the networks from the last scan. Pressing next
 * reads the selected name and the password and refuses either one when empty. Otherwise
 * onWifiInput passes the pair to all four hooks, and each flow's subclass overrides the hook it
 * needs.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.evnorel.ui.Page.Ac321WithBackActivity;
import com.meye.evnorel.R;

import java.util.ArrayList;
import java.util.List;

import permission.PermissionCallbacks;

/**
 * First step of the network setup flows (AP, QR code, BLE): pick the Wi-Fi the device should join
 * and enter its password. An empty name or password is refused with a message; otherwise the
 * flow's subclass gets the pair through the hook it overrides.
 */
public class Ac321InPutWiFiActivity extends Ac321WithBackActivity {

    /**
     * Request code passed to checkPermissions, so the permission result can be matched to this
     * request.
     */
    public static final int REQUEST_WIFI_PERMISSION = 0x31;

    /**
     * The three views must be set before bindViews runs, because it puts the adapter and the eye
     * listener on them without a null check.
     */
    public Spinner wifiNameSpinner;
    public EditText pwdEdit;
    public CheckBox eyeCheckBox;

    /**
     * The adapter shows this list itself, so loadWifiNames edits it in place and then calls
     * notifyDataSetChanged instead of building a new adapter.
     */
    public final List<String> wifiNames = new ArrayList<>();
    public ArrayAdapter<String> wifiAdapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_input_wifi;
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        // A false result from loadDeviceFromIntent closes the screen; the base class returns true,
        // so only subclasses that read extras can refuse an intent.
        return loadDeviceFromIntent(intent);
    }

    /**
     * Reads the flow's extras; false closes the screen.
     */
    public boolean loadDeviceFromIntent(Intent intent) {
        return true;
    }

    public void registerEventBus(Bundle savedInstanceState) {
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        // Runs after super.bindViews and before the adapter is set up, so subclasses can register
        // here with the base views already bound.
        registerEventBus(savedInstanceState);
        wifiAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, wifiNames);
        wifiAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        wifiNameSpinner.setAdapter(wifiAdapter);
        eyeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password in plain text and unchecked masks it again.
                pwdEdit.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Puts the cursor back after the last character once the transformation changes,
                // so typing continues at the end of the password.
                pwdEdit.setSelection(pwdEdit.getText().length());
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The Wi-Fi names can only be read with the location permission.
        if (checkPermissions(R.string.permissionstsid321__wifi, REQUEST_WIFI_PERMISSION, new PermissionCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                loadWifiNames();
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                loadWifiNames();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION)) {
            loadWifiNames();
        }
    }

    /**
     * The phone's current Wi-Fi first, then the other networks of the last scan, without repeats.
     */
    public void loadWifiNames() {
        // Clearing first means a second call, for example after the permission result, rebuilds
        // the list and does not append to it.
        wifiNames.clear();
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            try {
                WifiInfo info = wifiManager.getConnectionInfo();
                // The connected network is added first, so it ends up at position 0, which is
                // selected below.
                addWifiName(info == null ? null : info.getSSID());
                List<ScanResult> results = wifiManager.getScanResults();
                if (results != null) {
                    for (ScanResult result : results) {
                        addWifiName(result.SSID);
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        // The adapter is notified even when the list is empty, so an earlier list is cleared from
        // the spinner too.
        wifiAdapter.notifyDataSetChanged();
        if (!wifiNames.isEmpty()) {
            wifiNameSpinner.setSelection(0);
        }
    }

    public final void addWifiName(String ssid) {
        if (ssid == null) {
            return;
        }
        // getSSID returns the name in double quotes, which are stripped here: the quoted form of
        // Home becomes Home. The length check keeps a single quote character from being treated as
        // both ends, since substring(1, 0) would throw.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        // Several access points often share one SSID, so repeats are dropped, and empty or unknown
        // names never reach the list. Two bare quotes strip to an empty string and are dropped
        // here.
        if (TextUtils.isEmpty(ssid) || WifiManager.UNKNOWN_SSID.equals(ssid) || "<unknown ssid>".equals(ssid)
                || wifiNames.contains(ssid)) {
            return;
        }
        wifiNames.add(ssid);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tsid321_next) {
            // When the list is empty nothing is selected and ssid becomes "", which leads to the
            // missing-name message below.
            Object selected = wifiNameSpinner.getSelectedItem();
            String ssid = selected == null ? "" : selected.toString();
            String pwd = pwdEdit.getText().toString();
            if (TextUtils.isEmpty(ssid)) {
                toast(R.string.wifi_enter_tsid321_ssid);
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                toast(R.string.wifi_enter_tsid321_pass);
                return;
            }
            onWifiInput(ssid, pwd);
        } else if (id == R.id.tsid321_tx_wifi_require) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.wifi_require_tsid321_tips)
                    .setPositiveButton(R.string.confirmtsid321_, null)
                    .show();
        }
    }

    /**
     * Hands the entered pair to the flow. Each flow's screen overrides one of the hooks below;
     * the others do nothing.
     */
    public void onWifiInput(String ssid, String pwd) {
        // All four hooks get the same pair in this order; the ones a subclass does not override do
        // nothing.
        onWifiInfoEntered(ssid, pwd);
        onWifiInfoInput(ssid, pwd);
        onWifiCredentialsEntered(ssid, pwd);
        onQrResult(ssid, pwd);
    }

    /**
     * AP flow.
     */
    public void onWifiInfoEntered(String ssid, String pwd) {
    }

    /**
     * BLE flow.
     */
    public void onWifiInfoInput(String ssid, String pwd) {
    }

    /**
     * BLE flow of the 0723 devices.
     */
    public void onWifiCredentialsEntered(String ssid, String pwd) {
    }

    /**
     * QR code flow.
     */
    public void onQrResult(String ssid, String pwd) {
    }
}
