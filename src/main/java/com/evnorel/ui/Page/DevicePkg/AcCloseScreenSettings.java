/*
 * Lets the user pick the device's screen-off timeout from a fixed list. bindViews reads the device
 * id, loads the option labels and starts a background query with request type 0. When the reply's
 * result is 1, the reply is kept in settings and the matching row is highlighted. Clicking a row
 * highlights it and, once settings is loaded, sends that same object back with request type 1 and
 * the row's time value. Both device calls run on new threads and hand their replies to the UI
 * thread through runOnUiThread, where toasts report the outcome.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.devicelist.ScreenOptionAdapter;
import device.DeviceClient;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.BrilaRia.Xmp321play.Ac321VideoImageInfo;
import com.BrilaRia.Xmp321play.CloseScreenSettings;
import com.BrilaRia.Xmp321play.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321WithBackActivity;
import task.TaskRunner;

public class AcCloseScreenSettings extends Ac321WithBackActivity {

    public String devId;
    public int channel;
    public String[] screenOptions;
    public ListView listView;
    public CloseScreenSettings settings;
    public ScreenOptionAdapter adapter;
    /**
     * Matched by position to the close_screen_arrays labels. For example, row 1 sends 120.
     */
    public int[] timeOptions = new int[]{60, 120, 180, 240, 300, 65535};
    public Ac321MyApplication app;

    @Override
    public int getContentLayoutId() {
        return R.layout.ac_close_screen_settings;
    }

    private void loadScreenSettings() {
        showProgressDialog();

        new Thread() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(getDevId(AcCloseScreenSettings.this))) {
                    DeviceClient m_321Device = getApp(AcCloseScreenSettings.this).getDeviceClient();
                    CloseScreenSettings settings = new CloseScreenSettings();
                    settings.setRequest_Type(0);
                    String json = settings.toString();
                    // The device id itself is the connection argument here, whereas
                    // AcCallUserSettings passes the node's connection parameters.
                    DevResponse response = m_321Device.callCustomFunc(getDevId(AcCloseScreenSettings.this), TaskRunner.CMD_JSON, json.getBytes());
                    runOnUiThread(() -> onQueryResult(response));
                }
                super.run();
            }

            public final void onQueryResult(DevResponse response) {
                if (response != null && response.ret != -1) {
                    // Assigns the activity field only on a successful result. saveScreenTime later edits
                    // this same object, and row clicks are ignored while it is still null.
                    CloseScreenSettings parsed = JSON.parseObject(response.responseJson, CloseScreenSettings.class);

                    if (parsed != null && parsed.getResult() == 1) {
                        settings = parsed;
                        settings.getValue();

                        // Select the option that matches the device's current timeout
                        for (int i = 0; i < timeOptions.length; i++) {
                            // For example, a reported time of 180 selects row 2, provided there
                            // are at least three labels. A value not in timeOptions leaves the
                            // selection unchanged.
                            if (timeOptions[i] == settings.getValue().time && i < screenOptions.length) {
                                getAdapter(AcCloseScreenSettings.this).setSelection(i);
                                break;
                            }
                        }

                        hideLoadingAfterQuery(AcCloseScreenSettings.this);
                        return;
                    }

                    ToastUtil.show(AcCloseScreenSettings.this, R.string.tsid321_get_failed);
                } else {
                    ToastUtil.show(AcCloseScreenSettings.this, R.string.tsid321_get_failed);
                }

                // Only failure paths reach this point; success dismisses the dialog and returns
                // early.
                hideLoadingAfterQuery(AcCloseScreenSettings.this);
            }
        }.start();
    }

    private void saveScreenTime(int index) {
        showProgressDialog("");

        new Thread() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(getDevId(AcCloseScreenSettings.this))) {
                    DeviceClient m_321Device = getApp(AcCloseScreenSettings.this).getDeviceClient();
                    // The loaded settings object is changed in place, so later saves start from
                    // the last sent type and time.
                    settings.setRequest_Type(1);
                    CloseScreenSettings.ValueBean valueBean = settings.getValue();
                    // For example, index 4 sends a time of 300.
                    valueBean.time = timeOptions[index];
                    String json = settings.toString();
                    DevResponse response = m_321Device.callCustomFunc(getDevId(AcCloseScreenSettings.this), TaskRunner.CMD_JSON, json.getBytes());
                    runOnUiThread(() -> onSaveResult(response));
                }
                super.run();
            }

            public final void onSaveResult(DevResponse response) {
                if (response != null && response.ret != -1) {
                    // The reply is parsed as Ac321VideoImageInfo, and only its result is read; 1
                    // means success.
                    Ac321VideoImageInfo info = JSON.parseObject(response.responseJson, Ac321VideoImageInfo.class);

                    if (info != null && info.getResult() == 1) {
                        ToastUtil.show(AcCloseScreenSettings.this, R.string.modify_tsid321_success);
                    } else {
                        ToastUtil.show(AcCloseScreenSettings.this, R.string.tsid321_get_failed);
                    }
                } else {
                    ToastUtil.show(AcCloseScreenSettings.this, R.string.tsid321_get_failed);
                }

                hideLoadingAfterSet(AcCloseScreenSettings.this);
            }
        }.start();
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        app = (Ac321MyApplication) getApplicationContext();
        super.bindViews(savedInstanceState);
        // Extras are "currentId" and "dev_ch_no"; the channel defaults to 0.
        devId = getIntent().getStringExtra("currentId");
        channel = getIntent().getIntExtra("dev_ch_no", 0);
        screenOptions = getResources().getStringArray(R.array.close_screen_arrays);
        // The query starts before the adapter exists. Its reply is posted to the UI thread from
        // within bindViews, so it runs after bindViews has set the adapter.
        loadScreenSettings();
        adapter = new ScreenOptionAdapter(this, screenOptions);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onScreenItemClicked(parent, view, position, id));
    }

    public final void onScreenItemClicked(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelection(position);

        // The row is always highlighted, but it is saved only after a successful query and only
        // for positions that have a time value.
        if (settings != null && position < timeOptions.length) {
            saveScreenTime(position);
        }

    }

    /**
     * These static accessors let the anonymous thread classes reach instance fields through
     * AcCloseScreenSettings.this.
     */
    public static String getDevId(AcCloseScreenSettings settings) {
        return settings.devId;
    }

    public static Ac321MyApplication getApp(AcCloseScreenSettings settings) {
        return settings.app;
    }

    public static ScreenOptionAdapter getAdapter(AcCloseScreenSettings settings) {
        return settings.adapter;
    }

    public static void hideLoadingAfterQuery(AcCloseScreenSettings settings) {
        settings.dismissProgressDialog();
    }

    public static void hideLoadingAfterSet(AcCloseScreenSettings settings) {
        settings.dismissProgressDialog();
    }
}
