/*
 * Runs a QR scanner screen around a DecoratedBarcodeView driven by a ZXing CaptureManager, with a
 * torch toggle. For 4G device adding it also shows buttons for manual entry and for picking a QR
 * image. bindViews creates the CaptureManager and starts decoding, and the lifecycle callbacks
 * forward to it. A picked image is decoded to text and parsed as QrInfo; only qrCodeType 1 opens
 * the add-device screen with that info and closes this one.
 */
package com.evnorel.ui.Page;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.stream.AppLog;

import com.alibaba.fastjson.JSON;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.meye.evnorel.R;
import com.evnorel.ui.JsonData.QrInfo;
import com.evnorel.ui.Page.DevicePkg.list.Ac321AddDeviceActivity;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import utils.AppLogger;
import utils.AppUtil;

import picker.ImagePicker;

public class Ac321CustomCaptureActivity extends Ac321WithBackActivity {
    public DecoratedBarcodeView barcodeView;
    public CaptureManager captureManager;
    /**
     * Torch state as set by toggleFlash; starts false and is never read back from the camera.
     */
    public boolean flashOn;

    public ViewfinderView viewfinderView;
    public TextView addManualButton;
    public TextView addFromPicButton;

    /**
     * Request code for the image picker, matched again in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 1;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_manual:    //手工添加
                // Passes an empty umid and type 2, then finishes so that going back from the add
                // screen does not return to the scanner.
                Ac321AddDeviceActivity.startWithUmidAndType(getActivity(), "", 2);
                finish();
                break;

            case R.id.btn_add_from_pic:    //从图库添加
                // Single selection with the camera allowed; the result comes back to
                // onActivityResult under REQUEST_IMAGE.
                ImagePicker.create()
                        .showCamera(true)
                        .singleSelect(true)
                        .previewEnabled(true)
                        .start(this, REQUEST_IMAGE);
                break;
            case R.id.tsid321_bt_flash:
                toggleFlash();
                break;
        }
    }

    public void toggleFlash() {
        // Without FEATURE_CAMERA_FLASH the user gets a toast and both flashOn and the torch stay
        // unchanged.
        if (!hasFlash()) {
            Toast.makeText(this, R.string.offlinetsid321_, Toast.LENGTH_SHORT).show();
            return;
        }

        // The flag and the torch are switched together, so flashOn mirrors the last command sent.
        if (!flashOn) {
            flashOn = true;
            barcodeView.setTorchOn();
        } else {
            flashOn = false;
            barcodeView.setTorchOff();
        }
    }

    public final boolean hasFlash() {
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_custom_capture;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_IMAGE:
                if (data != null) {
                    // The picker's paths are read from the select_result extra; every path is
                    // logged but only the first is decoded.
                    ArrayList<String> selectedPics = data.getStringArrayListExtra("select_result");
                    for (String path : selectedPics) {
                        AppLog.logBlue("SELECT_RESULT", "" + path);
                    }
                    if (selectedPics.size() > 0) {
                        Result result = AppUtil.decodeQrFromImage(selectedPics.get(0));
                        // An image with no readable QR code, or with empty text, ends the case
                        // without any message.
                        if (result != null && !TextUtils.isEmpty(result.getText())) {
                            QrInfo qrInfo;
                            try {
                                // Unlike QrInfo.parseQrCode, the text is mapped directly, so text
                                // that is not JSON ends the case through break and a bare uid
                                // string is not accepted.
                                qrInfo = JSON.parseObject(result.getText(), QrInfo.class);
                            } catch (com.alibaba.fastjson.JSONException e) {
                                break;
                            }
                            if (qrInfo != null) {
                                // Any other qrCodeType, including 0 when the field is missing,
                                // leaves the scanner open.
                                if (qrInfo.qrCodeType == 1) {
                                    Ac321AddDeviceActivity.startWithQrInfo(getActivity(), qrInfo);
                                    finish();
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the CaptureManager after the base teardown.
        captureManager.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first; only keys it does not consume reach the default
        // handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the CaptureManager can act on the camera permission result.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);

        // The isAdd4GDev extra, default false, decides whether the manual and gallery buttons
        // show.
        boolean is4gAdd = getIntent().getBooleanExtra("isAdd4GDev", false);
        if (is4gAdd) {
            addManualButton.setVisibility(View.VISIBLE);
            addFromPicButton.setVisibility(View.VISIBLE);

        } else {
            addManualButton.setVisibility(View.GONE);
            addFromPicButton.setVisibility(View.GONE);
        }
        // barcodeView must already be assigned here, since the manager is built on it and later
        // lifecycle callbacks forward to captureManager.
        captureManager = new CaptureManager(this, barcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        // initializeFromIntent reads scan options from the launching intent and saved state;
        // decode starts scanning, and the CaptureManager hands a scanned code back as this
        // activity's result.
        captureManager.decode();

        AppLogger.log("hasFlash: " + hasFlash());
    }
}
