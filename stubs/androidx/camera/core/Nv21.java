// Part of the CameraX stand-in (androidx.camera, not served): NV21 buffer rotation.
package androidx.camera.core;

final class Nv21 {
    private Nv21() {
    }

    /** The frame turned clockwise by degrees (90, 180 or 270). */
    static byte[] rotate(byte[] src, int width, int height, int degrees) {
        int ySize = width * height;
        byte[] dst = new byte[src.length];
        int outWidth = (degrees == 90 || degrees == 270) ? height : width;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int[] p = map(x, y, width, height, degrees);
                dst[p[1] * outWidth + p[0]] = src[y * width + x];
            }
        }
        int cw = width / 2, ch = height / 2, outCw = outWidth / 2;
        for (int y = 0; y < ch; y++) {
            for (int x = 0; x < cw; x++) {
                int[] p = map(x, y, cw, ch, degrees);
                int from = ySize + (y * cw + x) * 2;
                int to = ySize + (p[1] * outCw + p[0]) * 2;
                dst[to] = src[from];
                dst[to + 1] = src[from + 1];
            }
        }
        return dst;
    }

    private static int[] map(int x, int y, int width, int height, int degrees) {
        switch (degrees) {
            case 90:
                return new int[]{height - 1 - y, x};
            case 180:
                return new int[]{width - 1 - x, height - 1 - y};
            case 270:
                return new int[]{y, width - 1 - x};
            default:
                return new int[]{x, y};
        }
    }
}
