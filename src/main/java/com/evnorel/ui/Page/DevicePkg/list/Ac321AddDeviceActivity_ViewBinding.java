/*
 * Finds the add-device screen's views under a root view, stores them in the activity's fields, and
 * sends clicks on five of them (the two connection-mode radio buttons, scan, local search and add)
 * to the activity's single onViewClicked method. The one-argument constructor uses the window's
 * decor view as the root, so the activity's content must already be set when it runs. Each
 * ButterKnife lookup fails with an exception naming the field if its id is absent or the view has
 * the wrong type. unbind may be called only once: it clears the activity's fields, detaches the
 * click listeners and drops this object's own references.
 */
package com.evnorel.ui.Page.DevicePkg.list;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

public class Ac321AddDeviceActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; unbind uses a null value here to detect a second call.
     */
    public Ac321AddDeviceActivity target;

    /**
     * These five views are kept only so unbind can detach their listeners; the add button has no
     * activity field, so this is its only reference.
     */
    public View rbP2pView;
    public View rbIpAddressView;
    public View btLocalSearchView;
    public View btScanView;
    public View btAddView;

    @UiThread
    public Ac321AddDeviceActivity_ViewBinding(Ac321AddDeviceActivity target) {
        // Using the decor view as the root means any id in the whole window hierarchy can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ac321AddDeviceActivity_ViewBinding(final Ac321AddDeviceActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is used only in the exception message when the view is missing or
        // cannot be cast.
        target.deviceNameEdit = Utils.findRequiredViewAsType(source, R.id.tsid321_et_dev_name, "field 'etDevNamexmp321'", EditText.class);
        target.p2pSection = Utils.findRequiredView(source, R.id.rg_connect_mode, "field 'rg_connect_mode'");
        // A view that is both a field and a click source is looked up once as a plain View, cast
        // for the field, and then given its listener.
        view = Utils.findRequiredView(source, R.id.tsid321_rb_p2p, "field 'xmp321rbP2p' and method 'onViewClicked'");
        target.p2pRadioButton = Utils.castView(view, R.id.tsid321_rb_p2p, "field 'xmp321rbP2p'", RadioButton.class);
        rbP2pView = view;
        // Every listener here calls the same onViewClicked, so the activity must branch on the
        // clicked view's id; the debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_rb_ip_address, "field 'xmp321rbIpAddress' and method 'onViewClicked'");
        target.ipRadioButton = Utils.castView(view, R.id.tsid321_rb_ip_address, "field 'xmp321rbIpAddress'", RadioButton.class);
        rbIpAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.uidEdit = Utils.findRequiredViewAsType(source, R.id.tsid321_et_umid, "field 'etUmidxmp321'", EditText.class);
        target.p2pLayout = Utils.findRequiredViewAsType(source, R.id.tsid321_ll_umid, "field 'llUmidxmp321'", LinearLayout.class);
        target.ipAddressEdit = Utils.findRequiredViewAsType(source, R.id.tsid321_et_ip_address, "field 'etIpAddressxmp321'", EditText.class);
        target.portEdit = Utils.findRequiredViewAsType(source, R.id.tsid321_et_port, "field 'etPortxmp321'", EditText.class);
        target.ipLayout = Utils.findRequiredViewAsType(source, R.id.tsid321_ll_ip_port, "field 'llIpPortxmp321'", LinearLayout.class);
        target.userIdEdit = Utils.findRequiredViewAsType(source, R.id.tsid321_et_uname, "field 'etUnamexmp321'", EditText.class);
        target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.tsid321_et_pwd, "field 'etPwdxmp321'", EditText.class);
        target.streamTypeText = Utils.findRequiredViewAsType(source, R.id.tsid321_tv_stream, "field 'tvStreamxmp321'", TextView.class);
        target.advancedLabel = Utils.findRequiredViewAsType(source, R.id.tsid321_default_password, "field 'tsid321_default_password'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tsid321_bt_scan, "field 'btScanxmp321' and method 'onViewClicked'");
        target.qrScanButton = Utils.castView(view, R.id.tsid321_bt_scan, "field 'btScanxmp321'", ImageView.class);
        btScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The local-search button is stored in the activity's submitButton field and also routes
        // its clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tsid321_bt_local_search, "field 'btnSearch' and method 'onViewClicked'");
        target.submitButton = Utils.castView(view, R.id.tsid321_bt_local_search, "field 'btnSearch'", Button.class);
        btLocalSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.nameRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Bound for clicks only, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.tsid321_bt_add, "method 'onViewClicked'");
        btAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Ac321AddDeviceActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding no longer refers to the activity even though the rest of
        // the teardown follows.
        this.target = null;

        target.deviceNameEdit = null;
        target.p2pSection = null;
        target.ipRadioButton = null;
        target.p2pRadioButton = null;
        target.uidEdit = null;
        target.ipLayout = null;
        target.ipAddressEdit = null;
        target.portEdit = null;
        target.p2pLayout = null;
        target.userIdEdit = null;
        target.passwordEdit = null;
        target.streamTypeText = null;
        target.advancedLabel = null;
        target.qrScanButton = null;
        target.submitButton = null;
        target.nameRecycler = null;

        // Removing the listeners matters because each anonymous listener captures the activity; a
        // view that outlives it would otherwise keep it reachable.
        rbP2pView.setOnClickListener(null);
        rbP2pView = null;
        rbIpAddressView.setOnClickListener(null);
        rbIpAddressView = null;
        btScanView.setOnClickListener(null);
        btScanView = null;
        btLocalSearchView.setOnClickListener(null);
        btLocalSearchView = null;
        btAddView.setOnClickListener(null);
        btAddView = null;
    }
}
