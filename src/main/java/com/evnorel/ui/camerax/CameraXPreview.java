/*
 * Shows a back-camera preview and sends a low-resolution analysis stream to a frame analyzer, and
 * can encode analysis frames with an H.264 encoder. Setup runs bindViews, then a camera-permission
 * check, then bindCamera, which waits for the camera provider, then bindPreview, which binds a
 * Preview and an ImageAnalysis use case to this activity's lifecycle. encodeFrame keeps the
 * encoder and its output buffer in fields, creates them on its first call and reuses them after
 * that. The static helpers pack the planes of a YUV_420_888 ImageProxy into one byte array in
 * three layouts. onDestroy unbinds every use case.
 */
package com.evnorel.ui.camerax;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.internal.utils.ImageUtil;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import camera.PreviewFrameAnalyzer;

import com.Player.TFrameInfo;
import com.google.common.util.concurrent.ListenableFuture;
import com.meye.evnorel.R;
import com.video.h264.H264VideoEncode;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ui.binding.CameraXBinding;

import permission.PermissionCallbacks;

public class CameraXPreview extends Ac321WithBackActivity {

    public CameraXBinding binding;

    /**
     * Created by the first encodeFrame call and reused by later calls; it is null until then.
     */
    public H264VideoEncode encoder;
    /**
     * Sized from the width and height passed to the first encodeFrame call, at two bytes per
     * pixel.
     */
    public ByteBuffer outputBuffer;

    public static void start(Context context) {
        Intent intent = new Intent(context, CameraXPreview.class);
        context.startActivity(intent);
    }

    @Override
    public View getContentView() {
        binding = CameraXBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            ProcessCameraProvider.getInstance(this).get().unbindAll();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * A single-thread executor runs analysis callbacks one at a time, so the analyzer never runs
     * concurrently with itself.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        // When checkPermissions returns true, the camera is bound at once. Otherwise binding waits
        // for the grant callback, and a denial only shows a message.
        if (checkPermissions(R.string.permissions_tsid321_desc, 100, new PermissionCallbacks() {

            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                bindCamera(getActivity(), binding.viewFinder);
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {
                CameraXPreview.showMessage(CameraXPreview.this, CameraXPreview.this.getString(R.string.permission_tsid321_camrea));
            }
        }, Manifest.permission.CAMERA)) {
            bindCamera(getActivity(), binding.viewFinder);
        }
    }

    @SuppressLint("RestrictedApi")
    public final void bindCamera(Context context, PreviewView previewView) {
        //获取ProcessCameraProvider的实例 监听ProcessCameraProvider的初始化完成事件
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(context);
        //添加监听器
        cameraProviderFuture.addListener(() -> {
            bindPreview(cameraProviderFuture, previewView);
        }, ContextCompat.getMainExecutor(this));
    }

