/*
 * Offers ways to add a device of the type given in the devType extra, which defaults to 1: QR
 * setup, AP connection or the line-device flow. The AP and line-device flows receive devType; QR
 * setup does not. onCreate sets the title for types 1 and 4 and hides the QR option for type 4.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meye.evnorel.R;
import com.evnorel.ui.Page.Ac321WithBackActivity;
import com.evnorel.ui.Page.DevicePkg.netconfig.Ac321APSet1Activity;
import com.evnorel.ui.Page.DevicePkg.netconfig.Ac321DevPrepareActivity;
import com.evnorel.ui.Page.DevicePkg.netconfig.Ac321QRSet1Activity;

import androidx.annotation.Nullable;

public class Ac321ChooseAddWifiOrLineDevActivity extends Ac321WithBackActivity {
	public int devType;
	public TextView titleView;
	/**
	 * Launches this screen with type stored under the devType extra that onCreate reads.
	 */
	public static void startWithDevType(Context context, int type){
		context.startActivity(new Intent(context, Ac321ChooseAddWifiOrLineDevActivity.class).putExtra("devType", type));
	}

    @Override
    public int getContentLayoutId() {
        return R.layout.lay_xmp321activity_choose_add_unline_dev;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// titleView is used right after super.onCreate, so it must be bound by then; types other
		// than 1 and 4 keep the layout's own title.
		devType = getIntent().getIntExtra("devType", 1);
		if(devType == 4) {
			titleView.setText(getString(R.string.outdoor_tsid321_dev));
			findViewById(R.id.tsid321_qr_set_net).setVisibility(View.GONE);
		}
		else if(devType == 1) {
			titleView.setText(getString(R.string.cloud_tsid321_dev));
		}
    }

	public void onViewClicked(View view) {
		switch (view.getId()){
			case R.id.tsid321_qr_set_net:
				Ac321QRSet1Activity.startQrSet(getActivity());
				break;
			case R.id.tsid321_AP_connect:
				Ac321APSet1Activity.launch(getActivity(), devType);
				break;
			case R.id.tsid321_add_line_dev:
				Ac321DevPrepareActivity.startWithActionAndType(getActivity(), null, null, null, devType);
				break;
		}
	}
}
