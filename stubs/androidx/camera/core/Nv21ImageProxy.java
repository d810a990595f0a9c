// Part of the CameraX stand-in (androidx.camera, not served): an ImageProxy over one NV21 frame,
// seen as YUV_420_888 planes (Y; U and V interleaved with pixel stride 2).
package androidx.camera.core;

import android.graphics.ImageFormat;

import java.nio.ByteBuffer;

final class Nv21ImageProxy implements ImageProxy {
    private final int width;
    private final int height;
    private final PlaneProxy[] planes;
    private final ImageInfo imageInfo;
    private Runnable onClose;

    Nv21ImageProxy(byte[] nv21, int width, int height, int rotationDegrees, Runnable onClose) {
        this.width = width;
        this.height = height;
        this.onClose = onClose;
        int ySize = width * height;
        int chromaSize = ySize / 2;
        planes = new PlaneProxy[]{
                plane(ByteBuffer.wrap(nv21, 0, ySize).slice(), width, 1),
                plane(ByteBuffer.wrap(nv21, ySize + 1, chromaSize - 1).slice(), width, 2),
                plane(ByteBuffer.wrap(nv21, ySize, chromaSize - 1).slice(), width, 2),
        };
        imageInfo = () -> rotationDegrees;
    }

    private static PlaneProxy plane(final ByteBuffer buffer, final int rowStride, final int pixelStride) {
        return new PlaneProxy() {
            @Override
            public int getRowStride() {
                return rowStride;
            }

            @Override
            public int getPixelStride() {
                return pixelStride;
            }

            @Override
            public ByteBuffer getBuffer() {
                return buffer;
            }
        };
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public PlaneProxy[] getPlanes() {
        return planes;
    }

    @Override
    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    @Override
    public void close() {
        Runnable callback;
        synchronized (this) {
            callback = onClose;
            onClose = null;
        }
        if (callback != null) {
            callback.run();
        }
    }
}
