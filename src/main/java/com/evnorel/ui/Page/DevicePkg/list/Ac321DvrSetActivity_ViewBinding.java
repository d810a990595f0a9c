/*
 * Connects the views of an Ac321DvrSetActivity screen to that activity and later disconnects them.
 * The two-argument constructor looks up each required view by resource id under a root view. It
 * stores fourteen of those views in the activity's fields: eleven rows cast to LinearLayout and
 * three labels cast to TextView. It also attaches a debouncing click listener to eighteen rows,
 * and each listener forwards the click to either onViewClicked or onViewClicked1. The binding
 * keeps its own reference to every clickable row so that unbind can remove the listeners and null
 * the activity's fields. unbind works once; a second call throws.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

/**
 * Every field below is set by the constructor and cleared by unbind. The activity reference
 * doubles as the marker that the binding is still live.
 */
public class Ac321DvrSetActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how unbind detects a repeated call.
     */
    public Ac321DvrSetActivity activity;
    /**
     * The clickable row views are kept here only so that unbind can detach their listeners. The
     * last seven rows are never stored on the activity, so these fields hold the only references
     * this binding has to them.
     */
    public View pwdManagerLayout;
    public View fourGRechargeLayout;
    public View recordStorageLayout;
    public View wifiLayout;
    public View netLayout;
    public View closeScreenLayout;
    public View callLayout;
    public View videoImageControlLayout;
    public View chAdvanceSettingLayout;
    public View devAdvanceSettingLayout;
    public View smsLayout;
    public View modifyNameLayout;
    public View commonAlarmLayout;
    public View videoPlanLayout;
    public View channelLayout;
    public View timeSetLayout;
    public View devInfoLayout;
    public View devShareLayout;

    /**
     * Uses the window's decor view as the lookup root. The activity's content view must therefore
     * already be set when this runs; otherwise every required lookup fails.
     */
    @UiThread
    public Ac321DvrSetActivity_ViewBinding(Ac321DvrSetActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Each Utils.findRequiredView call throws if the id is missing under source, and castView or
     * findRequiredViewAsType throws if the view has a different type. The quoted description
     * string is the text that appears in that error, so it names the field or method the view was
     * meant for.
     */
    @UiThread
    public Ac321DvrSetActivity_ViewBinding(final Ac321DvrSetActivity activity, View source) {
        this.activity = activity;
        // The title label is only stored on the activity; it gets no click listener.
        activity.devName = Utils.findRequiredViewAsType(source, R.id.tsid321_title, "field 'xmp321title'", TextView.class);
        // The password-management row is kept twice: once in activity.passwordLayout for the
        // activity's own use, and once here so that its listener can be removed in unbind.
        View findRequiredView = Utils.findRequiredView(source, R.id.tsid321_ll_pwd_manager, "field 'tsid321_ll_pwd_manager' and method 'onViewClicked'");
        activity.passwordLayout = Utils.castView(findRequiredView, R.id.tsid321_ll_pwd_manager, "field 'tsid321_ll_pwd_manager'", LinearLayout.class);
        this.pwdManagerLayout = findRequiredView;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap calls the handler once. Every handler receives the clicked view, so
        // the activity has to tell rows apart from that view.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        // The same find, cast, store and listen steps repeat for each row that the activity also
        // keeps as a field.
        View findRequiredView2 = Utils.findRequiredView(source, R.id.tsid321_ll_4g_recharge, "field 'tsid321_ll_4g_recharge' and method 'onViewClicked'");
        activity.devLayout = Utils.castView(findRequiredView2, R.id.tsid321_ll_4g_recharge, "field 'tsid321_ll_4g_recharge'", LinearLayout.class);
        this.fourGRechargeLayout = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(source, R.id.tsid321_ll_record_storage, "field 'tsid321_ll_record_storage' and method 'onViewClicked'");
        activity.llRecordStorageManagement = Utils.castView(findRequiredView3, R.id.tsid321_ll_record_storage, "field 'tsid321_ll_record_storage'", LinearLayout.class);
        this.recordStorageLayout = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(source, R.id.tsid321_ll_wifi, "field 'tsid321_ll_wifi' and method 'onViewClicked'");
        activity.llWifi = Utils.castView(findRequiredView4, R.id.tsid321_ll_wifi, "field 'tsid321_ll_wifi'", LinearLayout.class);
        this.wifiLayout = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(source, R.id.tsid321_ll_net, "field 'tsid321_ll_net' and method 'onViewClicked'");
        activity.llNet = Utils.castView(findRequiredView5, R.id.tsid321_ll_net, "field 'tsid321_ll_net'", LinearLayout.class);
        this.netLayout = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(source, R.id.tsid321_ll_close_screen, "field 'tsid321_ll_close_screen' and method 'onViewClicked'");
        activity.llDevShare = Utils.castView(findRequiredView6, R.id.tsid321_ll_close_screen, "field 'tsid321_ll_close_screen'", LinearLayout.class);
        this.closeScreenLayout = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(source, R.id.tsid321_ll_call, "field 'tsid321_ll_call' and method 'onViewClicked'");
        activity.llCall = Utils.castView(findRequiredView7, R.id.tsid321_ll_call, "field 'tsid321_ll_call'", LinearLayout.class);
        this.callLayout = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        // From here on, four rows route to onViewClicked1 instead of onViewClicked. Moving a row
        // between handlers means changing which method this listener calls.
        View findRequiredView8 = Utils.findRequiredView(source, R.id.tsid321_ll_video_image_control, "field 'xmp321ll_video_image_control' and method 'onViewClicked1'");
        activity.llVideoImageControl = Utils.castView(findRequiredView8, R.id.tsid321_ll_video_image_control, "field 'xmp321ll_video_image_control'", LinearLayout.class);
        this.videoImageControlLayout = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked1(view);
            }
        });
        View findRequiredView9 = Utils.findRequiredView(source, R.id.tsid321_ll_ch_advance_setting, "field 'tsid321_ll_ch_advance_setting' and method 'onViewClicked1'");
        activity.llChadvanceSetting = Utils.castView(findRequiredView9, R.id.tsid321_ll_ch_advance_setting, "field 'tsid321_ll_ch_advance_setting'", LinearLayout.class);
        this.chAdvanceSettingLayout = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked1(view);
            }
        });
        View findRequiredView10 = Utils.findRequiredView(source, R.id.tsid321_ll_dev_advance_setting, "field 'tsid321_ll_dev_advance_setting' and method 'onViewClicked1'");
        activity.llStreamAttribute = Utils.castView(findRequiredView10, R.id.tsid321_ll_dev_advance_setting, "field 'tsid321_ll_dev_advance_setting'", LinearLayout.class);
        this.devAdvanceSettingLayout = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked1(view);
            }
        });
        View findRequiredView11 = Utils.findRequiredView(source, R.id.tsid321_ll_sms, "field 'tsid321_ll_sms' and method 'onViewClicked1'");
        activity.llSms = Utils.castView(findRequiredView11, R.id.tsid321_ll_sms, "field 'tsid321_ll_sms'", LinearLayout.class);
        this.smsLayout = findRequiredView11;
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked1(view);
            }
        });
        // The channel number and channel name labels are bound as activity fields only, with no
        // listener.
        activity.tvChannelNum = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tv_channel'", TextView.class);
        activity.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
        // Rows from here on get a listener but no activity field, so their error description names
        // only the handler method.
        View findRequiredView12 = Utils.findRequiredView(source, R.id.tsid321_ll_modify_name, "method 'onViewClicked1'");
        this.modifyNameLayout = findRequiredView12;
        findRequiredView12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked1(view);
            }
        });
        View findRequiredView13 = Utils.findRequiredView(source, R.id.tsid321_ll_common_alarm, "method 'onViewClicked1'");
        this.commonAlarmLayout = findRequiredView13;
        findRequiredView13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked1(view);
            }
        });
        View findRequiredView14 = Utils.findRequiredView(source, R.id.tsid321_ll_video_plan, "method 'onViewClicked1'");
        this.videoPlanLayout = findRequiredView14;
        findRequiredView14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked1(view);
            }
        });
        View findRequiredView15 = Utils.findRequiredView(source, R.id.tsid321_ll_channel, "method 'onViewClicked1'");
        this.channelLayout = findRequiredView15;
        findRequiredView15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked1(view);
            }
        });
        // The time, device-info and share rows go back to onViewClicked.
        View findRequiredView16 = Utils.findRequiredView(source, R.id.tsid321_ll_time_set, "method 'onViewClicked'");
        this.timeSetLayout = findRequiredView16;
        findRequiredView16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        View findRequiredView17 = Utils.findRequiredView(source, R.id.tsid321_ll_dev_info, "method 'onViewClicked'");
        this.devInfoLayout = findRequiredView17;
        findRequiredView17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        View findRequiredView18 = Utils.findRequiredView(source, R.id.tsid321_ll_dev_share, "method 'onViewClicked'");
        this.devShareLayout = findRequiredView18;
        findRequiredView18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    /**
     * Undoes the constructor in two steps. It nulls the activity's view fields so the activity
     * stops referring to the views, then removes each row's listener and drops the row reference.
     */
    @Override
    public void unbind() {
        Ac321DvrSetActivity activity = this.activity;
        // The activity field is cleared just below, so a second call finds null here and throws.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Only the fourteen fields assigned in the constructor are cleared; the activity's other
        // state is left alone.
        activity.devName = null;
        activity.passwordLayout = null;
        activity.devLayout = null;
        activity.llRecordStorageManagement = null;
        activity.llWifi = null;
        activity.llNet = null;
        activity.llCall = null;
        activity.llDevShare = null;
        activity.llVideoImageControl = null;
        activity.llChadvanceSetting = null;
        activity.llStreamAttribute = null;
        activity.llSms = null;
        activity.tvChannelNum = null;
        activity.tvChannelName = null;
        // Setting a null listener removes the view's reference to the anonymous listener, and with
        // it the listener's captured reference to the activity.
        this.pwdManagerLayout.setOnClickListener(null);
        this.pwdManagerLayout = null;
        this.fourGRechargeLayout.setOnClickListener(null);
        this.fourGRechargeLayout = null;
        this.recordStorageLayout.setOnClickListener(null);
        this.recordStorageLayout = null;
        this.wifiLayout.setOnClickListener(null);
        this.wifiLayout = null;
        this.netLayout.setOnClickListener(null);
        this.netLayout = null;
        this.closeScreenLayout.setOnClickListener(null);
        this.closeScreenLayout = null;
        this.callLayout.setOnClickListener(null);
        this.callLayout = null;
        this.videoImageControlLayout.setOnClickListener(null);
        this.videoImageControlLayout = null;
        this.chAdvanceSettingLayout.setOnClickListener(null);
        this.chAdvanceSettingLayout = null;
        this.devAdvanceSettingLayout.setOnClickListener(null);
        this.devAdvanceSettingLayout = null;
        this.smsLayout.setOnClickListener(null);
        this.smsLayout = null;
        this.modifyNameLayout.setOnClickListener(null);
        this.modifyNameLayout = null;
        this.commonAlarmLayout.setOnClickListener(null);
        this.commonAlarmLayout = null;
        this.videoPlanLayout.setOnClickListener(null);
        this.videoPlanLayout = null;
        this.channelLayout.setOnClickListener(null);
        this.channelLayout = null;
        this.timeSetLayout.setOnClickListener(null);
        this.timeSetLayout = null;
        this.devInfoLayout.setOnClickListener(null);
        this.devInfoLayout = null;
        this.devShareLayout.setOnClickListener(null);
        this.devShareLayout = null;
    }
}
