/*
 * Callback that receives each encoded frame delivered by CameraStreamer.
 */
package app.camera;

import app.media.EncodedFrame;

public interface EncodedFrameListener {
    void onEncodedFrame(EncodedFrame frame);
}
