/*
 * Sends Wi-Fi credentials, entered on the inherited input screen, to a Bluetooth LE device, then
 * moves on to Ac321APSet3Activity with a token. The flow is onWifiInfoInput, then a connect if
 * needed, then onConnectionCallback, then writeWifiInfo, then the device's reply in
 * onDataCallback. BleManager reports through EventBus events; the subscriber methods move each
 * event onto the UI thread. Registration happens in bindViews and ends in onDestroy.
 */
package com.evnorel.ui.Page.DevicePkg.ble;

import app.common.CredentialUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meye.evnorel.R;
import com.vise.baseble.model.BluetoothLeDevice;
import com.evnorel.ui.Page.DevicePkg.netconfig.Ac321APSet3Activity;
import com.evnorel.ui.Page.DevicePkg.netconfig.Ac321InPutWiFiActivity;

import java.security.SecureRandom;
import java.util.Locale;

import ble.BleManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.BleConnectionEvent;
import events.BleDataEvent;

public class Ac321BLESet1Activity extends Ac321InPutWiFiActivity {

    /**
     * Set from the "ble" extra in isIntentValid; start() puts no device in the intent.
     */
    public BluetoothLeDevice bleDevice;

    public static void start(Context context) {
        context.startActivity(new Intent(context, Ac321BLESet1Activity.class));
    }

    public static void startWithDevice(Context context, BluetoothLeDevice device) {
        Intent intent = new Intent(context, Ac321BLESet1Activity.class);
        intent.putExtra("ble", device);
        context.startActivity(intent);
    }

    public String wifiSsid;
    public String wifiPassword;
    /**
     * Set by writeWifiInfo and later put into the token, so the token holds the same code the
     * device was sent.
     */
    public String randomCode;

    /**
     * Stores the credentials first because, when not yet connected, they are written only later, in
     * onConnectionCallback. An already connected device gets them written here.
     */
    @Override
    public void onWifiInfoInput(String ssid, String password) {
        this.wifiSsid = ssid;
        this.wifiPassword = password;
        if (!BleManager.getInstance().isConnected(bleDevice)) {
            showProgressDialog();
            BleManager.getInstance().connect(bleDevice);
        } else {
            writeWifiInfo(bleDevice.getMacAddress());
        }

    }

    public final void onDataCallback(BleDataEvent event) {
        dismissProgressDialog();
        // Returns early when the event, its token or its response is missing; the progress dialog
        // is closed either way.
        if (event == null || event.getToken() == null || event.getResponse() == null) {
            return;
        }
        toast(getString(R.string.bt_set_connect_wifi_s));
        if (bleDevice != null && BleManager.getInstance().isConnected(bleDevice)) {
            BleManager.getInstance().disconnect(bleDevice);
        }
        // Builds the token from the stored SSID, password and random code for the next setup
        // screen.
        String token = CredentialUtils.createToken(wifiSsid, wifiPassword, String.valueOf(randomCode));
        Ac321APSet3Activity.startWithToken(getActivity(), token);
        finish();
    }

    public final void onConnectionCallback(BleConnectionEvent event) {
        dismissProgressDialog();
        if (event == null) return;
        // A connect leads to the credential write; a disconnect or any other state only shows a
        // toast.
        if (event.isConnected()) {
            writeWifiInfo(event.getDevice().getMacAddress());
        } else if (event.isDisconnected()) {
            toast("Disconnect!");
        } else
            toast("Connect Failure!");
    }

    private void writeWifiInfo(String macAddress) {
        // nextInt(9999) gives 0 to 9998, padded to four digits, so 42 becomes "0042".
        randomCode = String.format(Locale.getDefault(), "%04d", new SecureRandom().nextInt(9999));
        // Example payload: {"pwd":"secret","ssid":"Home","random":"0042"}.
        String jsonWiFiInfo = "{\"pwd\":\"" + jsonEscape(wifiPassword) + "\",\"ssid\":\"" + jsonEscape(wifiSsid) + "\",\"random\":\"" + randomCode + "\"}";
        BleManager.getInstance().write(macAddress, jsonWiFiInfo.getBytes());
    }

    // Escapes backslashes and quotes so the value stays a single JSON string.
    private static String jsonEscape(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the ones added for quotes are not doubled again; a"b
        // becomes a\"b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    @Override
    public void onDestroy() {
        // Unregisters before the activity is torn down, so no BLE event reaches it after
        // destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        bleDevice = intent.getParcelableExtra("ble");
        // Returns true whether or not a device was passed.
        return true;
    }

    @Subscribe
    public void showCallbackDataEvent(BleDataEvent event) {
        runOnUiThread(() -> onDataCallback(event));
    }

    @Subscribe
    public void showConnectedDevice(BleConnectionEvent event) {
        runOnUiThread(() -> onConnectionCallback(event));
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        // The isRegistered check stops a second register call, which EventBus rejects with an
        // exception, when bindViews runs more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.bindViews(savedInstanceState);
    }
}
