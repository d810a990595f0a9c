/*
 * Passes each frame CameraX hands to the analyzer straight to a CameraStreamer. The width, height
 * and frame rate given to the streamer are fixed when the analyzer is built. analyze does not
 * close the image itself, so closing is left to encodeAndDeliver.
 */
package app.camera;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

/**
 * Hands each analysed camera frame to the streamer, which encodes it with the talk session's video
 * size and frame rate, delivers it and closes it.
 */
public class FrameAnalyzer implements ImageAnalysis.Analyzer {

    private final CameraStreamer streamer;
    private final int videoWidth;
    private final int videoHeight;
    private final int frameRate;

    public FrameAnalyzer(CameraStreamer streamer, int videoWidth, int videoHeight, int frameRate) {
        this.streamer = streamer;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.frameRate = frameRate;
    }

    @Override
    public void analyze(@NonNull ImageProxy image) {
        streamer.encodeAndDeliver(videoWidth, videoHeight, frameRate, image);
    }
}
