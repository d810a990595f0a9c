// Stand-in for the vendor SDK's HlsDecode (not available): opens an HLS stream by reading its
// playlist over HTTP (following the first variant of a master playlist) and reports what it holds.
// Segments are not demuxed yet, so no frames are produced.
package com.video.hls;

import com.Player.Source.HlsMediaInfo;
import com.Player.Source.TSourceFrame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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
    private HlsMediaInfo mediaInfo;
    private volatile int status = STATUS_IDLE;
    private volatile int position;

    private HlsDecode(ConnectListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    public static HlsDecode create(ConnectListener listener, String url) {
        return new HlsDecode(listener, url);
    }

    /** Reads the playlist; returns 1 when it could be read, 0 otherwise. */
    public synchronized long open() {
        HlsMediaInfo info = new HlsMediaInfo();
        segments.clear();
        try {
            String playlistUrl = url;
            String text = fetch(playlistUrl);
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
                text = fetch(playlistUrl);
            }
            double seconds = 0;
            for (String line : text.split("\\r?\\n")) {
                line = line.trim();
                if (line.startsWith("#EXTINF:")) {
                    String d = line.substring(8);
                    int comma = d.indexOf(',');
                    seconds += Double.parseDouble(comma >= 0 ? d.substring(0, comma) : d);
                } else if (!line.isEmpty() && !line.startsWith("#")) {
                    segments.add(resolve(playlistUrl, line));
                }
            }
            info.iMediaTime = (int) Math.round(seconds);
            if (codecs.isEmpty()) {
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
            return 1;
        } catch (IOException | RuntimeException e) {
            info.iRet = 1;
            mediaInfo = info;
            status = STATUS_FAILED;
            return 0;
        }
    }

    private static String fetch(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = HTTP.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return body.string();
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

    /** The video frame due now; null until segment demuxing exists. */
    public TSourceFrame getCurrentFrame() {
        // TODO: demux the MPEG-TS / fMP4 segments into frames.
        return null;
    }

    /** The next audio frame; null until segment demuxing exists. */
    public TSourceFrame readFrame() {
        // TODO: demux the MPEG-TS / fMP4 segments into frames.
        return null;
    }

    /** Moves the play position to this second of the media. */
    public void seek(int second) {
        position = Math.max(0, second);
    }
}
