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
     * Returns a DevResponse object instead of an int code, unlike most calls here.
     */
    DevResponse sendCustomCommand(int res, byte[] buffer);

    boolean isPlaying();

    int snapShot(TDevSnapShot devSnapShot);

    boolean deleteVideoFile(TVideoFile videoFile);

    int setMotionConfig(TAlarmMotionDetect alarmMotionDetect);

    boolean startRecordByTime(TDateTime start, TDateTime end, int nChannel);

    int getLastError();

    /**
     * connectByName, searchDevice, loginDevice and connectDevice take a ConnectListener as their
     * last argument; connectServer takes none.
     */
    boolean connectByName(String deviceName, ConnectListener listener);

    int setPlaySpeed(int playSpeed);

    TSourceFrame getCurrentFrame();

    boolean searchDevice(String searchName, int searchProtocol, ConnectListener connectListener);

    int setSavePath(String savePath);

    boolean playVideoFile(TVideoFile videoFile);

    int getBitRateInfo();

    int setBrightness(int brightness);

    int MotionDetectAlarm(int alarmParam);

    /**
     * The first parameter is named brightness, so brightness and contrast are passed together
     * here, while setBrightness sets brightness alone.
     */
    int setContrast(int brightness, int contrast);

    int getAlarmProbeRegion(int probe, TAlarmProbe alarmProbe);

    int setPlayRegion(int regionMask, int reserved);

    /**
     * Speaker and recorder volume are set by one call, so both values must be passed even when
     * only one changes.
     */
    int setVolume(int speakerVolume, int recorderVolume);

    int getPlayStatus();

    byte[] getFrameData(int mediaType, int expectedFrames, TMediaFrameInfo mediaFrameInfo);

    int setRenderMode(int renderMode, int arg);

    boolean downloadVideoFile(TVideoFile videoFile);

    int getRecordLength();

    /**
     * After channel and direction come four corner values in the order left-top, left-bottom,
     * right-top, right-bottom.
     */
    int setPtzControl(int channel, int direction, int leftTop, int leftBottom, int rightTop, int rightBottom);

    int getMotionDetectState(TAlarmMotionDetect state);

    /**
     * writeFrame and readFrame use ByteBuffer, while sendData and readData use byte arrays.
     */
    int writeFrame(int channel, int audioType, ByteBuffer buffer, int type);

    int setAlarmProbeRegion(int probe, TAlarmProbe alarmProbe);

    byte[] readData(int mediaType, byte[] buffer);

    int getMotionDetectRegion(int region, TAlarmMotionDetect alarmMotionDetect);

    /**
     * Two talk pairs exist: startTalk/stopTalk with MediaTalkInfo, and startVoice/stopVoice with a
     * flag; stopTalk returns nothing while stopVoice returns int.
     */
    int startTalk(MediaTalkInfo mediaTalkInfo);

    int setLockControl(int audioEnable, TLockControl lockControl);

    int setDevCodec(TDevCodec devCodec);

    int getFileSize(String savePath);

    boolean isRecording();

    int sendKeyboardCmd(TKeyboardCmd keyboardCmd);

    TDevChannelInfo getChannelInfo();

    boolean loginDevice(int port, String user, String password, String extra, int delay, int param, int callback, ConnectListener connectListener);

    int getPlayTime();

    int setImageColor(TImageColor imageColor);

    int getDownloadProgress();

    int getAlarmStatus(int channel);

    boolean checkVideoFile(TVideoFile videoFile);

    int setCameraParam(TCameraParam cameraParam);

    int getAlarmMotionConfig(TAlarmMotionDetect alarmMotionDetect);

    int getCameraParam(TCameraParam cameraParam);

    long getPlayPreTime();

    int getImageKind();

    boolean isLoginOK();

    int getDisplayHeight();

    int setMotionDetect(int enable);

    int queryRecordFiles(String path, TDateTime start, TDateTime end);

    boolean queryAlarmRecord(TDateTime start, TDateTime end, int nChannel);

    /**
     * Takes the same parameters as searchRecordByTime.
     */
    boolean queryTimeRange(TDateTime start, TDateTime end, int channel, int type, int flags, byte[] data);

    void disconnect();

    TMp4FileInfo getFileInfo(String savePath);

    int setUserName(String devName);

    int getPcmLength();

    int getCurUpgradePos();

    int getMotionDetect(TAlarmMotionDetect alarmMotionDetect);

    int getAudioVolume(int type);

    int getDisplayWidth();

    int getYuvLength();

    boolean isDataSessionActive();

    int getPlayRegion(int type);

    int getRecordState();

    int getAlarmProbeConfig(TAlarmProbe alarmProbe);

    TDevAlarmEvent getLastAlarmEvent();

    int getCurrentFrameRate();

    /**
     * 设置图像显示矩形
     *
     * @param x 矩形左上角 X 坐标
     * @param y 矩形左上角 Y 坐标
     * @param w 矩形宽度
     * @param h 矩形高度
     */
    int setDisplayRect(int x, int y, int w, int h);

    int getVideoWidth();

    void setAlarmFlag(int alarmFlag);

    /**
     * 获取节点信息
     */
    TDevNodeInfor getMediaNodeInfor();

    /**
     * 设置连接的超时参数
     */
    void setSessionTimeout(int timeout, int extendtTimes);

    /**
     * 开启语音对讲
     */
    boolean startVoice(int iFlag);

    /**
     * 暂停播放
     */
    int pause();

    /**
     * 结束语音对讲
     */
    int stopVoice();

    int stillPlay();

    /**
     * 开始播放
     */
    int play();

    /**
     * 停止播放
     */
    void stopPlay();

    /**
     * 停止本地录像
     *
     * @param fullname 文件存放全路径
     */
    int stopRecord(String fullname);

    void closeFile();

    void stopTalk();

    void setPlayParam(int param, int value);

    boolean controlDevice(int command, int value);

    boolean searchRecordByTime(TDateTime start, TDateTime end, int channel, int type, int flags, byte[] data);

    boolean searchRecordFile(TRecFileInfo recFileInfo, TDateTime start, TDateTime end);

    boolean connectDevice(int id, String host, int port, String user, String password, int channel, int streamType, int timeout, ConnectListener connectListener);

    boolean connectServer(String host, int port, String user, int channel, int streamType, String extra);

    TDevCodec getDevCodec();

    TDevRecordType getRecordType();

    TSourceFrame getNextFrame();

    TAlarmFrame getAlarmFrame();

    String getVersion();

    int setPlaybackInfo(int frameRate, int type);

    int setMuteState(int channel, int mute);

    int setVideoParam(int param, int value);

    int sendData(int channel, int type, byte[] data, int length);

    int readFrame(ByteBuffer buffer, int offset, int length);

    int setDeviceTime(TDateTime time);

    int setAlarmMotionConfig(TAlarmMotionDetect alarmMotionDetect);

    int setMotionDetectRegion(int region, TAlarmMotionDetect alarmMotionDetect);

    int setAlarmProbeConfig(TAlarmProbe alarmProbe);

    int getAlarmProbeState(int probe, TAlarmProbe alarmProbe);

    int setChannelCameraParam(int channel, TCameraParam cameraParam);

    int getImageColor(TImageColor imageColor);
}
