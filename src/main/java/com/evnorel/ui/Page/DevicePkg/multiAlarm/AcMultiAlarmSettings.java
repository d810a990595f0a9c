/*
 * Shows and edits one camera channel's alarm settings, and keeps the device's push-notification
 * registration in step with a switch. bindViews reads the intent extras, finds the play node and
 * wires every listener, then starts two independent fetches. queryAlarmSettings gets the push/arm
 * state through SdkClient. loadAlarmSettings fetches the channel's alarm config as JSON through
 * the device client and stores it in the static currentAlarm, which applyAlarmToUi uses to fill or
 * hide each detector section. Every toggle, picker result or dialog edits currentAlarm in place,
 * and pushAlarmSettings then sends the whole object back on a worker thread. Outcomes arrive as
 * messages on messageHandler, which shows a toast and dismisses the progress dialog.
 */
package com.evnorel.ui.Page.DevicePkg.multiAlarm;

import common.DeviceAddRequest;
import common.DeviceRemoveRequest;
import app.client.SdkClient;
import db.PushTokenHolder;
import utils.AppStorage;
import utils.AppUtil;
import device.DeviceClient;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.TAlarmSetInfor;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.BrilaRia.Xmp321play.Ac321DevAbilityLevel;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.BrilaRia.Xmp321play.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.CustomWidget.WheelChooseDialog;
import com.evnorel.ui.JsonData.Ac321ChannelInfoReq;
import com.evnorel.ui.JsonData.Ac321DevConfigRep;
import com.evnorel.ui.JsonData.MultiChannelAlarm;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import androidx.annotation.Nullable;

import androidx.core.app.NotificationManagerCompat;
import task.TaskRunner;

public class AcMultiAlarmSettings extends Ac321WithBackActivity {
    /**
     * Message codes for messageHandler; codes without a case in its switch fall to default, so
     * they only dismiss the progress dialog.
     */
    public static final int MSG_NOTIFY_SAVED = 0;
    public static final int MSG_NOTIFY_REVERT = 1;
    public static final int MSG_SAVE_DONE = 2;
    public static final int MSG_SAVE_FAILED = 3;
    public static final int MSG_STATE_SYNCED = 4;
    public static final int MSG_QUERY_FAILED = 5;
    public static final int MSG_SAVE_REQUESTED = 6;
    public static final int MSG_LOAD_FAILED = 7;
    public static final int MSG_RELOAD_CONFIG = 11;
    public SwitchCompat vehicleSwitch, motionSwitch, videoHideSwitch, videoLoseSwitch, humanMotionSwitch, smartTrackSwitch, humanVoiceSwitch, helmetSwitch, flameSwitch, ebikeSwitch, tripWireSwitch, pictureFrameSwitch, faceDetectSwitch;
    public TextView nameText, motionLevelText, humanMotionLevelText, videoHideLevelText, helmetLevelText, flameLevelText, ebikeLevelText, tripWireLevelText, faceDetectLevelText, moveDistanceText, alarmTypeText;
    public LinearLayout motionTimerLayout, videoHideTimerLayout, humanMotionTimerLayout, helmetTimerLayout, flameTimerLayout, ebikeTimerLayout, tripWireTimerLayout, humanRelayLayout, faceDetectTimerLayout;
    public WheelChooseDialog customDialog;
    public String deviceName, currentId, devId;
    public SwitchCompat notifySwitch;
    public Ac321MyApplication app;
    public Ac321DevAbilityLevel abilityLevel;
    /**
     * Static, so TripWireLevelListener and any other instance reach the same object. It is null
     * until loadAlarmSettings succeeds and is cleared again when a load fails. Every edit handler
     * checks it first and does nothing while it is null.
     */
    public static MultiChannelAlarm currentAlarm;
    public Ac321PlayNode playNode;
    /**
     * Filled by queryAlarmSettings from the first device record of a successful response, and read
     * only when MSG_STATE_SYNCED is handled.
     */
    public TAlarmSetInfor alarmSetInfor; //报警布防

    @Override
    public int getContentLayoutId() {
        return R.layout.ac_multi_alarm;
    }

