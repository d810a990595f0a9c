/*
 * Implements PlayerApi as a thin wrapper over one Mp4StreamParser. connectByName records the
 * listener and connection string. isChannelOpen then tears down any earlier session, allocates an
 * audio and a video ByteBuffer, prepares the parser with the stored url, port, credentials, speed
 * and mode, and starts it. readFrame and getCurrentFrame ask the parser to fill those buffers and
 * copy each frame into a new byte array. release and release2 stop and drop the parser and
 * buffers. Many other PlayerApi methods return fixed values; the rest forward to the parser only
 * when one exists.
 */
package app.stream;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.Date_Time;
import com.Player.Source.MediaTalkInfo;
import com.Player.Source.TAlarmFrame;
import com.Player.Source.TAlarmMotionDetect;
import com.Player.Source.TAlarmProbe;
import com.Player.Source.TCameraParam;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevAlarmEvent;
import com.Player.Source.TDevChannelInfo;
import com.Player.Source.TDevCodec;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TDevRecordType;
import com.Player.Source.TDevSnapShot;
import com.Player.Source.TImageColor;
import com.Player.Source.TKeyboardCmd;
import com.Player.Source.TLockControl;
import com.Player.Source.TMediaFrameInfo;
import com.Player.Source.TMp4FileInfo;
import com.Player.Source.TRecFileInfo;
import com.Player.Source.TSourceFrame;
import com.Player.Source.TVideoFile;
import com.stream.Mp4StreamParser;

