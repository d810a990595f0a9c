/*
 * Adapts an HlsDecode stream decoder to the PlayerApi interface. A caller first stores the stream
 * URL and ConnectListener with connectByName, then calls isChannelOpen, which builds and opens a
 * fresh decoder from them and records a result code in state. Frames are then pulled with
 * readFrame or getCurrentFrame; getChannelNumber reports the media time, setChannelEnabled seeks,
 * and release drops the decoder. The state field is the one shared status, written by the open
 * path, release, logout, stopAllTasks and setMute and read back through getConnectState. Most
 * other interface methods return fixed values without touching the decoder.
 */
package app.stream;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.HlsMediaInfo;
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
import com.video.hls.HlsDecode;

import core.ConnectListener;

import java.nio.ByteBuffer;

/*
 * HLS播放器
 */

public class HlsPlayer implements PlayerApi
{
    /**
     * Null until isChannelOpen creates it and again after release; the reading methods check for
     * null and then fall back to null, 0 or false.
     */
    public com.video.hls.HlsDecode hlsDecoder = null;
    /**
     * Set by connectByName and passed, with listener, to HlsDecode.create in isChannelOpen, so
     * connectByName must run before isChannelOpen.
     */
    public String streamUrl = null;
    public ConnectListener listener = null;
    /**
     * Codes written here: 5 while a decoder is being created, and 1 after a successful open or a
     * logout. Failures give 3 when open returns 0, -11 when the stream has neither audio nor
     * video, and the negated iRet when iRet is positive. Release writes 2 and stopAllTasks writes
     * 6.
     */
    public int state = 0; //播放器状态

    @Override
    public boolean addDevice(String id, int detectType, String importMethod, int streamType, int streamIndex, String gid) {
        return true;
    }

    @Override
    public void stopAllTasks() {
        // Only records code 6; the decoder is left as it is, so frames can still be read
        // afterwards.
        state = 6;
    }

    @Override
    public boolean checkVideoFile(TVideoFile vodFileInfo) {
        return false;
    }

    @Override
    public int setAlarmProbe(TAlarmProbe lpAlarmProbe) {
        return 0;
    }

    @Override
    public synchronized boolean deleteVideoFile(TVideoFile vodFileInfo) {
        // Reports true without doing anything with the given file.
        return true;
    }

    @Override
    public boolean playVideoFile(TVideoFile vodFileInfo) {
        return false;
    }

    @Override
    public boolean downloadVideoFile(TVideoFile vodFileInfo) {
        return false;
    }

    @Override
    public int startDownloadRange(String localFile, TDateTime fileStartTime, TDateTime fileEndTime) {
        return 0;
    }

    @Override
    public int getDownloadProgress() {
        return 0;
    }

    @Override
    public boolean queryTimeRange(TDateTime fileStartTime, TDateTime fileEndTime, int fileType) {
        return false;
    }

    @Override
    public int getRecordCount() {
        return 0;
    }

    @Override
    public TSourceFrame getCurrentFrame() {
        TSourceFrame lpVideoFrame = null;
        // Copies the field to a local so the null check and the call use the same reference, even
        // if release clears the field in between.
        HlsDecode decoder = hlsDecoder;
        if (decoder != null)
            lpVideoFrame = decoder.getCurrentFrame();

        return lpVideoFrame;

    }

    @Override
    public int setVolume(int dwMask, int dwVolume) {
        return 0;
    }

    @Override
    public void setMute(int iEnable) {
        // Writes its argument straight into state, which getConnectState returns; isChannelOpen and
        // release use it to record their codes.
        state = iEnable;
    }

    @Override
    public int setPlayTime(TDateTime playTime) {
        return 0;
    }

    @Override
    public int setPlayRegion(int beginTime, int endTime) {
        return 0;
    }

