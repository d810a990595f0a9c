/*
 * Fetches one page of the signed-in account's alarm records and delivers it to the callback on the
 * main thread. The request goes through SdkClient.queryPushMessages with a main-looper Handler.
 * The reply is checked in order: the response type, then its header, then the header code. Only
 * then is the alarm list taken out of it, and it is capped at pageSize.
 */
package account;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.Player.web.response.AlarmInfo;
import com.Player.web.response.ResponseDeviceHtmlMsg;
import com.Player.web.response.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.account.Callbacks;
import app.client.SdkClient;

/**
 * Fetches one page of the signed-in user's alarm records from the account server (its push
 * message list, newest first): M=3008, answered with ResponseDeviceHtmlMsg (b.alarms).
 */
public class AlarmQuery {

    /** pageIndex starts at 1. The callback runs on the main thread. */
    public static void queryAlarms(final int pageIndex, final int pageSize,
                                   final Callbacks.ResultCallback<List<AlarmInfo>, String> callback) {
        // When no user is signed in the account is sent as an empty string, so the request still
        // goes out.
        UserInfo user = SdkClient.getInstance().getUserInfo();
        String account = user == null ? "" : user.getFullName();
        // The current time is in whole seconds, cast to int, and is passed right after the 0
        // argument.
        int now = (int) (System.currentTimeMillis() / 1000L);
        SdkClient.getInstance().queryPushMessages(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A null msg.obj, a reply of another type, or one without a header fails with
                // msg.what in the text, for example "error 7".
                if (!(msg.obj instanceof ResponseDeviceHtmlMsg) || ((ResponseDeviceHtmlMsg) msg.obj).h == null) {
                    callback.onFailure("error " + msg.what);
                    return;
                }
                ResponseDeviceHtmlMsg response = (ResponseDeviceHtmlMsg) msg.obj;
                if (response.h.e != 200) {
                    callback.onFailure("code " + response.h.e);
                    return;
                }
                List<AlarmInfo> alarms = response.b == null ? null : response.b.alarms;
                if (alarms == null) {
                    alarms = new ArrayList<>();
                }
                // The server is never told pageSize, so the page is cut here: 30 records with
                // pageSize 20 give the first 20. The sublist is copied so the result does not stay
                // a view of the response's list.
                if (alarms.size() > pageSize) {
                    alarms = new ArrayList<>(alarms.subList(0, pageSize));
                }
                callback.onSuccess(alarms);
            }
        }, account, "", "", "", 0, now, pageIndex);
    }
}
