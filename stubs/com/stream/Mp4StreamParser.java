// Stand-in for the vendor device SDK's Mp4StreamParser (not available): opens the stream a
// StreamPlayer asks for. A connection-parameter string opens a session with a simulated device of
// device.SimulatedDevice; the session logs in, plays and stops like a device would, and while it
// plays hands out the device's pictures and sound pieces at the device's pace (a frame read
// between two returns an empty frame). Parameters naming PlayBackStart (and PlayBackEnd, PlayBackSpeed)
// play the device's recordings of the channel from then on instead of the live picture. Other URLs
// (MP4 files, HTTP) are not opened yet.
package com.stream;

import com.Player.Source.Date_Time;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TMp4FileInfo;
import com.Player.Source.TSourceFrame;
import com.Player.Source.TVideoFile;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import device.SimulatedDevice;

public class Mp4StreamParser {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_PLAYING = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_STOPPED = 4;

    private volatile int status = STATUS_IDLE;
    private volatile int error;
    private SimulatedDevice device;
    private TDevNodeInfor conn;
    private int volume = 100;
    private int readTimeout;
    private int connectTimeout;
    private int streamChannel;
    private int streamMode;
    private Date_Time seekTime;
    private long playStarted;
    private long nextPicture;
    private long nextSound;
    private long rateSince;
    private long rateBytes;
    private int bitRate;
    /** Playback: the recordings from playbackFrom to playbackTo (device time), null for live. */
    private List<TVideoFile> recordings;
    private long playbackFrom;
    private long playbackTo;
    /** Playback: device time of the next picture, and how far each picture moves it. */
    private long position;
    private long step;

    /**
     * Prepares the stream named by url. Returns 1 when it is ready to play, or a value of 0 or
     * below, with getStatus() telling why (3 unreachable, -101 user, -102 password).
     */
    public synchronized int prepare(String url, int port, String user, String password, int speed, int mode) {
        status = STATUS_CONNECTING;
        conn = TDevNodeInfor.changeToTDevNodeInfor(url, 0);
        if (conn.pDevId.isEmpty() && conn.pAddress.isEmpty()) {
            // TODO: MP4 files and HTTP streams (no demuxer yet).
            return fail(STATUS_FAILED);
        }
        if (user != null && !user.isEmpty()) {
            conn.pDevUser = user;
            conn.pDevPwd = password;
        }
        int login = SimulatedDevice.login(conn);
        if (login != SimulatedDevice.OK) {
            return fail(login == SimulatedDevice.ERROR_UNREACHABLE ? STATUS_FAILED : login);
        }
        device = SimulatedDevice.find(conn);
        streamChannel = conn.iChNo;
        streamMode = conn.streamtype;
        recordings = null;
        JSONObject params = JSON.parseObject(url);
        if (params.containsKey("PlayBackStart")) {
            playbackFrom = time(params.getString("PlayBackStart"));
            playbackTo = params.containsKey("PlayBackEnd") ? time(params.getString("PlayBackEnd")) : Long.MAX_VALUE;
            // 2^PlayBackSpeed times normal speed: each picture (1/FRAME_RATE s apart) moves on that much recorded time.
            step = (long) (1000 / SimulatedDevice.FRAME_RATE * Math.pow(2, params.getIntValue("PlayBackSpeed")));
            recordings = device.recordings(streamChannel, streamMode, playbackFrom, playbackTo);
        }
        device.log("stream prepared: channel " + streamChannel + ", stream " + streamMode
                + (recordings == null ? "" : ", playback from " + params.getString("PlayBackStart") + " (" + recordings.size() + " recordings)"));
        error = 0;
        return 1;
    }

    /** "yyyy-MM-dd HH:mm:ss" device time in millis. */
    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private int fail(int code) {
        status = code;
        error = code;
        return -1;
    }

    /** Starts the prepared stream; returns 1, or -1 when nothing is prepared. */
    public synchronized int play() {
        if (device == null || !device.online) {
            return fail(STATUS_FAILED);
        }
        status = STATUS_PLAYING;
        nextPicture = 0;
        nextSound = 0;
        playStarted = System.currentTimeMillis();
        rateSince = playStarted;
        rateBytes = 0;
        position = playbackFrom;
        device.log("stream started: channel " + streamChannel + ", stream " + streamMode);
        return 1;
    }

    /** Next sound piece (16-bit PCM) into buffer; iLen 0 when none is due yet. */
    public synchronized TSourceFrame readAudioFrame(ByteBuffer buffer) {
        TSourceFrame frame = new TSourceFrame();
        long now = System.currentTimeMillis();
        if (!streaming() || now < nextSound) {
            return frame;
        }
        nextSound = Math.max(nextSound + SimulatedDevice.SOUND_PIECE_MILLIS, now - 1000);
        return put(frame, SimulatedDevice.sound(streamChannel), buffer, now);
    }

