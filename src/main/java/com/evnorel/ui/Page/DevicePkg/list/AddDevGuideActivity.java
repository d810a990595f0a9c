/*
 * Offers an optional step after a device is added: setting the device's time zone. bindViews takes
 * the connection string from the intent and preselects the phone's default zone. Tapping the city
 * row opens SelectTimeZoneActivity with request code 1, and onActivityResult replaces the zone
 * with the picked one. Finish sends the zone to the device through TaskRunner and then returns
 * home; Skip goes home without contacting the device. zoneId and connectParam are the state these
 * steps share.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.stream.AppLog;
import device.DeviceClient;
import task.TaskRunner;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.BrilaRia.Xmp321play.RepDevAttribute;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.cretin.tools.select.model.SelectModel;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321MainHomeActivity;
import com.evnorel.ui.Page.Ac321WithBackActivity;
import com.evnorel.ui.Page.DevicePkg.SelectTimeZoneActivity;

import java.util.TimeZone;

public class AddDevGuideActivity extends Ac321WithBackActivity {

    public TextView cityZoneText;
    /**
     * Holds a TimeZone ID such as Europe/Paris, which is sent to the device as zone_info; the
     * picker supplies it through SelectModel's extra.
     */
    public String zoneId;

    public Ac321MyApplication app;
    public String connectParam;

    public static void launch(Context context, String connectParam) {
        Intent i = new Intent(context, AddDevGuideActivity.class);
        i.putExtra("connectParam", connectParam);
        context.startActivity(i);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.ac_layout_add_dev_guide;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; a cancelled pick or a null model keeps
        // the previous zone.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            SelectModel result = (SelectModel) data.getSerializableExtra("model");
            if (result != null) {
                zoneId = (String) result.getExtra();
                cityZoneText.setText(result.getName());
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        app = (Ac321MyApplication) getApplicationContext();
        connectParam = getIntent().getStringExtra("connectParam");
        TimeZone timeZone = TimeZone.getDefault();
        zoneId = timeZone.getID();
        // The label shows the display name above the ID, while zoneId keeps only the ID.
        cityZoneText.setText(timeZone.getDisplayName() + "\n" + timeZone.getID());
    }


    @SuppressLint({"SimpleDateFormat", "HandlerLeak"})
    public void updateTimeZone(View v) {
        switch (v.getId()) {
            case R.id.btn_finish:
                showProgressDialog();
                // finishToHome closes the progress dialog opened here once setDeviceTimeZone
                // returns, whatever the outcome.
                TaskRunner.execute(() -> saveTimeZone());
                break;
            case R.id.btn_skip:
                startActivity(new Intent(getActivity(), Ac321MainHomeActivity.class));
                finish();
                break;
            case R.id.ll_city_zone:
                SelectTimeZoneActivity.launch(this, 1);
                break;
        }
    }

    public final void saveTimeZone() {
        setDeviceTimeZone(connectParam, zoneId);
    }

    /**
     * Builds a set-attribute request (Request_Type 1) carrying time.zone_info and sends it as
     * bytes with TaskRunner.CMD_JSON through a new DeviceClient. The client is released right
     * after the call returns.
     */
    public final void setDeviceTimeZone(String jsonParams, String zone_info) {
        DeviceClient deviceClient = new DeviceClient();
        RepDevAttribute repDevAttribute = new RepDevAttribute();
        repDevAttribute.setRequest_Type(1);
        RepDevAttribute.ValueBean repDevAttribute_Value = new RepDevAttribute.ValueBean();
        RepDevAttribute.TimeZone time = new RepDevAttribute.TimeZone();
        time.zone_info = zone_info;
        repDevAttribute_Value.time = time;
        repDevAttribute.setValue(repDevAttribute_Value);
        // set device attribute request
        DevResponse response = deviceClient.callCustomFunc(jsonParams, TaskRunner.CMD_JSON, repDevAttribute.toBytes());
        deviceClient.release();
        // A null response or a ret of -1 skips logging and parsing. In every case the flow
        // continues home, and the response only feeds the log.
        if (response != null && response.ret != -1) {
            AppLog.logBlue("setDeviceAttribute", "RepDevAttribute:" + response.responseJson);
            try {
                RepDevAttribute devAttribute = JSON.parseObject(response.responseJson, RepDevAttribute.class);
                devAttribute.getResult();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // finishToHome touches views and starts an activity, so it is posted back to the UI
        // thread.
        runOnUiThread(() -> finishToHome());
    }

    public final void finishToHome() {
        dismissProgressDialog();
        startActivity(new Intent(getActivity(), Ac321MainHomeActivity.class));
        finish();
    }
}
