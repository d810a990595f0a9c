/*
 * Collects Wi-Fi credentials, sends them to a Bluetooth LE device as a JSON payload, and then
 * hands off to the next network-setup screen. The device arrives through the "ble" intent extra,
 * and the screen listens on EventBus for connection and data events. Entering credentials either
 * connects first, with the write made once the connected event arrives, or writes at once if
 * already connected. A data reply with a response and a payload disconnects, builds a config from
 * the SSID, password and random code, opens the next screen and closes this one.
 */
package com.evnorel.ui.Page.DevicePkg.ble;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vise.baseble.model.BluetoothLeDevice;
import com.evnorel.ui.Page.DevicePkg.netconfig.Ac321APSet3Activity;
import com.evnorel.ui.Page.DevicePkg.netconfig.Ac321InPutWiFiActivity;

import ble.BleManager;
import events.BleDataEvent;
import events.BleConnectionEvent;
import ble.NetworkConfigUtils;

import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Ac0723BLESet1Activity extends Ac321InPutWiFiActivity {
    /**
     * Read from the "ble" extra in loadDeviceFromIntent and used to check, open and close the
     * connection.
     */
    public BluetoothLeDevice bleDevice;
    public String ssid;
    public String password;
    /**
     * Set on each write and read again in submitWifiConfig, so the next screen gets the same code
     * the device was sent.
     */
    public String randomCode;

    private void submitWifiConfig() {
            dismissProgressDialog();
            // Disconnects only while still connected, before leaving for the next screen.
            if (bleDevice != null && BleManager.getInstance().isConnected(bleDevice)) {
                BleManager.getInstance().disconnect(bleDevice);
            }
            String config = NetworkConfigUtils.buildConfig(ssid, password, String.valueOf(randomCode));
            Ac321APSet3Activity.startWithToken(getActivity(), config);
            finish();
    }

    private void onConnectionStateChanged(BleConnectionEvent event){
        if (event != null) {
            if (event.isConnected()) {
                dismissProgressDialog();
                // Writes to the MAC address of the device in the event, not the one in the field.
                writeWifiInfo(event.getDevice().getMacAddress());
            } else if (event.isDisconnected()) {
                toast("Disconnect!");
            } else {
                toast("Connect Failure!");
            }
        }
    }

    // 转义 JSON 字符串中的反斜杠和引号
    private static String jsonEscape(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added before quotes are not
        // doubled again, so a"b\ becomes a\"b\\.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, Ac0723BLESet1Activity.class));
    }
    public static void launchWithDevice(Context context, BluetoothLeDevice device) {
        Intent intent = new Intent(context, Ac0723BLESet1Activity.class);
        intent.putExtra("ble", device);
        context.startActivity(intent);
    }


    /**
     * Credentials are kept here and sent once the connection-success event arrives, or at once if
     * the device is already connected.
     */
    @Override public void onWifiCredentialsEntered(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
        showProgressDialog();
        //保证连接
        if (!BleManager.getInstance().isConnected(bleDevice)) {
            BleManager.getInstance().connect(bleDevice);
        } else {
            dismissProgressDialog();
            writeWifiInfo(bleDevice.getMacAddress());
        }
    }

    private void writeWifiInfo(String macAddress) {
        // nextInt(9999) gives 0 to 9998, padded to four digits, so 42 becomes "0042".
        randomCode = String.format(Locale.getDefault(), "%04d", new Random().nextInt(9999));
        String payload = "{\"pwd\":\""+jsonEscape(password)+"\",\"ssid\":\""+jsonEscape(ssid)+"\",\"random\":\""+randomCode+"\"}";
        BleManager.getInstance().write(macAddress, payload.getBytes());
    }

    @Override public boolean loadDeviceFromIntent(Intent intent) {
        bleDevice = intent.getParcelableExtra("ble");
        return super.loadDeviceFromIntent(intent);
    }

    @Override public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override public void registerEventBus(Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, so this check keeps
        // repeated calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.registerEventBus(savedInstanceState);
    }

    @Subscribe
    public void showCallbackDataEvent(BleDataEvent callbackEvent) {
        // Any reply that has both a response and a payload moves the flow on, whatever its
        // content.
        if (callbackEvent != null && callbackEvent.getResponse() != null && callbackEvent.getPayload()!= null) {
            runOnUiThread(() -> {
                // 收到返回值后执行下一步
                submitWifiConfig();
            });
        }
    }
    @Subscribe
    public void showConnectedDevice(BleConnectionEvent connectionEvent) {
        // @Subscribe with no thread mode delivers events on the posting thread, and the handler
        // shows toasts and dismisses dialogs, so it runs on the UI thread.
        runOnUiThread(()->{
            onConnectionStateChanged(connectionEvent);
        });
    }

}
