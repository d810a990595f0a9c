// Stand-in for CameraX's ImageProxy (androidx.camera, not served): one YUV_420_888 camera frame
// handed to an ImageAnalysis.Analyzer; it must be closed before the next frame is delivered.
package androidx.camera.core;

import java.nio.ByteBuffer;

/**
 * Lacks getFormat and getCropRect, unlike CameraX's ImageProxy.
 */
public interface ImageProxy extends AutoCloseable {
    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    ImageInfo getImageInfo();

    @Override
    void close();

    interface PlaneProxy {
        int getRowStride();

        int getPixelStride();

        ByteBuffer getBuffer();
    }
}
