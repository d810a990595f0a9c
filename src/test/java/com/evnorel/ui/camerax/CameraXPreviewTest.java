package com.evnorel.ui.camerax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;

import androidx.camera.lifecycle.ProcessCameraProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;

import testsupport.TestEnv;

/** Camera preview: the back camera's frames reach the screen's own analysis, which encodes them. */
@RunWith(RobolectricTestRunner.class)
public class CameraXPreviewTest {

    @Test
    public void cameraFrameIsAnalysedAndEncoded() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        CameraXPreview screen = Robolectric.buildActivity(CameraXPreview.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraXPreview.class)).setup().get();
        Camera camera = (Camera) field(field(ProcessCameraProvider.getInstance(screen).get(), "session"), "camera");
        assertTrue(shadowOf(camera).isPreviewing());
        Camera.Size size = camera.getParameters().getPreviewSize();
        System.out.println("DBG size " + size.width + "x" + size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int i = 0; i < size.width * size.height; i++) frame[i] = (byte) (i % size.width);
        shadowOf(camera).invokePreviewCallback(frame);
        TestEnv.waitUntil("frame encoded", () -> screen.encoder != null);
        Thread.sleep(500);
        System.out.println("DBG codec " + field(screen.encoder, "codec") + " cfg " + ((byte[]) field(screen.encoder, "config")).length);
        shadowOf(camera).invokePreviewCallback(frame); Thread.sleep(500); System.out.println("DBG second " + java.util.Arrays.toString(java.util.Arrays.copyOf(screen.outputBuffer.array(), 16)));
        System.out.println("DBG cap " + screen.outputBuffer.capacity());
        byte[] out = screen.outputBuffer.array();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 64; i++) sb.append(out[i] & 0xff).append(' ');
        System.out.println("DBG out " + sb);
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
