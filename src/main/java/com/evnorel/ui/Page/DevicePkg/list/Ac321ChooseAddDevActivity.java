/*
 * Lists nearby Bluetooth LE devices for pairing and offers buttons that open the other add-device
 * flows. Each time the screen starts, onStart empties the list and checks that a location provider
 * is on. It then requests permissions before startScan runs: Bluetooth scan and then connect on
 * SDK 31 and above, or fine and coarse location below it. The shared scanCallback appends each
 * found device to devNameAdapter. On timeout or finish, the callback restores the search button
 * and sets the status text from whether the list is empty. onPause stops the scan that uses that
 * same callback.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meye.evnorel.R;
import com.vise.baseble.model.BluetoothLeDevice;
import com.evnorel.ui.Page.Ac321WithBackActivity;
import com.evnorel.ui.Page.DevicePkg.ble.Ac321BLESet1Activity;
import com.evnorel.ui.Page.DevicePkg.netconfig.Ac321DevPrepareActivity;

import com.vise.baseble.model.BluetoothLeDeviceStore;
import com.vise.baseble.utils.BleUtil;
import logging.Logger;
import permission.PermissionCallback;
import ble.BleManager;
import com.vise.baseble.ViseBle;
import com.vise.baseble.callback.scan.IScanCallback;
import com.vise.baseble.callback.scan.ScanCallback;

import java.util.List;

/**
 * Suppresses lint's missing-permission warnings for the Bluetooth calls below; runtime permissions
 * are requested in onStart and requestScanPermission.
 */
@SuppressLint("MissingPermission")
public class Ac321ChooseAddDevActivity extends Ac321WithBackActivity {
    /**
     * The same request code is passed to every permission request in this class.
     */
    public static final int PERMISSION_REQUEST_CODE = 1000;
    public RecyclerView recyclerView;
    public Button btn_research;
    public ProgressBar pb_search;
    public TextView tv_search_state;
    /**
     * Holds the scan results shown in recyclerView; it is created in bindViews and emptied before
     * each scan and in onStart.
     */
    public DevNameAdapter devNameAdapter;
    /**
     * One callback instance is passed by startScan, btn_research and onPause, so stopScan in
     * onPause targets the scan those methods started.
     */
    public ScanCallback scanCallback = new ScanCallback(new IScanCallback() {
        @Override
        public void onScanTimeout() {
            Logger.log("scan timeout");
            // An empty list after the timeout selects the nothing-found message; one or more
            // devices selects the other message.
            if (Ac321ChooseAddDevActivity.getDevNameAdapter(Ac321ChooseAddDevActivity.this).getData().size() == 0) {
                tv_search_state.setText(R.string.ble_search1);
            } else {
                tv_search_state.setText(R.string.ble_search2);
            }
            pb_search.setVisibility(View.GONE);
            btn_research.setVisibility(View.VISIBLE);
        }

        @Override
        public void onDeviceFound(BluetoothLeDevice bluetoothLeDevice) {
            new StringBuilder().append(":").append(bluetoothLeDevice.getDevice().getName());
            // Every reported device is appended as a row, and this data list is what
            // onDeviceItemClick indexes into.
            Ac321ChooseAddDevActivity.getDevNameAdapter(Ac321ChooseAddDevActivity.this).addData(bluetoothLeDevice);
        }

        @Override
        public void onScanFinished(BluetoothLeDeviceStore scanResult) {
            Logger.log("scan finish " + scanResult);
            // Same end-of-search UI as onScanTimeout, so whichever of the two the library reports,
            // the search button is left visible for a retry.
            btn_research.setVisibility(View.VISIBLE);
            pb_search.setVisibility(View.GONE);
            if (Ac321ChooseAddDevActivity.getDevNameAdapter(Ac321ChooseAddDevActivity.this).getData().size() == 0) {
                tv_search_state.setText(R.string.ble_search1);
            } else {
                tv_search_state.setText(R.string.ble_search2);
            }
        }
    });

    /**
     * Static wrapper around startScan; a caller goes straight to scanning without the permission
     * steps of onStart.
     */
    public static void startScanFor(Ac321ChooseAddDevActivity activity) {
        activity.startScan();
    }