    public final void bindPreview(ListenableFuture<ProcessCameraProvider> cameraProviderFuture, PreviewView previewView) {
        try {
            //绑定用例 获取ProcessCameraProvider对象
            ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
            //创建 Preview 类，然后获取 PreviewView 提供的 Surface Provider
            //下面是设置预览帧分辨率。设置预览帧角度。
            Preview preview = new Preview.Builder()
                    .setTargetResolution(new Size(1080, 1820))
                    .setTargetRotation(Surface.ROTATION_0)
                    .build();

            // With queue depth 1 and keep-only-latest, frames that arrive while the analyzer is
            // busy are dropped. Output rotation makes CameraX rotate each image before the
            // analyzer receives it.
            ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                    .setTargetResolution(new Size(240, 320))
                    .setTargetRotation(Surface.ROTATION_0)
                    .setImageQueueDepth(1)
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .setOutputImageRotationEnabled(true)
                    .build();

            imageAnalysis.setAnalyzer(executor, new PreviewFrameAnalyzer(this, 240, 320));

            //选择一个摄像头，这里是后置
            CameraSelector cameraSelector = new CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build();
            // This clears use cases bound earlier to the process-wide provider, so the new Preview
            // and ImageAnalysis pair replaces them rather than adding to them.
            cameraProvider.unbindAll();
            //调用bindToLifecycle()方法绑定一系列操作
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis);

            // COMPATIBLE makes PreviewView render through a TextureView.
            previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
            //显示提供Surface窗口
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public final void encodeFrame(int width, int height, ImageProxy image) {
        StringBuilder builder = new StringBuilder();
        builder.append("宽高: ");
        builder.append(image.getWidth());
        builder.append("X");
        builder.append(image.getHeight());
        builder.append(",旋转角度: ");
        builder.append(image.getImageInfo().getRotationDegrees());

        byte[] nv21 = ImageUtil.yuv_420_888toNv21(image);
        // The encoder is sized from the first frame only, so later calls with a different width or
        // height reuse that first configuration.
        if (null == encoder) {
            encoder = new H264VideoEncode();
            outputBuffer = ByteBuffer.allocate(width * height * 2);
            encoder.init(width, height, 15);
            encoder.start();
        }
        // clear() resets position and limit so each frame is written from index 0 of the same
        // backing array.
        outputBuffer.clear();

        TFrameInfo frameInfo = new TFrameInfo();
        // The encoder writes into the backing array directly. The return value is the number of
        // encoded bytes, and only a positive length is copied out.
        int length = encoder.encode(nv21, nv21.length, outputBuffer.array(), outputBuffer.capacity(), frameInfo);
        StringBuilder builder1 = new StringBuilder();
        builder1.append("nv21 size=");
        builder1.append(nv21.length);
        builder1.append(",");
        builder1.append("VideoEncodeInput result: ");
        builder1.append(length);
        if (length > 0) {
            outputBuffer.position(0);

            byte[] data = new byte[length];
            outputBuffer.get(data, 0, length);
        }
        // Closing the frame hands it back to CameraX. With keep-only-latest, no new frame is
        // delivered until the current one is closed.
        image.close();
    }

    /**
     * These static methods forward to instance methods of the given activity.
     */
    public static void onFrame(CameraXPreview activity, int width, int height, ImageProxy image) {
        activity.encodeFrame(width, height, image);
    }

    public static Activity activityOf(CameraXPreview activity) {
        return activity.getActivity();
    }

    public static void startCameraPreview(CameraXPreview activity, Context context, PreviewView previewView) {
        activity.bindCamera(context, previewView);
    }

    public static void showMessage(CameraXPreview activity, String msg) {
        activity.toast(msg);
    }

    /**
     * Copies the Y, U and V buffers back to back as they are, including any row-stride padding.
     * Each get advances that buffer's position, so a second call on the same image reads nothing
     * more.
     */
    public static byte[] planesToBytes(ImageProxy image) {
        int Yw = image.getWidth();
        int Yh = image.getHeight();
        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        ByteBuffer yBuffer = planes[0].getBuffer();
        int YpixStride = planes[0].getPixelStride();
        int yrowStride = planes[0].getRowStride();
        // The array length is the sum of the three buffer capacities, so its layout follows the
        // camera's strides rather than a fixed format.
        byte[] nv21 = new byte[yBuffer.capacity() + planes[1].getBuffer().capacity() +
                planes[2].getBuffer().capacity()];
        yBuffer.get(nv21, 0, yBuffer.capacity());
        planes[1].getBuffer().get(nv21, yBuffer.capacity(), planes[1].getBuffer().capacity());
        planes[2].getBuffer().get(nv21, yBuffer.capacity() + planes[1].getBuffer().capacity(),
                planes[2].getBuffer().capacity());
        return nv21;
    }

    public static byte[] yuv420ToI420(@NonNull ImageProxy image) {
        // Y_SIZE is width*height
        // U_SIZE and V_SIZE are width*height/4
        ImageProxy.PlaneProxy planeY = image.getPlanes()[0];
        ImageProxy.PlaneProxy planeU = image.getPlanes()[1];
        ImageProxy.PlaneProxy planeV = image.getPlanes()[2];

        ByteBuffer bufferY = planeY.getBuffer();
        ByteBuffer bufferU = planeU.getBuffer();
        ByteBuffer bufferV = planeV.getBuffer();

        // Rewinding lets the conversion read from the start even if an earlier reader moved the
        // positions.
        bufferY.rewind();
        bufferU.rewind();
        bufferV.rewind();

        int ySize = bufferY.remaining();

        // For a 240x320 image, the chroma part is 240*320/2 = 38400 bytes. ySize counts stride
        // padding, so the array can end with unused zero bytes when the Y row stride is larger
        // than the width.
        byte[] data = new byte[ySize + (image.getWidth() * image.getHeight() / 2)];
        int pos = 0;

        // copy Y
        for (int row = 0; row < image.getHeight(); row++) {
            bufferY.get(data, pos, image.getWidth());
            pos += image.getWidth();
            // skip to the next line
            bufferY.position(Math.min(ySize, bufferY.position() - image.getWidth() + planeY.getRowStride()));
        }

        // Calculate chunk size
        int chromaHeight = image.getHeight() / 2;
        int chromaWidth = image.getWidth() / 2;

        int vRowStride = planeV.getRowStride();
        int uRowStride = planeU.getRowStride();
        int vPixelStride = planeV.getPixelStride();
        int uPixelStride = planeU.getPixelStride();

        // Create reusable row buffers
        byte[] vRow = new byte[vRowStride];
        byte[] uRow = new byte[uRowStride];

        // Copy data row by row
        for (int row = 0; row < chromaHeight; row++) {
            // The last chroma row in the buffer can be shorter than a full row stride, so the read
            // is capped by what remains.
            bufferV.get(vRow, 0, Math.min(vRowStride, bufferV.remaining()));
            bufferU.get(uRow, 0, Math.min(uRowStride, bufferU.remaining()));

            int vPos = 0;
            int uPos = 0;

            // Takes every pixelStride-th byte of the row. With pixel stride 2 and a 240 px image,
            // that reads indices 0, 2, ..., 238. Each chroma row goes to its row of the full U
            // plane after Y, and to its row of the full V plane after U.
            for (int col = 0; col < chromaWidth; col++) {
                // Chroma writes use pos only as the base offset and never advance it. The U plane
                // starts at width*height, and the V plane starts chromaHeight*chromaWidth bytes
                // later.
                data[pos + row * chromaWidth + col] = uRow[uPos];
                uPos += uPixelStride;
            }

            vPos = 0;
            uPos = 0;
            for (int col = 0; col < chromaWidth; col++) {
                data[pos + (chromaHeight + row) * chromaWidth + col] = vRow[vPos];
                vPos += vPixelStride;
            }
        }

        return data;
    }

    /**
     * Produces NV21: the Y plane without stride padding, then one chroma plane in which each
     * sample pair is V first and U second.
     */
    public static byte[] yuv420ToNv21(@NonNull ImageProxy image) {
        // Y_SIZE is width*height
        // U_SIZE and V_SIZE are width*height/4
        ImageProxy.PlaneProxy planeY = image.getPlanes()[0];
        ImageProxy.PlaneProxy planeU = image.getPlanes()[1];
        ImageProxy.PlaneProxy planeV = image.getPlanes()[2];

        ByteBuffer bufferY = planeY.getBuffer();
        ByteBuffer bufferU = planeU.getBuffer();
        ByteBuffer bufferV = planeV.getBuffer();

        bufferY.rewind();
        bufferU.rewind();
        bufferV.rewind();

        int ySize = bufferY.remaining();

        // This uses the same sizing as the I420 conversion, so the trailing bytes stay zero when
        // the Y row stride is larger than the width.
        byte[] data = new byte[ySize + (image.getWidth() * image.getHeight() / 2)];
        int pos = 0;

        // copy Y
        for (int row = 0; row < image.getHeight(); row++) {
            bufferY.get(data, pos, image.getWidth());
            pos += image.getWidth();
            // skip to the next line
            bufferY.position(Math.min(ySize, bufferY.position() - image.getWidth() + planeY.getRowStride()));
        }

        // Calculate chunk size
        int chromaHeight = image.getHeight() / 2;
        int chromaWidth = image.getWidth() / 2;

        int vRowStride = planeV.getRowStride();
        int uRowStride = planeU.getRowStride();
        int vPixelStride = planeV.getPixelStride();
        int uPixelStride = planeU.getPixelStride();

        // Create reusable row buffers
        byte[] vRow = new byte[vRowStride];
        byte[] uRow = new byte[uRowStride];

        // Copy data row by row, interleaving V and U
        for (int row = 0; row < chromaHeight; row++) {
            bufferV.get(vRow, 0, Math.min(vRowStride, bufferV.remaining()));
            bufferU.get(uRow, 0, Math.min(uRowStride, bufferU.remaining()));

            int vPos = 0;
            int uPos = 0;

            // Here pos keeps advancing past the Y plane, so each chroma row adds 2*chromaWidth
            // bytes. For width 240 that is 240 bytes per row.
            for (int col = 0; col < chromaWidth; col++) {
                data[pos++] = vRow[vPos];
                vPos += vPixelStride;

                data[pos++] = uRow[uPos];
                uPos += uPixelStride;
            }
        }

        return data;
    }
}
