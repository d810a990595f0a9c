/*
 * Lets the user build a custom alarm sound for one device channel, either from typed text spoken
 * by the platform text-to-speech engine or from a press-and-hold voice recording, and sends it to
 * the device. Pressing update writes the source audio to a file and converts it with an ffmpeg
 * command into an 8 kHz mono A-law file. That file is uploaded to cloud storage, and the returned
 * URL goes to the device as a JSON custom command on a background task; the restore button sends a
 * separate command that asks for the default sound. The state these paths share is the play node
 * and application taken in bindViews, the speech engine created only after the data check started
 * in initData passes, and the recorder together with the recording flag that the progress loop
 * reads. Results of the device commands, the conversion and the upload are posted back with
 * runOnUiThread before they touch views or dialogs.
 */
package com.evnorel.ui.Page.DevicePkg.multiAlarm;

import app.common.AudioRecorder;
import app.stream.AppLog;
import app.account.AccountManager;
import app.account.Callbacks;
import storage.CloudStorage;
import task.TaskRunner;
import device.DeviceClient;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.entity.AuthResponse;
import com.alibaba.fastjson.JSON;
import com.meye.evnorel.R;
import com.video.h264.TsCustomMakeMP4;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.CustomWidget.CircularProgressBar;
import com.evnorel.ui.JsonData.DevSetAlarmAudio;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AcCustomAudio extends Ac321WithBackActivity {


    /**
     * Request code for the speech data check started by checkTTS; onActivityResult matches on it
     * to decide whether to build the engine.
     */
    public static final int REQUEST_CHECK_TTS = 0x0b;

    public EditText editUserText;
    public Spinner spinnerUserDefine;
    public RadioButton radioVoice1;
    public RadioButton radioTts;
    public RadioGroup sourceRadioGroup;
    public TextView timeText;
    public CircularProgressBar progressCircular;
    public ImageView audioImage;
    public Ac321PlayNode playNode;
    /**
     * Stays null until the data check passes and onActivityResult creates the engine; the listen
     * and update paths check for null and show the not-supported toast instead.
     */
    public TextToSpeech tts = null;


    /**
     * Set by startTalking and cleared by stopTalking; the progress runnable reschedules itself
     * only while this is true.
     */
    public boolean recording = false;

    public final static int MAX_RECORD_MS = 8000;
    /**
     * 8000 / 400 = 20 ms, so a full recording is 400 ticks of the progress runnable, and progress
     * is counted in milliseconds against a bar whose max is MAX_RECORD_MS.
     */
    public final static int PROGRESS_STEP_MS = MAX_RECORD_MS / 400;
    public String devId;
    public AudioRecorder talkHelper;
    public Ac321MyApplication app;


    /**
     * Asks the installed engine whether its voice data is present; the answer arrives in
     * onActivityResult under REQUEST_CHECK_TTS.
     */
    public final void checkTTS() {
        Intent intent = new Intent();
        intent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");
        startActivityForResult(intent, REQUEST_CHECK_TTS);
    }




    /**
     * Shows the dialog on the calling thread, then runs the blocking device call on TaskRunner;
     * sendAlarmAudioUrl closes the dialog again on the UI thread.
     */
    public void submitAlarmAudio(final File audioFile, final String audioUrl) {
        showProgressDialog();
        TaskRunner.execute(() -> sendAlarmAudioUrl(audioUrl, audioFile));
    }

    /**
     * Builds the command with default_type 2, the audio format, the channel, the uploaded URL and
     * the local file length, then calls the device synchronously. The success toast appears only
     * when the reply is non-null, ret is not -1 and the parsed reply has result 1; every other
     * outcome just closes the dialog.
     */
    public final void sendAlarmAudioUrl(final String file_url, final File audioFile) {
        final DevSetAlarmAudio devSetAlarmAudio = new DevSetAlarmAudio();
        DevSetAlarmAudio.ValueBean valueBean = new DevSetAlarmAudio.ValueBean();
        valueBean.setDefault_type(2);
        DevSetAlarmAudio.AlarmAudio alarmAudio = new DevSetAlarmAudio.AlarmAudio();
        alarmAudio.audio_code = 2;  //g711a
        alarmAudio.audio_bit = 16; //16bit
        alarmAudio.audio_sample = 8000;//8k
        valueBean.setAlarm_audio(alarmAudio);
        valueBean.setChannel(playNode.getDev_ch_no());
        valueBean.file_url = file_url;
        // Length comes from the local converted file, so that file must still exist here;
        // File.length gives 0 for a missing file.
        valueBean.setFile_len(audioFile.length());
        devSetAlarmAudio.setValue(valueBean);
        final DeviceClient deviceClient = (app).getDeviceClient();
        String jsonCmd = devSetAlarmAudio.toString();
        AppLog.logBlue("CallCustomFunc", "CallCustomFunc:" + jsonCmd);
        // Blocking call, so this method has to run off the UI thread; submitAlarmAudio provides
        // that.
        final DevResponse response = deviceClient.callCustomFunc(playNode.getConnParams(), TaskRunner.CMD_JSON, jsonCmd.getBytes());
        runOnUiThread(() -> {
            dismissProgressDialog();
            if (response != null && response.ret != -1) {
                AppLog.logBlue("CallCustomFunc", "CallCustomFunc response:" + response.responseJson);
                DevSetAlarmAudio devSetAlarmAudio1 = JSON.parseObject(response.responseJson, DevSetAlarmAudio.class);
                if (devSetAlarmAudio1 != null && devSetAlarmAudio1.getResult() == 1) {
                    toast(R.string.modify_tsid321_success);
                }
            }
        });
    }

    /**
     * Same dialog-then-background pattern as submitAlarmAudio, used by the restore button.
     */
    public void restoreDefaultAsync() {
        showProgressDialog();
        TaskRunner.execute(this::restoreDefaultAudio);
    }

    /**
     * Sends default_type 1 with only the channel, no URL or format. Unlike the upload path it
     * counts any non-null reply whose ret is not -1 as success, without parsing a result field,
     * and shows the failure toast otherwise.
     */
    public final void restoreDefaultAudio() {
        final DevSetAlarmAudio devSetAlarmAudio = new DevSetAlarmAudio();
        DevSetAlarmAudio.ValueBean valueBean = new DevSetAlarmAudio.ValueBean();
        valueBean.setDefault_type(1);
        valueBean.setChannel(playNode.getDev_ch_no());
        devSetAlarmAudio.setValue(valueBean);
        final DeviceClient deviceClient = (app).getDeviceClient();
        final DevResponse response = deviceClient.callCustomFunc(playNode.getConnParams(), TaskRunner.CMD_JSON, devSetAlarmAudio.toBytes());
        runOnUiThread(() -> {
            dismissProgressDialog();
            if (response != null && response.ret != -1) {
                toast(R.string.modify_tsid321_success);
                AppLog.logBlue("CallCustomFunc", "CallCustomFunc:" + response.responseJson);
            } else {
                toast(getString(R.string.device_upgrade_failed));
            }
        });
    }

    /**
     * Switches the visible input panel: the text panel when the TTS button is checked, the
     * recording panel for every other choice.
     */
    public final void onCheckChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.rb_tts) {
            findViewById(R.id.ll_tts).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_custom_audio).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_tts).setVisibility(View.GONE);
            findViewById(R.id.ll_custom_audio).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Press-and-hold: DOWN starts recording, UP or CANCEL stops it, and other actions such as MOVE
     * are ignored. The binding's touch listener consumes every event, so UP reaches this method.
     */
    public void onTalkTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.btn_custom_talk) {
            int action = motionEvent.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    startTalking();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    stopTalking();
                    break;
            }
        }

    }

    /**
     * Also called by the progress runnable when the limit is reached; clearing the flag stops the
     * runnable from rescheduling.
     */
    public void stopTalking() {
        recording = false;
        audioImage.setImageResource(R.drawable.custom_audio);
        if (talkHelper != null)
            talkHelper.stopRecording();
    }

    /**
     * Starts the recorder, then posts a runnable on the progress bar that reposts itself every
     * PROGRESS_STEP_MS to advance the timer and ring.
     */
    public void startTalking() {
        if (talkHelper != null) {
            talkHelper.startRecording();
        }
        audioImage.setImageResource(R.drawable.custom_audio_h);
        recording = true;
        progressCircular.post(new Runnable() {
            // Each press posts a new runnable, so the count restarts at 0 for every recording.
            public int progress = 0;

            @SuppressLint("DefaultLocale")
            @Override
            public void run() {
                // One step is added before display, so the first tick shows 20 ms; after 50 ticks
                // progress is 1000 and the text reads 00:01, and at 400 ticks it is 8000 and reads
                // 00:08.
                timeText.setText(String.format("00:%02d", (progress += PROGRESS_STEP_MS) / 1000));
                progressCircular.setProgress(progress);
                // After recording ends the runnable stops reposting, though a tick already queued
                // still updates the text and bar once.
                if (recording) {
                    if (progress < MAX_RECORD_MS) {
                        progressCircular.postDelayed(this, PROGRESS_STEP_MS);
                    } else {
                        // Reaching MAX_RECORD_MS ends the recording even while the button is still
                        // held.
                        stopTalking();
                    }
                }
            }
        });
    }

    /**
     * Runs the ffmpeg argument list through TsCustomMakeMP4 and continues the upload chain from
     * its listener, which is registered before executeCmd. The input file at tempPath is deleted
     * on both success and failure.
     */
    public void convertToAlaw(String[] cmd, String tempPath, String outputPath) {
        TsCustomMakeMP4.setCmdListener(new TsCustomMakeMP4.OnCmdExecListener() {
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onFailure() {
                AppLog.logBlue("OnCmdExecListener", "ffmpegExecute failed ");
                (new File(tempPath)).delete();
            }

            @Override
            public void onDone() {
                AppLog.logBlue("OnCmdExecListener", "ffmpegExecute onDone ");
                (new File(tempPath)).delete();
                File g711a = new File(outputPath);
                // A missing output file is reported with the save-failed toast instead of being
                // uploaded.
                if (g711a.exists()) {
                    AppLog.logBlue("OnCmdExecListener", "g711a file=" + g711a.getPath());
                    runOnUiThread(() -> onFileReady(g711a));
                } else {
                    runOnUiThread(this::onSaveFailed);
                }
            }

            public final void onFileReady(File g711AFile) {
                uploadAudioFile(g711AFile.getPath());
            }

            public final void onSaveFailed() {
                showTextToast(AcCustomAudio.this, "Save file failed");
            }
        });
        TsCustomMakeMP4.executeCmd(cmd);
    }

    /**
     * Uploads the converted file to the bucket named in the account's storage config. It returns
     * early and closes the dialog when no auth response or storage config is held, or when the
     * file is missing. On a reply the callback moves to the UI thread and, for a non-empty URL,
     * continues into submitAlarmAudio.
     */
    public void uploadAudioFile(String path) {
        showProgressDialog();
        File soudFile = new File(path);
        AuthResponse authResponse = AccountManager.authResponse;
        if (authResponse == null
                || authResponse.oss_cfg == null
                || !soudFile.exists()) {
            AppLog.logBlue("soundFile", "uploadFile failed！！");
            dismissProgressDialog();
            return;
        }
        AuthResponse.OssCfg ossCfg = authResponse.oss_cfg;
        String endPoint = "http://" + ossCfg.end_point;
        CloudStorage.init(this, ossCfg.platform_id, endPoint);
        // The file name built in onClick includes the device umid and channel, so repeated uploads
        // for one channel use the same object key.
        String objectKey = "tmp/audio/" + soudFile.getName();
        Callbacks.ResultCallback<String, Boolean> resultCallback = new Callbacks.ResultCallback<String, Boolean>() {
            @Override
            public void onSuccess(String url) {
                AppLog.logBlue("soundFile", "url=" + url);
                runOnUiThread(() -> onUploadDone(url, soudFile));
            }

            @Override
            public void onFailure(Boolean isSuccess) {
                runOnUiThread(this::onUploadFailed);
            }

            public final void onUploadFailed() {
                dismissProgressDialog();
                showUploadFailedToast(AcCustomAudio.this, R.string.tsid321_add_failed);
            }

            // The dialog is closed before the URL check, and submitAlarmAudio opens it again for
            // the device command.
            public final void onUploadDone(String url, File file) {
                dismissUploadProgress(AcCustomAudio.this);
                if (!TextUtils.isEmpty(url)) {
                    submitAlarmAudio(file, url);
                } else {
                    showAddFailedToast(AcCustomAudio.this, R.string.tsid321_add_failed);
                }
            }
        };
        CloudStorage.upload(ossCfg.bucket, objectKey, path, resultCallback);
    }

    /**
     * Static helpers that forward to the instance toast and dismiss methods, used by the anonymous
     * listeners with AcCustomAudio.this.
     */
    public static void showResToast(AcCustomAudio acCustomAudio, int res) {
        acCustomAudio.toast(res);
    }

    public static void showTextToast(AcCustomAudio acCustomAudio, String error) {
        acCustomAudio.toast(error);
    }

    public static void showUploadFailedToast(AcCustomAudio acCustomAudio, int tsid321AddFailed) {
        acCustomAudio.toast(tsid321AddFailed);
    }

    public static void showAddFailedToast(AcCustomAudio acCustomAudio, int tsid321AddFailed) {
        acCustomAudio.toast(tsid321AddFailed);
    }

    public static void dismissUploadProgress(AcCustomAudio acCustomAudio) {
        acCustomAudio.dismissProgressDialog();
    }

    public static void dismissProgress(AcCustomAudio acCustomAudio) {
        acCustomAudio.dismissProgressDialog();
    }

    public static boolean isRecording(AcCustomAudio acCustomAudio) {
        return acCustomAudio.recording;
    }

    /**
     * Handles the three buttons wired by the view binding: listen previews the chosen source,
     * restore runs the default-sound command, and update starts the convert-and-upload chain.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.btn_listen) {
            if (radioTts.isChecked()) {
                String str = editUserText.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    toast(getString(R.string.input_text));
                    return;
                }
                if (tts == null) {
                    toast(getString(R.string.not_support_tts));
                    return;
                }
                speakText(str);
            } else {
                if (talkHelper != null) {
                    File audioFile = talkHelper.getAudioFile();
                    if (!audioFile.exists()) {
                        toast(getString(R.string.hold_talk_tips));
                        return;
                    }
                    talkHelper.play();
                }

            }
        } else if (view.getId() == R.id.btn_restore) {
            restoreDefaultAsync();
        } else if (view.getId() == R.id.btn_update) {
            // Output name per device and channel, with the channel counted from 1: channel 0 gives
            // D01_<umid>_1_audio.g711a in the app files directory. An earlier file is deleted
            // first, so the existence check after conversion reflects only this run.
            String g711fileName = "D01_" + playNode.getUmid() + "_" + (playNode.getDev_ch_no() + 1) + "_audio.g711a";
            String g711Path = getFilesDir() + "/" + g711fileName;
            File g711A = new File(g711Path);
            if (g711A.exists())
                g711A.delete();
            if (radioTts.isChecked()) {

                String text = editUserText.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(this, R.string.input_text, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (tts == null) {
                    toast(getString(R.string.not_support_tts));
                    return;
                }

                // The millisecond timestamp serves as the utterance id that synthesizeToFile
                // reports back to the listener.
                String textID = String.valueOf(System.currentTimeMillis());

                // A timestamp with one-second resolution names the temporary WAV file.
                String fileName = (new SimpleDateFormat("yyyy-MM-dd HH-mm-ss")).format(new Date());
                String waveFileName = getFilesDir() + "/" + fileName + ".wav";
                AppLog.logBlue("ProgressListener", "wav file name=" + waveFileName);
                final String WAV = waveFileName;

                // The listener is registered before synthesizeToFile; its onDone starts conversion
                // of the finished WAV, and convertToAlaw then deletes the WAV.
                tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onStart(String s) {

                        AppLog.logBlue("ProgressListener", s + " onStart ");
                    }

                    @Override
                    public void onDone(String s) {
                        AppLog.logBlue("ProgressListener", s + " onDone ");
                        // Converts to mono A-law at 8000 Hz, matching the format described in
                        // sendAlarmAudioUrl.
                        convertToAlaw(new String[]{"ffmpeg", "-i", WAV, "-acodec", "pcm_alaw", "-f", "alaw", "-ac", "1", "-ar", "8000", "-ab", "16k", g711Path}, WAV, g711Path);

                    }

                    @Override
                    public void onError(String s) {
                        showResToast(AcCustomAudio.this, R.string.not_support_tts);
                        AppLog.logBlue("ProgressListener", s + " onError ");
                    }
                });
                tts.synthesizeToFile(text, null, new File(waveFileName), textID);
            } else {
                AudioRecorder audioRecorder = talkHelper;
                if (audioRecorder != null) {
                    File audioFile = audioRecorder.getAudioFile();
                    if (!audioFile.exists()) {
                        toast("请先按住讲话，录制音频");
                        return;
                    }
                    // The recording is read as raw big-endian signed 16-bit mono samples at 8 kHz.
                    // Because convertToAlaw deletes its temp path, this removes the recording
                    // itself, so the user must record again before the next listen or update.
                    convertToAlaw(new String[]{"ffmpeg", "-f", "s16be", "-ac", "1", "-ar", "8000",
                            "-acodec", "pcm_s16be", "-i", audioFile.getAbsolutePath(), "-f", "alaw", "-ac", "1", "-ar", "8000", "-ab", "16k", g711Path
                    }, audioFile.getAbsolutePath(), g711Path);
                }

            }
        }
    }

    /**
     * QUEUE_FLUSH drops any utterance still playing, so each listen press starts over; the lower
     * pitch is used when the first voice button is checked.
     */
    public final void speakText(String text) {
        tts.setPitch(radioVoice1.isChecked() ? 0.5F : 1.0f);//音调
        tts.setSpeechRate(1.0f);//语音速度

        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.ac_custom_audio;
    }

    /**
     * On failure the activity closes, since the text source cannot work without an engine.
     */
    public final void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.US);
            tts.setLanguage(Locale.CHINA);
        } else {
            toast(getString(R.string.not_support_tts));
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a passing check creates the engine; otherwise the data installer is opened and tts
        // stays null for this activity instance.
        if (requestCode == REQUEST_CHECK_TTS) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                tts = new TextToSpeech(this, this::onTtsInit);
            } else {
                Intent intent = new Intent();
                intent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The recorder is created here, so before this runs talkHelper is null and the talk and
        // listen paths skip it.
        checkTTS();
        talkHelper = new AudioRecorder(this);
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        // The application is read before super.bindViews and the intent extras after it; playNode
        // has to be present because every device command and the output file name read it.
        app = (Ac321MyApplication) getApplicationContext();
        super.bindViews(savedInstanceState);

        devId = getIntent().getStringExtra("sDevId");
        playNode = (Ac321PlayNode) getIntent().getSerializableExtra("node");
        // Max equals the recording limit, so progress counted in milliseconds fills the ring
        // exactly at 8000.
        progressCircular.setMax(MAX_RECORD_MS);
        progressCircular.setProgress(0);
        audioImage.setImageResource(R.drawable.custom_audio);
        sourceRadioGroup.setOnCheckedChangeListener(this::onCheckChanged);
        spinnerUserDefine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The last spinner entry is the free-text choice: it enables editing and shows the
                // entry as a hint. Any other entry disables editing and writes the entry into the
                // field, which listen and update then read.
                if (((spinnerUserDefine.getAdapter().getCount() - 1) == position)) {
                    editUserText.setEnabled(true);
                    editUserText.setHint(spinnerUserDefine.getSelectedItem().toString());
                } else {
                    editUserText.setEnabled(false);
                    editUserText.setText(spinnerUserDefine.getSelectedItem().toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
