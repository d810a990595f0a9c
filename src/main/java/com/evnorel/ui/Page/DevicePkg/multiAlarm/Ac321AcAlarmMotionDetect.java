/*
 * Shows the sensor type names from a string array resource as a list and returns the user's pick
 * to the calling activity. bindViews reads the device id and name from the launching intent and
 * fills the list through ScreenOptionAdapter. A tap sets RESULT_OK with the chosen row and
 * finishes the activity.
 */
package com.evnorel.ui.Page.DevicePkg.multiAlarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.devicelist.ScreenOptionAdapter;

import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321WithBackActivity;

public class Ac321AcAlarmMotionDetect extends Ac321WithBackActivity {
    public Ac321MyApplication app;
    public String deviceName;
    public String currentDeviceId;

    public ListView listView;

    public ScreenOptionAdapter adapter;

    public String[] sensorTypes;

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321ac_alarm_motiondetect;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);

        app = (Ac321MyApplication) getApplicationContext();
        Intent intent = getIntent();
        currentDeviceId = intent.getStringExtra("currentId");
        deviceName = intent.getStringExtra("deviceName");
        listView = (ListView) findViewById(R.id.listView);

        // Kept in a field so the click handler can index the same array the adapter displays, by
        // the same position.
        sensorTypes = getResources().getStringArray(R.array.sensor_type);
        adapter = new ScreenOptionAdapter(this, sensorTypes);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String model = getSensorTypes(Ac321AcAlarmMotionDetect.this)[position];
                // The returned value is one-based: tapping the first row (position 0) returns
                // Sensor = 1, and the third row returns 3.
                setResult(Activity.RESULT_OK, new Intent().putExtra("Sensor", position + 1));
                finish();
            }
        });
    }

    /**
     * Returns the activity's own array reference, not a copy.
     */
    public static String[] getSensorTypes(Ac321AcAlarmMotionDetect activity) {
        return activity.sensorTypes;
    }
}
