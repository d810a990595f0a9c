// Stand-in for the vendor SDK's TsCustomMakeMP4 (an embedded ffmpeg runner, not available): runs
// the audio conversions the app asks for - 16-bit PCM (a WAV file, or raw s16be/s16le given with
// -f before -i) to G.711 A-law ("-f alaw"), mixed to the requested channel count and resampled to
// the requested rate. Other commands fail through onFailure.
package com.video.h264;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TsCustomMakeMP4 {

    public interface OnCmdExecListener {
        /** Progress from 0 to 1. */
        void onProgress(float progress);

        void onFailure();

        void onDone();
    }

    private static volatile OnCmdExecListener listener;

    public static void setCmdListener(OnCmdExecListener cmdListener) {
        listener = cmdListener;
    }

    /** Runs the command on a worker thread; the listener set before the call gets the result. */
    public static void executeCmd(final String[] cmd) {
        final OnCmdExecListener l = listener;
        new Thread("TsCustomMakeMP4") {
            @Override
            public void run() {
                boolean ok;
                try {
                    ok = convert(cmd, l);
                } catch (IOException | RuntimeException e) {
                    ok = false;
                }
                if (l != null) {
                    if (ok) {
                        l.onDone();
                    } else {
                        l.onFailure();
                    }
                }
            }
        }.start();
    }

    private static boolean convert(String[] cmd, OnCmdExecListener l) throws IOException {
        String inFormat = null;
        int inChannels = 1;
        int inRate = 8000;
        String input = null;
        String outFormat = null;
        String outCodec = null;
        int outChannels = 1;
        int outRate = 8000;
        String output = null;
        int i = cmd.length > 0 && "ffmpeg".equals(cmd[0]) ? 1 : 0;
        for (; i < cmd.length; i++) {
            String a = cmd[i];
            boolean hasValue = i + 1 < cmd.length;
            if ("-i".equals(a) && hasValue) {
                input = cmd[++i];
            } else if ("-f".equals(a) && hasValue) {
                if (input == null) inFormat = cmd[++i]; else outFormat = cmd[++i];
            } else if ("-ac".equals(a) && hasValue) {
                int v = Integer.parseInt(cmd[++i]);
                if (input == null) inChannels = v; else outChannels = v;
            } else if ("-ar".equals(a) && hasValue) {
                int v = Integer.parseInt(cmd[++i]);
                if (input == null) inRate = v; else outRate = v;
            } else if ("-acodec".equals(a) && hasValue) {
                String v = cmd[++i];
                if (input != null) outCodec = v;
            } else if ("-ab".equals(a) && hasValue) {
                i++;
            } else if (!a.startsWith("-") && i == cmd.length - 1) {
                output = a;
            } else {
                return false;
            }
        }
        if (input == null || output == null
                || !("alaw".equals(outFormat) || "pcm_alaw".equals(outCodec))) {
            return false;
        }
        byte[] data = readAll(new File(input));
        short[] pcm;
        if (inFormat == null) {
            // WAV: RIFF header, fmt chunk with 16-bit PCM, data chunk.
            if (data.length < 12 || data[0] != 'R' || data[1] != 'I' || data[8] != 'W') {
                return false;
            }
            int pos = 12;
            int dataStart = -1;
            int dataLength = 0;
            int bits = 16;
            while (pos + 8 <= data.length) {
                String id = new String(data, pos, 4, "US-ASCII");
                int size = le32(data, pos + 4);
                if ("fmt ".equals(id)) {
                    inChannels = le16(data, pos + 10);
                    inRate = le32(data, pos + 12);
                    bits = le16(data, pos + 22);
                } else if ("data".equals(id)) {
                    dataStart = pos + 8;
                    dataLength = Math.min(size, data.length - dataStart);
                    break;
                }
                pos += 8 + size + (size & 1);
            }
            if (dataStart < 0 || bits != 16) {
                return false;
            }
            pcm = toShorts(data, dataStart, dataLength, false);
        } else if ("s16be".equals(inFormat) || "s16le".equals(inFormat)) {
            pcm = toShorts(data, 0, data.length, "s16be".equals(inFormat));
        } else {
            return false;
        }
        if (l != null) {
            l.onProgress(0.3f);
        }
        short[] mixed = mix(pcm, inChannels, outChannels);
        short[] resampled = resample(mixed, outChannels, inRate, outRate);
        byte[] alaw = new byte[resampled.length];
        for (int k = 0; k < resampled.length; k++) {
            alaw[k] = linearToALaw(resampled[k]);
        }
        try (OutputStream out = new FileOutputStream(output)) {
            out.write(alaw);
        }
        if (l != null) {
            l.onProgress(1f);
        }
        return true;
    }

    private static byte[] readAll(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static int le16(byte[] b, int p) {
        return (b[p] & 0xFF) | (b[p + 1] & 0xFF) << 8;
    }

    private static int le32(byte[] b, int p) {
        return le16(b, p) | le16(b, p + 2) << 16;
    }

    private static short[] toShorts(byte[] b, int offset, int length, boolean bigEndian) {
        short[] s = new short[length / 2];
        for (int k = 0; k < s.length; k++) {
            int p = offset + 2 * k;
            s[k] = bigEndian ? (short) ((b[p] << 8) | (b[p + 1] & 0xFF)) : (short) ((b[p + 1] << 8) | (b[p] & 0xFF));
        }
        return s;
    }

    private static short[] mix(short[] pcm, int inChannels, int outChannels) {
        if (inChannels == outChannels || inChannels < 1) {
            return pcm;
        }
        int frames = pcm.length / inChannels;
        short[] out = new short[frames * outChannels];
        for (int f = 0; f < frames; f++) {
            int sum = 0;
            for (int c = 0; c < inChannels; c++) {
                sum += pcm[f * inChannels + c];
            }
            short v = (short) (sum / inChannels);
            for (int c = 0; c < outChannels; c++) {
                out[f * outChannels + c] = v;
            }
        }
        return out;
    }

    private static short[] resample(short[] pcm, int channels, int inRate, int outRate) {
        if (inRate == outRate || inRate <= 0 || outRate <= 0) {
            return pcm;
        }
        int inFrames = pcm.length / channels;
        int outFrames = (int) ((long) inFrames * outRate / inRate);
        short[] out = new short[outFrames * channels];
        for (int f = 0; f < outFrames; f++) {
            double src = (double) f * inRate / outRate;
            int a = (int) src;
            int b = Math.min(a + 1, inFrames - 1);
            double t = src - a;
            for (int c = 0; c < channels; c++) {
                out[f * channels + c] = (short) Math.round(pcm[a * channels + c] * (1 - t) + pcm[b * channels + c] * t);
            }
        }
        return out;
    }

    private static final int[] SEG_END = {0x1F, 0x3F, 0x7F, 0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF};

    /** G.711 A-law encoding of one 16-bit sample. */
    static byte linearToALaw(short sample) {
        int pcm = sample >> 3;
        int mask;
        if (pcm >= 0) {
            mask = 0xD5;
        } else {
            mask = 0x55;
            pcm = -pcm - 1;
        }
        int seg = 0;
        while (seg < 8 && pcm > SEG_END[seg]) {
            seg++;
        }
        if (seg >= 8) {
            return (byte) (0x7F ^ mask);
        }
        int aval = seg << 4;
        aval |= seg < 2 ? (pcm >> 1) & 0xF : (pcm >> seg) & 0xF;
        return (byte) (aval ^ mask);
    }
}
