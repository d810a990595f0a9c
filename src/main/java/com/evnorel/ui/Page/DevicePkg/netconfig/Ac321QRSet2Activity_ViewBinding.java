/*
 * Connects the QR activity to its layout by finding the QR image, the hint text and the header
 * button, and storing the first two in the activity's fields. Clicks on both the image and the
 * button go to onViewClicked, which tells them apart by view id, and unbind undoes the same steps.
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

public class Ac321QRSet2Activity_ViewBinding implements Unbinder {
    public Ac321QRSet2Activity target;
    public View view;
    public View view2;

    @UiThread
    public Ac321QRSet2Activity_ViewBinding(Ac321QRSet2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ac321QRSet2Activity_ViewBinding(final Ac321QRSet2Activity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.tsid321_iv_qrcode, "field 'xmp321iv_qr_code' and method 'onViewClicked'");
        target.qrCodeView = Utils.castView(view, R.id.tsid321_iv_qrcode, "field 'xmp321iv_qr_code'", ImageView.class);
        // Both clicked views are kept in fields so that unbind can detach their listeners; in this
        // constructor the local variable of the same name shadows the field.
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.qrHintView = Utils.findRequiredViewAsType(source, R.id.tsid321_tv_qrcode, "field 'tsid321_tv_qrcode'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tsid321_heard_bi_btn, "method 'onViewClicked'");
        this.view2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        Ac321QRSet2Activity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.qrCodeView = null;
        target.qrHintView = null;
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
