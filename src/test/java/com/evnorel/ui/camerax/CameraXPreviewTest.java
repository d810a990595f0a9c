/*
 * Checks that a frame from the back camera, mounted at 90 degrees, reaches the preview screen's
 * analysis and comes out encoded upright in outputBuffer.
 */
package com.evnorel.ui.camerax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import testsupport.Screens;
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

        CameraXPreview screen = Screens.open(CameraXPreview.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraXPreview.class));
        Camera camera = TestEnv.cameraOf(screen);
        assertTrue(shadowOf(camera).isPreviewing());
        // A landscape frame from the sensor (mounted at 90 degrees) whose brightness grows with the column.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Only the luma plane (the first width*height bytes) is filled, each byte holding its
        // column index; the chroma part stays zero.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int i = 0; i < size.width * size.height; i++) {
            frame[i] = (byte) (i % size.width);
        }
        shadowOf(camera).invokePreviewCallback(frame);

        // The analysis encodes it upright (240 wide; Robolectric's codec passes its input through), so the
        // first encoded rows are the frame's first columns.
        TestEnv.waitUntil("frame encoded", () -> screen.outputBuffer != null && screen.outputBuffer.array()[480] == 2);
        // 240 * 320 * 2 = 153,600 bytes.
        assertEquals(240 * 320 * 2, screen.outputBuffer.capacity());
        assertEquals(0, screen.outputBuffer.array()[239]);
        assertEquals(1, screen.outputBuffer.array()[240]);
    }
}
