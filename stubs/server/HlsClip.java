// Stand-in for the vendor's cloud storage (not available): the clips a device uploads, kept as HLS
// streams of fragmented MP4 (a playlist, an init segment and media segments) whose video samples
// are the device's pictures (JPEG, sample entry "jpeg").
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import device.SimulatedDevice;

import static core.Mp4Writer.MATRIX;
import static core.Mp4Writer.box;

/**
 * One clip of a still picture: SEGMENTS segments of SEGMENT_MILLIS, SimulatedDevice.FRAME_RATE
 * pictures a second, timed in milliseconds.
 */
final class HlsClip {
    static final String PLAYLIST = "index.m3u8";
    static final String INIT = "init.mp4";
    static final int SEGMENTS = 5;
    static final int SEGMENT_MILLIS = 2000;
    static final long CLIP_MILLIS = (long) SEGMENTS * SEGMENT_MILLIS;
    /** The stream a device uploads from (the sub stream). */
    static final int STREAM = 1;


    private HlsClip() {
    }

    /** File name -> bytes: the playlist, the init segment and the media segments, all showing jpeg (width x height). */
    static Map<String, byte[]> of(byte[] jpeg, int width, int height) {
        Map<String, byte[]> files = new LinkedHashMap<>();
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:7\n#EXT-X-TARGETDURATION:" + SEGMENT_MILLIS / 1000
                + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-INDEPENDENT-SEGMENTS\n#EXT-X-MAP:URI=\"" + INIT + "\"\n");
        files.put(PLAYLIST, null);
        files.put(INIT, init(width, height));
        int frameMillis = 1000 / SimulatedDevice.FRAME_RATE;
        for (int i = 0; i < SEGMENTS; i++) {
            String name = "seg" + i + ".m4s";
            files.put(name, segment(i + 1, (long) i * SEGMENT_MILLIS, SEGMENT_MILLIS / frameMillis, frameMillis, jpeg));
            playlist.append(String.format(Locale.US, "#EXTINF:%.3f,\n%s\n", SEGMENT_MILLIS / 1000.0, name));
        }
        playlist.append("#EXT-X-ENDLIST\n");
        files.put(PLAYLIST, playlist.toString().getBytes(StandardCharsets.US_ASCII));
        return files;
    }

    /** ftyp + moov of one video track (id 1, timescale 1000) with its fragment defaults (mvex). */
    private static byte[] init(int width, int height) {
        byte[] sampleEntry = box("jpeg", new byte[6], (short) 1, (short) 0, (short) 0, 0, 0, 0, (short) width, (short) height,
                0x00480000, 0x00480000, 0, (short) 1, new byte[32], (short) 0x18, (short) -1);
        byte[] stbl = box("stbl", box("stsd", 0, 1, sampleEntry), box("stts", 0, 0), box("stsc", 0, 0), box("stsz", 0, 0, 0), box("stco", 0, 0));
        byte[] minf = box("minf", box("vmhd", 1, (short) 0, (short) 0, (short) 0, (short) 0), box("dinf", box("dref", 0, 1, box("url ", 1))), stbl);
        byte[] mdia = box("mdia", box("mdhd", 0, 0, 0, 1000, 0, (short) 0x55C4, (short) 0),
                box("hdlr", 0, 0, "vide", 0, 0, 0, "VideoHandler\0"), minf);
        byte[] tkhd = box("tkhd", 3, 0, 0, 1, 0, 0, 0, 0, (short) 0, (short) 0, (short) 0, (short) 0, MATRIX, width << 16, height << 16);
        byte[] mvhd = box("mvhd", 0, 0, 0, 1000, 0, 0x00010000, (short) 0x0100, (short) 0, 0, 0, MATRIX, new byte[24], 2);
        byte[] mvex = box("mvex", box("trex", 0, 1, 1, 0, 0, 0));
        return concat(box("ftyp", "iso6", 0, "iso6", "mp41"), box("moov", mvhd, box("trak", tkhd, mdia), mvex));
    }

    /** moof (sequence, decode time of its first sample, sample durations and sizes) + mdat of frames pictures. */
    private static byte[] segment(int sequence, long startMillis, int frames, int frameMillis, byte[] jpeg) {
        ByteArrayOutputStream samples = new ByteArrayOutputStream();
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (int i = 0; i < frames; i++) {
            samples.writeBytes(box(null, frameMillis, jpeg.length));
            data.writeBytes(jpeg);
        }
        // trun flags: data offset, sample durations, sample sizes; tfhd: offsets count from the moof.
        byte[] moof = moof(sequence, startMillis, frames, 0, samples.toByteArray());
        moof = moof(sequence, startMillis, frames, moof.length + 8, samples.toByteArray());
        return concat(moof, box("mdat", data.toByteArray()));
    }

    private static byte[] moof(int sequence, long startMillis, int frames, int dataOffset, byte[] samples) {
        return box("moof", box("mfhd", 0, sequence), box("traf", box("tfhd", 0x020000, 1), box("tfdt", 0, (int) startMillis),
                box("trun", 0x000301, frames, dataOffset, samples)));
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
