// Stand-in for the vendor SDK's H264VideoEncode (native encoder, not available): encodes NV21
// camera frames to H.264 (Annex B) with Android's MediaCodec.
package com.video.h264;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.Player.TFrameInfo;

import java.io.IOException;
import java.nio.ByteBuffer;

public class H264VideoEncode {
    private static final String MIME = "video/avc";
    private static final long TIMEOUT_US = 10_000;

    private MediaCodec codec;
    private int width;
    private int height;
    private int frameRate;
    private long frameIndex;
    /** SPS and PPS, put in front of every key frame so each one can be decoded on its own. */
    private byte[] config = new byte[0];
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

    /** Sets up the encoder; returns 0, or -1 when no H.264 encoder is available. */
    public synchronized int init(int width, int height, int frameRate) {
        release();
        this.width = width;
        this.height = height;
        this.frameRate = frameRate > 0 ? frameRate : 15;
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MIME, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            format.setInteger(MediaFormat.KEY_BIT_RATE, Math.max(256_000, width * height * 3));
            format.setInteger(MediaFormat.KEY_FRAME_RATE, this.frameRate);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);
            codec = MediaCodec.createEncoderByType(MIME);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            return 0;
        } catch (IOException | RuntimeException e) {
            codec = null;
            return -1;
        }
    }

    public synchronized int start() {
        if (codec == null) {
            return -1;
        }
        codec.start();
        frameIndex = 0;
        return 0;
    }

    /**
     * Encodes one NV21 frame of length bytes into out. Returns the number of bytes written (0 when
     * the encoder has nothing ready yet, -1 on error) and sets frameInfo.frameType to 1 for a key
     * frame, 2 otherwise.
     */
    public synchronized int encode(byte[] nv21, int length, byte[] out, int outCapacity, TFrameInfo frameInfo) {
        if (codec == null) {
            return -1;
        }
        try {
            int in = codec.dequeueInputBuffer(TIMEOUT_US);
            if (in >= 0) {
                ByteBuffer buffer = codec.getInputBuffer(in);
                buffer.clear();
                int n = Math.min(Math.min(length, nv21.length), buffer.remaining());
                int ySize = Math.min(width * height, n);
                buffer.put(nv21, 0, ySize);
                // NV21 holds V before U; the encoder takes NV12 (U before V).
                for (int i = ySize; i + 1 < n; i += 2) {
                    buffer.put(nv21[i + 1]);
                    buffer.put(nv21[i]);
                }
                codec.queueInputBuffer(in, 0, buffer.position(), frameIndex++ * 1_000_000L / frameRate, 0);
            }
            int written = 0;
            int outIndex;
            while ((outIndex = codec.dequeueOutputBuffer(info, written == 0 ? TIMEOUT_US : 0)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (outIndex < 0) {
                    continue;
                }
                ByteBuffer encoded = codec.getOutputBuffer(outIndex);
                byte[] data = new byte[info.size];
                encoded.position(info.offset);
                encoded.get(data, 0, info.size);
                codec.releaseOutputBuffer(outIndex, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    config = data;
                    continue;
                }
                boolean key = (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
                int need = data.length + (key ? config.length : 0);
                if (written + need > outCapacity) {
                    break;
                }
                if (key) {
                    System.arraycopy(config, 0, out, written, config.length);
                    written += config.length;
                }
                System.arraycopy(data, 0, out, written, data.length);
                written += data.length;
                frameInfo.frameType = key ? 1 : 2;
            }
            return written;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public synchronized void release() {
        if (codec != null) {
            try {
                codec.stop();
            } catch (RuntimeException ignored) {
                // not started
            }
            codec.release();
            codec = null;
        }
    }
}
