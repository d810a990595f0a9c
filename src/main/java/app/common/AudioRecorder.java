/*
 * Records microphone audio as 8 kHz mono 16-bit PCM into audioRecord.pcm in the app's files
 * directory, and plays that file back. startRecording runs a worker thread that reads buffers,
 * passes each one through WebRtcUtils and writes the samples as big-endian shorts. It keeps going
 * until stopRecording clears the shared recording flag. play runs its own thread, loads the whole
 * file into memory as shorts and streams it to a new AudioTrack. The file, track and flag are
 * fields shared between the caller's thread and these workers, so playback only sees a complete
 * recording after the recording thread has closed its streams.
 */
package app.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import app.stream.AppLog;

import com.stream.WebRtcUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class AudioRecorder {

    /**
     * Recording and playback share this rate; at 8000 samples per second and one 16-bit sample per
     * frame, each second of audio takes 16000 bytes in the file.
     */
    public int sampleRate = 8000;//音频数据采样率，8K,每秒钟采集8000个数据
    public int inChannelConfig = AudioFormat.CHANNEL_IN_MONO;//录音采集单声道
    public int outChannelConfig = AudioFormat.CHANNEL_OUT_MONO;//播放单声道
    public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;//数据精度，16bit
    public Context context;
    /**
     * Kept between calls so that play can refuse to start a second playback while this track is
     * still in the playing state.
     */
    public AudioTrack audioTrack;
    public File audioFile;
    /**
     * The recording thread sets this to true once the recorder has started, and stopRecording
     * clears it; the read loop checks it before each buffer.
     */
    public boolean recording;


    public AudioRecorder(Context context) {
        this.context = context;
    }

    /**
     * Lazily builds the same path that play and startRecording rebuild on every call; it neither
     * creates nor checks the file.
     */
    public File getAudioFile() {
        if (audioFile == null) {
            audioFile = new File(context.getFilesDir(), "audioRecord.pcm");
        }
        return audioFile;
    }

    public void play() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // A second call while the previous track is still playing only logs and
                    // returns, instead of starting another track.
                    if (audioTrack != null) {
                        if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                            AppLog.logRed("play", "正在播放中");
                            return;
                        }
                    }
                    audioFile = new File(context.getFilesDir(), "audioRecord.pcm");
                    if (!audioFile.exists()) {
                        AppLog.logRed("play", "音频文件不存在或为空");
                        return;
                    } else {
                        // Each sample is two bytes, so a 16000-byte file gives 8000 shorts, which
                        // is one second at 8000 Hz.
                        int size = (int) audioFile.length() / 2;
                        short audioData[] = new short[size];
                        FileInputStream is = new FileInputStream(audioFile);
                        BufferedInputStream beis = new BufferedInputStream(is);
                        DataInputStream dis = new DataInputStream(beis);

                        int i = 0;
                        // DataInputStream reads big-endian shorts, which matches the byte order
                        // DataOutputStream.writeShort uses when recording.
                        while (dis.available() > 0) {
                            audioData[i] = dis.readShort();
                            i++;
                        }
                        dis.close();
                        beis.close();
                        is.close();
                        // The buffer is sized to the whole recording in bytes, so the single write
                        // below can hand over every sample at once.
                        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, outChannelConfig, audioFormat, audioData.length * 2, AudioTrack.MODE_STREAM);
                        // With one mono 16-bit sample per frame, a marker at size frames is the
                        // last sample; reaching it fires onMarkerReached, which stops the track so
                        // its play state no longer blocks the next call.
                        audioTrack.setNotificationMarkerPosition(size);
                        audioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
                            @Override
                            public void onMarkerReached(AudioTrack track) {
                                audioTrack.stop();
                            }

                            @Override
                            public void onPeriodicNotification(AudioTrack track) {

                            }
                        });
                        // play is started before write; in stream mode the track then consumes the
                        // written samples as they arrive.
                        audioTrack.play();
                        audioTrack.write(audioData, 0, size);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Without RECORD_AUDIO permission this only asks for it, with request code 1, and returns
     * without recording, so the caller must call again once permission is granted. In that case
     * context must be an Activity for the cast.
     */
    public void startRecording() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            ActivityCompat.requestPermissions(((Activity) context), new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            return;
        }
        new Thread() {
            @Override
            public void run() {
                // Deleting and recreating the file makes each recording start empty instead of
                // appending to the previous one.
                audioFile = new File(context.getFilesDir(), "audioRecord.pcm");
                if (audioFile.exists()) {
                    audioFile.delete();
                }
                AudioRecord audioRecord = null;
                try {
                    audioFile.createNewFile();
                    FileOutputStream out = new FileOutputStream(audioFile);
                    BufferedOutputStream bos = new BufferedOutputStream(out);
                    DataOutputStream dos = new DataOutputStream(bos);
                    // The array length is the value getMinBufferSize returns; the same value is
                    // passed to AudioRecord as its buffer size and to each read as the count.
                    int bufferSize = AudioRecord.getMinBufferSize(sampleRate, inChannelConfig, audioFormat);
                    short audioData[] = new short[bufferSize];
                    audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, inChannelConfig, audioFormat, bufferSize);
                    audioRecord.startRecording();
                    recording = true;
                    // Init runs once before the loop and webRtcNsFree runs once after it, so every
                    // webRtcNsProcess call falls between them.
                    WebRtcUtils.webRtcNsInit(sampleRate);
                    while (recording) {
                        // read returns how many shorts it filled, and only that many processed
                        // samples are written, so a partial read does not write stale samples from
                        // the previous pass.
                        int audioRecordSize = audioRecord.read(audioData, 0, bufferSize);
                        // The returned array replaces audioData and is reused as the read buffer
                        // on the next pass.
                        audioData= WebRtcUtils.webRtcNsProcess(sampleRate,audioRecordSize,audioData);
                        for (int i = 0; i < audioRecordSize; i++) {
                            dos.writeShort(audioData[i]);
                        }
                    }
                    // Reached only after stopRecording; closing the outermost stream flushes the
                    // buffered samples to the file so play can read them.
                    WebRtcUtils.webRtcNsFree();
                    audioRecord.stop();
                    audioRecord.release();
                    dos.close();
                    bos.close();
                    out.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A microphone that cannot start still frees its recorder.
                    if (audioRecord != null) {
                        audioRecord.release();
                    }
                }
            }
        }.start();

    }

    /**
     * Only clears the flag; the worker finishes its current read and write, then stops and
     * releases the recorder and closes the file.
     */
    public void stopRecording() {
        recording = false;
    }


}
