/*
 * Binds the device edit screen's views. The constructor looks up each required view in the given
 * root, stores it in the activity's fields, and wires the stream label, save button and delete
 * button to onViewClicked. Those three click views are also kept here so that unbind can detach
 * their listeners. unbind clears every field it set on the activity and may be called only once.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321ModifyDeviceActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind, which uses null as its already-cleared marker.
	 */
	public Ac321ModifyDeviceActivity target;

	public View streamView;
	public View saveView;
	public View deleteView;

	@UiThread
	public Ac321ModifyDeviceActivity_ViewBinding(Ac321ModifyDeviceActivity target) {
		// Searching from the decor view covers the whole activity layout, so this form needs the
		// content view to be set already.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public Ac321ModifyDeviceActivity_ViewBinding(final Ac321ModifyDeviceActivity target, View source) {
		this.target = target;

		// Each required lookup throws if the id is missing from the layout; the quoted text only
		// names the field in that error message.
		target.devNameEdit = Utils.findRequiredViewAsType(source, R.id.tsid321_et_dev_name, "field 'xmp321etDevName'", EditText.class);
		target.umidEdit = Utils.findRequiredViewAsType(source, R.id.tsid321_et_umid, "field 'xmp321etUmid'", EditText.class);
		target.umidLayout = Utils.findRequiredViewAsType(source, R.id.tsid321_ll_umid, "field 'xmp321llUmid'", LinearLayout.class);
		target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.tsid321_et_uname, "field 'xmp321etUname'", EditText.class);
		target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.tsid321_et_pwd, "field 'xmp321etPwd'", EditText.class);
		View view;
		// The stream label is both a field and a click target, so it is found once as a plain view
		// and then cast to TextView for the field.
		view = Utils.findRequiredView(source, R.id.tsid321_tv_stream, "field 'xmp321tvStream' and method 'onViewClicked'");
		target.streamTypeText = Utils.castView(view, R.id.tsid321_tv_stream, "field 'xmp321tvStream'", TextView.class);
		streamView = view;
		// Debouncing drops rapid repeat taps, so a double tap does not open the stream dialog or
		// start the save twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.channel1Text = Utils.findRequiredViewAsType(source, R.id.tsid321_channel_1, "field 'xmp321channel1'", TextView.class);
		target.channel4Text = Utils.findRequiredViewAsType(source, R.id.tsid321_channel_4, "field 'xmp321channel4'", TextView.class);
		target.channel8Text = Utils.findRequiredViewAsType(source, R.id.tsid321_channel_8, "field 'xmp321channel8'", TextView.class);
		target.channel9Text = Utils.findRequiredViewAsType(source, R.id.tsid321_channel_9, "field 'xmp321channel9'", TextView.class);
		target.channel16Text = Utils.findRequiredViewAsType(source, R.id.tsid321_channel_16, "field 'xmp321channel16'", TextView.class);
		target.channel25Text = Utils.findRequiredViewAsType(source, R.id.tsid321_channel_25, "field 'xmp321channel25'", TextView.class);
		target.channel36Text = Utils.findRequiredViewAsType(source, R.id.tsid321_channel_36, "field 'xmp321channel36'", TextView.class);
		target.channel64Text = Utils.findRequiredViewAsType(source, R.id.tsid321_channel_64, "field 'xmp321channel64'", TextView.class);
		target.channel128Text = Utils.findRequiredViewAsType(source, R.id.tsid321_channel_128, "field 'xmp321channel128'", TextView.class);
		target.channelLayout = Utils.findRequiredViewAsType(source, R.id.tsid321_ll_channel, "field 'xmp321llChannel'", LinearLayout.class);
		// Same pattern as the stream label: the save button is cast to Button for the field, and
		// the raw view holds the listener.
		view = Utils.findRequiredView(source, R.id.tsid321_bt_save, "field 'xmp321btSave' and method 'onViewClicked'");
		target.saveButton = Utils.castView(view, R.id.tsid321_bt_save, "field 'xmp321btSave'", Button.class);
		saveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.userNameLayout = Utils.findRequiredViewAsType(source, R.id.tsid321_rl_uname, "field 'xmp321rlUname'", RelativeLayout.class);
		target.pwdLayout = Utils.findRequiredViewAsType(source, R.id.tsid321_rl_pwd, "field 'xmp321rlPwd'", RelativeLayout.class);
		target.streamLayout = Utils.findRequiredViewAsType(source, R.id.tsid321_rl_stream, "field 'xmp321rlStream'", RelativeLayout.class);
		target.ipPortLayout = Utils.findRequiredViewAsType(source, R.id.tsid321_ll_ip_port, "field 'xmp321llIpPort'", LinearLayout.class);
		target.ipEdit = Utils.findRequiredViewAsType(source, R.id.tsid321_et_ip_address, "field 'xmp321etIp'", EditText.class);
		target.portEdit = Utils.findRequiredViewAsType(source, R.id.tsid321_et_port, "field 'xmp321etPort'", EditText.class);
		// The delete view has no field on the activity; only its click is bound.
		view = Utils.findRequiredView(source, R.id.tsid321_btn_delete, "method 'onViewClicked'");
		deleteView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		Ac321ModifyDeviceActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes any later unbind call fail at the check above.
		this.target = null;

		target.devNameEdit = null;
		target.umidEdit = null;
		target.umidLayout = null;
		target.userNameEdit = null;
		target.pwdEdit = null;
		target.streamTypeText = null;
		target.channel1Text = null;
		target.channel4Text = null;
		target.channel8Text = null;
		target.channel9Text = null;
		target.channel16Text = null;
		target.channel25Text = null;
		target.channel36Text = null;
		target.channel64Text = null;
		target.channel128Text = null;
		target.channelLayout = null;
		target.saveButton = null;
		target.userNameLayout = null;
		target.pwdLayout = null;
		target.streamLayout = null;
		target.ipPortLayout = null;
		target.ipEdit = null;
		target.portEdit = null;

		// Listeners are removed from the three stored views so they stop calling into the
		// activity.
		streamView.setOnClickListener(null);
		streamView = null;
		saveView.setOnClickListener(null);
		saveView = null;
		deleteView.setOnClickListener(null);
		deleteView = null;
	}
}
