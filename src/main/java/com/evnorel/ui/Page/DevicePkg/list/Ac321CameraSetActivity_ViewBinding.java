/*
 * Finds the camera settings screen's title and rows under a root view, stores three of them in the
 * activity's fields, and sends clicks on five rows to the activity's single onViewClicked, which
 * tells them apart by view id. The one-argument constructor uses the window's decor view, so the
 * activity's content must be set first. unbind may run only once; it clears the fields, detaches
 * every listener and drops its own view references.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

public class Ac321CameraSetActivity_ViewBinding implements Unbinder {
    public Ac321CameraSetActivity target;

    /**
     * Kept only so unbind can detach listeners; the rename, alarm and video plan rows exist
     * nowhere else on the activity.
     */
    public View videoImageControlView;
    public View modifyNameView;
    public View commonAlarmView;
    public View chAdvanceSettingView;
    public View videoPlanView;

    @UiThread
    public Ac321CameraSetActivity_ViewBinding(Ac321CameraSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ac321CameraSetActivity_ViewBinding(final Ac321CameraSetActivity target, View source) {
        this.target = target;

        View view;
        // The title has no click handler; the activity sets its text from the node's name.
        target.title = Utils.findRequiredViewAsType(source, R.id.tsid321_title, "field 'xmp321title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tsid321_ll_video_image_control, "field 'xmp321ll_video_image_control' and method 'onViewClicked'");
        target.videoImageControlLayout = Utils.castView(view, R.id.tsid321_ll_video_image_control, "field 'xmp321ll_video_image_control'", LinearLayout.class);
        videoImageControlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The activity shows or hides this row and the image-control row from the device's
        // abilities, so both are stored as fields.
        view = Utils.findRequiredView(source, R.id.tsid321_ll_ch_advance_setting, "field 'tsid321_ll_video_advance_setting' and method 'onViewClicked'");
        target.chAdvanceSettingLayout = Utils.castView(view, R.id.tsid321_ll_ch_advance_setting, "field 'tsid321_ll_video_advance_setting'", LinearLayout.class);
        chAdvanceSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three rows are bound for clicks only; a missing id still throws, naming the method
        // in the message.
        view = Utils.findRequiredView(source, R.id.tsid321_ll_modify_name, "method 'onViewClicked'");
        modifyNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_ll_common_alarm, "method 'onViewClicked'");
        commonAlarmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_ll_video_plan, "method 'onViewClicked'");
        videoPlanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Ac321CameraSetActivity target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.videoImageControlLayout = null;
        target.chAdvanceSettingLayout = null;

        // Detaching the listeners drops their captured reference to the activity.
        videoImageControlView.setOnClickListener(null);
        videoImageControlView = null;
        chAdvanceSettingView.setOnClickListener(null);
        chAdvanceSettingView = null;
        modifyNameView.setOnClickListener(null);
        modifyNameView = null;
        commonAlarmView.setOnClickListener(null);
        commonAlarmView = null;
        videoPlanView.setOnClickListener(null);
        videoPlanView = null;
    }
}
