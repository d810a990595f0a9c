/*
 * Covers two scan paths of Ac321CustomCaptureActivity. In the live path, the test fakes a back
 * camera and the camera permission and starts the scan from the add-device screen. It then hands
 * the preview its texture and reaches the Camera through reflection. A synthetic NV21 frame is fed
 * to it until the scanner finishes, and the result goes back to the caller. In the picture path,
 * the scan starts the way the 4G preparation screen starts it, and the image picker is answered
 * with PNG files made by qrPicture. Only a device-code JSON opens the add screen.
 */
package com.evnorel.ui.Page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.widget.EditText;

import com.evnorel.ui.JsonData.QrInfo;
import com.evnorel.ui.Page.DevicePkg.list.Ac321AddDeviceActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.CameraManager;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import picker.ImagePicker;
import picker.ImagePickerActivity;
import testsupport.Screens;
import testsupport.TestEnv;

/** QR scan: a camera frame showing a QR code is decoded and its text goes back to the screen that asked. */
@RunWith(RobolectricTestRunner.class)
public class Ac321CustomCaptureActivityTest {

    @Test
    public void decodesQrInCameraFrameAndReturnsTextToCaller() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Without a camera at index 0 and the granted permission, the barcode view has no camera
        // to open.
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(200, 0)); // the scan beep

        Ac321AddDeviceActivity caller = Screens.open(Ac321AddDeviceActivity.class,
                new Intent(app, Ac321AddDeviceActivity.class).putExtra("devType", 1));
        caller.findViewById(R.id.tsid321_bt_scan).performClick();
        // The same intent builds the capture activity below and later routes its result back to
        // the caller.
        ShadowActivity.IntentForResult scan = shadowOf(caller).getNextStartedActivityForResult();
        ActivityController<Ac321CustomCaptureActivity> capture = Robolectric.buildActivity(Ac321CustomCaptureActivity.class, scan.intent).setup();
        BarcodeView preview = ((DecoratedBarcodeView) capture.get().findViewById(R.id.tsid321_decoratedBarcodeView)).getBarcodeView();

        // The system hands the preview its surface once it is laid out.
        TextureView surface = (TextureView) preview.getChildAt(0);
        // The preview size and a laid-out surface are both needed before the texture is handed in.
        TestEnv.waitUntil("preview sized", () -> preview.getPreviewSize() != null && surface.getWidth() > 0);
        // Robolectric does not make the texture available on its own, so the test sets one and
        // calls the listener as the system would; that opens the camera preview.
        SurfaceTexture texture = new SurfaceTexture(0);
        surface.setSurfaceTexture(texture);
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, surface.getWidth(), surface.getHeight());
        // getCameraManager is not public, so reflection opens it to reach the Camera, whose shadow
        // can deliver preview frames.
        Method manager = CameraInstance.class.getDeclaredMethod("getCameraManager");
        manager.setAccessible(true);
        Camera camera = ((CameraManager) manager.invoke(preview.getCameraInstance())).getCamera();
        // Frames are only of use once the camera is previewing.
        TestEnv.waitUntil("camera previewing", () -> shadowOf(camera).isPreviewing());

        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame is built at the camera's own preview size, so its byte count matches what the
        // decoder expects.
        byte[] frame = qrFrame("SIM0000000000000001", size.width, size.height);
        // The frame is delivered again on every poll until the activity finishes, so whichever
        // preview callback the decoder has set at that moment receives it.
        TestEnv.waitUntil("code decoded", () -> {
            shadowOf(camera).invokePreviewCallback(frame);
            return capture.get().isFinishing();
        });
        Intent result = shadowOf(capture.get()).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(capture.get()).getResultCode());
        // SCAN_RESULT holds the decoded text, unchanged.
        assertEquals("SIM0000000000000001", result.getStringExtra("SCAN_RESULT"));

        // Hands the result to the caller as onActivityResult would; it must fill the umid field
        // with the text.
        shadowOf(caller).receiveResult(scan.intent, Activity.RESULT_OK, result);
        assertEquals("SIM0000000000000001", ((EditText) caller.findViewById(R.id.tsid321_et_umid)).getText().toString());
    }

    /**
     * Native graphics give Bitmap real pixels, so compress writes a PNG that the picked-picture
     * path can decode.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fourGScanDecodesPickedPictureAndOpensAddScreenOnlyForDeviceCodes() throws Exception {
        // The scan the 4G device preparation screen (Ac321DevPrepareActivity) starts.
        Intent scan = new IntentIntegrator(Robolectric.buildActivity(Activity.class).get()).setCaptureActivity(Ac321CustomCaptureActivity.class)
                .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE).addExtra("isAdd4GDev", true).createScanIntent();
        // The capture opened with isAdd4GDev set, which decides where a device code leads.
        Ac321CustomCaptureActivity capture = Screens.open(Ac321CustomCaptureActivity.class, scan);

        // The from-picture button starts the image picker for a result.
        capture.findViewById(R.id.btn_add_from_pic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());

        // Plain text decodes but is not a device code, so the scanner stays open.
        shadowOf(capture).receiveResult(pick.intent, Activity.RESULT_OK, picked(qrPicture("not a device code")));
        assertFalse("not a device code: the scanner stays", capture.isFinishing());

        // A JSON device code with its uid opens the add screen with a QrInfo carrying that uid,
        // and the scanner finishes.
        shadowOf(capture).receiveResult(pick.intent, Activity.RESULT_OK,
                picked(qrPicture("{\"qrCodeType\":1,\"uid\":\"SIM0000000000000003\",\"dev_type\":2}")));
        Intent add = shadowOf(capture).getNextStartedActivity();
        assertEquals(Ac321AddDeviceActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("SIM0000000000000003", ((QrInfo) add.getSerializableExtra("qrInfo")).uid);
        assertTrue(capture.isFinishing());
    }

    private static Intent picked(String path) {
        // The picker answers with a string list under EXTRA_RESULT; here it holds one path.
        return new Intent().putStringArrayListExtra(ImagePicker.EXTRA_RESULT, new ArrayList<>(Collections.singletonList(path)));
    }

    /** A PNG photo of a QR code with a white border, as the gallery holds it. */
    private static String qrPicture(String text) throws Exception {
        // A 300 by 300 module matrix; the bitmap below uses one pixel per matrix cell.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[300 * 300];
        for (int i = 0; i < pixels.length; i++) {
            // Index i is row-major: column i % 300, row i / 300, as createBitmap expects; for
            // example i = 301 is x 1, y 1.
            pixels[i] = code.get(i % 300, i / 300) ? Color.BLACK : Color.WHITE;
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888);
        // A temp file, so its path can be handed back like a gallery pick.
        File file = File.createTempFile("qrcode", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** An NV21 camera frame: the QR code in black on white in the middle, neutral colour. */
    private static byte[] qrFrame(String text, int width, int height) throws Exception {
        // The code takes half the shorter edge; for a 640 by 480 preview, side is 240.
        int side = Math.min(width, height) / 2;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 is a full Y plane followed by interleaved V/U at quarter size, width * height * 3 /
        // 2 bytes; 640 by 480 gives 460800.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // A value of 128 in the V/U bytes means no colour; the Y bytes are all rewritten below.
        Arrays.fill(nv21, (byte) 128);
        // Centres the code; for 640 by 480 with side 240, left is 200 and top is 120.
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Only pixels inside the centred square whose shifted matrix cell is set are dark.
                boolean dark = x >= left && x < left + side && y >= top && y < top + side && code.get(x - left, y - top);
                // Only the Y plane is written: 0 is black, 255 is white.
                nv21[y * width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return nv21;
    }
}
