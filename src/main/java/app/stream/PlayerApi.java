/*
 * Declares what a player client offers for a camera device: connecting and logging in, live and
 * file playback, recording, download, talk, PTZ and keyboard commands, alarm, probe and motion
 * settings, and raw frame and data exchange. It holds no state or logic, so every behavior, status
 * value and threading rule comes from the implementing class. Results come back as int, boolean,
 * void or object types, depending on the method.
 */
package app.stream;

import core.ConnectListener;

import com.Player.Core.CoustomFun.Entity.DevResponse;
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

import java.nio.ByteBuffer;

/**
 * 播放器客户端的方法契约。
 */
public interface PlayerApi {
    /**
     * The only method here that returns a DevResponse instead of a status value.
     */
    DevResponse sendCustomCommand(int res, byte[] buffer);

    boolean isPlaying();

    int snapShot(TDevSnapShot devSnapShot);

    boolean deleteVideoFile(TVideoFile videoFile);

    int setMotionConfig(TAlarmMotionDetect alarmMotionDetect);

    /**
     * Uses the same start, end and channel parameters as queryTimeRange.
     */
    boolean startRecordByTime(TDateTime start, TDateTime end, int nChannel);

    int getLastError();

    /**
     * connectByName, searchDevice, loginDevice and connectDevice take a ConnectListener as their
     * last argument; addDevice takes none.
     */
    boolean connectByName(String deviceName, ConnectListener listener);

    int setPlaySpeed(int playSpeed);

    /**
     * Returns a TSourceFrame, the frame type FrameBuffer stores; readFrame returns the same type.
     */
    TSourceFrame getCurrentFrame();

    boolean searchDevice(String searchName, int searchProtocol, ConnectListener connectListener);

    int setSavePath(String savePath);

    boolean playVideoFile(TVideoFile videoFile);

    int getBitRateInfo();

    int setStreamQuality(int quality);

    int setRecordMode(int arg);

    int setZoom(int width, int height);

    /**
     * This getter takes a TAlarmProbe of the same type its setter receives and returns an int. The
     * same getter and setter pairing appears for camera parameters, image color, motion regions
     * and probes.
     */
    int getAlarmProbeRegion(int probe, TAlarmProbe alarmProbe);

    int setPlayRegion(int regionMask, int reserved);

    int setVolume(int speakerVolume, int recorderVolume);

    int getPlayStatus();

    /**
     * Returns a byte array and also takes a TMediaFrameInfo argument.
     */
    byte[] getFrameData(int mediaType, int expectedFrames, TMediaFrameInfo mediaFrameInfo);

    int setRenderMode(int renderMode, int arg);

    boolean downloadVideoFile(TVideoFile videoFile);

    int getRecordCount();

    /**
     * Takes a channel, a direction and four corner values, all as ints.
     */
    int setPtzControl(int channel, int direction, int leftTop, int leftBottom, int rightTop, int rightBottom);

    int getMotionDetectState(TAlarmMotionDetect state);

    /**
     * writeFrame and readFrameToBuffer use ByteBuffer, while sendData and readData use byte arrays.
     */
    int writeFrame(int channel, int audioType, ByteBuffer buffer, int type);

    int setAlarmProbeRegion(int probe, TAlarmProbe alarmProbe);

    /**
     * Takes a byte array and returns one; whether they are the same array is left to the
     * implementation.
     */
    byte[] readData(int mediaType, byte[] buffer);

    int getMotionDetectRegion(int region, TAlarmMotionDetect alarmMotionDetect);

    int startTalk(MediaTalkInfo mediaTalkInfo);

    int setLockControl(int audioEnable, TLockControl lockControl);

    int setDevCodec(TDevCodec devCodec);

    int getFileSize(String savePath);

    boolean isRecording();

    int sendKeyboardCmd(TKeyboardCmd keyboardCmd);

    TDevChannelInfo getChannelInfo();

    /**
     * Takes eight parameters ending in a ConnectListener, with a separate int named callback
     * before it.
     */
    boolean loginDevice(int port, String user, String password, String extra, int delay, int param, int callback, ConnectListener connectListener);

    int getPlayTime();

    int setImageColor(TImageColor imageColor);

    int getDownloadProgress();

    int getAlarmStatus(int channel);

    boolean checkVideoFile(TVideoFile videoFile);

