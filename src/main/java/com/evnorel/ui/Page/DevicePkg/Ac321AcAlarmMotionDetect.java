/*
 * Shows a list built from string array resource R.array.m and returns the chosen row to the
 * caller. Tapping a row sets RESULT_OK with the 1-based row index under "Sensor" and closes the
 * screen.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import lib.ext.ui.adapter.TextListAdapter;

public class Ac321AcAlarmMotionDetect extends Ac321WithBackActivity {

    private ListView sensorList;
    public Ac321MyApplication myApplication;
    private TextListAdapter sensorAdapter;
    public String currentDeviceId;
    public String deviceName;
    private String[] sensorNames;
    
    @Override
    public int getLayoutId() {
        return R.layout.b_;
    }

    @Override
    public void initView(Bundle bd) {
        super.initView(bd);
        // The cast throws ClassCastException unless the application object is an
        // Ac321MyApplication.
        myApplication = (Ac321MyApplication) getApplicationContext();
        currentDeviceId = getIntent().getStringExtra("currentId");
        deviceName = getIntent().getStringExtra("deviceName");
        sensorList = (ListView) findViewById(R.id.u9);
        sensorNames = getResources().getStringArray(R.array.m);
        sensorAdapter = new TextListAdapter(this, sensorNames);
        sensorList.setAdapter(sensorAdapter);
        sensorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String sensorName = sensorNames[position];
                // The extra is the position plus one, so the first row returns 1 and the third
                // returns 3. Leaving without a tap sends no Sensor extra.
                setResult(Activity.RESULT_OK, new Intent().putExtra("Sensor", position + 1));
                finish();
            }
        });
    }
}
