// Stand-in for CameraX's Preview (androidx.camera, not served): shows the camera picture on the
// surface of a SurfaceProvider (a PreviewView).
package androidx.camera.core;

import android.graphics.SurfaceTexture;
import android.util.Size;

import java.util.function.Consumer;

/**
 * CameraX's SurfaceProvider gets onSurfaceRequested with a SurfaceRequest; this stub's provider is
 * asked through requestSurface and hands back a SurfaceTexture instead.
 */
public final class Preview extends UseCase {

    /** Supplies the SurfaceTexture the camera draws the preview on. */
    public interface SurfaceProvider {
        /** Calls onReady (on the main thread) once the surface exists. */
        void requestSurface(Consumer<SurfaceTexture> onReady);
    }

    private SurfaceProvider surfaceProvider;
    private Runnable surfaceProviderChanged;

    Preview(Size targetResolution, int targetRotation) {
        super(targetResolution, targetRotation);
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        Runnable changed = surfaceProviderChanged;
        if (changed != null) {
            changed.run();
        }
    }

    SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** The camera session to tell when the surface provider changes (null when unbound). */
    void setSurfaceProviderChanged(Runnable listener) {
        surfaceProviderChanged = listener;
    }

    public static final class Builder {
        private Size targetResolution;
        private int targetRotation;

        public Builder setTargetResolution(Size resolution) {
            targetResolution = resolution;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            targetRotation = rotation;
            return this;
        }

        public Preview build() {
            return new Preview(targetResolution, targetRotation);
        }
    }
}