    @Override
    public int getChannelNumber() {
        // Returns the decoder's iMediaTime; 0 when there is no decoder or it has no media info
        // yet.
        int totalTime = 0;
        if (hlsDecoder != null) {
            HlsMediaInfo info = hlsDecoder.getMediaInfo();
            if (info != null) {
                totalTime = info.iMediaTime;
            }
        }
        return totalTime;
    }

    @Override
    public int getRecordState() {
        // Passes through the decoder's status value, or 0 when no decoder exists.
        if (hlsDecoder != null)
            return hlsDecoder.getStatus();

        return 0;
    }

    @Override
    public boolean setChannelEnabled(int channelID, int channelIndex) {
        // Seeks the decoder to channelID; channelIndex is not used, and the result is false even
        // when the seek runs.
        if (hlsDecoder != null)
            hlsDecoder.seek(channelID);

        return false;
    }

    @Override
    public boolean startRecordByTime(TDateTime startTime, TDateTime endTime, int streamId) {
        return false;
    }

    @Override
    public int startTalk(MediaTalkInfo tVideoDisplay) {
        return 0;
    }

    @Override
    public int setAlarmProbeRegion(int iChannel, TAlarmProbe iWidth) {
        return 0;
    }

    @Override
    public boolean queryRecordData(TDateTime startTime, TDateTime endTime, int ispeed, int isFrame, int blocklen, byte[] data) {
        return false;
    }

    @Override
    public int sendData(int cmdId, int cmdType, byte[] cmdData, int cmdLen) {
        return 0;
    }

    @Override
    public int getFileSize(String localFile) {
        // Returns 1 for every path without looking at the file.
        return 1;
    }

    @Override
    public TMp4FileInfo getMp4FileInfo(String localFile) {
        return null;
    }

    @Override
    public int getPlayStatus() {
        return 0;
    }

    @Override
    public int getBitRateInfo() {
        return 0;
    }

    @Override
    public byte[] readData(int psize, byte[] tbuff) {
        return null;
    }

    @Override
    public TAlarmFrame getAlarmFrame() {
        return null;
    }

    @Override
    public TDevAlarmEvent getAlarmEvent() {
        return null;
    }

    @Override
    public int setCameraParamById(int channel, TCameraParam lpCameraParam) {
        return 0;
    }

    @Override
    public int getCameraParam(TCameraParam lpCameraParam) {
        return 0;
    }

    @Override
    public int setCameraParam(TCameraParam lpCameraParam) {
        return 0;
    }

    @Override
    public int getImageColor(TImageColor lpImageColor) {
        return 0;
    }

    @Override
    public int setImageColor(TImageColor lpImageColor) {
        return 0;
    }

    @Override
    public boolean connectDevice(int lprotocal, String ipaddr, int port, String uid, String pwd, int uid_pwd, int UID, int serverid, ConnectListener apiListener) {
        return false;
    }

    @Override
    public boolean loginDevice(int lprotocal, String ipaddr, String uid, String pwd, int uid_pwd, int UID, int serverid, ConnectListener apiListener) {
        return false;
    }

    @Override
    public void logout() {
        // Sets code 1, the same value a successful isChannelOpen leaves; the decoder is not
        // touched.
        state = 1;
    }

    @Override
    public int setDisplayRect(int width, int height) {
        return 0;
    }

    @Override
    public int setPreviewRect(int x, int y, int w, int h) {
        return 0;
    }

    @Override
    public int setAudioEnabled(int iEnable) {
        return 0;
    }

    @Override
    public int writeFrame(int channel, int isAudio, ByteBuffer buffer, int buffset) {
        return 0;
    }

    @Override
    public int setSavePath(String path) {
        return 0;
    }

    @Override
    public int snapShot(TDevSnapShot lpSnapShot) {
        return 0;
    }

    @Override
    public int setMotionDetect(TAlarmMotionDetect alarm) {
        return 0;
    }

    @Override
    public int setMotionConfig(TAlarmMotionDetect alarm) {
        return 0;
    }