    /**
     * Static accessor the scan callback uses to reach the adapter of the given activity.
     */
    public static DevNameAdapter getDevNameAdapter(Ac321ChooseAddDevActivity activity) {
        return activity.devNameAdapter;
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, Ac321ChooseAddDevActivity.class));
    }

    // Asks for BLUETOOTH_CONNECT, then starts scanning once it is granted
    public void requestScanPermission() {
        // If checkPermissions returns true the scan starts at once; otherwise only
        // onPermissionsGranted continues, and the denied, cancelled and never-ask-again callbacks
        // leave the screen without scanning.
        if (checkPermissions(R.string.permissionss__ble_scan3, PERMISSION_REQUEST_CODE, new PermissionCallback() {
            @Override
            public void onPermissionsNeverAskAgain(int i, List<String> list) {

            }

            @Override
            public void onRequestCancelled() {

            }

            @Override
            public void onPermissionsGranted(int i, List<String> list) {
                startScan();
            }

            @Override
            public void onPermissionsDenied(int i, List<String> list) {

            }
        }, "android.permission.BLUETOOTH_CONNECT")
        ) {
            startScan();
        }
    }

    /**
     * Opens the BLE setup screen for the device at row i; it fires only through the child-click
     * listener, which convert attaches to each row's pair button.
     */
    public final void onDeviceItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Ac321BLESet1Activity.startWithDevice(getActivity(), devNameAdapter.getData().get(i));
    }

    public final void startScan() {
        // With Bluetooth off, the enable request is shown with code 1 and this call returns
        // without scanning or changing the search UI.
        if (!BleUtil.isBluetoothEnabled(this)) {
            BleUtil.requestEnableBluetooth(this, 1);
            return;
        }
        BleUtil.prepareBluetooth(this);
        BleUtil.isBluetoothEnabled(this);
        BleManager.getInstance().init(this);
        tv_search_state.setText(R.string.ble_search);
        pb_search.setVisibility(View.VISIBLE);
        btn_research.setVisibility(View.GONE);
        // Clearing first keeps only devices found in this run; notifyDataSetChanged is needed
        // because the list is changed directly rather than through the adapter.
        devNameAdapter.getData().clear();
        devNameAdapter.notifyDataSetChanged();
        ViseBle.getInstance().startScan(scanCallback);
    }

    /**
     * Retry handler for the search button; it repeats startScan's UI reset and scan but skips the
     * Bluetooth-enabled check and the BleManager init.
     */
    public void btn_research(View view) {
        if (view.getId() == R.id.btn_research) {
            tv_search_state.setText(R.string.ble_search);
            pb_search.setVisibility(View.VISIBLE);
            btn_research.setVisibility(View.GONE);
            devNameAdapter.getData().clear();
            devNameAdapter.notifyDataSetChanged();
            ViseBle.getInstance().startScan(scanCallback);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_choose_add_dev;
    }

    @Override
    public void bindViews(Bundle bundle) {
        super.bindViews(bundle);
        // devNameAdapter is created here, so onStart and the scan callbacks depend on bindViews
        // having run first.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        devNameAdapter = new DevNameAdapter();
        devNameAdapter.bindToRecyclerView(recyclerView);
        devNameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Ac321ChooseAddDevActivity.this.onDeviceItemClick(baseQuickAdapter, view, i);
            }
        });
    }

    @Override
    public void onPause() {
        // Stops the scan when the screen leaves the foreground, so it does not keep running in the
        // background; onStart begins a fresh one on return.
        ViseBle.getInstance().stopScan(scanCallback);
        super.onPause();
    }

    @Override
    public void onStart() {
        // The list is emptied on every start, even when no scan follows because location is off or
        // a permission is refused.
        devNameAdapter.getData().clear();
        devNameAdapter.notifyDataSetChanged();
        // A location provider must be on in both SDK branches; otherwise only the settings dialog
        // is shown.
        if (isLocationEnabled(this)) {
            // On SDK 31 and above, BLUETOOTH_SCAN is requested first, and requestScanPermission
            // then asks for BLUETOOTH_CONNECT before scanning.
            if (Build.VERSION.SDK_INT >= 31) {
                if (checkPermissions(R.string.permissionss__ble_scan, PERMISSION_REQUEST_CODE, new PermissionCallback() {
                    @Override
                    public void onPermissionsNeverAskAgain(int i, List<String> list) {

                    }

                    @Override
                    public void onRequestCancelled() {

                    }

                    @Override
                    public void onPermissionsGranted(int i, List<String> list) {
                        requestScanPermission();
                    }

                    @Override
                    public void onPermissionsDenied(int i, List<String> list) {

                    }
                }, "android.permission.BLUETOOTH_SCAN")
                ) {
                    requestScanPermission();
                }
            } else if (checkPermissions(R.string.permissionss__ble_scan1, PERMISSION_REQUEST_CODE, new PermissionCallback() {
                @Override
                public void onPermissionsNeverAskAgain(int i, List<String> list) {

                }

                @Override
                public void onRequestCancelled() {

                }

                @Override
                public void onPermissionsGranted(int i, List<String> list) {
                    startScan();
                }

                @Override
                public void onPermissionsDenied(int i, List<String> list) {

                }
            }, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
            ) {
                startScan();
            }
        } else {
            // The positive button opens the system location settings; cancel only closes the
            // dialog, and the next onStart checks again.
            new AlertDialog.Builder(this).setMessage(R.string.permissionss__ble).setPositiveButton(R.string.confirmtsid321_, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    intent.setFlags(268435456);
                    startActivity(intent);
                }
            }).setNegativeButton(R.string.tsid321_cancel, null)
            .show();

        }
        super.onStart();
    }

    /**
     * Each add-device button starts its flow with a fixed type value: 4G passes 2 and double
     * screen passes 7 to Ac321DevPrepareActivity, NVR passes 3 to Ac321AddDeviceActivity, and
     * cloud passes 1 and outdoor 4 to Ac321ChooseAddWifiOrLineDevActivity; other ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tsid321_add_4g_dev:
                Ac321DevPrepareActivity.startWithActionAndType(getActivity(), null, null, null, 2);
                return;
            case R.id.tsid321_add_NVR_dev:
                Ac321AddDeviceActivity.startWithDevType(getActivity(), 3);
                return;
            case R.id.tsid321_add_cloud_dev:
                Ac321ChooseAddWifiOrLineDevActivity.startWithDevType(getActivity(), 1);
                return;
            case R.id.tsid321_add_double_screen_dev:
                Ac321DevPrepareActivity.startWithActionAndType(getActivity(), null, null, null, 7);
                return;
            case R.id.tsid321_add_outdoor_dev:
                Ac321ChooseAddWifiOrLineDevActivity.startWithDevType(getActivity(), 4);
                return;
            default:
                return;
        }
    }

    /**
     * Returns true when either the gps or the network provider is on; for example, gps off with
     * network on gives true, while a null context or a null LocationManager gives false.
     */
    public static boolean isLocationEnabled(Context context) {
        if (context != null) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean networkEnabled = false;
            boolean gpsEnabled = locationManager != null ? locationManager.isProviderEnabled("gps") : false;
            if (locationManager != null) {
                networkEnabled = locationManager.isProviderEnabled("network");
            }
            if (gpsEnabled || networkEnabled) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the help layout in a dialog whose OK button cancels it.
     */
    public void tv_search_help(View view) {
        View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_ble_search_help, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view1).show();
        view1.findViewById(R.id.btn_ok).setOnClickListener(v -> cancelDialog(dialog, v));
    }

    /**
     * The clicked view is not used; only the dialog is cancelled.
     */
    public static void cancelDialog(AlertDialog alertDialog, View view) {
        alertDialog.cancel();
    }

    /**
     * Row adapter for scanned devices: each row shows item.getName() and reports taps on its pair
     * button as child clicks.
     */
    public static class DevNameAdapter extends BaseQuickAdapter<BluetoothLeDevice, BaseViewHolder> {
        public DevNameAdapter() {
            super(R.layout.item_blue_dev);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, BluetoothLeDevice item) {
            baseViewHolder.setText(R.id.tv_dev_name, item.getName());
            baseViewHolder.addOnClickListener(R.id.btn_pair);
        }
    }
}
