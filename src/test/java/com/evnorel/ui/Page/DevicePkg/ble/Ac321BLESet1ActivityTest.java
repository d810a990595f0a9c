/*
 * Carries a new camera through Bluetooth setup, with Robolectric's Bluetooth shadows standing in
 * for the radio. The test signs the camera in and opens the add screen. It then feeds the app's
 * scan callbacks an advertisement under the camera's setup name and moves from the listed row to
 * the Wi-Fi screen. Next it builds the camera's GATT service with a write and a notify
 * characteristic and connects it. The bytes the app writes are collected, handed to the simulated
 * camera, and its answer is sent back as a notification, after which the camera is bound and
 * added.
 */
package com.evnorel.ui.Page.DevicePkg.ble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.NewCamera.click;
import static testsupport.Screens.open;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.Player.web.response.DevItemInfo;
import com.evnorel.ui.Page.DevicePkg.list.Ac321ChooseAddDevActivity;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;

import ble.BleManager;
import device.SimulatedDevice;
import testsupport.NewCamera;
import testsupport.ServerTest;
import testsupport.TestEnv;

/**
 * Bluetooth mode: the add screen's scan lists the new camera, the app writes the Wi-Fi to it over
 * GATT (Robolectric's Bluetooth plays the radio between them), it comes online and is added.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // the add screen's buttons leave its scan list no room on the default 470dp screen
public class Ac321BLESet1ActivityTest extends ServerTest {

    @Test
    public void scannedCameraGetsTheWifiOverBluetoothComesOnlineAndIsAdded() {
        SimulatedDevice camera = NewCamera.signIn(server);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter is enabled before the add screen opens, so that the screen's LE scan
        // callbacks are registered on the scanner that is read below.
        shadowOf(adapter).setEnabled(true);
        Ac321ChooseAddDevActivity choose = open(Ac321ChooseAddDevActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Ac321ChooseAddDevActivity.class));

        // The camera advertises under its setup name.
        BluetoothDevice radio = adapter.getRemoteDevice(camera.mac);
        shadowOf(radio).setName(camera.hotspotSsid);
        // Every registered callback gets the advertisement, with an RSSI of -40 and no scan
        // record. The row is named from the device name set just above.
        for (ScanCallback scan : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(radio, null, -40, 0));
        }
        TestEnv.waitUntil("camera listed", () -> choose.devNameAdapter.getData().size() == 1);
        // Idling another 100 ms lets the adapter bind its row before the row's name view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(camera.hotspotSsid, ((TextView) choose.findViewById(R.id.tv_dev_name)).getText().toString());
        // click gives the Intent that the pair button starts, and opening it yields the Wi-Fi
        // screen for the listed camera.
        Ac321BLESet1Activity wifi = open(Ac321BLESet1Activity.class, click(choose, R.id.btn_pair));
        wifi.pwdEdit.setText("home-pass");
        wifi.findViewById(R.id.tsid321_next).performClick();

        // The camera's side of the link: a characteristic the app writes to, one it notifies on.
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        // The write characteristic records every value the app sets on it, in order. However the
        // app splits its writes, received holds the whole message.
        BluetoothGattCharacteristic in = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] value) {
                received.write(value, 0, value.length);
                return super.setValue(value);
            }
        };
        BluetoothGattCharacteristic out = new BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        // The notify characteristic carries the client characteristic configuration descriptor
        // that the app uses to turn notifications on.
        out.addDescriptor(new BluetoothGattDescriptor(BleManager.CCC_DESCRIPTOR, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(in);
        service.addCharacteristic(out);
        // By this point the app has already started a GATT connection to the radio. Its first Gatt
        // gets the service to discover, and then the connected state is delivered to the app's
        // callback.
        BluetoothGatt gatt = shadowOf(radio).getBluetoothGatts().get(0);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(radio).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);

        // The simulated camera parses everything the app wrote and answers. Its stored current
        // Wi-Fi name must now be the home network.
        byte[] answer = camera.receiveSetup(received.toString(StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
        assertEquals(NewCamera.HOME_WIFI, camera.setting(115).getString("CurSsid"));
        // The value is set before the callback runs because onCharacteristicChanged can read it
        // from the characteristic as well as from the argument.
        out.setValue(answer); // the camera's notification, delivered as Android does
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, out, answer);
        // NewCamera.next takes the screen that the Wi-Fi screen moves on to, and the add flow then
        // binds the camera under the name Porch.
        DevItemInfo added = NewCamera.bindAndAdd(server, NewCamera.next(wifi), "Porch");
        assertEquals("Porch", added.node_name);
    }
}
