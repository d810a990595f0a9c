/*
 * Shows advanced settings for one device channel. The light-settings row appears only when the
 * ability data passed in the intent allows it, and tapping it opens AcDevLightSettings with the
 * same device id and channel. launch puts the play node and ability level in the extras and starts
 * this screen for a result with request code 1. isIntentValid reads the device id and channel from
 * the currentId and dev_ch_no extras.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.BrilaRia.Xmp321play.Ac321DevAbilityLevel;
import com.BrilaRia.Xmp321play.Ac321PlayNode;
import com.meye.evnorel.R;
import com.evnorel.ui.Ac321MyApplication;
import com.evnorel.ui.Page.Ac321WithBackActivity;

import java.util.List;

public class AcDevAdvanceSettings extends Ac321WithBackActivity {


    @BindView(R.id.yp)
    public TextView m321title;

    @BindView(R.id.vg)
    public LinearLayout tsid321_ll_video_light_setting;
    public Ac321MyApplication myApplication;
    private String deviceId;
    private int channelNo;

    public static void launch(Activity activity, Ac321PlayNode node, Ac321DevAbilityLevel devAbilityLevel) {
        Intent intent = new Intent(activity, AcDevAdvanceSettings.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("node", node);
        bundle.putSerializable("devAbilityLevel", devAbilityLevel);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.a8;
    }

    @Override
    public void bindViews(Bundle bd) {
        super.bindViews(bd);
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        deviceId = getIntent().getStringExtra("currentId");
        // channelNo falls back to 0 when dev_ch_no is absent, which is the case for intents built
        // by launch.
        channelNo = getIntent().getIntExtra("dev_ch_no", 0);
        return super.isIntentValid(intent);
    }

    @Override
    public void initData() {
        super.initData();
        myApplication = (Ac321MyApplication) getApplicationContext();
        Ac321DevAbilityLevel devAbilityLevel = (Ac321DevAbilityLevel) getIntent().getSerializableExtra("devAbilityLevel");
        Ac321DevAbilityLevel.ValueBean valueBean = devAbilityLevel.getValue();
        // The row is hidden when there is no value data and shown outright when Lamp_Light is 1.
        // Otherwise it is shown only if Light_Conf has an entry at channelNo equal to 1. For
        // example, Lamp_Light 0 with Light_Conf [0, 1] shows the row for channel 1 but hides it
        // for channel 2, because the list size 2 is not greater than 2.
        boolean isShow = true;
        if (valueBean != null) {
            if (valueBean.getLamp_Light() != 1) {
                List<Integer> list = valueBean.getLight_Conf();
                if (list != null && list.size() > channelNo && list.get(channelNo) == 1) {
                    isShow = true;
                } else {
                    isShow = false;
                }
            }
        } else {
            isShow = false;
        }
        if (isShow) {
            tsid321_ll_video_light_setting.setVisibility(View.VISIBLE);
        } else {
            tsid321_ll_video_light_setting.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.vg})
    public void onViewClicked(View view) {
        // Stays null for any id other than the light-settings row, so nothing starts in that case.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.vg:
                intent = new Intent(this, AcDevLightSettings.class);
                intent.putExtra("currentId", deviceId);
                intent.putExtra("dev_ch_no", channelNo);
                break;
            default:
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

}