import core.ConnectListener;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class StreamPlayer implements PlayerApi
{
  /**
   * Set to 0 on release and after each successful frame read; nothing in this class assigns
   * another value.
   */
  public int state = 0;
  public ConnectListener connectListener;
  public int speed = 0;
  public int mode = 1;
  public int channelCount = 0;

  /**
   * Holds the code written by setMute. getPlayStatus returns it when it is -11 or when no parser
   * exists. Release sets it to 2, and a missing parser in isChannelOpen sets 3.
   */
  public int status = 104;

  public ByteBuffer videoBuffer = null;
  public ByteBuffer audioBuffer = null;
  public Mp4StreamParser parser = null;
  public String url = null;
  public int port = 0;
  public String user = null;
  public String password = null;

  public int parserType;
  public String path = null;
  public boolean enabled = true;

  public int volume = 100;

  public StreamPlayer(int type) {
    this.parserType = type;
  }

  public void setSpeed(int speed)
  {
    this.speed = speed;
  }
  public int getMaxChannels() {
    return 5;
  }
  /**
   * Follows the same steps as release: clear state, stop, release and drop the parser, set status
   * 2, drop both buffers.
   */
  public synchronized void release2() {
    try {
      this.state = 0;
      if (this.parser != null) {
        // An exception from stop() or release() skips the remaining steps, leaving parser, buffers and
        // status as they were.
        this.parser.stop();
        this.parser.release();
        this.parser = null;
      }
      // Runs after the parser is dropped, so getPlayStatus then reports this 2 rather than a
      // parser status.
      setMute(2);
      this.videoBuffer = null;
      this.audioBuffer = null;
      this.state = 0;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  @Override
  public void setMute(int status) {
    this.status = status;
  }
  @Override
  public synchronized void release() {
    try {
      this.state = 0;
      if (this.parser != null) {
        this.parser.stop();
        this.parser.release();
        this.parser = null;
      }
      setMute(2);
      this.videoBuffer = null;
      this.audioBuffer = null;
      this.state = 0;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reports ready unconditionally, whether or not a channel has been opened.
   */
  public synchronized boolean isReady() {
    return true;
  }
  @Override
  public int getAlarmStatus(int arg) {
    // The argument is also kept in volume, the field isChannelOpen fills before passing a value to
    // parser.setVolume. Without a parser this returns 0.
    this.volume = arg;
    return this.parser == null ? 0 : this.parser.setVolume(arg);
  }

  @Override
  public void logout()
  {
    if (this.parser != null)
      this.parser.logout();
  }

  @Override
  public synchronized boolean isChannelOpen(int channel)
  {
    try {
      release();
      this.videoBuffer = ByteBuffer.allocate(1048576);
      this.audioBuffer = ByteBuffer.allocate(20480);
      // release normally leaves parser null, so a fresh parser is built here. A parser whose stop
      // or release threw during release is kept and reused.
      if (this.parser == null) {
        this.parser = new Mp4StreamParser();
      }
      if (this.parser == null) {
        setMute(3);
        return false;
      }
      int ret = this.parser.prepare(this.url, this.port, this.user, this.password, this.speed, this.mode);

      // A failed prepare or play returns false while the parser and buffers stay allocated; the
      // next release or isChannelOpen clears them.
      if (ret <= 0) {

        return false;
      }
      // With this 200 ms pause and the one after play, a successful open blocks the caller for at
      // least 400 ms while it holds this object's lock.
      Thread.sleep(200L);

      // A listener volume of 0 leaves the parser's volume alone. Any other value is stored in
      // volume and sent to the parser before play.
      if (0 != this.connectListener.volume) {
        this.volume = this.connectListener.volume;
        this.parser.setVolume(this.connectListener.volume);
      }
      ret = this.parser.play();
      if (ret <= 0) {
        return false;
      }
      Thread.sleep(200L);
      return true;
    } catch (Exception e) {
      e.printStackTrace();
    }return false;
  }

  @Override
  public int getPlayStatus()
  {
    // A stored status of -11 overrides everything. Otherwise a live parser's status wins, and the
    // stored value is returned only when no parser exists. For example, status 2 with a running
    // parser yields parser.getStatus(), while after release it yields 2.
    return this.status == -11 ? this.status : 
      this.parser != null ? this.parser.getStatus() : 
      this.status;
  }

  @Override
  public int getErrorCode()
  {
    // Returns 0 when no parser exists, otherwise the parser's own error value.
    return this.parser != null ? this.parser.getError() : 0;
  }

  public int getErrorCode2() {
    return -1;
  }

  @Override
  public boolean searchDevice(String searchIp, int port, ConnectListener listener)
  {
    return false;
  }

  @Override
  public boolean connectDevice(int type, String host, int port, String user, String password, int mode, int channel, int streamId, ConnectListener listener) {
    return false;
  }

  @Override
  public boolean connectByName(String connInfo, ConnectListener listener)
  {
    // Only records the listener and keeps connInfo as the url for a later isChannelOpen. Port
    // stays 0 and user and password stay null unless those public fields are set directly. Returns
    // false even though the values are stored.
    this.connectListener = listener;
    this.url = connInfo;
    return false;
  }

  @Override
  public boolean loginDevice(int type, String host, String user, String password, int port, int channel, int enable, ConnectListener listener)
  {
    return false;
  }

  public void setCodec(String codecId) {
  }

  @Override
  public int getSessionId(int channel) {
    return 0;
  }

  @Override
  public boolean addDevice(String deviceId, int type, String deviceIp, int channel, int enable, String password)
  {
    return true;
  }
  @Override
  public boolean downloadVideoFile(TVideoFile videoFile) {
    return false;
  }
  @Override
  public int startDownloadRange(String path, TDateTime start, TDateTime end) {
    return 0;
  }
  @Override
  public int getDownloadProgress() {
    return 0;
  }
  @Override
  public boolean queryRecordFile(TRecFileInfo recFileInfo, TDateTime start, TDateTime end) {
    return false;
  }
  @Override
  public synchronized boolean deleteVideoFile(TVideoFile videoFile) {
    return true;
  }
  @Override
  public boolean queryTimeRange(TDateTime start, TDateTime end, int nChannel) {
    return false;
  }
  @Override
  public boolean queryAlarmRecord(TDateTime start, TDateTime end, int channel, int type, int flags, byte[] data) {
    return false;
  }

  @Override
  public boolean queryRecordData(TDateTime start, TDateTime end, int channel, int type, int flags, byte[] data) {
    return false;
  }

  @Override
  public boolean playVideoFile(TVideoFile videoFile) {
    return false;
  }

  @Override
  public int setSavePath(String savePath) {
    return 0;
  }
  @Override
  public int snapShot(TDevSnapShot devSnapShot) {
    return 0;
  }
  @Override
  public void stopAllTasks() {
    // Forwards to the parser's stopAll; without a parser nothing happens. stopPlay below does
    // nothing.
    if (this.parser != null)
      this.parser.stopAll();
  }
  @Override
  public void stopPlay() {
  }
  @Override
  public TDevRecordType getRecordType() {
    return null;
  }
  @Override
  public boolean startRecordByTime(TDateTime start, TDateTime end, int nChannel) {
    return false;
  }
  @Override
  public int getPlayTime() {
    return 0;
  }
  @Override
  public int setPlayTime(TDateTime arg) {
    return 0;
  }
  @Override
  public int getPlaySpeed() {
    return 0;
  }
  @Override
  public int setPlaySpeed(int playSpeed) {
    return 0;
  }
  @Override
  public boolean isRecording() {
    return false;
  }
  @Override
  public int getRecordCount() {
    return 0;
  }
  @Override
  public int getRecordState() {
    return 0;
  }

  public int getRecordIndex()
  {
    return 0;
  }

  @Override
  public boolean isLogin() {
    return false;
  }

  /**
   * Passes channel and streamMode to parser.switchStream with the stored speed as the third
   * argument. Errors are printed and otherwise ignored.
   */
  @Override
  public void setStreamMode(int channel, int streamMode)
  {
    try {
      if (this.parser != null)
        this.parser.switchStream(channel, streamMode, this.speed);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Makes the same parser.switchStream call as setStreamMode, but with playSpeed in the second
   * slot and time in the third.
   */
  public void seekTo(int channel, int playSpeed, int time) {
    try {
      if (this.parser != null)
        this.parser.switchStream(channel, playSpeed, time);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void setTimeout(int type, int arg) {
    try {
      if (this.parser != null)
        this.parser.setTimeout(type, arg, this.speed); 
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean setChannelEnabled(int second, int flag) {
    Date_Time time = new Date_Time();
    time.year = 0;
    time.month = 0;
    time.day = 0;
    long hour = second / 3600;
    long minute = second % 3600 / 60;
    long mm = second % 60;
    time.hour = (byte)(hour % 24L);
    time.minute = (byte)minute;
    time.second = (byte)mm;
    time.minsecond = 0;
    if (this.parser != null) {
      this.parser.seek(time);
      return true;
    }
    return false;
  }

  @Override
  public int writeFrame(int channel, int frameCount, ByteBuffer buffer, int timestamp) {
    return 0;
  }

  @Override
  public int setStreamQuality(int quality) {
    return 0;
  }
  public int configure(int type, int arg, int param, int isMaster, int pollTime, int groupEnable) {
    return 0;
  }

  @Override
  public DevResponse sendCustomCommand(int cmd, byte[] data) {
    return null;
  }
  /**
   * Reports the parser's channel count and caches it in channelCount. After release the last known
   * count is still returned, and 0 is returned if no parser was ever queried.
   */
  @Override
  public int getDeviceType() {
    if (this.parser != null) {
      this.channelCount = this.parser.getChannelCount();
    }
    return this.channelCount;
  }

  @Override
  public int getAudioCodec() {
    return 0;
  }
  @Override
  public int setAudioEnabled(int enabled) {
    return 0;
  }
  @Override
  public int getChannelId() {
    return 0;
  }
  @Override
  public int getAudioVolume() {
    return 0;
  }
  @Override
  public int setVolume(int arg, int volume) {
    return 0;
  }
  @Override
  public int getVideoWidth() {
    return 0;
  }
  @Override
  public boolean isPlaying() {
    return false;
  }
  @Override
  public int setPreviewRect(int x, int y, int w, int h) {
    return 0;
  }
  @Override
  public int setDisplayRect(int width, int height) {
    return 0;
  }
  @Override
  public int setRenderMode(int mode, int arg) {
    return 0;
  }
  @Override
  public int setWindowSize(int width, int height) {
    return 0;
  }

  @Override
  public byte[] getFrameData(int mediaType, int expectedFrames, TMediaFrameInfo mediaFrameInfo) {
    return null;
  }
  @Override
  public int getChannelNumber() {
    return 0;
  }

  @Override
  public int getChannelState(int channel) {
    return 0;
  }

  @Override
  public int setDevCodec(TDevCodec arg) {
    return 0;
  }

  @Override
  public int setLockControl(int audioEnable, TLockControl lockControl) {
    return 0;
  }

  @Override
  public int setPlayRegion(int regionMask, int reserved) {
    return 0;
  }
  @Override
  public int setDeviceName(String arg) {
    return 0;
  }

  @Override
  public int setImageColor(TImageColor arg) {
    return 0;
  }

  @Override
  public int getImageColor(TImageColor arg) {
    return 0;
  }

  @Override
  public int setAlarmProbe(TAlarmProbe arg) {
    return 0;
  }

  @Override
  public int getAlarmProbe(int probe, TAlarmProbe alarmProbe) {
    return 0;
  }

  @Override
  public int getMotionDetect(TAlarmMotionDetect arg) {
    return 0;
  }

  @Override
  public int getCodecType()
  {
    return 0;
  }

  @Override
  public int setMotionDetect(TAlarmMotionDetect arg) {
    return 0;
  }

  @Override
  public int setUserName(String arg) {
    return 0;
  }

  @Override
  public int getAlarmMotionConfig(TAlarmMotionDetect arg) {
    return 0;
  }

  @Override
  public int getAlarmProbeConfig(TAlarmProbe arg) {
    return 0;
  }

  @Override
  public int setMotionConfig(TAlarmMotionDetect arg) {
    return 0;
  }

  @Override
  public int getMotionDetectState(TAlarmMotionDetect arg) {
    return 0;
  }

  @Override
  public int setAlarmProbeRegion(int probe, TAlarmProbe alarmProbe) {
    return 0;
  }

  @Override
  public int setMotionDetectRegion(int region, TAlarmMotionDetect alarmMotionDetect) {
    return 0;
  }

  @Override
  public int getAlarmProbeRegion(int probe, TAlarmProbe alarmProbe) {
    return 0;
  }

  @Override
  public int getMotionDetectRegion(int region, TAlarmMotionDetect alarmMotionDetect) {
    return 0;
  }

  @Override
  public int getBitRateInfo()
  {
    // Returns the bit rate reported by the parser, or 0 without one.
    if (this.parser != null) {
      return this.parser.getBitRate();
    }
    return 0;
  }

  @Override
  public int getFrameRate() {
    return 0;
  }

  @Override
  public int setRecordMode(int arg) {
    return 0;
  }

  @Override
  public int getCameraParam(TCameraParam arg) {
    return 0;
  }

  @Override
  public int setCameraParamById(int channel, TCameraParam cameraParam) {
    return 0;
  }

  @Override
  public int setCameraParam(TCameraParam arg) {
    return 0;
  }

  @Override
  public int setZoom(int width, int height) {
    return 0;
  }

  @Override
  public int getLastError() {
    return 0;
  }
  @Override
  public int setPtzControl(int command, int speed, int x, int y, int w, int h) {
    return 0;
  }
  @Override
  public int getDecodeMode() {
    return 0;
  }

  @Override
  public String getDeviceId() {
    return null;
  }

  @Override
  public int sendKeyboardCmd(TKeyboardCmd arg) {
    return 0;
  }

  public int getSpeedLimit(int speed)
  {
    return 0;
  }

  @Override
  public TDevCodec getDevCodec()
  {
    return null;
  }

  @Override
  public long getTotalTime()
  {
    return 0L;
  }

  @Override
  public boolean isConnected()
  {
    return true;
  }

  @Override
  public TAlarmFrame getAlarmFrame()
  {
    return null;
  }

  @Override
  public TDevAlarmEvent getAlarmEvent()
  {
    return null;
  }

  @Override
  public TDevChannelInfo getChannelInfo()
  {
    return null;
  }

  @Override
  public TDevNodeInfor getNodeInfo()
  {
    return null;
  }

  @Override
  public boolean checkVideoFile(TVideoFile arg) {
    return false;
  }
  /**
   * Pulls one audio frame. The parser is handed audioBuffer at position 0 and returns a frame
   * whose iLen is its byte count. An iLen of 0 yields null; otherwise the bytes are copied into a
   * new iData array. Returns null without an audioBuffer (before isChannelOpen or after release)
   * and on any exception, such as a missing parser.
   */
  @Override
  public TSourceFrame readFrame() {
    try {
      if (this.audioBuffer != null) {
        ((Buffer) this.audioBuffer).position(0);
        TSourceFrame frame = this.parser.readAudioFrame(this.audioBuffer);
        if (frame.iLen == 0)
        {
          return null;
        }
        this.state = 0;
        if ((this.audioBuffer != null) && (this.audioBuffer != null)) {
          ((Buffer) this.audioBuffer).position(0);
          int len = frame.iLen;
          // A frame over 10240 bytes is copied only if its EncodeType is 10. Any other such frame
          // is returned with iData as the parser left it.
          if ((len > 10240) && (frame.EncodeType != 10)) {
            new StringBuilder().append("Error AudioFrame:").append(frame.iLen);
          } else {
            frame.iData = new byte[len];
            this.audioBuffer.get(frame.iData, 0, len);
          }
          return frame;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
  /**
   * Video counterpart of readFrame: the same rewind, zero-length check and copy into a new iData
   * array. There is no size limit and no catch, so exceptions from the parser or from get reach
   * the caller. Returns null without a videoBuffer.
   */
  @Override
  public TSourceFrame getCurrentFrame()
  {
    if (this.videoBuffer != null) {
      ((Buffer) this.videoBuffer).position(0);
      TSourceFrame frame = this.parser.readVideoFrame(this.videoBuffer);
      if (frame.iLen == 0)
      {
        return null;
      }
      this.state = 0;
      if ((this.videoBuffer != null) && (this.videoBuffer != null)) {
        ((Buffer) this.videoBuffer).position(0);
        int len = frame.iLen;
        frame.iData = new byte[len];
        this.videoBuffer.get(frame.iData, 0, len);
        return frame;
      }
    }
    return null;
  }
  @Override
  public byte[] readData(int sizeInBytes, byte[] buffer) {
    return null;
  }
  @Override
  public int readFrameToBuffer(ByteBuffer videoData, int timeout, int flags) {
    return 0;
  }
  public int getStreamType() {
    return 0;
  }
  @Override
  public int getFileSize(String file) {
    return 1;
  }
  @Override
  public TMp4FileInfo getMp4FileInfo(String url) {
    // Delegates to the parser with the given url rather than the stored one; returns null without
    // a parser.
    if (this.parser != null) {
      return this.parser.getMp4FileInfo(url);
    }
    return null;
  }
  @Override
  public int startTalk(MediaTalkInfo frameInfo) {
    return 0;
  }
  @Override
  public int sendData(int channel, int frameSize, byte[] data, int offset) {
    return 0;
  }
  @Override
  public int setSoundLevel(int param, int level) {
    return 0;
  }
  @Override
  public int getConnectState() {
    return 0;
  }
  /**
   * Splits a "host[:port][/path]" string. The first colon ends the host, and the first slash
   * starts the path, which keeps its slash. A missing port defaults to 80 and a missing path to
   * "/", so "h/live" gives h, 80, /live and "h:554" gives h, 554, /. The first colon must come
   * before the first slash, and any text before that colon becomes the host.
   */
  public static class ServerAddress {
    public String host;
    public int port;
    public String path;
    public boolean flag = false;

    public ServerAddress(String url) {
      String tmp = url;
      int pc = tmp.indexOf(':');
      int ps = tmp.indexOf('/');
      if (pc == -1) {
        this.port = 80;
        if (ps == -1) {
          this.path = "/";
          this.host = tmp;
        }
        else
        {
          this.path = tmp.substring(ps);
          this.host = tmp.substring(0, ps);
        }
      } else {
        this.host = tmp.substring(0, pc);
        if (ps == -1) {
          // The port text runs to the end, or up to the first slash when there is one; a
          // non-numeric port throws NumberFormatException.
          this.port = Integer.parseInt(tmp.substring(pc + 1));
          this.path = "/";
        } else {
          this.port = Integer.parseInt(tmp.substring(pc + 1, ps));
          this.path = tmp.substring(ps);
        }
      }
    }

    public String getHost() {
      return this.host;
    }

    public int getPort() {
      return this.port;
    }

    public String getPath() {
      return this.path;
    }
  }
}
