// Stand-in for CameraX's ImageAnalysis (androidx.camera, not served): hands camera frames
// (YUV_420_888 ImageProxy) to the app's Analyzer on its executor. With STRATEGY_KEEP_ONLY_LATEST
// only one frame is out at a time: frames arriving meanwhile replace each other and the newest is
// delivered once the analyser closes its frame. With output rotation enabled the frame buffers are
// turned upright and report 0 degrees.
package androidx.camera.core;

import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    /**
     * Only STRATEGY_KEEP_ONLY_LATEST is defined here, although CameraX also has
     * STRATEGY_BLOCK_PRODUCER. Any other strategy value set on the Builder is handled in onFrame
     * as up to imageQueueDepth frames in flight, and frames beyond that are dropped.
     */
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private final int backpressureStrategy;
    private final int imageQueueDepth;
    private final boolean outputImageRotationEnabled;

    private Executor executor;
    private Analyzer analyzer;
    private int outstanding;
    private Frame pending;

    private static final class Frame {
        final byte[] nv21;
        final int width, height, rotationDegrees;

        Frame(byte[] nv21, int width, int height, int rotationDegrees) {
            this.nv21 = nv21;
            this.width = width;
            this.height = height;
            this.rotationDegrees = rotationDegrees;
        }
    }

    ImageAnalysis(Builder builder) {
        super(builder.targetResolution, builder.targetRotation);
        backpressureStrategy = builder.backpressureStrategy;
        imageQueueDepth = Math.max(1, builder.imageQueueDepth);
        outputImageRotationEnabled = builder.outputImageRotationEnabled;
    }

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** A new NV21 camera frame; rotationDegrees turns it upright for the target rotation. */
    void onFrame(byte[] nv21, int width, int height, int rotationDegrees) {
        Frame frame;
        synchronized (this) {
            if (analyzer == null) {
                return;
            }
            int limit = backpressureStrategy == STRATEGY_KEEP_ONLY_LATEST ? 1 : imageQueueDepth;
            frame = new Frame(nv21, width, height, rotationDegrees);
            if (outstanding >= limit) {
                if (backpressureStrategy == STRATEGY_KEEP_ONLY_LATEST) {
                    pending = frame;
                }
                return;
            }
            outstanding++;
        }
        dispatch(frame);
    }

    private void dispatch(Frame frame) {
        byte[] data = frame.nv21;
        int width = frame.width;
        int height = frame.height;
        int rotation = frame.rotationDegrees;
        if (outputImageRotationEnabled && rotation != 0) {
            data = Nv21.rotate(data, width, height, rotation);
            if (rotation == 90 || rotation == 270) {
                int t = width;
                width = height;
                height = t;
            }
            rotation = 0;
        }
        final Executor exec;
        final Analyzer target;
        synchronized (this) {
            exec = executor;
            target = analyzer;
        }
        if (exec == null || target == null) {
            onImageClosed();
            return;
        }
        final ImageProxy image = new Nv21ImageProxy(data, width, height, rotation, this::onImageClosed);
        exec.execute(() -> target.analyze(image));
    }

    private void onImageClosed() {
        Frame next;
        synchronized (this) {
            outstanding--;
            next = pending;
            pending = null;
            if (next == null) {
                return;
            }
            outstanding++;
        }
        dispatch(next);
    }

    public static final class Builder {
        private Size targetResolution;
        private int targetRotation;
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;
        private int imageQueueDepth = 6;
        private boolean outputImageRotationEnabled;

        public Builder setTargetResolution(Size resolution) {
            targetResolution = resolution;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            targetRotation = rotation;
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            backpressureStrategy = strategy;
            return this;
        }

        public Builder setImageQueueDepth(int depth) {
            imageQueueDepth = depth;
            return this;
        }

        public Builder setOutputImageRotationEnabled(boolean enabled) {
            outputImageRotationEnabled = enabled;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(this);
        }
    }
}