    @Override
    public boolean queryAlarmRecord(TDateTime startTime, TDateTime endTime, int isFrame, int ispeed, int blocklen, byte[] alarmType) {
        return false;
    }

    @Override
    public int getMotionDetectState(TAlarmMotionDetect alarm) {
        return 0;
    }

    @Override
    public int getMotionDetectRegion(int channel, TAlarmMotionDetect alarm) {
        return 0;
    }

    @Override
    public int setMotionDetectRegion(int channel, TAlarmMotionDetect alarm) {
        return 0;
    }

    @Override
    public int getAlarmProbeConfig(TAlarmProbe lpAlarmProbe) {
        return 0;
    }

    @Override
    public int getAlarmMotionConfig(TAlarmMotionDetect lpAlarmMotion) {
        return 0;
    }

    @Override
    public int setStreamQuality(int iWidth) {
        return 0;
    }

    @Override
    public int getAlarmProbeRegion(int channel, TAlarmProbe alarm) {
        return 0;
    }

    @Override
    public int getAlarmStatus(int alarmId) {
        return 0;
    }

    @Override
    public int getAlarmProbe(int channel, TAlarmProbe alarm) {
        return 0;
    }

    @Override
    public boolean searchDevice(String devName, int timeout, ConnectListener apiListener) {
        return false;
    }

    @Override
    public TDevNodeInfor getNodeInfo() {
        return null;
    }

    @Override
    public long getTotalTime() {
        return 0L;
    }

    @Override
    public TSourceFrame readFrame() {
        TSourceFrame lpVideoFrame = null;
        // Same local-copy reasoning as getCurrentFrame.
        HlsDecode decoder = hlsDecoder;
        if (decoder != null)
            lpVideoFrame = decoder.readFrame();
        if (lpVideoFrame == null)
            return null;
        // A frame with iLen 0 is treated like no frame, so callers get either null or a frame
        // carrying data.
        if (lpVideoFrame.iLen == 0)
            return null;
        return lpVideoFrame;
    }

    @Override
    public String getDeviceId() {
        return null;
    }

    @Override
    public int getConnectState() {
        // Returns the last code written to state; see that field for the values.
        return state;
    }

    @Override
    public int getCodecType() {
        return 0;
    }

    @Override
    public int getDecodeMode() {
        return 0;
    }

    @Override
    public int setLockControl(int lockOpt, TLockControl lpLockControl) {
        return 0;
    }

    @Override
    public int getMotionDetect(TAlarmMotionDetect tAlarmMotion) {
        return 0;
    }

    @Override
    public int getPlaySpeed() {
        return 0;
    }

    @Override
    public int sendKeyboardCmd(TKeyboardCmd tVideoDisplay) {
        return 0;
    }

    @Override
    public int getAudioVolume() {
        return 0;
    }

    @Override
    public int getErrorCode() {
        return 0;
    }

    @Override
    public int getLastError() {
        return 0;
    }

    @Override
    public void setTimeout(int readTimeout, int connectTimeout) {
    }

    @Override
    public void setStreamMode(int dm, int streamMode) {
    }

    @Override
    public int setRecordMode(int dwIndex) {
        return 0;
    }

    @Override
    public int getChannelState(int dwIndex) {
        return 0;
    }

    public int getStreamType() {
        return 0;
    }

    public void setTalkDevice(String UID) {
    }

    @Override
    public byte[] getFrameData(int dwIndex, int dfType, TMediaFrameInfo dfFormat) {
        return null;
    }

    @Override
    public int setWindowSize(int iWidth, int iHigh) {
        return 0;
    }

