/*
 * A singleton keeps one Link per MAC address; each Link is both the GATT callback and the state of
 * that connection. connect replaces any earlier Link for the address. The callbacks then carry it
 * through connection, service discovery and, when a configuration descriptor exists, switching on
 * notifications before it counts as ready. write cuts data into a queue that is sent one packet at
 * a time, the next going out only when the stack confirms the previous one. The manager's lock
 * guards the map and every Link's queue and flags; init must run first or connect posts failure.
 */
package ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;

import com.vise.baseble.model.BluetoothLeDevice;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;

import events.BleConnectionEvent;
import events.BleDataEvent;

/**
 * The app's BLE link to a device being set up: connects over GATT, writes data to the device's
 * writable characteristic (in 20-byte packets, one after another) and listens on its notifying
 * characteristic. Connection changes are posted on the EventBus as BleConnectionEvent (connected
 * only once the services are found and writing is possible) and received data as BleDataEvent.
 */
@SuppressLint("MissingPermission")
public class BleManager {

    /** Bytes per write in the default ATT MTU (23 minus the 3-byte header). */
    public static final int PACKET_SIZE = 20;
    /** The standard Client Characteristic Configuration descriptor, to switch notifications on. */
    public static final UUID CCC_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static BleManager instance;

    private Context context;
    private final Map<String, Link> links = new HashMap<>();

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized boolean isConnected(BluetoothLeDevice device) {
        if (device == null) {
            return false;
        }
        Link link = links.get(device.getMacAddress());
        return link != null && link.ready;
    }

    /** Connects; the outcome arrives as a BleConnectionEvent. */
    public synchronized void connect(BluetoothLeDevice device) {
        if (device == null) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Without init, an adapter or Bluetooth switched on, FAILED is posted at once so the
        // caller still gets an outcome event.
        if (context == null || adapter == null || !adapter.isEnabled()) {
            EventBus.getDefault().post(new BleConnectionEvent(device, BleConnectionEvent.FAILED));
            return;
        }
        // Reconnecting replaces the old Link, and its GATT client is closed so it does not stay
        // open beside the new one.
        Link old = links.remove(device.getMacAddress());
        if (old != null && old.gatt != null) {
            old.gatt.close();
        }
        Link link = new Link(device);
        links.put(device.getMacAddress(), link);
        BluetoothDevice remote = adapter.getRemoteDevice(device.getMacAddress());
        // autoConnect false asks for a direct connection; from API 23, TRANSPORT_LE keeps
        // dual-mode devices from being reached over classic Bluetooth.
        link.gatt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? remote.connectGatt(context, false, link, BluetoothDevice.TRANSPORT_LE)
                : remote.connectGatt(context, false, link);
        // connectGatt can return null; the mapping is undone and FAILED posted.
        if (link.gatt == null) {
            links.remove(device.getMacAddress());
            EventBus.getDefault().post(new BleConnectionEvent(device, BleConnectionEvent.FAILED));
        }
    }

    public synchronized void disconnect(BluetoothLeDevice device) {
        if (device == null) {
            return;
        }
        Link link = links.get(device.getMacAddress());
        if (link != null && link.gatt != null) {
            link.gatt.disconnect();
        }
    }

    /** Sends data to the connected device with that address; false when it is not connected. */
    public synchronized boolean write(String macAddress, byte[] data) {
        Link link = links.get(macAddress);
        if (link == null || !link.ready || link.writer == null || data == null) {
            return false;
        }
        // For example, 45 bytes give packets of 20, 20 and 5 bytes, copied from offsets 0, 20 and
        // 40.
        for (int i = 0; i < data.length; i += PACKET_SIZE) {
            link.pending.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + PACKET_SIZE)));
        }
        // While a packet is in flight the new ones just wait behind it; otherwise the first is
        // sent now.
        if (!link.writing) {
            link.writeNext();
        }
        return true;
    }

    private synchronized void closed(Link link, int state) {
        // Only removes the entry while it is still this Link, so a late callback of a replaced
        // Link cannot drop the newer one.
        if (links.get(link.device.getMacAddress()) == link) {
            links.remove(link.device.getMacAddress());
        }
        if (link.gatt != null) {
            link.gatt.close();
        }
        EventBus.getDefault().post(new BleConnectionEvent(link.device, state));
    }

    /** One GATT connection. */
    private class Link extends BluetoothGattCallback {
        final BluetoothLeDevice device;
        final Queue<byte[]> pending = new ArrayDeque<>();
        BluetoothGatt gatt;
        BluetoothGattCharacteristic writer;
        boolean ready;
        /**
         * True from handing a packet to the stack until its onCharacteristicWrite arrives.
         */
        boolean writing;

        Link(BluetoothLeDevice device) {
            this.device = device;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // A drop before ready is reported as FAILED and after ready as DISCONNECTED,
                // telling a failed attempt from a lost link.
                boolean wasReady = ready;
                ready = false;
                closed(this, wasReady ? BleConnectionEvent.DISCONNECTED : BleConnectionEvent.FAILED);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattCharacteristic notifier = null;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // The first writable and the first notifying or indicating characteristic met,
                // over all services in order, are used.
                for (BluetoothGattService service : g.getServices()) {
                    for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                        int p = c.getProperties();
                        if (writer == null && (p & (BluetoothGattCharacteristic.PROPERTY_WRITE
                                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                            writer = c;
                        }
                        if (notifier == null && (p & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
                                | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                            notifier = c;
                        }
                    }
                }
            }
            // With no writable characteristic the device cannot be used; the disconnect then ends
            // in closed with FAILED, as ready is still false.
            if (writer == null) {
                g.disconnect();
                return;
            }
            if (notifier != null) {
                g.setCharacteristicNotification(notifier, true);
                BluetoothGattDescriptor ccc = notifier.getDescriptor(CCC_DESCRIPTOR);
                if (ccc != null) {
                    // Indication is used only when the characteristic cannot notify; with both,
                    // notification wins.
                    boolean indicate = (notifier.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0;
                    ccc.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                            : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    g.writeDescriptor(ccc);
                    return; // ready once the descriptor is written
                }
            }
            becomeReady();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (!ready) {
                becomeReady();
            }
        }

        private void becomeReady() {
            // Set under the lock because isConnected and write read it from other threads; the
            // event is posted outside it.
            synchronized (BleManager.this) {
                ready = true;
            }
            EventBus.getDefault().post(new BleConnectionEvent(device, BleConnectionEvent.CONNECTED));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            synchronized (BleManager.this) {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    // A failed packet drops all remaining packets too; writeNext then finds the
                    // queue empty and clears writing.
                    pending.clear();
                }
                writeNext();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            // Each notification becomes its own BleDataEvent; packets are not joined here, so
            // receivers put longer messages together themselves.
            EventBus.getDefault().post(new BleDataEvent(device, c.getValue()));
        }

        /** Called with the manager's lock held. */
        void writeNext() {
            byte[] packet = pending.poll();
            // writing follows whether a packet is now in flight, so an empty queue ends the chain
            // and the next write call restarts it.
            writing = packet != null;
            if (packet != null) {
                writer.setValue(packet);
                // false means the stack took no write and no callback will come, so queue and flag
                // are reset for the next write.
                if (!gatt.writeCharacteristic(writer)) {
                    pending.clear();
                    writing = false;
                }
            }
        }
    }
}
