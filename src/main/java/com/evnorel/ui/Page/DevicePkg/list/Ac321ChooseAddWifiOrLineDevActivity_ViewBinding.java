/*
 * Binds the title view of Ac321ChooseAddWifiOrLineDevActivity and wires its QR, AP and line-device
 * buttons to onViewClicked through debounced listeners. unbind clears the title field and those
 * listeners, and it throws if called a second time.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321ChooseAddWifiOrLineDevActivity_ViewBinding implements Unbinder{
	public Ac321ChooseAddWifiOrLineDevActivity target;

	/**
	 * These views are kept only so unbind can detach the listeners set in the constructor.
	 */
	public View qrSetNetView;
	public View apConnectView;
	public View addLineDevView;

	@UiThread
	public Ac321ChooseAddWifiOrLineDevActivity_ViewBinding(Ac321ChooseAddWifiOrLineDevActivity target) {
		// Binds against the decor view, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public Ac321ChooseAddWifiOrLineDevActivity_ViewBinding(final Ac321ChooseAddWifiOrLineDevActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws if its id is missing from the layout, so the QR button must
		// stay in the layout even though onCreate hides it for type 4.
		target.titleView = Utils.findRequiredViewAsType(source, R.id.tsid321_title, "field 'titleView'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tsid321_qr_set_net, "method 'onViewClicked'");
		qrSetNetView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tsid321_AP_connect, "method 'onViewClicked'");
		apConnectView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tsid321_add_line_dev, "method 'onViewClicked'");
		addLineDevView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		Ac321ChooseAddWifiOrLineDevActivity target = this.target;
		// this.target is nulled before cleanup, so any later unbind call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleView = null;

		qrSetNetView.setOnClickListener(null);
		qrSetNetView = null;
		apConnectView.setOnClickListener(null);
		apConnectView = null;
		addLineDevView.setOnClickListener(null);
		addLineDevView = null;
	}
}
