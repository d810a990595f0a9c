/*
 * Wires Ac321DevPrepareActivity's views and clicks from a root view and undoes that on unbind.
 * Both click targets call the same onViewClicked, and the two view fields are kept so unbind can
 * remove their listeners.
 */
package com.evnorel.ui.Page.DevicePkg.netconfig;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

/**
 * Binds the prepare image and the two tip texts, and routes Next and the listen-fail link to
 * onViewClicked, which tells them apart by view id.
 */
public class Ac321DevPrepareActivity_ViewBinding implements Unbinder {

    public Ac321DevPrepareActivity target;

    public View nextView, listenFailView;

    @UiThread
    public Ac321DevPrepareActivity_ViewBinding(Ac321DevPrepareActivity target) {
        // With no root given, the activity's decor view is searched, which holds its whole
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ac321DevPrepareActivity_ViewBinding(final Ac321DevPrepareActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the field in the message.
        target.qrImage = Utils.findRequiredViewAsType(source, R.id.img_prepare, "field 'qrImage'", ImageView.class);
        target.tipText = Utils.findRequiredViewAsType(source, R.id.tv_connect_net_tips, "field 'tipText'", TextView.class);
        target.hintText = Utils.findRequiredViewAsType(source, R.id.tsid321_tv_current_wifi, "field 'hintText'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tsid321_tv_next, "method 'onViewClicked'");
        nextView = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, so a double tap
        // on Next reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_tv_listen_fail, "method 'onViewClicked'");
        listenFailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        Ac321DevPrepareActivity target = this.target;
        // A second unbind fails fast, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qrImage = null;
        target.tipText = null;
        target.hintText = null;
        nextView.setOnClickListener(null);
        nextView = null;
        listenFailView.setOnClickListener(null);
        listenFailView = null;
    }
}
