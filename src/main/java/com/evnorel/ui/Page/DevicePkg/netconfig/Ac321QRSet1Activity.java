/*
 * Starts the QR network setup screen, with or without a UMID extra. When onQrResult delivers a
 * UMID and password, it opens the prepare screen with the QR set action.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import android.content.Context;
import android.content.Intent;

/**
 * 二维码配网入口：Wi-Fi 输入页，完成后进入 {@link Ac321DevPrepareActivity}。
 */
public class Ac321QRSet1Activity extends Ac321InPutWiFiActivity {

	public static void startQrSet(Context context) {
		context.startActivity(new Intent(context, Ac321QRSet1Activity.class));
	}

	public static void startQrSetWithUmid(Context context, String umid) {
		Intent intent = new Intent(context, Ac321QRSet1Activity.class);
		intent.putExtra("umid", umid);
		context.startActivity(intent);
	}

	@Override
	public void onQrResult(String umid, String pwd) {
		Ac321DevPrepareActivity.startWithAction(getActivity(), "ACTION_QR_SET",
				umid, pwd);
	}
}
