/*
 * Captures camera frames with CameraX, shows them in a PreviewView, encodes them to H.264 and
 * hands each encoded frame to the ConnectListener and to an optional EncodedFrameListener.
 * setTalkInfo must be called before bindCamera, because the talk info supplies the analysis size
 * and frame rate. bindCamera waits for the camera provider and then runs startCamera, which binds
 * a preview and an image analysis use case whose analyzer runs on a single-thread executor. The
 * encoder is built lazily on that thread and released there by release(), so encoding and teardown
 * are serialized. switchLens, toggleCamera and toggleTalk rebind or unbind the camera and flip
 * media switches on the controller.
 */
package app.camera;

import android.annotation.SuppressLint;
import android.util.Size;

import androidx.activity.ComponentActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.internal.utils.ImageUtil;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import app.util.DrawableUtil;
import com.google.common.util.concurrent.ListenableFuture;
import core.ConnectListener;
import app.media.EncodedFrame;
import app.stream.AppLog;
import app.stream.TalkInfoFilter;
import app.talk.TalkThread;

import com.Player.Source.MediaTalkInfo;
import com.Player.TFrameInfo;
import com.video.h264.H264VideoEncode;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraStreamer {
    public final String logTag = getClass().getSimpleName();

    public EncodedFrameListener frameListener;

    public ComponentActivity activity;
    public ConnectListener controller;

    public PreviewView previewView;

    public H264VideoEncode encoder;
    public TFrameInfo frameInfo;
    public ByteBuffer outBuffer;

    public ProcessCameraProvider cameraProvider;
    /**
     * Single thread, so frame encoding and the encoder release queued by release() run one at a
     * time, in the order they were submitted.
     */
    public ExecutorService analysisExecutor = Executors.newSingleThreadExecutor();

    public MediaTalkInfo talkInfo;

    /**
     * Both flags start true, so the first toggleCamera or toggleTalk on a connected controller
     * turns that medium off.
     */
    public boolean isCameraOpen = true;
    public boolean isTalkOpen = true;

    // Lens facing passed to the camera selector; switchLens() swaps it between 0 and 1
    public int lensFacing = 0;

    public long lastEncodeTime = 0;

    public CameraStreamer(ComponentActivity activity, ConnectListener controller, PreviewView previewView) {
        this.activity = activity;
        this.controller = controller;
        this.previewView = previewView;
    }

    /**
     * Sets isTalking before starting the thread, so the new TalkThread sees the flag already set.
     */
    public void startTalkSession() {
        controller.isTalking = true;
        new TalkThread(controller).start();
    }

    @SuppressLint("RestrictedApi")
    public void bindCamera() {
        // Returns silently until setTalkInfo has been called, because startCamera reads the video
        // size and frame rate from talkInfo.
        if (talkInfo == null) return;
        if (previewView == null) return;

        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(activity);
        // startCamera runs once the provider future completes, on the executor returned by
        // DrawableUtil.getMainExecutor.
        cameraProviderFuture.addListener(() -> startCamera(cameraProviderFuture), DrawableUtil.getMainExecutor(activity));
    }

    public final void encodeAndDeliver(int videoWidth, int videoHeight, int cameraFrameRate,ImageProxy image) {
        // Converts the CameraX frame to an NV21 byte array, which is the input handed to the
        // encoder.
        byte[] bytes = ImageUtil.yuv_420_888toNv21(image);
        // The encoder is created on the first frame, using that call's width, height and rate, and
        // is kept for later frames. Only release() nulls it, after which the next frame builds a
        // new one. The output buffer holds ten bytes per pixel, so 640x480 gives 3,072,000 bytes.
        if (this.encoder == null) {
            this.encoder = new H264VideoEncode();
            this.frameInfo = new TFrameInfo();
            this.outBuffer = ByteBuffer.allocate(videoWidth * videoHeight * 10);
            encoder.init(videoWidth,
                    videoHeight,
                    cameraFrameRate);
            encoder.start();
        }

        outBuffer.clear();
        // Encodes straight into the buffer's backing array. A result above zero is the byte count
        // of the encoded frame; any other result delivers nothing.
        int enc_ret = this.encoder.encode(bytes, bytes.length, outBuffer.array(), outBuffer.capacity(), frameInfo);
        if (enc_ret > 0) {
            outBuffer.position(0);
            if (controller != null) {
                int frameType = 0;
                // An encoder frameType of 1 is passed on as 1, and every other value is sent as 2.
                if (frameInfo.frameType == 1) {
                    frameType = 1;
                } else {
                    frameType = 2;
                }
                if (this.lastEncodeTime != 0) {
                    long cost = System.currentTimeMillis() - this.lastEncodeTime;
                    String costMessage = "time cost =" + cost + ",+ length=" + enc_ret;
                }
                this.lastEncodeTime = System.currentTimeMillis();
                controller.sendVideoFrame(0, frameType, outBuffer, enc_ret);
            }
            if (frameListener != null) {
                // Copies exactly enc_ret bytes into a fresh array, so the listener keeps its data
                // after outBuffer is reused for the next frame.
                byte[] data = new byte[enc_ret];
                outBuffer.get(data, 0, enc_ret);
                EncodedFrame encodedFrame = new EncodedFrame();
                encodedFrame.setLength(enc_ret);
                encodedFrame.setData(data);
                frameListener.onEncodedFrame(encodedFrame);
            }
        }
        // Closing the ImageProxy lets CameraX deliver the next frame, since the analysis queue
        // holds only one image.
        image.close();
    }

    public final void startCamera(ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        try {
            int videoWidth = talkInfo.iVideoWidth;
            int videoHeight = talkInfo.iVideoHeight;
            int videoFrameRate = talkInfo.iVideoFrameRate;
            cameraProvider = cameraProviderFuture.get();
            Preview preview = new Preview.Builder()
                    .setTargetResolution(new Size(576, 720))
                    .setTargetRotation(0)
                    .build();
            ImageAnalysis imageAnalysis =
                    new ImageAnalysis.Builder()
                            .setTargetResolution(new Size(videoWidth, videoHeight))
                            .setTargetRotation(0)
                            .setOutputImageRotationEnabled(true)
                            .setBackpressureStrategy(0)
                            .setImageQueueDepth(1)

                            .build();

            // 设置图像分析器的抽象类ImageAnalysis.Analyzer的实现
            imageAnalysis.setAnalyzer(analysisExecutor, new FrameAnalyzer(this,videoWidth,videoHeight,videoFrameRate));
            CameraSelector cameraSelector = new CameraSelector.Builder()
                    .requireLensFacing(lensFacing)
                    .build();
            // Unbinding first makes a rebind after switchLens or toggleCamera replace the previous
            // use cases instead of adding to them.
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(activity, cameraSelector, preview, imageAnalysis);
            previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
        } catch (ExecutionException | InterruptedException e) {
            // A failed or interrupted provider lookup is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Flips between the two lens values and rebinds, so the rebind is subject to bindCamera's
     * talkInfo and previewView checks.
     */
    public void switchLens() {
        if (lensFacing == 0) {
            lensFacing = 1;
        } else {
            lensFacing = 0;
        }
        bindCamera();
    }

    /**
     * Unbinds the camera, marks the controller as not talking and stops it, then queues the
     * encoder release behind any frame that is still being encoded.
     */
    public void release() {
        if (cameraProvider != null) cameraProvider.unbindAll();
        if (controller != null) {
            controller.isTalking = false;
            controller.stop();
        }
        // The encoder is freed on the analysis thread so that it never overlaps a frame in progress.
        analysisExecutor.execute(() -> {
            if (encoder != null) {
                encoder.release();
                encoder = null;
            }
        });
    }

    public boolean toggleCamera() {
        // Without a connected controller nothing changes, and the current state is returned.
        if (controller != null && controller.isConnected) {
            if (isCameraOpen) {
                // Media switch channel 0 carries the camera state here: 0 when closing, and 1 when
                // reopening, which also rebinds the camera.
                controller.setMediaSwitch(0, 0);
                isCameraOpen = false;
                if (cameraProvider != null) cameraProvider.unbindAll();
            } else {
                controller.setMediaSwitch(0, 1);
                isCameraOpen = true;
                bindCamera();
            }
            AppLog.logBlue("setCameraOpen", ",isCameraOpen=" + isCameraOpen);
        }
        return isCameraOpen;
    }

    public boolean toggleTalk() {
        if (controller != null && controller.isConnected) {
            if(isTalkOpen) {
                // Channel 1 carries the talk state. Closing clears isTalking, and reopening starts
                // a new talk session through startTalkSession.
                controller.setMediaSwitch(1, 0);
                controller.isTalking = false;
                isTalkOpen = false;
            } else {
                controller.setMediaSwitch(1, 1);
                startTalkSession();
                isTalkOpen = true;
            }
            AppLog.logBlue("setTalkOpen", ",isTalkOpen=" + isTalkOpen);
        }
        return isTalkOpen;
    }

    public void sendCommand(TalkInfoFilter talkInfo1) {
        if (controller != null) {
            controller.sendCommand(talkInfo1);
        }
    }

    public void setFrameListener(EncodedFrameListener listener) {
        this.frameListener = listener;
    }

    public void setTalkInfo(MediaTalkInfo talkInfo1) {
        this.talkInfo = talkInfo1;
    }

    public MediaTalkInfo getTalkInfo() {
        return talkInfo;
    }

    public int getLensFacing() {
        return lensFacing;
    }
}
