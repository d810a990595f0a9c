// Stand-in for the vendor SDK's HlsDecode (not available): opens an HLS stream by reading its
// playlist over HTTP (following the first variant of a master playlist) and reports what it holds;
// fragmented-MP4 segments (EXT-X-MAP init segment + moof/mdat) are read into frames, handed out at
// their presentation times. MPEG-TS segments are not demuxed (no frames).
package com.video.hls;

import com.Player.Source.HlsMediaInfo;
import com.Player.Source.TSourceFrame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.ConnectListener;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HlsDecode {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_OPENED = 1;
    public static final int STATUS_FAILED = 3;

    private static final OkHttpClient HTTP = new OkHttpClient();

    public final ConnectListener listener;
    public final String url;
    private final List<String> segments = new ArrayList<>();
    /** Start of each segment in the media, milliseconds. */
    private final List<Long> segmentStarts = new ArrayList<>();
    /** track id -> {handler ("vide"/"soun"), timescale, default duration, default size} from the init segment. */
    private final Map<Integer, Object[]> tracks = new HashMap<>();
    private final ArrayDeque<TSourceFrame> video = new ArrayDeque<>();
    private final ArrayDeque<TSourceFrame> audio = new ArrayDeque<>();
    private HlsMediaInfo mediaInfo;
    private volatile int status = STATUS_IDLE;
    private volatile int position;
    private int nextSegment;
    /** Wall-clock time at which the media time clockMedia is due; 0 until the first frame. */
    private long clockStart;
    private long clockMedia;

    private HlsDecode(ConnectListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    public static HlsDecode create(ConnectListener listener, String url) {
        return new HlsDecode(listener, url);
    }

    /** Reads the playlist (and its init segment); returns 1 when it could be read, 0 otherwise. */
    public synchronized long open() {
        HlsMediaInfo info = new HlsMediaInfo();
        segments.clear();
        segmentStarts.clear();
        tracks.clear();
        try {
            String playlistUrl = url;
            String text = new String(fetch(playlistUrl), StandardCharsets.UTF_8);
            String codecs = "";
            if (text.contains("#EXT-X-STREAM-INF")) {
                String variant = null;
                for (String line : text.split("\\r?\\n")) {
                    line = line.trim();
                    if (line.startsWith("#EXT-X-STREAM-INF")) {
                        int c = line.indexOf("CODECS=\"");
                        if (c >= 0) {
                            codecs = line.substring(c + 8, line.indexOf('"', c + 8));
                        }
                    } else if (!line.isEmpty() && !line.startsWith("#")) {
                        variant = line;
                        break;
                    }
                }
                if (variant == null) {
                    throw new IOException("master playlist without variants");
                }
                playlistUrl = resolve(playlistUrl, variant);
                text = new String(fetch(playlistUrl), StandardCharsets.UTF_8);
            }
            double seconds = 0;
            String init = null;
            for (String line : text.split("\\r?\\n")) {
                line = line.trim();
                if (line.startsWith("#EXTINF:")) {
                    String d = line.substring(8);
                    int comma = d.indexOf(',');
                    segmentStarts.add(Math.round(seconds * 1000));
                    seconds += Double.parseDouble(comma >= 0 ? d.substring(0, comma) : d);
                } else if (line.startsWith("#EXT-X-MAP:")) {
                    int u = line.indexOf("URI=\"");
                    init = u < 0 ? null : resolve(playlistUrl, line.substring(u + 5, line.indexOf('"', u + 5)));
                } else if (!line.isEmpty() && !line.startsWith("#")) {
                    segments.add(resolve(playlistUrl, line));
                }
            }
            while (segmentStarts.size() < segments.size()) {
                segmentStarts.add(Math.round(seconds * 1000));
            }
            info.iMediaTime = (int) Math.round(seconds);
            if (init != null) {
                readInit(fetch(init));
                for (Object[] track : tracks.values()) {
                    info.bHaveVideo |= "vide".equals(track[0]);
                    info.bHaveAudio |= "soun".equals(track[0]);
                }
            } else if (codecs.isEmpty()) {
                // Without a CODECS list the segments are taken to carry the usual video and audio.
                info.bHaveVideo = !segments.isEmpty();
                info.bHaveAudio = !segments.isEmpty();
            } else {
                info.bHaveVideo = codecs.contains("avc") || codecs.contains("hvc") || codecs.contains("hev");
                info.bHaveAudio = codecs.contains("mp4a") || codecs.contains("ac-3") || codecs.contains("ec-3");
            }
            info.iRet = 0;
            mediaInfo = info;
            status = STATUS_OPENED;
            seek(position);
            return 1;
        } catch (IOException | RuntimeException e) {
            info.iRet = 1;
            mediaInfo = info;
            status = STATUS_FAILED;
            return 0;
        }
    }

    private static byte[] fetch(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = HTTP.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return body.bytes();
        }
    }

    private static String resolve(String base, String ref) {
        HttpUrl b = HttpUrl.get(base);
        HttpUrl r = b.resolve(ref);
        return r == null ? ref : r.toString();
    }

    public synchronized HlsMediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public int getStatus() {
        return status;
    }

    /** The video frame due now (null before its time, and after the last one). */
    public synchronized TSourceFrame getCurrentFrame() {
        return due(video);
    }

    /** The audio frame due now. */
    public synchronized TSourceFrame readFrame() {
        return due(audio);
    }

    /** Moves the play position to this second of the media. */
    public synchronized void seek(int second) {
        position = Math.max(0, second);
        video.clear();
        audio.clear();
        clockStart = 0;
        nextSegment = 0;
        while (nextSegment + 1 < segmentStarts.size() && segmentStarts.get(nextSegment + 1) <= position * 1000L) {
            nextSegment++;
        }
    }

    private TSourceFrame due(ArrayDeque<TSourceFrame> queue) {
        if (status != STATUS_OPENED) {
            return null;
        }
        while (video.isEmpty() && audio.isEmpty() && nextSegment < segments.size()) {
            try {
                readSegment(fetch(segments.get(nextSegment++)));
            } catch (IOException | RuntimeException e) {
                // a segment that cannot be had is skipped
            }
        }
        TSourceFrame frame = queue.peek();
        if (frame == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        if (clockStart == 0) {
            clockStart = now;
            clockMedia = frame.iPTS;
        }
        if (now < clockStart + frame.iPTS - clockMedia) {
            return null;
        }
        return queue.poll();
    }

    // ---- ISO base media (fragmented MP4) ----

    private void readInit(byte[] data) {
        ByteBuffer moov = child(ByteBuffer.wrap(data), "moov");
        for (ByteBuffer trak = moov == null ? null : child(moov.duplicate(), "trak"); trak != null; trak = next(moov, "trak", trak)) {
            ByteBuffer tkhd = child(trak.duplicate(), "tkhd");
            ByteBuffer mdia = child(trak.duplicate(), "mdia");
            ByteBuffer mdhd = mdia == null ? null : child(mdia.duplicate(), "mdhd");
            ByteBuffer hdlr = mdia == null ? null : child(mdia.duplicate(), "hdlr");
            if (tkhd == null || mdhd == null || hdlr == null) {
                continue;
            }
            int id = tkhd.getInt(tkhd.position() + (tkhd.get(tkhd.position()) == 1 ? 20 : 12));
            int timescale = mdhd.getInt(mdhd.position() + (mdhd.get(mdhd.position()) == 1 ? 20 : 12));
            String handler = new String(hdlr.array(), hdlr.arrayOffset() + hdlr.position() + 8, 4, StandardCharsets.US_ASCII);
            tracks.put(id, new Object[]{handler, timescale, 0, 0});
        }
        ByteBuffer mvex = moov == null ? null : child(moov.duplicate(), "mvex");
        for (ByteBuffer trex = mvex == null ? null : child(mvex.duplicate(), "trex"); trex != null; trex = next(mvex, "trex", trex)) {
            Object[] track = tracks.get(trex.getInt(trex.position() + 4));
            if (track != null) {
                track[2] = trex.getInt(trex.position() + 12);
                track[3] = trex.getInt(trex.position() + 16);
            }
        }
    }

    /** Queues the samples of each moof/mdat pair of a media segment, by track. */
    private void readSegment(byte[] data) {
        ByteBuffer all = ByteBuffer.wrap(data);
        for (ByteBuffer moof = child(all.duplicate(), "moof"); moof != null; moof = next(all, "moof", moof)) {
            int moofStart = moof.position() - 8;
            for (ByteBuffer traf = child(moof.duplicate(), "traf"); traf != null; traf = next(moof, "traf", traf)) {
                readFragment(data, moofStart, traf);
            }
        }
    }

    private void readFragment(byte[] data, int moofStart, ByteBuffer traf) {
        ByteBuffer tfhd = child(traf.duplicate(), "tfhd");
        if (tfhd == null) {
            return;
        }
        int flags = tfhd.getInt();
        Object[] track = tracks.get(tfhd.getInt());
        if (track == null) {
            return;
        }
        long base = (flags & 0x1) != 0 ? tfhd.getLong() : moofStart;
        if ((flags & 0x2) != 0) {
            tfhd.getInt();
        }
        int defaultDuration = (flags & 0x8) != 0 ? tfhd.getInt() : (Integer) track[2];
        int defaultSize = (flags & 0x10) != 0 ? tfhd.getInt() : (Integer) track[3];
        ByteBuffer tfdt = child(traf.duplicate(), "tfdt");
        long time = tfdt == null ? 0 : tfdt.get(tfdt.position()) == 1 ? tfdt.getLong(tfdt.position() + 4) : tfdt.getInt(tfdt.position() + 4) & 0xFFFFFFFFL;
        int timescale = Math.max(1, (Integer) track[1]);
        ArrayDeque<TSourceFrame> queue = "vide".equals(track[0]) ? video : "soun".equals(track[0]) ? audio : null;
        for (ByteBuffer trun = child(traf.duplicate(), "trun"); trun != null; trun = next(traf, "trun", trun)) {
            int runFlags = trun.getInt();
            int count = trun.getInt();
            long offset = base + ((runFlags & 0x1) != 0 ? trun.getInt() : 0);
            if ((runFlags & 0x4) != 0) {
                trun.getInt();
            }
            for (int i = 0; i < count; i++) {
                int duration = (runFlags & 0x100) != 0 ? trun.getInt() : defaultDuration;
                int size = (runFlags & 0x200) != 0 ? trun.getInt() : defaultSize;
                if ((runFlags & 0x400) != 0) {
                    trun.getInt();
                }
                if ((runFlags & 0x800) != 0) {
                    trun.getInt();
                }
                long millis = time * 1000 / timescale;
                if (queue != null && millis >= position * 1000L && offset + size <= data.length) {
                    TSourceFrame frame = new TSourceFrame();
                    frame.iData = new byte[size];
                    System.arraycopy(data, (int) offset, frame.iData, 0, size);
                    frame.iLen = size;
                    frame.iPTS = (int) millis;
                    frame.Framekind = 1;
                    queue.add(frame);
                }
                offset += size;
                time += duration;
            }
        }
    }

    /** The content (after the header) of the first box of this type from the buffer's position on. */
    private static ByteBuffer child(ByteBuffer in, String type) {
        while (in.remaining() >= 8) {
            int start = in.position();
            long size = in.getInt() & 0xFFFFFFFFL;
            String t = new String(in.array(), in.arrayOffset() + in.position(), 4, StandardCharsets.US_ASCII);
            in.position(in.position() + 4);
            int header = 8;
            if (size == 1) {
                size = in.getLong();
                header = 16;
            } else if (size == 0) {
                size = in.limit() - start;
            }
            if (size < header || start + size > in.limit()) {
                return null;
            }
            if (t.equals(type)) {
                ByteBuffer content = in.duplicate();
                content.position(start + header).limit((int) (start + size));
                return content;
            }
            in.position((int) (start + size));
        }
        return null;
    }

    /** The next box of this type in parent after the box whose content is previous. */
    private static ByteBuffer next(ByteBuffer parent, String type, ByteBuffer previous) {
        ByteBuffer rest = parent.duplicate();
        rest.position(previous.limit());
        return child(rest, type);
    }
}
