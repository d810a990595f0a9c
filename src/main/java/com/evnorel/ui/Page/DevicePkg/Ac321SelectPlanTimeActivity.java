/*
 * Lets the user pick a start and an end time of day on two 24-hour time pickers and returns both
 * to the caller as seconds since midnight, along with the position it was launched with. start()
 * puts the position into the intent, and bindViews reads it back. bindViews then wires the pickers
 * and sets their defaults of 00:00 and 23:59. Change listeners keep startTime and endTime in step
 * with the pickers, and the confirm button packs both times and the position into the result.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import com.meye.evnorel.R;
import com.evnorel.ui.Page.Ac321WithBackActivity;

public class Ac321SelectPlanTimeActivity extends Ac321WithBackActivity {
    public TimePicker startPicker;
    public TimePicker endPicker;
    /**
     * Only carried through: it is read from the launch intent and echoed back unchanged in the
     * result.
     */
    public int position;

    // seconds since midnight
    public int startTime;
    public int endTime;

    public static void start(Activity activity, int requestCode, int position) {
        Intent intent = new Intent(activity, Ac321SelectPlanTimeActivity.class);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_select_plan_time;
    }

    @Override
    public void initData() {
        startPicker.setHour(0);
        startPicker.setMinute(0);
        // Seconds are hour*3600 + minute*60, so 00:00 gives 0. The end default of 23:59 gives
        // 82800 + 3540 = 86340.
        startTime = startPicker.getHour()*3600 + startPicker.getMinute()*60;
        endPicker.setHour(23);
        endPicker.setMinute(59);
        endTime = endPicker.getHour()*3600 + endPicker.getMinute()*60;

    }

    @Override
    public void bindViews(Bundle bundle) {
        super.bindViews(bundle);
        // Defaults to 0 when the caller supplied no "position" extra.
        position = getIntent().getIntExtra("position", 0);
        // initViews must run first, because initData dereferences the pickers that it assigns.
        initViews();
        initData();
    }



    private void initViews() {
        startPicker = (TimePicker) findViewById(R.id.tsid321_tp_start);
        startPicker.setIs24HourView(true);
        startPicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // The pickers have minute resolution, so the value is always a multiple of 60.
                startTime = hourOfDay * 3600 + minute * 60;
            }
        });
        endPicker = (TimePicker) findViewById(R.id.tsid321_tp_end);
        endPicker.setIs24HourView(true);
        endPicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                endTime = hourOfDay * 3600 + minute * 60;
            }
        });
        findViewById(R.id.tsid321_menu_btn1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Values are returned as they stand, and no check orders them, so startTime may be
                // later than endTime.
                Intent intent = new Intent();
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("position", position);
                setResult(Activity.RESULT_OK, intent);
                finish();

            }
        });
    }

}
