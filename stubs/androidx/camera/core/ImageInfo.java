// Stand-in for CameraX's ImageInfo (androidx.camera, not served): facts about one frame.
package androidx.camera.core;

/**
 * Only rotation here; CameraX's ImageInfo also has a timestamp.
 */
public interface ImageInfo {
    /** Clockwise rotation that makes the frame upright for the target rotation. */
    int getRotationDegrees();
}
