/*
 * Binds Ac321CloudFragment's views: the video player, the playback layout, a RecyclerView, a
 * SmartRefreshLayout, three filter labels and a select-tab LinearLayout. Each filter label is
 * found once, cast to TextView for the fragment field, and also given a debounced listener that
 * calls target.onViewClicked. The binder keeps its own references to those three clickable views
 * so unbind can remove their listeners. The select tab is bound as a field only and gets no click
 * handling here.
 */
package com.evnorel.ui.Page.Main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.BrilaRia.Xmp321play.Ac321PlayBackLayout;
import com.meye.evnorel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnorel.ui.CustomWidget.VideoLayout;

import androidx.annotation.UiThread;

public class Ac321CloudFragment_ViewBinding implements Unbinder {
    public Ac321CloudFragment target;

    public View timeFilterView;

    public View deviceFilterView;

    public View alarmFilterView;

    @UiThread
    public Ac321CloudFragment_ViewBinding(final Ac321CloudFragment target, View source) {
        // Kept until unbind so a second unbind can be detected and rejected.
        this.target = target;

        View view;
        // findRequiredViewAsType both finds the view and checks its class. A missing id or a wrong
        // type throws with the quoted field name in the message.
        target.player = Utils.findRequiredViewAsType(source, R.id.tsid321_player, "field 'player'", VideoLayout.class);
        target.playLayout = Utils.findRequiredViewAsType(source, R.id.tsid321_playlayout, "field 'playLayout'", Ac321PlayBackLayout.class);
        target.xmp321recyclerView = Utils.findRequiredViewAsType(source, R.id.tsid321_recyclerView, "field 'xmp321recyclerView'", RecyclerView.class);
        target.xmp321srl = Utils.findRequiredViewAsType(source, R.id.tsid321_srl, "field 'xmp321srl'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tsid321_tv_filte_time, "field 'xmp321tv_filte_time' and method 'onViewClicked'");
        // castView reuses the view already found above and only checks that it is a TextView. This
        // way the same instance serves as the field and as the click target.
        target.xmp321tv_filte_time = Utils.castView(view, R.id.tsid321_tv_filte_time, "field 'xmp321tv_filte_time'", TextView.class);
        timeFilterView = view;
        // All three filter labels share one handler, target.onViewClicked. That method must tell
        // them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_tv_filte_device, "field 'xmp321tv_filte_device' and method 'onViewClicked'");
        target.xmp321tv_filte_device = Utils.castView(view, R.id.tsid321_tv_filte_device, "field 'xmp321tv_filte_device'", TextView.class);
        deviceFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_tv_filte_alarm, "field 'xmp321tv_filte_alarm' and method 'onViewClicked'");
        target.xmp321tv_filte_alarm = Utils.castView(view, R.id.tsid321_tv_filte_alarm, "field 'xmp321tv_filte_alarm'", TextView.class);
        alarmFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This field is bound without a click listener, so unbind has no listener to remove for
        // it.
        target.xmp321select_tab = Utils.findRequiredViewAsType(source, R.id.tsid321_select_tab, "field 'xmp321select_tab'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Ac321CloudFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.player = null;
        target.playLayout = null;
        target.xmp321recyclerView = null;
        target.xmp321srl = null;
        target.xmp321tv_filte_time = null;
        target.xmp321tv_filte_device = null;
        target.xmp321tv_filte_alarm = null;
        target.xmp321select_tab = null;

        // Only the three filter views had listeners, so only they need detaching. This drops the
        // listeners' hold on the fragment.
        timeFilterView.setOnClickListener(null);
        timeFilterView = null;
        deviceFilterView.setOnClickListener(null);
        deviceFilterView = null;
        alarmFilterView.setOnClickListener(null);
        alarmFilterView = null;
    }
}