    int setCameraParam(TCameraParam cameraParam);

    int getAlarmMotionConfig(TAlarmMotionDetect alarmMotionDetect);

    int getCameraParam(TCameraParam cameraParam);

    long getTotalTime();

    int getCodecType();

    boolean isLogin();

    int getChannelNumber();

    int setAudioEnabled(int enabled);

    int startDownloadRange(String path, TDateTime start, TDateTime end);

    boolean queryTimeRange(TDateTime start, TDateTime end, int nChannel);

    /**
     * Takes the same parameters as queryRecordData.
     */
    boolean queryAlarmRecord(TDateTime start, TDateTime end, int channel, int type, int flags, byte[] data);

    /**
     * Returns void, so a caller gets no status back from it.
     */
    void logout();

    TMp4FileInfo getMp4FileInfo(String url);

    int setUserName(String devName);

    int getAudioVolume();

    int getErrorCode();

    int getMotionDetect(TAlarmMotionDetect alarmMotionDetect);

    int getSessionId(int channel);

    int getChannelId();

    int getDecodeMode();

    boolean isConnected();

    int getChannelState(int channel);

    int getRecordState();

    int getAlarmProbeConfig(TAlarmProbe alarmProbe);

    TDevAlarmEvent getAlarmEvent();

    int getFrameRate();

    /**
     * 设置图像显示矩形
     *
     * @param x 矩形左上角 X 坐标
     * @param y 矩形左上角 Y 坐标
     * @param w 矩形宽度
     * @param h 矩形高度
     */
    int setPreviewRect(int x, int y, int w, int h);

    int getVideoWidth();

    void setMute(int status);

    /**
     * 获取节点信息
     */
    TDevNodeInfor getNodeInfo();

    /**
     * 设置连接的超时参数
     */
    void setTimeout(int type, int arg);

    boolean isChannelOpen(int channel);

    int getPlaySpeed();

    int getAudioCodec();

    int getDeviceType();

    int getConnectState();

    /**
     * 停止播放
     */
    void stopPlay();

    int setDeviceName(String name);

    /**
     * release, stopAllTasks and stopPlay all return void.
     */
    void release();

    void stopAllTasks();

    void setStreamMode(int channel, int streamMode);

    /**
     * Returns boolean, while most setters here return int.
     */
    boolean setChannelEnabled(int second, int flag);

    boolean queryRecordData(TDateTime start, TDateTime end, int channel, int type, int flags, byte[] data);

    boolean queryRecordFile(TRecFileInfo recFileInfo, TDateTime start, TDateTime end);

    /**
     * Takes host and port as separate values; addDevice takes an IP string and neither a port nor
     * a listener.
     */
    boolean connectDevice(int id, String host, int port, String user, String password, int channel, int streamType, int timeout, ConnectListener connectListener);

    boolean addDevice(String deviceId, int type, String deviceIp, int channel, int enable, String password);

    /**
     * Returns the codec object that setDevCodec takes as its argument.
     */
    TDevCodec getDevCodec();

    TDevRecordType getRecordType();

    /**
     * Returns a frame object; readFrameToBuffer instead writes into a ByteBuffer with a timeout
     * and flags and returns an int.
     */
    TSourceFrame readFrame();

    TAlarmFrame getAlarmFrame();

    String getDeviceId();

    int setDisplayRect(int width, int height);

    int setSoundLevel(int param, int level);

    int setWindowSize(int width, int height);

    /**
     * The explicit length lets the array be longer than the data it carries.
     */
    int sendData(int channel, int type, byte[] data, int length);

    int readFrameToBuffer(ByteBuffer videoData, int timeout, int flags);

    /**
     * Uses the TDateTime type that the record-query and download ranges also use.
     */
    int setPlayTime(TDateTime time);

    int setMotionDetect(TAlarmMotionDetect arg);

    int setMotionDetectRegion(int region, TAlarmMotionDetect alarmMotionDetect);

    int setAlarmProbe(TAlarmProbe arg);

    int getAlarmProbe(int probe, TAlarmProbe alarmProbe);

    /**
     * Puts a channel before the TCameraParam, while setCameraParam takes only the struct.
     */
    int setCameraParamById(int channel, TCameraParam cameraParam);

    int getImageColor(TImageColor imageColor);
}