    @Override
    public int setSoundLevel(int myRec, int recType) {
        return 0;
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    public boolean isOpenedNow() {
        // Returns true whatever the decoder state; isConnected does the same.
        return true;
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    public synchronized boolean isConnected() {
        return true;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public TDevCodec getDevCodec() {
        return null;
    }

    public int resumePlay() {
        return 0;
    }

    @Override
    public int setPlaySpeed(int dwValue) {
        return 0;
    }

    @Override
    public int setPtzControl(int camCmd, int camChn, int prm1, int prm2, int stepLen, int actTime) {
        return 0;
    }

    @Override
    public int setRenderMode(int dwIndex, int renderMode) {
        return 0;
    }

    public int getAudioCodec() {
        // Returns a fixed -1 on every call.
        return -1;
    }

    @Override
    public int setZoom(int width, int height) {
        return 0;
    }

    @Override
    public synchronized boolean isChannelOpen(int channel) {
        try {
            // Drops any existing decoder reference, so each call builds a new decoder from the
            // current streamUrl and listener.
            if (hlsDecoder != null)
                hlsDecoder = null;
            if (hlsDecoder == null) {
                // Code 5 marks creation in progress; if create or open throws, the catch returns
                // false and state stays 5.
                state = 5;
                hlsDecoder = HlsDecode.create(listener, streamUrl);
            }

            long ret = hlsDecoder.open();
            // A return of 0 from open counts as failure: state becomes 3 and the method returns
            // false.
            if (ret == 0) {
                setMute(3);
                return false;
            }
            HlsMediaInfo info = hlsDecoder.getMediaInfo();
            // With neither an audio nor a video track the result is code -11; otherwise a positive
            // iRet is negated into state, so iRet 4 leaves -4.
            if (!info.bHaveAudio && !info.bHaveVideo) {
                setMute(-11);
                return false;
            } else {
                ret = hlsDecoder.getMediaInfo().iRet;
                if (ret > 0) {
                    setMute(-(int) ret);
                    return false;
                }
            }
            // Reached only after open succeeded, a track exists and iRet is 0 or negative.
            state = 1;
            return true;
        } catch (Exception ee) {
            // Any exception, such as a null media info, is printed and reported as false.
            ee.printStackTrace();

        }
        return false;
    }

    @Override
    public synchronized void release() {
        try {
            // Sets code 2 and then drops the decoder, so readFrame and getCurrentFrame return null
            // afterwards.
            setMute(2);//停止
            if (hlsDecoder != null) {
                hlsDecoder = null;
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    @Override
    public int getSessionId(int channelid) {
        return 0;
    }

    @Override
    public DevResponse sendCustomCommand(int mCommand, byte[] byData) {
        return null;
    }

    @Override
    public void stopPlay() {

    }

    @Override
    public boolean connectByName(String streamPath, ConnectListener apiListener) {
        // Only stores the URL and listener; nothing connects here and false is returned, so the
        // stream opens in isChannelOpen.
        this.streamUrl = streamPath;
        this.listener = apiListener;
        return false;
    }

    @Override
    public TDevRecordType getRecordType() {
        return null;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int getFrameRate() {
        return 0;
    }

    @Override
    public int getPlayTime() {
        return 0;
    }

    @Override
    public int getChannelId() {
        return 0;
    }

    @Override
    public TDevChannelInfo getChannelInfo() {
        return null;
    }

    @Override
    public int getDeviceType() {
        return 0;
    }

    public int setSchedule(int baudRate, int dataBits, int mChip, int stopBits, int devId, int parity) {
        return 0;
    }

    @Override
    public boolean queryRecordFile(TRecFileInfo tFileInfo, TDateTime startTime, TDateTime endTime) {
        return false;
    }

    @Override
    public int readFrameToBuffer(ByteBuffer mBuffer, int size, int isVideoFrame) {
        return 0;
    }

    public int getFileFullSize(int iIndex) {
        return 0;
    }

    @Override
    public int setUserName(String tRecSchedule) {
        return 0;
    }

    @Override
    public int setDeviceName(String tNameEdit) {
        return 0;
    }

    @Override
    public int setDevCodec(TDevCodec tNameEdit) {
        return 0;
    }

}