    /** Next picture (a JPEG) into buffer; iLen 0 when none is due yet. */
    public synchronized TSourceFrame readVideoFrame(ByteBuffer buffer) {
        TSourceFrame frame = new TSourceFrame();
        long now = System.currentTimeMillis();
        if (!streaming() || now < nextPicture) {
            return frame;
        }
        nextPicture = now + 1000 / SimulatedDevice.FRAME_RATE;
        frame.Framekind = 1;
        if (recordings == null) {
            return put(frame, device.picture(streamChannel, streamMode), buffer, now);
        }
        // Playback: gaps between recordings are skipped; after the last one the stream ends.
        long at = recorded(position);
        if (at < 0) {
            device.log("playback ended: channel " + streamChannel);
            status = STATUS_STOPPED;
            return frame;
        }
        position = at + step;
        put(frame, device.picture(streamChannel, streamMode), buffer, now);
        // The time stamp of a recorded picture: milliseconds after PlayBackStart.
        frame.iPTS = (int) (at - playbackFrom);
        return frame;
    }

    /** The recorded time at or after t that is played next, -1 past the last recording. */
    private long recorded(long t) {
        for (TVideoFile file : recordings) {
            long end = millis(file.eyear, file.emonth, file.eday, file.ehour, file.eminute, file.esecond);
            if (end > t) {
                long at = Math.max(t, millis(file.syear, file.smonth, file.sday, file.shour, file.sminute, file.ssecond));
                return at <= playbackTo ? at : -1;
            }
        }
        return -1;
    }

    private static long millis(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        return c.getTimeInMillis();
    }

    /** True while the stream plays; a device gone off line ends it. */
    private boolean streaming() {
        if (status != STATUS_PLAYING || device == null) {
            return false;
        }
        if (!device.online) {
            device.log("stream lost: channel " + streamChannel);
            fail(STATUS_FAILED);
            return false;
        }
        return true;
    }

    private TSourceFrame put(TSourceFrame frame, byte[] data, ByteBuffer buffer, long now) {
        buffer.put(data);
        frame.iLen = data.length;
        frame.iPTS = (int) (now - playStarted);
        rateBytes += data.length;
        if (now - rateSince >= 1000) {
            bitRate = (int) (rateBytes * 8 / (now - rateSince));
            rateSince = now;
            rateBytes = 0;
        }
        return frame;
    }

    public int getStatus() {
        return status;
    }

    public int getError() {
        return error;
    }

    /** Stops every transfer of this stream. */
    public synchronized void stopAll() {
        if (device != null && status == STATUS_PLAYING) {
            device.log("stream tasks stopped");
        }
        status = STATUS_STOPPED;
    }

    /** Logs out of the device. */
    public synchronized void logout() {
        if (device != null) {
            device.log("logout");
        }
        device = null;
    }

    /** Stops playing. */
    public synchronized void stop() {
        if (device != null && status == STATUS_PLAYING) {
            device.log("stream stopped");
        }
        status = STATUS_STOPPED;
    }

    /** Releases the stream; the parser may be prepared again afterwards. */
    public synchronized void release() {
        device = null;
        conn = null;
        seekTime = null;
    }

    /** Sets the playback volume (0 to 100) and returns it. */
    public synchronized int setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        return this.volume;
    }

    /** Bit rate in kbit/s of the data received, over the last second or so. */
    public int getBitRate() {
        return bitRate;
    }

    /** Channel count of the opened device, 0 when none is open. */
    public synchronized int getChannelCount() {
        return device == null ? 0 : device.channels;
    }

    /** Information about an MP4 file; null when it cannot be read. */
    public TMp4FileInfo getMp4FileInfo(String url) {
        // TODO: read MP4 files (duration, tracks).
        return null;
    }

    /** Seeks playback to a time of day. */
    public synchronized void seek(Date_Time time) {
        seekTime = time;
        if (device != null) {
            device.log("seek to " + time.hour + ":" + time.minute + ":" + time.second);
        }
    }

    /** Read and connect timeouts. */
    public synchronized void setTimeout(int readTimeout, int connectTimeout, int speed) {
        this.readTimeout = readTimeout;
        this.connectTimeout = connectTimeout;
    }

    /** Switches channel and stream (or playback speed) of the running stream. */
    public synchronized void switchStream(int channel, int mode, int arg) {
        streamChannel = channel;
        streamMode = mode;
        if (device != null) {
            device.log("stream switched: channel " + channel + ", stream " + mode);
        }
    }
}