    public final int levelCount = 13;
    /**
     * Loaded from R.array.sensor_type in bindViews and indexed by level - 1, so level 1 shows item
     * 0 and level 3 shows item 2.
     */
    public String[] levelNames = null;
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SAVE_DONE:
                    ToastUtil.show(AcMultiAlarmSettings.this, R.string.modify_tsid321_success);
                    break;
                case MSG_SAVE_FAILED:
                    ToastUtil.show(AcMultiAlarmSettings.this, R.string.modify_tsid321_failed);
                    break;
                case MSG_NOTIFY_SAVED:
                    ToastUtil.show(AcMultiAlarmSettings.this, R.string.modify_tsid321_success);
                    break;
                case MSG_NOTIFY_REVERT:
                    // The switch has already flipped when it was clicked, so a failed add or
                    // remove flips it back to match the device.
                    notifySwitch.setChecked(!notifySwitch.isChecked());
                    ToastUtil.show(AcMultiAlarmSettings.this, R.string.modify_tsid321_failed);
                    break;
                case MSG_STATE_SYNCED:
                    // Push shows as on only when the device is armed (bIfSetAlarm is 1) and
                    // AppUtil also reports push enabled for this record and the current token.
                    boolean isPushOn = alarmSetInfor.bIfSetAlarm == 1 && AppUtil.isPushEnabled(AcMultiAlarmSettings.this, alarmSetInfor, PushTokenHolder.getToken());
                    notifySwitch.setChecked(isPushOn);
                    break;
                default:
                    break;
            }
            hideLoading(); //隐藏加载框
        }
    };

    /**
     * 打开通知栏权限开启页面
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked on every creation, so the user is sent to the system notification settings each
        // time this screen opens while notifications are off.
        final boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!enabled) {
            openNotificationSettings(this);
        }
    }

    /**
     * The switch's new state decides the request: checked registers the push token with the
     * device, unchecked removes it. With no token the method returns before any request and before
     * the progress dialog, leaving the switch in its new position. Replies come back through
     * messageHandler, which dismisses the dialog.
     */
    private void onNotifyToggle(View v) {
        final String token = PushTokenHolder.getToken();
        if (TextUtils.isEmpty(token)) return;
        if (notifySwitch.isChecked()) {
            new DeviceAddRequest(this, devId, token, playNode, messageHandler).execute();
        } else {
            new DeviceRemoveRequest(this, devId, token, playNode, messageHandler).execute();
        }
        showProgressDialog(); //显示进度
    }

    private void openMotionLevelPicker(View v) {
        // The level pickers all open the same Ac321AcAlarmMotionDetect screen. Only the request
        // code (111 to 116, 118) tells onActivityResult which detector receives the chosen level.
        Intent intent = new Intent(this, Ac321AcAlarmMotionDetect.class).putExtra("currentId", currentId);
        startActivityForResult(intent, 111);
    }

    public final void openHumanLevelPicker(View v) {
        Intent intent = new Intent(this, Ac321AcAlarmMotionDetect.class).putExtra("currentId", currentId);
        startActivityForResult(intent, 112);
    }

    public final void openVideoHideLevelPicker(View v) {
        Intent intent = new Intent(this, Ac321AcAlarmMotionDetect.class).putExtra("currentId", currentId);
        startActivityForResult(intent, 113);
    }

    public final void openHelmetLevelPicker(View v) {
        Intent intent = new Intent(this, Ac321AcAlarmMotionDetect.class).putExtra("currentId", currentId);
        startActivityForResult(intent, 114);
    }

    public final void openFlameLevelPicker(View v) {
        Intent intent = new Intent(this, Ac321AcAlarmMotionDetect.class).putExtra("currentId", currentId);
        startActivityForResult(intent, 115);
    }

    public final void openEbikeLevelPicker(View v) {
        Intent intent = new Intent(this, Ac321AcAlarmMotionDetect.class).putExtra("currentId", currentId);
        startActivityForResult(intent, 116);
    }

    public final void openTripWireLevelPicker(View v) {
        // Trip-wire level is picked in a dialog on this screen rather than in the detect screen,
        // and it uses R.array.sensor_type1 instead of levelNames.
        String[] items = getResources().getStringArray(R.array.sensor_type1);
        if (currentAlarm == null) {
            return;
        }

        if (currentAlarm.getValue().getTripWire() == null) {
            return;
        }

        if (currentAlarm.getValue().getTripWire().getPicFrame() == null) {
            return;
        }

        // The stored Level is preselected as item Level - 1, so Level 2 highlights item 1.
        // TripWireLevelListener writes the pick back and saves.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.alarm_atsid321_ction_sensor)
                .setSingleChoiceItems(items, currentAlarm.getValue().getTripWire().getPicFrame().Level - 1, new TripWireLevelListener(this, items))
                .show();
    }

    public final void openFaceDetectLevelPicker(View v) {
        Intent intent = new Intent(this, Ac321AcAlarmMotionDetect.class);
        startActivityForResult(intent, 118);
    }

    /**
     * Each toggle handler follows the same rule: it returns silently while the config is unloaded
     * or that detector is absent, leaving the switch as clicked. Otherwise it writes 1 or 0 into
     * the model and sends the whole config.
     */
    public final void onMotionToggle(View view) {
        if (currentAlarm == null) {
            return;
        }

        if (currentAlarm.getValue().getMotion() == null) {
            return;
        }

        currentAlarm.getValue().getMotion().setEnable((motionSwitch.isChecked() ? 1 : 0));
        pushAlarmSettings();
    }


    public final void onVideoHideToggle(View v) {
        if (currentAlarm == null) {
            return;
        }

        if (currentAlarm.getValue().getVideoBlind() == null) {
            return;
        }
        currentAlarm.getValue().getVideoBlind().setEnable((videoHideSwitch.isChecked() ? 1 : 0));
        pushAlarmSettings();
    }

    public final void onVideoLoseToggle(View v) {
        if (currentAlarm == null) {
            return;
        }

        if (currentAlarm.getValue().getVideoLose() == null) {
            return;
        }
        currentAlarm.getValue().getVideoLose().setEnable((videoLoseSwitch.isChecked() ? 1 : 0));
        pushAlarmSettings();
    }

    public final void onHumanMotionToggle(View v) {
        if (currentAlarm == null) {
            return;
        }

        if (currentAlarm.getValue().getHuman() == null) {
            return;
        }
        currentAlarm.getValue().getHuman().setEnable((humanMotionSwitch.isChecked() ? 1 : 0));
        pushAlarmSettings();
    }

    public final void onSmartTrackToggle(View v) {
        if (currentAlarm == null) {
            return;
        }

        if (currentAlarm.getValue().getSmartTrack() == null) {
            return;
        }
        currentAlarm.getValue().getSmartTrack().setEnable((smartTrackSwitch.isChecked() ? 1 : 0));
        pushAlarmSettings();
    }

    public final void onHumanVoiceToggle(View v) {
        if (currentAlarm == null) {
            return;
        }

        if (currentAlarm.getValue().getHuman() == null) {
            return;
        }
        // Voice is stored as 1 for on and 2 for off, because 0 means the channel has no voice
        // option and applyAlarmToUi hides that row.
        currentAlarm.getValue().getHuman().setVoice((humanVoiceSwitch.isChecked() ? 1 : 2));
        pushAlarmSettings();
    }

    public final void onHelmetToggle(View v) {
        if (currentAlarm == null) {
            return;
        }

        if (currentAlarm.getValue().getHelmet() == null) {
            return;
        }
        currentAlarm.getValue().getHelmet().setEnable((helmetSwitch.isChecked() ? 1 : 0));
        pushAlarmSettings();
    }

    public final void onFlameToggle(View v) {
        if (currentAlarm == null) {
            return;
        }

        if (currentAlarm.getValue().getFlame() == null) {
            return;
        }
        currentAlarm.getValue().getFlame().setEnable((flameSwitch.isChecked() ? 1 : 0));
        pushAlarmSettings();
    }

    public final void onEbikeToggle(View v) {
        if (currentAlarm == null) {
            return;
        }

        if (currentAlarm.getValue().getEbike() == null) {
            return;
        }
        currentAlarm.getValue().getEbike().setEnable((ebikeSwitch.isChecked() ? 1 : 0));
        pushAlarmSettings();
    }


    public final void onTripWireToggle(View v) {
        if (currentAlarm == null) {
            return;
        }

        if (currentAlarm.getValue().getTripWire() == null) {
            return;
        }
        currentAlarm.getValue().getTripWire().setEnable((tripWireSwitch.isChecked() ? 1 : 0));
        pushAlarmSettings();
    }

    public final void onPictureFrameToggle(View v) {
        if (currentAlarm == null) {
            return;
        }

        if (currentAlarm.getValue().getTripWire() == null) {
            return;
        }

        if (currentAlarm.getValue().getTripWire().getPicFrame() == null) {
            return;
        }
        // The picture frame exposes public fields rather than setters, so Enable is assigned
        // directly.
        currentAlarm.getValue().getTripWire().getPicFrame().Enable = (pictureFrameSwitch.isChecked() ? 1 : 0);
        pushAlarmSettings();
    }

    public final void onAlarmTypeClick(View v) {
        showAlarmTypeDialog();
    }

    public final void onMoveDistanceClick(View v) {
        showMoveDistanceDialog();
    }

    public final void onVehicleToggle(View v) {
        if (currentAlarm == null) {
            return;
        }

        if (currentAlarm.getValue().getVehicle() == null) {
            return;
        }
        currentAlarm.getValue().getVehicle().setEnable((vehicleSwitch.isChecked() ? 1 : 0));
        pushAlarmSettings();
    }

    public final void onFaceDetectToggle(View v) {
        if (currentAlarm == null) {
            return;
        }

        if (currentAlarm.getValue().getFaceCapture() == null) {
            return;
        }

        currentAlarm.getValue().getFaceCapture().setEnable((faceDetectSwitch.isChecked() ? 1 : 0));
        pushAlarmSettings();
    }

    /**
     * Opens only when a trip-wire picture frame exists with Type above 0. A tap writes Type =
     * which + 1 into picFrame and the label at once, so the choice stays in the model whether the
     * dialog is confirmed or cancelled. Confirm opens the drawing screen for that type. This
     * dialog does not call pushAlarmSettings.
     */
    public void showAlarmTypeDialog() {
        if (currentAlarm == null) {
            return;
        }

        if (currentAlarm.getValue().getTripWire() == null) {
            return;
        }

        if (currentAlarm.getValue().getTripWire().getPicFrame() == null) {
            return;
        }

        final MultiChannelAlarm.TripWirePicFrame picFrame = currentAlarm.getValue().getTripWire().getPicFrame();
        if (picFrame.Type <= 0) {
            return;
        }
        final String[] items = getResources().getStringArray(R.array.trip_wire_type);

        new AlertDialog.Builder(this)
                .setTitle(R.string.wire_alarm_type)
                .setSingleChoiceItems(items, picFrame.Type - 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        picFrame.Type = which + 1;
                        alarmTypeText.setText(items[which]);
                    }
                })
                .setNegativeButton(R.string.tsid321_cancel, null)
                .setPositiveButton(R.string.confirmtsid321_, (dialog, which) -> onAlarmTypeChosen(picFrame, dialog, which))
                .show();
    }

    /**
     * Reads the Type already stored by the item tap: 1 opens the line-drawing screen and 2 the
     * area-drawing screen. Any other value opens nothing.
     */
    public final void onAlarmTypeChosen(MultiChannelAlarm.TripWirePicFrame picFrame, DialogInterface dialogInterface, int which) {
        switch (picFrame.Type) {
            case 1:
                AcDrawLines.start(AcMultiAlarmSettings.this, playNode);
                break;
            case 2:
                AcDrawArea.start(AcMultiAlarmSettings.this, playNode);
                break;
            default:
                break;
        }
    }


    /**
     * The seek bar runs 0 to 30 and stands for distances 1 to 31. A Slip of 5 sets progress 4, and
     * the title reads "[1~31]   5". The listener is attached before setProgress so that call can
     * update the title.
     */
    public void showMoveDistanceDialog() {
        if (currentAlarm == null) {
            return;
        }

        if (currentAlarm.getValue().getTripWire() == null) {
            return;
        }

        if (currentAlarm.getValue().getTripWire().getPicFrame() == null) {
            return;
        }

        final MultiChannelAlarm.TripWirePicFrame picFrame = currentAlarm.getValue().getTripWire().getPicFrame();


        View view = LayoutInflater.from(this).inflate(R.layout.layout_seek_view, null);
        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        SeekBar seekBar = (SeekBar) view.findViewById(R.id.dialog_seek);
        seekBar.setMax(30);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                title.setText("[1~31]" + "   " + (1 + i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBar.setProgress(picFrame.Slip - 1);
        new AlertDialog.Builder(this)
                .setTitle(R.string.move_distance)
                .setView(view)
                .setPositiveButton(R.string.confirmtsid321_, (dialog, which) -> onMoveDistanceChosen(picFrame, seekBar, dialog, which))
                .setNegativeButton(R.string.tsid321_cancel, null)
                .show();
    }

    /**
     * Progress 9 becomes Slip 10. The label and model are updated before the whole config is sent.
     */
    public final void onMoveDistanceChosen(MultiChannelAlarm.TripWirePicFrame picFrame, SeekBar seekBar, DialogInterface dialog, int which) {
        int distance = seekBar.getProgress() + 1;
        picFrame.Slip = distance;
        moveDistanceText.setText(String.valueOf(distance));
        pushAlarmSettings();
    }

    @SuppressLint("HandlerLeak")
    public void queryAlarmSettings() {
        showProgressDialog(); //显示进度
        SdkClient.getInstance().queryDeviceRecord(devId, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseQueryAlarmSettings response = (ResponseQueryAlarmSettings) msg.obj;
                if (response != null && response.h != null) {
                    if (response.h.e == 200 && response.b != null && response.b.devs != null && response.b.devs.length > 0) {
                        alarmSetInfor = TAlarmSetInfor.toTAlarmSetInfor(response.b.devs[0]);
                        messageHandler.sendEmptyMessage(MSG_STATE_SYNCED);
                    } else {
                        messageHandler.sendEmptyMessage(MSG_QUERY_FAILED);
                    }
                } else {
                    messageHandler.sendEmptyMessage(MSG_QUERY_FAILED);
                }
                super.handleMessage(msg);
            }
        });
    }

    /**
     * Needs a device id and a loaded config, and returns before showing progress without them. The
     * device call runs on a new thread. Results: no response or ret -1 is a failure; Result other
     * than 1 is a failure; a missing value or AutoReboot 0 or 3 is success; any other AutoReboot
     * shows the reboot tip instead of a toast.
     */
    private void pushAlarmSettings() {
        if (TextUtils.isEmpty(currentId)) {
            return;
        }

        if (currentAlarm == null) {
            return;
        }


        showProgressDialog();
        Thread thread = new Thread() {
            @Override
            public void run() {
                Ac321DevConfigRep configRep;
                final DeviceClient deviceClient = app.getDeviceClient();
                // The loaded object itself is sent back as the write request, so its type is set
                // to 1 (loadAlarmSettings asks with 0) before Gson serializes the whole config.
                currentAlarm.setRequest_Type(1);
                String inputJson = new Gson().toJson(currentAlarm);
                DevResponse resp = deviceClient.callCustomFunc(currentId, TaskRunner.CMD_JSON, inputJson.getBytes());
                if (resp == null || resp.ret == -1) {
                    messageHandler.sendEmptyMessage(MSG_SAVE_FAILED);
                } else {
                    configRep = JSON.parseObject(resp.responseJson, Ac321DevConfigRep.class);
                    if (configRep == null || configRep.getResult() != 1) {
                        messageHandler.sendEmptyMessage(MSG_SAVE_FAILED);
                    } else {
                        if (configRep.getValue() == null) {
                            messageHandler.sendEmptyMessage(MSG_SAVE_DONE);
                        } else if (configRep.getValue().getAutoReboot() == 0 || configRep.getValue().getAutoReboot() == 3) {
                            messageHandler.sendEmptyMessage(MSG_SAVE_DONE);
                        } else {
                            // The tip needs a dialog on the UI thread, so it goes through
                            // runOnUiThread rather than a message; showRebootTip dismisses the
                            // progress dialog itself.
                            runOnUiThread(() -> showRebootTip(configRep));
                        }
                    }
                }
                super.run();
            }
        };
        thread.start();
    }

    /**
     * Reached only for AutoReboot values other than 0 and 3. Value 1 shows alarm_setting_tip and 2
     * shows alarm_setting_tip1; any other value shows a dialog with an empty message.
     */
    private void showRebootTip(Ac321DevConfigRep configRep) {
        hideLoadingForSettings(); //隐藏加载框
        String temp = "";
        if (configRep.getValue().getAutoReboot() == 1) {
            temp = getString(R.string.alarm_setting_tip);
        } else if (configRep.getValue().getAutoReboot() == 2) {
            temp = getString(R.string.alarm_setting_tip1);
        }
        new AlertDialog.Builder(this).setMessage(temp).setPositiveButton(R.string.confirmtsid321_, null).show();
    }

    private void hideLoadingForSettings() {
        dismissProgressDialog();
    }

    public void hideLoading() {
        //隐藏加载
        dismissProgressDialog();
    }

    /**
     * The custom-audio row opens AcCustomAudio with the device id and play node, and the relay row
     * opens the repeater screen. Clicks from any other view are ignored.
     */
    public void setClick(View view) {
        if (view.getId() == R.id.ll_define_audio) {
            Intent intent = new Intent(this, AcCustomAudio.class);
            intent.putExtra("sDevId", devId);
            intent.putExtra("node", playNode);
            startActivity(intent);
            return;
        }

        if (view.getId() == R.id.ll_human_motion_relay) {
            AcAlarmRepeater.launch(this, playNode);
            return;
        }
    }

    /**
     * Names the detector whose schedule the timer screen edits. allTypes returns all eight in
     * declaration order.
     */
    public enum EditTimerType {
        motion,
        human_motion,
        video_hide,
        helmet,
        flame,
        ebike,
        tripWire,
        faceCapture;

        public static EditTimerType[] allTypes() {
            return new EditTimerType[] {
                    motion,
                    human_motion,
                    video_hide,
                    helmet,
                    flame,
                    ebike,
                    tripWire,
                    faceCapture
            };
        }
    }

    /**
     * Static, and set by setTimer just before AcAlarmTimer starts. That launch passes only
     * playNode, so this field is the only record here of which detector was picked.
     */
    public static EditTimerType editTimerType;

    /**
     * Each timer row id maps to exactly one EditTimerType, which must be set before
     * AcAlarmTimer.start is called.
     */
    public void setTimer(View view) {
        if (view.getId() == R.id.ll_video_hide_timer) {
            editTimerType = EditTimerType.video_hide;
            AcAlarmTimer.start(this, playNode);
            return;
        }

        if (view.getId() == R.id.ll_human_motion_timer) {
            editTimerType = EditTimerType.human_motion;
            AcAlarmTimer.start(this, playNode);
            return;
        }

        if (view.getId() == R.id.ll_motion_timer) {
            editTimerType = EditTimerType.motion;
            AcAlarmTimer.start(this, playNode);
            return;
        }

        if (view.getId() == R.id.ll_helmet_timer) {
            editTimerType = EditTimerType.helmet;
            AcAlarmTimer.start(this, playNode);
            return;
        }

        if (view.getId() == R.id.ll_flame_timer) {
            editTimerType = EditTimerType.flame;
            AcAlarmTimer.start(this, playNode);
            return;
        }

        if (view.getId() == R.id.ll_ebike_timer) {
            editTimerType = EditTimerType.ebike;
            AcAlarmTimer.start(this, playNode);
            return;
        }

        if (view.getId() == R.id.ll_TripWire_timer) {
            editTimerType = EditTimerType.tripWire;
            AcAlarmTimer.start(this, playNode);
            return;
        }

        if (view.getId() == R.id.ll_face_detect_timer) {
            editTimerType = EditTimerType.faceCapture;
            AcAlarmTimer.start(this, playNode);
            return;
        }
    }

    /**
     * Order matters: app is set first because the node lookup and both fetches use it, and the
     * intent extras must be read before the fetches start. Both fetches are started only after
     * every view and listener exists, so their replies can write to the views.
     */
    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        app = (Ac321MyApplication) getApplicationContext();
        motionSwitch = findViewById(R.id.tsid321_toggle_action_switch);
        videoHideSwitch = findViewById(R.id.tsid321_toggle_video_hide_switch);
        videoLoseSwitch = findViewById(R.id.tsid321_toggle_video_lose_switch);
        humanMotionSwitch = findViewById(R.id.tsid321_toggle_human_motion_switch);
        smartTrackSwitch = findViewById(R.id.tsid321_toggle_smart_track_switch);
        humanVoiceSwitch = findViewById(R.id.tsid321_toggle_human_motion_voice);
        helmetSwitch = findViewById(R.id.tsid321_toggle_helmet_switch);
        flameSwitch = findViewById(R.id.tsid321_toggle_flame_switch);
        ebikeSwitch = findViewById(R.id.tsid321_toggle_ebike_switch);
        tripWireSwitch = findViewById(R.id.tsid321_toggle_TripWire);
        pictureFrameSwitch = findViewById(R.id.tsid321_toggle_picture_frame);
        vehicleSwitch = findViewById(R.id.tsid321_toggle_vehicle);
        faceDetectSwitch = findViewById(R.id.tsid321_toggle_face_detect_switch);
        motionLevelText = findViewById(R.id.tv_motion_level);
        humanMotionLevelText = findViewById(R.id.tv_human_motion_level);
        videoHideLevelText = findViewById(R.id.tv_video_hide_level);
        helmetLevelText = findViewById(R.id.tv_helmet_level);
        flameLevelText = findViewById(R.id.tv_flame_level);
        ebikeLevelText = findViewById(R.id.tv_ebike_level);
        faceDetectLevelText = findViewById(R.id.tv_face_detect_level);
        tripWireLevelText = findViewById(R.id.tv_trip_wire_level);
        moveDistanceText = findViewById(R.id.tv_move_distance);
        alarmTypeText = findViewById(R.id.tv_alarm_type);
        motionTimerLayout = findViewById(R.id.ll_motion_timer);
        videoHideTimerLayout = findViewById(R.id.ll_video_hide_timer);
        humanMotionTimerLayout = findViewById(R.id.ll_human_motion_timer);
        humanRelayLayout = findViewById(R.id.ll_human_motion_relay);
        helmetTimerLayout = findViewById(R.id.ll_helmet_timer);
        flameTimerLayout = findViewById(R.id.ll_flame_timer);
        ebikeTimerLayout = findViewById(R.id.ll_ebike_timer);
        faceDetectTimerLayout = findViewById(R.id.ll_face_detect_timer);
        tripWireTimerLayout = findViewById(R.id.ll_TripWire_timer);
        // May be null when the caller passes no ability data; the audio-row and face-capture
        // checks handle that.
        abilityLevel = (Ac321DevAbilityLevel) getIntent().getSerializableExtra("DevAbilityLevel");
        deviceName = getIntent().getStringExtra("deviceName");
        nameText = findViewById(R.id.tsid321_tv_name);
        nameText.setText(deviceName);
        currentId = getIntent().getStringExtra("currentId");
        devId = getIntent().getStringExtra("sDevId");

        levelNames = getResources().getStringArray(R.array.sensor_type);

        String nodeId = getIntent().getStringExtra("dwNodeId");
        // The node is found by its id among the app's nodes. loadAlarmSettings reads its channel
        // number, and the sub-screens receive it.
        playNode = AppStorage.findNode(app.getAllNodes(), nodeId);

        notifySwitch = findViewById(R.id.tsid321_toggle_notify);

        notifySwitch.setOnClickListener(this::onNotifyToggle);
        findViewById(R.id.ll_motion_level).setOnClickListener(this::openMotionLevelPicker);
        findViewById(R.id.ll_human_motion_level).setOnClickListener(this::openHumanLevelPicker);
        findViewById(R.id.ll_video_hide_level).setOnClickListener(this::openVideoHideLevelPicker);
        findViewById(R.id.ll_helmet_level).setOnClickListener(this::openHelmetLevelPicker);
        findViewById(R.id.ll_flame_level).setOnClickListener(this::openFlameLevelPicker);
        findViewById(R.id.ll_ebike_level).setOnClickListener(this::openEbikeLevelPicker);
        findViewById(R.id.ll_trip_wire_level).setOnClickListener(this::openTripWireLevelPicker);
        findViewById(R.id.ll_face_detect_level).setOnClickListener(this::openFaceDetectLevelPicker);
        motionSwitch.setOnClickListener(this::onMotionToggle);
        videoHideSwitch.setOnClickListener(this::onVideoHideToggle);
        videoLoseSwitch.setOnClickListener(this::onVideoLoseToggle);
        humanMotionSwitch.setOnClickListener(this::onHumanMotionToggle);
        smartTrackSwitch.setOnClickListener(this::onSmartTrackToggle);
        humanVoiceSwitch.setOnClickListener(this::onHumanVoiceToggle);
        helmetSwitch.setOnClickListener(this::onHelmetToggle);
        flameSwitch.setOnClickListener(this::onFlameToggle);
        ebikeSwitch.setOnClickListener(this::onEbikeToggle);
        tripWireSwitch.setOnClickListener(this::onTripWireToggle);
        pictureFrameSwitch.setOnClickListener(this::onPictureFrameToggle);
        vehicleSwitch.setOnClickListener(this::onVehicleToggle);
        faceDetectSwitch.setOnClickListener(this::onFaceDetectToggle);
        findViewById(R.id.ll_alarm_type).setOnClickListener(this::onAlarmTypeClick);
        findViewById(R.id.ll_move_distance).setOnClickListener(this::onMoveDistanceClick);

        // The custom-audio row is shown only when the ability data says Enable_Audio is 1; missing
        // ability data hides it.
        if (abilityLevel == null || abilityLevel.getValue() == null || abilityLevel.getValue().getEnable_Audio() != 1) {
            findViewById(R.id.ll_define_audio).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_define_audio).setVisibility(View.VISIBLE);
        }

        // The push-state query and the config load run at the same time and finish in either
        // order.
        queryAlarmSettings();
        loadAlarmSettings();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            int level = data.getIntExtra("Sensor", 1);
            if (requestCode == 111) {
                motionLevelText.setText(levelNames[level - 1]);
                if (currentAlarm != null && currentAlarm.getValue().getMotion() != null) {
                    currentAlarm.getValue().getMotion().setLevel(level);
                }
            } else if (requestCode == 112) {
                humanMotionLevelText.setText(levelNames[level - 1]);
                if (currentAlarm != null && currentAlarm.getValue().getHuman() != null) {
                    currentAlarm.getValue().getHuman().setLevel(level);
                }
            } else if (requestCode == 113) {
                videoHideLevelText.setText(levelNames[level - 1]);
                if (currentAlarm != null && currentAlarm.getValue().getVideoBlind() != null) {
                    currentAlarm.getValue().getVideoBlind().setLevel(level);
                }
            }

            if (requestCode == 114) {
                helmetLevelText.setText(levelNames[level - 1]);
                if (currentAlarm != null && currentAlarm.getValue().getHelmet() != null) {
                    currentAlarm.getValue().getHelmet().setLevel(level);
                }
            } else if (requestCode == 115) {
                flameLevelText.setText(levelNames[level - 1]);
                if (currentAlarm != null && currentAlarm.getValue().getFlame() != null) {
                    currentAlarm.getValue().getFlame().setLevel(level);
                }
            } else if (requestCode == 116) {
                ebikeLevelText.setText(levelNames[level - 1]);
                if (currentAlarm != null && currentAlarm.getValue().getEbike() != null) {
                    currentAlarm.getValue().getEbike().setLevel(level);
                }
            } else if (requestCode == 117) {
                tripWireLevelText.setText(levelNames[level - 1]);
                if (currentAlarm != null && currentAlarm.getValue().getTripWire() != null
                        && currentAlarm.getValue().getTripWire().getPicFrame() != null) {
                    currentAlarm.getValue().getTripWire().getPicFrame().Level = level;
                }
            } else if (requestCode == 118) {
                faceDetectLevelText.setText(levelNames[level - 1]);
                if (currentAlarm != null && currentAlarm.getValue().getFaceCapture() != null) {
                    currentAlarm.getValue().getFaceCapture().setLevel(level);
                }
            }

            pushAlarmSettings();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns at once without a device id. On a worker thread it builds a read request
     * (Request_Type 0) carrying the play node's channel both at the top level and inside the
     * value, then sends it as JSON. Any failure clears currentAlarm and sends MSG_LOAD_FAILED, so
     * later edits stay no-ops.
     */
    public final void loadAlarmSettings() {
        if (TextUtils.isEmpty(currentId)) {
            return;
        }
        showProgressDialog();
        Thread thread = new Thread() {
            @Override
            public void run() {
                final DeviceClient deviceClient = app.getDeviceClient();
                Ac321ChannelInfoReq channelInfoReq = new Ac321ChannelInfoReq();
                channelInfoReq.setOperation(0x70);
                channelInfoReq.setRequest_Type(0);
                Ac321ChannelInfoReq.ValueBean valueBean = new Ac321ChannelInfoReq.ValueBean();
                valueBean.setChannel(playNode.getDev_ch_no());
                channelInfoReq.setValue(valueBean);

                channelInfoReq.setChannel(playNode.getDev_ch_no());

                String inputJson = new Gson().toJson(channelInfoReq);
                DevResponse resp = deviceClient.callCustomFunc(currentId, TaskRunner.CMD_JSON, inputJson.getBytes());
                if (resp == null || resp.ret == -1) {
                    currentAlarm = null;
                    messageHandler.sendEmptyMessage(MSG_LOAD_FAILED);
                } else {
                    // currentAlarm takes the parsed object only when Result is 1, and is cleared
                    // otherwise. The UI is filled only when Result is 1.
                    MultiChannelAlarm alarm = JSON.parseObject(resp.responseJson, MultiChannelAlarm.class);
                    if (alarm == null || alarm.getResult() != 1) {
                        currentAlarm = null;
                        messageHandler.sendEmptyMessage(MSG_LOAD_FAILED);
                    } else {
                        currentAlarm = alarm;
                        runOnUiThread(() -> applyAlarmToUi());
                    }
                }
                super.run();
            }
        };
        thread.start();
    }

    /**
     * Must run on the UI thread after currentAlarm is set, as loadAlarmSettings ensures. Each
     * detector missing from the config hides its whole section. A present detector sets its switch
     * from Enable == 1 and shows its timer row only when a Timer object exists.
     */
    private void applyAlarmToUi() {
        if (currentAlarm.getValue().getMotion() != null) {
            motionSwitch.setChecked(currentAlarm.getValue().getMotion().getEnable() == 1);

            // Motion, human and video-blind hide their level row when the level is 0 or less.
            // Otherwise level N shows levelNames[N - 1].
            if (currentAlarm.getValue().getMotion().getLevel() > 0) {
                motionLevelText.setText(levelNames[currentAlarm.getValue().getMotion().getLevel() - 1]);
            } else {
                findViewById(R.id.ll_motion_level).setVisibility(View.GONE);
            }

            if (currentAlarm.getValue().getMotion().getTimer() != null) {
                motionTimerLayout.setVisibility(View.VISIBLE);
            } else {
                motionTimerLayout.setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.cl_motion).setVisibility(View.GONE);
        }

        if (currentAlarm.getValue().getVideoLose() != null) {
            videoLoseSwitch.setChecked(currentAlarm.getValue().getVideoLose().getEnable() == 1);
        } else {
            findViewById(R.id.rl_video_loss).setVisibility(View.GONE);
        }

        if (currentAlarm.getValue().getHuman() != null) {
            humanMotionSwitch.setChecked(currentAlarm.getValue().getHuman().getEnable() == 1);
            if (currentAlarm.getValue().getHuman().getLevel() > 0) {

                humanMotionLevelText.setText(levelNames[currentAlarm.getValue().getHuman().getLevel() - 1]);

            } else {
                findViewById(R.id.ll_human_motion_level).setVisibility(View.GONE);
            }

            // Voice 0 hides the row, 1 checks the switch, and any other value (2 is what
            // onHumanVoiceToggle writes) leaves it unchecked.
            if (currentAlarm.getValue().getHuman().getVoice() == 0) {
                findViewById(R.id.ll_human_motion_voice).setVisibility(View.GONE);
            } else {
                findViewById(R.id.ll_human_motion_voice).setVisibility(View.VISIBLE);
                humanVoiceSwitch.setChecked(currentAlarm.getValue().getHuman().getVoice() == 1);
            }

            if (currentAlarm.getValue().getHuman().getTimer() != null) {
                humanMotionTimerLayout.setVisibility(View.VISIBLE);
            } else {
                humanMotionTimerLayout.setVisibility(View.GONE);
            }

            // The relay row appears only when the human detector carries Repeater data.
            if (currentAlarm.getValue().getHuman().getRepeater() != null) {
                humanRelayLayout.setVisibility(View.VISIBLE);
            } else {
                humanRelayLayout.setVisibility(View.GONE);
            }

        } else {
            findViewById(R.id.cl_human_motion).setVisibility(View.GONE);
        }

        if (currentAlarm.getValue().getSmartTrack() != null) {
            smartTrackSwitch.setChecked(currentAlarm.getValue().getSmartTrack().getEnable() == 1);
        } else {
            findViewById(R.id.rl_smart_track).setVisibility(View.GONE);
        }

        if (currentAlarm.getValue().getVideoBlind() != null) {
            videoHideSwitch.setChecked(currentAlarm.getValue().getVideoBlind().getEnable() == 1);

            if (currentAlarm.getValue().getVideoBlind().getLevel() > 0) {
                videoHideLevelText.setText(levelNames[currentAlarm.getValue().getVideoBlind().getLevel() - 1]);
            } else {
                findViewById(R.id.ll_video_hide_level).setVisibility(View.GONE);
            }

            if (currentAlarm.getValue().getVideoBlind().getTimer() != null) {
                videoHideTimerLayout.setVisibility(View.VISIBLE);
            } else {
                videoHideTimerLayout.setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.cl_video_hide).setVisibility(View.GONE);
        }

        if (currentAlarm.getValue().getHelmet() != null) {
            helmetSwitch.setChecked(currentAlarm.getValue().getHelmet().getEnable() == 1);
            // Helmet, flame, ebike and face capture index levelNames without a level check, so
            // their level must be at least 1 here.
            helmetLevelText.setText(levelNames[currentAlarm.getValue().getHelmet().getLevel() - 1]);
            if (currentAlarm.getValue().getHelmet().getTimer() != null) {
                helmetTimerLayout.setVisibility(View.VISIBLE);
            } else {
                helmetTimerLayout.setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.cl_helmet).setVisibility(View.GONE);
        }

        if (currentAlarm.getValue().getFlame() != null) {
            flameSwitch.setChecked(currentAlarm.getValue().getFlame().getEnable() == 1);
            flameLevelText.setText(levelNames[currentAlarm.getValue().getFlame().getLevel() - 1]);
            if (currentAlarm.getValue().getFlame().getTimer() != null) {
                flameTimerLayout.setVisibility(View.VISIBLE);
            } else {
                flameTimerLayout.setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.cl_flame).setVisibility(View.GONE);
        }

        if (currentAlarm.getValue().getEbike() != null) {
            ebikeSwitch.setChecked(currentAlarm.getValue().getEbike().getEnable() == 1);
            ebikeLevelText.setText(levelNames[currentAlarm.getValue().getEbike().getLevel() - 1]);
            if (currentAlarm.getValue().getEbike().getTimer() != null) {
                ebikeTimerLayout.setVisibility(View.VISIBLE);
            } else {
                ebikeTimerLayout.setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.cl_ebike).setVisibility(View.GONE);
        }

        MultiChannelAlarm.TripWireEnable tripWire = currentAlarm.getValue().getTripWire();

        if (tripWire != null) {
            tripWireSwitch.setChecked(tripWire.getEnable() == 1);

            // The trip-wire level label comes from sensor_type1 and the alarm type from
            // trip_wire_type, each shown only when above 0. Slip is shown as the raw number.
            MultiChannelAlarm.TripWirePicFrame picFrame = tripWire.getPicFrame();

            if (picFrame != null) {
                if (picFrame.Level > 0) {
                    String[] items = getResources().getStringArray(R.array.sensor_type1);
                    tripWireLevelText.setText(items[picFrame.Level - 1]);
                }
                moveDistanceText.setText(String.valueOf(picFrame.Slip));
                pictureFrameSwitch.setChecked(picFrame.Enable == 1);
                if (picFrame.Type > 0) {
                    String[] items = getResources().getStringArray(R.array.trip_wire_type);
                    alarmTypeText.setText(items[picFrame.Type - 1]);
                }
            }

            if (tripWire.getTimer() != null) {
                tripWireTimerLayout.setVisibility(View.VISIBLE);
            } else {
                tripWireTimerLayout.setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.cl_TripWire).setVisibility(View.GONE);
        }

        MultiChannelAlarm.BaseEnable vehicle = currentAlarm.getValue().getVehicle();

        // Vehicle has only an on/off switch, and its section is set visible or hidden explicitly.
        if (vehicle != null) {
            findViewById(R.id.cl_vehicle).setVisibility(View.VISIBLE);
            vehicleSwitch.setChecked(vehicle.getEnable() == 1);
        } else {
            findViewById(R.id.cl_vehicle).setVisibility(View.GONE);
        }

        // Face capture needs both the config entry and ability support for this channel. For
        // dev_ch_no 2, EFaceCapture must have at least 3 entries and entry 2 must equal 1.
        if (currentAlarm.getValue().getFaceCapture() != null && abilityLevel != null && abilityLevel.getValue() != null && abilityLevel.getValue().getEFaceCapture() != null && abilityLevel.getValue().getEFaceCapture().length > playNode.dev_ch_no && abilityLevel.getValue().getEFaceCapture()[playNode.dev_ch_no] == 1) {
            faceDetectSwitch.setChecked(currentAlarm.getValue().getFaceCapture().getEnable() == 1);
            faceDetectLevelText.setText(levelNames[currentAlarm.getValue().getFaceCapture().getLevel() - 1]);
            if (currentAlarm.getValue().getFaceCapture().getTimer() != null) {
                faceDetectTimerLayout.setVisibility(View.VISIBLE);
            } else {
                faceDetectTimerLayout.setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.cl_face_detect).setVisibility(View.GONE);
        }
    }

    /**
     * A static entry point so TripWireLevelListener can trigger the private pushAlarmSettings on a
     * given screen.
     */
    public static void saveAlarmSettings(AcMultiAlarmSettings settings) {
        settings.pushAlarmSettings();
    }
}
