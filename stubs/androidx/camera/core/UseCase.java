// Stand-in for CameraX's UseCase (androidx.camera, not served): something bound to a camera
// (Preview, ImageAnalysis), with the target size and rotation it asked for.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

public abstract class UseCase {
    final Size targetResolution;
    final int targetRotation;

    UseCase(Size targetResolution, int targetRotation) {
        this.targetResolution = targetResolution;
        this.targetRotation = targetRotation;
    }

    /** The target rotation in degrees (Surface.ROTATION_90 gives 90). */
    int targetRotationDegrees() {
        switch (targetRotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }
}
