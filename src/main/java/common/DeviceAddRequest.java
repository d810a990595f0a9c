/*
 * Switches alarm pushes for one device on for this phone. execute() sends the signed-in user's
 * name, the push token, the value from enable() and the device id to the cloud client with the FCM
 * push type. It then reports the outcome to resultHandler as a saved or revert message. Subclasses
 * change only enable(), so the same request can switch pushes off.
 */
package common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.UserInfo;
import com.evnorel.ui.Page.DevicePkg.multiAlarm.AcMultiAlarmSettings;

import app.client.CloudClient;
import app.client.SdkClient;

/**
 * Turns alarm pushes for one device on for this phone: registers the phone's push token with the
 * account server for the device. The outcome goes to the alarm settings screen's handler as
 * MSG_NOTIFY_SAVED or MSG_NOTIFY_REVERT (so the switch flips back).
 */
public class DeviceAddRequest {

    /** Push through Firebase. */
    public static final int PUSH_TYPE_FCM = 3;

    public final Activity activity;
    public final String devId;
    public final String token;
    public final Ac321PlayNode playNode;
    public final Handler resultHandler;

    public DeviceAddRequest(Activity activity, String devId, String token, Ac321PlayNode playNode, Handler resultHandler) {
        this.activity = activity;
        this.devId = devId;
        this.token = token;
        this.playNode = playNode;
        this.resultHandler = resultHandler;
    }

    /** 1 to turn pushes on. */
    public int enable() {
        return 1;
    }

    public void execute() {
        UserInfo user = SdkClient.getInstance().getUserInfo();
        // With no signed-in user an empty name is sent.
        String userName = user == null ? "" : user.getFullName();
        new CloudClient(SdkClient.getInstance()).setMobilePush(userName, token, enable(), devId, PUSH_TYPE_FCM,
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        // Success needs both the message code and the header's e field of the
                        // ResponseCommon to equal RESULT_OK. A missing or differently typed reply,
                        // or a missing header, counts as failure and sends the revert message.
                        boolean ok = msg.what == CloudClient.RESULT_OK && msg.obj instanceof ResponseCommon
                                && ((ResponseCommon) msg.obj).h != null
                                && ((ResponseCommon) msg.obj).h.e == CloudClient.RESULT_OK;
                        resultHandler.sendEmptyMessage(ok ? AcMultiAlarmSettings.MSG_NOTIFY_SAVED
                                : AcMultiAlarmSettings.MSG_NOTIFY_REVERT);
                    }
                });
    }
}
