/*
 * Acts as a CameraX analyzer that forwards every frame to CameraXPreview.encodeFrame, together
 * with the width and height fixed when the analyzer was built. It keeps no other state, so a
 * different frame size needs a new analyzer.
 */
package camera;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.evnorel.ui.camerax.CameraXPreview;

/**
 * Hands each analysed camera frame of the preview screen to its encoder (which closes the frame).
 */
public class PreviewFrameAnalyzer implements ImageAnalysis.Analyzer {

    private final CameraXPreview preview;
    private final int width;
    private final int height;

    public PreviewFrameAnalyzer(CameraXPreview preview, int width, int height) {
        this.preview = preview;
        this.width = width;
        this.height = height;
    }

    @Override
    public void analyze(@NonNull ImageProxy image) {
        preview.encodeFrame(width, height, image);
    }
}
