/*
 * Connects the Wi-Fi input screen's spinner, password field and eye checkbox to its fields. It
 * also sends clicks on the next button and the Wi-Fi requirement text to its onViewClicked. Every
 * lookup is required, so the constructor needs the full layout to be in place, and unbind reverses
 * the work exactly once.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321InPutWiFiActivity_ViewBinding implements Unbinder {
	public Ac321InPutWiFiActivity target;

	public View nextView;
	public View wifiRequireView;

	@UiThread
	public Ac321InPutWiFiActivity_ViewBinding(Ac321InPutWiFiActivity target) {
		// Uses the window's decor view as the root, so every id is searched in the whole activity
		// layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public Ac321InPutWiFiActivity_ViewBinding(final Ac321InPutWiFiActivity target, View source) {
		this.target = target;

		target.wifiNameSpinner = Utils.findRequiredViewAsType(source, R.id.tsid321_sp_wifiname, "field 'xmp321sp_wifiname'", Spinner.class);
		target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.tsid321_et_pwd, "field 'xmp321etPwd'", EditText.class);
		target.eyeCheckBox = Utils.findRequiredViewAsType(source, R.id.tsid321_cb_eye, "field 'xmp321cbEye'", CheckBox.class);
		View view;
		view = Utils.findRequiredView(source, R.id.tsid321_next, "method 'onViewClicked'");
		nextView = view;
		// The debouncing listener drops quick repeat taps, so one tap does not trigger the next
		// step twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tsid321_tx_wifi_require, "method 'onViewClicked'");
		wifiRequireView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		Ac321InPutWiFiActivity target = this.target;
		// A second unbind call fails here instead of clearing views that are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.wifiNameSpinner = null;
		target.pwdEdit = null;
		target.eyeCheckBox = null;

		// Listeners are removed before the references are dropped, so the views no longer call
		// into the activity.
		nextView.setOnClickListener(null);
		nextView = null;
		wifiRequireView.setOnClickListener(null);
		wifiRequireView = null;
	}
}
