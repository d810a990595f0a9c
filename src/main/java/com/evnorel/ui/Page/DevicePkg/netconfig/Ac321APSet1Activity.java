/*
 * Starts AP-mode network setup. launch records the device type; once Wi-Fi name and password are
 * entered, they are passed on with that type and this screen closes.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import android.content.Context;
import android.content.Intent;

public class Ac321APSet1Activity extends Ac321InPutWiFiActivity {

    public static void launch(Context context, int type) {
        context.startActivity(new Intent(context, Ac321APSet1Activity.class).putExtra("devType", type));
    }


    @Override
    public void onWifiInfoEntered(String ssid, String pwd) {
        // Falls back to 1 when started without launch's extra.
        int type = getIntent().getIntExtra("devType", 1);
        Ac321DevPrepareActivity.startWithActionAndType(getActivity(), "ACTION_AP_SET", ssid, pwd, type);
        finish();
    }
}
