package account;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.Player.web.response.AlarmInfo;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.Player.web.response.UserInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.util.ArrayList;
import java.util.List;

import app.account.Callbacks;
import app.client.SdkClient;

/**
 * Fetches one page of the signed-in user's alarm records from the account server (its push
 * message list, newest first). The reply's data is the JSON array of the page's alarms.
 */
public class AlarmQuery {

    /** pageIndex starts at 1. The callback runs on the main thread. */
    public static void queryAlarms(final int pageIndex, final int pageSize,
                                   final Callbacks.ResultCallback<List<AlarmInfo>, String> callback) {
        UserInfo user = SdkClient.getInstance().getUserInfo();
        String account = user == null ? "" : user.getFullName();
        int now = (int) (System.currentTimeMillis() / 1000L);
        SdkClient.getInstance().queryPushMessages(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (!(msg.obj instanceof ResponseNewBaseDictionary)) {
                    callback.onFailed("error " + msg.what);
                    return;
                }
                ResponseNewBaseDictionary response = (ResponseNewBaseDictionary) msg.obj;
                if (response.code != 200) {
                    callback.onFailed("code " + response.code);
                    return;
                }
                List<AlarmInfo> alarms;
                try {
                    alarms = response.data == null ? new ArrayList<>()
                            : JSON.parseArray(response.data.toString(), AlarmInfo.class);
                } catch (JSONException e) {
                    callback.onFailed(e.getMessage());
                    return;
                }
                if (alarms == null) {
                    alarms = new ArrayList<>();
                }
                if (alarms.size() > pageSize) {
                    alarms = new ArrayList<>(alarms.subList(0, pageSize));
                }
                callback.onSucceed(alarms);
            }
        }, account, "", "", "", 0, now, pageIndex);
    }
}
