/*
 * Connects Ac321ChooseAddDevActivity to its layout. The constructor looks up each required view
 * and stores the list, the button, the progress bar and the status text into the activity's
 * fields. It then attaches debounced click listeners that call btn_research, onViewClicked or
 * tv_search_help. unbind reverses this by clearing those fields and removing every listener, and
 * it can run only once per binding.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321ChooseAddDevActivity_ViewBinding implements Unbinder{
	public Ac321ChooseAddDevActivity target;

	/**
	 * The clicked views are kept here so unbind can remove their listeners after the activity's
	 * fields are cleared.
	 */
	public View researchButtonView;
	public View nvrDevView;
	public View cloudDevView;
	public View outdoorDevView;
	public View fourGDevView;
	public View doubleScreenDevView;
	public View searchHelpView;

	@UiThread
	public Ac321ChooseAddDevActivity_ViewBinding(Ac321ChooseAddDevActivity target) {
		// Uses the window's decor view as the lookup root, so the activity's content view must
		// already be set or the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public Ac321ChooseAddDevActivity_ViewBinding(final Ac321ChooseAddDevActivity target, View source) {
		this.target = target;

		View view;
		// Each findRequired call throws when the id is absent, naming the field or method in the
		// message, so a layout that lacks any of these views fails at bind time.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.btn_research, "field 'btn_research' and method 'btn_research'");
		target.btn_research = Utils.castView(view, R.id.btn_research, "field 'btn_research'", Button.class);
		researchButtonView = view;
		// DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a fast
		// double tap runs the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.btn_research(p0);
			}
		});
        target.pb_search = Utils.findRequiredViewAsType(source, R.id.pb_search, "field 'pb_search'", ProgressBar.class);
		target.tv_search_state = Utils.findRequiredViewAsType(source, R.id.tv_search_state, "field 'tv_search_state'", TextView.class);
		// All five add-device buttons call onViewClicked, which branches on the view id.
		view = Utils.findRequiredView(source, R.id.tsid321_add_NVR_dev, "method 'onViewClicked'");
		nvrDevView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tsid321_add_cloud_dev, "method 'onViewClicked'");
		cloudDevView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tsid321_add_outdoor_dev, "method 'onViewClicked'");
		outdoorDevView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tsid321_add_4g_dev, "method 'onViewClicked'");
		fourGDevView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tsid321_add_double_screen_dev, "method 'onViewClicked'");
		doubleScreenDevView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_search_help, "method 'tv_search_help'");
		searchHelpView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.tv_search_help(p0);
			}
		});
	}

	@Override
	public void unbind() {
		Ac321ChooseAddDevActivity target = this.target;
		// A second unbind throws, since target is nulled just below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.btn_research = null;
        target.pb_search = null;
		target.tv_search_state = null;

		// Removing the listeners means these views no longer reference the activity through the
		// anonymous listener classes.
		researchButtonView.setOnClickListener(null);
		researchButtonView = null;
		nvrDevView.setOnClickListener(null);
		nvrDevView = null;
		cloudDevView.setOnClickListener(null);
		cloudDevView = null;
		outdoorDevView.setOnClickListener(null);
		outdoorDevView = null;
		fourGDevView.setOnClickListener(null);
		fourGDevView = null;
		doubleScreenDevView.setOnClickListener(null);
		doubleScreenDevView = null;
		searchHelpView.setOnClickListener(null);
		searchHelpView = null;
	}
}
