/*
 * Builds an MP4 file in one pass: the constructor writes ftyp and an mdat header with a
 * placeholder size, addPicture appends picture bytes and records each size and time, and finish
 * patches the mdat size and appends the moov index that moov() builds from those lists. Call
 * finish once after the last picture, or abandon to delete the file; box() assembles every box.
 */
package core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a local recording as an MP4 file (ISO base media): one video track whose samples are the
 * pictures as received (JPEG, sample entry "jpeg"), timed in milliseconds by their arrival. The
 * pictures go straight into the media data; finish() writes the index (moov) after them.
 */
public class Mp4Writer {
    /**
     * Transformation matrix written unchanged into both mvhd and tkhd.
     */
    public static final int[] MATRIX = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};

    private final String path;
    private final RandomAccessFile file;
    /**
     * Offset of the first picture byte, right after the 8-byte mdat header; it is 32, as ftyp
     * takes 24 bytes. stco and finish both rely on it.
     */
    private final long dataStart;
    /**
     * Parallel lists with one entry per picture in arrival order.
     */
    private final List<Integer> sizes = new ArrayList<>();
    private final List<Long> times = new ArrayList<>();
    private int width;
    private int height;

    public Mp4Writer(String path) throws IOException {
        this.path = path;
        File dir = new File(path).getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        file = new RandomAccessFile(path, "rw");
        file.setLength(0);
        file.write(box("ftyp", "isom", 0x200, "isom", "mp41"));
        // Size 8 is a placeholder that finish overwrites once the payload length is known.
        file.write(box("mdat"));
        dataStart = file.getFilePointer();
    }

    /** Appends one picture; the first one gives the track its width and height. */
    public void addPicture(byte[] data, int length, int pictureWidth, int pictureHeight, long timeMillis) throws IOException {
        if (sizes.isEmpty()) {
            width = pictureWidth;
            height = pictureHeight;
        }
        file.write(data, 0, length);
        sizes.add(length);
        times.add(timeMillis);
    }

    /** Closes the media data and writes the index; the file is complete afterwards. */
    public void finish() throws IOException {
        long end = file.getFilePointer();
        // dataStart - 8 is the mdat size field; 1000 bytes of pictures give 1008.
        file.seek(dataStart - 8);
        file.writeInt((int) (end - dataStart + 8));
        file.seek(end);
        file.write(moov());
        file.close();
    }

    /** Drops an unfinished recording. */
    public void abandon() {
        try {
            file.close();
        } catch (IOException e) {
            // deleted below either way
        }
        new File(path).delete();
    }

    private byte[] moov() throws IOException {
        int n = sizes.size();
        ByteArrayOutputStream stts = new ByteArrayOutputStream();
        ByteArrayOutputStream stsz = new ByteArrayOutputStream();
        int duration = 0;
        int last = 100;
        // A sample lasts until the next arrival; the last repeats the previous gap, and a lone
        // sample gets 100. Times 0, 40, 90 give 40, 50, 50 and a duration of 140.
        for (int i = 0; i < n; i++) {
            int delta = i + 1 < n ? (int) (times.get(i + 1) - times.get(i)) : last;
            last = delta;
            duration += delta;
            // Untyped parts: an stts entry of count 1 plus the delta, and an stsz entry holding
            // the size.
            stts.write(box(null, 1, delta));
            stsz.write(box(null, sizes.get(i)));
        }
        byte[] sampleEntry = box("jpeg", new byte[6], (short) 1, (short) 0, (short) 0, 0, 0, 0, (short) width, (short) height,
                0x00480000, 0x00480000, 0, (short) 1, new byte[32], (short) 0x18, (short) -1);
        // All samples form one chunk at dataStart: stsc puts n samples in chunk 1, and stsz sample
        // size 0 means each size is listed.
        byte[] stbl = box("stbl",
                box("stsd", 0, 1, sampleEntry),
                box("stts", 0, n, stts.toByteArray()),
                box("stsc", 0, 1, 1, n, 1),
                box("stsz", 0, 0, n, stsz.toByteArray()),
                box("stco", 0, 1, (int) dataStart));
        byte[] minf = box("minf", box("vmhd", 1, (short) 0, (short) 0, (short) 0, (short) 0),
                box("dinf", box("dref", 0, 1, box("url ", 1))), stbl);
        // Timescale 1000 lets the millisecond deltas and duration be written as they are.
        byte[] mdia = box("mdia", box("mdhd", 0, 0, 0, 1000, duration, (short) 0x55C4, (short) 0),
                box("hdlr", 0, 0, "vide", 0, 0, 0, "VideoHandler\0"), minf);
        byte[] tkhd = box("tkhd", 3, 0, 0, 1, 0, duration, 0, 0, (short) 0, (short) 0, (short) 0, (short) 0, MATRIX,
                width << 16, height << 16);
        byte[] mvhd = box("mvhd", 0, 0, 0, 1000, duration, 0x00010000, (short) 0x0100, (short) 0, 0, 0, MATRIX,
                new byte[24], 2);
        return box("moov", mvhd, box("trak", tkhd, mdia));
    }

    /**
     * A box of the given type (null: the bare content) holding the parts in order: Integer as 4
     * bytes, Short as 2, int[] as 4 bytes each, String as its ASCII bytes, byte[] as is.
     */
    public static byte[] box(String type, Object... parts) {
        // Parts are told apart by runtime type, so ints autobox to Integer and take 4 bytes unless
        // cast to short; anything else must be a byte[] or the cast throws.
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (Object part : parts) {
            if (part instanceof Integer) {
                writeInt(content, (Integer) part);
            } else if (part instanceof Short) {
                content.write((Short) part >> 8);
                content.write((Short) part);
            } else if (part instanceof int[]) {
                for (int v : (int[]) part) {
                    writeInt(content, v);
                }
            } else if (part instanceof String) {
                content.writeBytes(((String) part).getBytes(StandardCharsets.US_ASCII));
            } else {
                content.writeBytes((byte[]) part);
            }
        }
        if (type == null) {
            return content.toByteArray();
        }
        ByteArrayOutputStream box = new ByteArrayOutputStream();
        // The size counts its own 8 header bytes, so an empty box is 8.
        writeInt(box, content.size() + 8);
        box.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        box.writeBytes(content.toByteArray());
        return box.toByteArray();
    }

    /**
     * write(int) keeps only the low 8 bits, so these shifts emit v big-endian.
     */
    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
