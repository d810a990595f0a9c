/*
 * Starts the camera preview with a single decode. The first barcode read is parsed by
 * QrInfo.parseQrCode and handed to the add-device screen, after which this screen closes. The
 * buttons close the screen, toggle the torch, or open the add-device screen without scan data. The
 * preview is resumed and paused along with the activity.
 */
package com.evnorel.ui.Page;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evnorel.ui.JsonData.QrInfo;
import com.evnorel.ui.Page.DevicePkg.list.Ac321AddDeviceActivity;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.meye.evnorel.R;

/**
 * Scans a device's QR code from the device list and opens the add-device screen with what it
 * holds; the add button opens that screen empty, for typing the device in.
 */
public class Ac321ScanQRCodeActivity extends Ac321WithBackActivity implements View.OnClickListener {

    public DecoratedBarcodeView barcodeView;
    /**
     * Tracks only the torch state this screen asked for; it starts off.
     */
    public boolean flashOn = false;

    public static void startScan(Activity activity) {
        activity.startActivity(new Intent(activity, Ac321ScanQRCodeActivity.class));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_scan_qrcode;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        barcodeView = findViewById(R.id.tsid321_decoratedBarcodeView);
        // An empty status text replaces the hint the barcode view shows by default.
        barcodeView.setStatusText("");
        findViewById(R.id.tsid321_back_btn).setOnClickListener(this);
        findViewById(R.id.tsid321_bt_flash).setOnClickListener(this);
        findViewById(R.id.tsid321_ib_add_dev).setOnClickListener(this);
        // decodeSingle delivers one result and then stops decoding, unlike continuous decoding.
        barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                onScanned(result.getText());
            }
        });
    }

    public void onScanned(String text) {
        // A result with no text is ignored and the screen stays open.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        QrInfo qrInfo = QrInfo.parseQrCode(text);
        Ac321AddDeviceActivity.startWithQrInfo(this, qrInfo);
        // Because this screen finishes, Back from the add-device screen skips the scanner.
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tsid321_back_btn) {
            finish();
        } else if (id == R.id.tsid321_bt_flash) {
            // Without a camera flash the press is ignored and flashOn is left as it was.
            if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                return;
            }
            flashOn = !flashOn;
            if (flashOn) {
                barcodeView.setTorchOn();
            } else {
                barcodeView.setTorchOff();
            }
        } else if (id == R.id.tsid321_ib_add_dev) {
            Ac321AddDeviceActivity.startWithUmidAndType(this, "", 2);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        // The camera preview is paused before the activity's own pause runs, mirroring onResume,
        // where it is resumed afterwards.
        barcodeView.pause();
        super.onPause();
    }
}
