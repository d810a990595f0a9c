/*
 * Robolectric tests of QR-code network setup with a simulated new camera. The first test enters a
 * Wi-Fi password, steps through the prepare screen to the QR screen, decodes the bitmap it shows
 * with ZXing and passes the text to the camera, then binds and adds the camera under a name. The
 * second opens the LAN search screen before and after the camera has received a setup, expecting a
 * no-device toast the first time and a start of the add-device screen the second time.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.NewCamera.click;
import static testsupport.Screens.open;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.Player.web.response.DevItemInfo;
import com.evnorel.ui.Page.DevicePkg.list.Ac321AddDeviceActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.meye.evnorel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import device.SimulatedDevice;
import testsupport.NewCamera;
import testsupport.ServerTest;
import testsupport.TestEnv;

/**
 * QR mode: the phone shows a QR code of the Wi-Fi, the new camera reads it, comes online and is
 * added; the LAN search screen of this mode says when no camera is found.
 */
@RunWith(RobolectricTestRunner.class)
public class Ac321QRSet2ActivityTest extends ServerTest {

    @Test
    public void cameraReadsTheWifiFromTheQrCodeComesOnlineAndIsAdded() throws Exception {
        SimulatedDevice camera = NewCamera.signIn(server);
        Ac321QRSet1Activity wifi = open(Ac321QRSet1Activity.class, new Intent(RuntimeEnvironment.getApplication(), Ac321QRSet1Activity.class));
        // A password with a double quote and a backslash checks that such characters survive the
        // trip through the QR text to the camera.
        wifi.pwdEdit.setText("home\"pass\\1");
        Ac321DevPrepareActivity prepare = open(Ac321DevPrepareActivity.class, click(wifi, R.id.tsid321_next));
        Ac321QRSet2Activity qr = open(Ac321QRSet2Activity.class, click(prepare, R.id.tsid321_tv_next));
        // The code image is set asynchronously, so the test waits for a drawable before reading
        // it.
        TestEnv.waitUntil("QR code shown", () -> qr.qrCodeView.getDrawable() != null);

        // The camera's lens reads the code off the phone's screen.
        assertNotNull(camera.receiveSetup(decode(((BitmapDrawable) qr.qrCodeView.getDrawable()).getBitmap())));
        // The camera's stored current SSID must equal the home network the test's Wi-Fi screen
        // used.
        assertEquals(NewCamera.HOME_WIFI, camera.setting(115).getString("CurSsid"));
        // The tap yields the next intent; bindAndAdd finishes adding the camera with the name
        // Hall.
        DevItemInfo added = NewCamera.bindAndAdd(server, click(qr, R.id.tsid321_heard_bi_btn), "Hall");
        assertEquals("Hall", added.node_name);
    }

    @Test
    public void searchForTheSetUpCameraSaysNoDeviceUntilItIsOnTheLan() {
        SimulatedDevice camera = NewCamera.signIn(server);
        // The search screen is given the camera's id under umid.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), Ac321QRSet3Activity.class).putExtra("umid", camera.id);
        Ac321QRSet3Activity notYet = open(Ac321QRSet3Activity.class, search);
        String none = notYet.getString(R.string.no_search_tsid321_device);
        TestEnv.waitUntil("no device found", () -> none.equals(ShadowToast.getTextOfLatestToast()));
        // While the camera is not on the LAN, the screen starts no next activity.
        assertNull(shadowOf(notYet).getNextStartedActivity());

        // A setup given directly as text puts the camera on the LAN without the QR step.
        camera.receiveSetup("{\"ssid\":\"home-net\",\"pwd\":\"home-pass\",\"random\":\"0042\"}");
        // A fresh screen from the same intent now finds the camera and moves on.
        Intent add = NewCamera.next(open(Ac321QRSet3Activity.class, search));
        assertEquals(Ac321AddDeviceActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(camera.id, add.getStringExtra("umid"));
    }

    /**
     * Copies the bitmap's ARGB pixels into an array, e.g. a 300 by 300 image gives 90,000 ints
     * with a stride of 300; RGBLuminanceSource turns them into gray levels and HybridBinarizer
     * into black and white. The PURE_BARCODE hint tells the reader the image holds only the code,
     * unrotated.
     */
    private static String decode(Bitmap image) throws Exception {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        return new QRCodeReader().decode(bits, Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
