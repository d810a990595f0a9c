/*
 * Shows a list of time zones in a SelectView and returns the chosen one to the caller. initData
 * builds the list on a background thread and binds it on the UI thread. bindViews sets the
 * listener that finishes on back, or finishes with RESULT_OK and the chosen SelectModel under the
 * "model" extra.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.stream.AppLog;

import com.BrilaRia.base.Ac321BackActivity;
import com.cretin.tools.select.model.SelectModel;
import com.cretin.tools.select.view.SelectView;
import com.meye.evnorel.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import listener.CitySelectListener;

public class SelectTimeZoneActivity extends Ac321BackActivity {
    public SelectView cityView;

    /**
     * The caller receives the pick in onActivityResult with the requestCode it passed.
     */
    public static void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SelectTimeZoneActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_select_country;
    }

    @Override
    public void initData() {
        super.initData();
        // Looking up every available zone runs off the main thread, and the result is handed to
        // cityView only through runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                List<SelectModel> list = new ArrayList<>();
                List<TimeZone> timeZones = new ArrayList<>();
                String[] IDs = TimeZone.getAvailableIDs();
                for (String id : IDs) {
                    TimeZone timeZone = TimeZone.getTimeZone(id);
                    // Drops IDs under "Etc" and IDs with no "/", so "Etc/GMT+1" and "UTC" are
                    // skipped while "Europe/Paris" is kept.
                    if (timeZone.getID().startsWith("Etc")) {
                        continue;
                    }
                    if (!timeZone.getID().contains("/")) {
                        continue;
                    }
                    AppLog.logBlue("TimeZone", timeZone.getDisplayName() + "  " + timeZone.getID());
                    timeZones.add(timeZone);
                }
                for (TimeZone timeZone : timeZones) {
                    // The label is the display name, a line break and the ID, such as the zone's
                    // display name above "Europe/Paris"; the ID is also passed as the model's
                    // second value.
                    list.add(new SelectModel(timeZone.getDisplayName().trim() + "\n" + timeZone.getID(), timeZone.getID()));
                }
                runOnUiThread(() -> cityView.bindData(list));
            }
        }.start();
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        cityView = (SelectView) findViewById(R.id.city_view);
        cityView.setOnCitySelectListener(new CitySelectListener() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onSelect(SelectModel model) {
                //返回 Intent
                Intent data = new Intent();
                //把返回数据存入 Intent
                data.putExtra("model", model);
                //设置返回数据
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
