// Stand-in for CameraX's ImageUtil (androidx.camera, not served): YUV_420_888 frame to NV21
// bytes.
package androidx.camera.core.internal.utils;

import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

public final class ImageUtil {
    private ImageUtil() {
    }

    public static byte[] yuv_420_888toNv21(ImageProxy image) {
        int width = image.getWidth();
        int height = image.getHeight();
        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        byte[] out = new byte[width * height + 2 * ((width + 1) / 2) * ((height + 1) / 2)];
        ImageProxy.PlaneProxy yPlane = planes[0];
        ByteBuffer y = yPlane.getBuffer();
        int pos = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                out[pos++] = y.get(row * yPlane.getRowStride() + col * yPlane.getPixelStride());
            }
        }
        ImageProxy.PlaneProxy uPlane = planes[1];
        ImageProxy.PlaneProxy vPlane = planes[2];
        ByteBuffer u = uPlane.getBuffer();
        ByteBuffer v = vPlane.getBuffer();
        for (int row = 0; row < (height + 1) / 2; row++) {
            for (int col = 0; col < (width + 1) / 2; col++) {
                out[pos++] = v.get(row * vPlane.getRowStride() + col * vPlane.getPixelStride());
                out[pos++] = u.get(row * uPlane.getRowStride() + col * uPlane.getPixelStride());
            }
        }
        return out;
    }
}
