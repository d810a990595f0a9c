// Part of the CameraX stand-in (androidx.camera, not served): runs one device camera (Android's
// android.hardware.Camera API) for the use cases bound to it. The preview goes to the Preview's
// SurfaceProvider once it has one; every preview frame (NV21) goes to the ImageAnalysis. Open and
// close on the main thread.
package androidx.camera.core;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.util.Size;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * CameraX itself is built on android.hardware.camera2. This session instead drives the older
 * android.hardware.Camera API, so sizes, orientation and frame delivery follow that API's rules.
 */
@SuppressWarnings("deprecation")
public final class CameraSession {
    private static final String TAG = "CameraSession";

    private final CameraSelector selector;
    private final List<UseCase> useCases;
    private Camera camera;
    private SurfaceTexture offscreen;

    public CameraSession(CameraSelector selector, List<UseCase> useCases) {
        this.selector = selector;
        this.useCases = new ArrayList<>(useCases);
    }

    /** The device camera id for the selector's lens facing, or -1 if there is none. */
    public static int findCameraId(CameraSelector selector) {
        int facing = selector.lensFacing == CameraSelector.LENS_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        return -1;
    }

    public void open() {
        if (camera != null) {
            return;
        }
        int cameraId = findCameraId(selector);
        // When no camera matches the selector, this session only logs a warning and stays closed.
        // CameraX instead throws IllegalArgumentException when such a selector is bound.
        if (cameraId < 0) {
            Log.w(TAG, "no camera with lens facing " + selector.lensFacing);
            return;
        }
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot open camera " + cameraId, e);
            camera = null;
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        final boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;

        Preview preview = null;
        ImageAnalysis analysis = null;
        for (UseCase useCase : useCases) {
            if (useCase instanceof Preview) preview = (Preview) useCase;
            if (useCase instanceof ImageAnalysis) analysis = (ImageAnalysis) useCase;
        }
        // Preview and ImageAnalysis share the single preview size chosen here, taken from the
        // analysis target when there is one. CameraX resolves a separate resolution for each use
        // case.
        UseCase sizing = analysis != null ? analysis : preview;

        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = chooseSize(parameters.getSupportedPreviewSizes(), sizing == null ? null : sizing.targetResolution);
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
        camera.setParameters(parameters);
        Camera.Size actual = camera.getParameters().getPreviewSize();
        final int width = actual.width;
        final int height = actual.height;

        if (preview != null) {
            int degrees = preview.targetRotationDegrees();
            int display = front ? (360 - (info.orientation + degrees) % 360) % 360
                    : (info.orientation - degrees + 360) % 360;
            camera.setDisplayOrientation(display);
        }
        if (analysis != null) {
            int degrees = analysis.targetRotationDegrees();
            final int rotation = front ? (info.orientation + degrees) % 360 : (info.orientation - degrees + 360) % 360;
            final ImageAnalysis target = analysis;
            camera.setPreviewCallback((data, cam) -> target.onFrame(data, width, height, rotation));
        }

        offscreen = new SurfaceTexture(10);
        startPreviewOn(offscreen);
        if (preview != null) {
            final Preview p = preview;
            p.setSurfaceProviderChanged(() -> attach(p));
            attach(p);
        }
    }

    private void attach(Preview preview) {
        Preview.SurfaceProvider provider = preview.getSurfaceProvider();
        if (provider == null) {
            return;
        }
        final Camera owner = camera;
        provider.requestSurface(surface -> {
            if (camera != null && camera == owner) {
                startPreviewOn(surface);
            }
        });
    }

    private void startPreviewOn(SurfaceTexture surface) {
        try {
            camera.stopPreview();
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot start the camera preview", e);
        }
    }

    private static Camera.Size chooseSize(List<Camera.Size> sizes, Size target) {
        if (sizes == null || sizes.isEmpty() || target == null) {
            return null;
        }
        // Camera sizes are landscape; the target may be given either way round.
        int tw = Math.max(target.getWidth(), target.getHeight());
        int th = Math.min(target.getWidth(), target.getHeight());
        Camera.Size best = null;
        int bestCost = Integer.MAX_VALUE;
        for (Camera.Size s : sizes) {
            int cost = Math.abs(s.width - tw) + Math.abs(s.height - th);
            if (cost < bestCost) {
                best = s;
                bestCost = cost;
            }
        }
        return best;
    }

    public void close() {
        for (UseCase useCase : useCases) {
            if (useCase instanceof Preview) {
                ((Preview) useCase).setSurfaceProviderChanged(null);
            }
        }
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (offscreen != null) {
            offscreen.release();
            offscreen = null;
        }
    }
}
