/*
 * Butter Knife binding for the scanner screen. It finds the barcode view, the viewfinder, the
 * manual and gallery buttons and the flash control in the root view. It stores the views in the
 * activity's public fields and routes clicks on all three controls to onViewClicked, which
 * switches on the view id. unbind clears the fields and listeners once; a second call throws
 * IllegalStateException.
 */
package com.evnorel.ui.Page;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321CustomCaptureActivity_ViewBinding implements Unbinder {
    public Ac321CustomCaptureActivity target;

    public View manualView;
    public View fromPicView;
    public View flashView;

    @UiThread
    public Ac321CustomCaptureActivity_ViewBinding(Ac321CustomCaptureActivity target) {
        // Uses the window's decor view as the root, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ac321CustomCaptureActivity_ViewBinding(final Ac321CustomCaptureActivity target, View source) {
        this.target = target;

        View view;
        target.barcodeView = Utils.findRequiredViewAsType(source, R.id.tsid321_decoratedBarcodeView, "field 'xmp321barcodeScannerView'", DecoratedBarcodeView.class);
        target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.tsid321_zxing_viewfinder_view, "field 'xmp321viewfinderView'", ViewfinderView.class);
        // One lookup serves both the field and the listener; castView throws if the view is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.btn_add_manual, "field 'btnAdd' and method 'onViewClicked'");
        target.addManualButton = Utils.castView(view, R.id.btn_add_manual, "field 'btnAdd'", TextView.class);
        manualView = view;
        // Debounced, so a quick double tap calls onViewClicked only once, for example starting the
        // manual add screen a single time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickSource) {
                target.onViewClicked(clickSource);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_from_pic, "field 'btn_add_from_pic' and method 'onViewClicked'");
        target.addFromPicButton = Utils.castView(view, R.id.btn_add_from_pic, "field 'btn_add_from_pic'", TextView.class);
        fromPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickSource) {
                target.onViewClicked(clickSource);
            }
        });
        // The flash control has no field in the activity; it is kept here only so its listener can
        // be detached in unbind.
        view = Utils.findRequiredView(source, R.id.tsid321_bt_flash, "method 'onViewClicked'");
        flashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickSource) {
                target.onViewClicked(clickSource);
            }
        });
    }

    @Override
    public void unbind() {
        Ac321CustomCaptureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled before the listeners are removed; target was already cleared, so this
        // body runs at most once.
        target.barcodeView = null;
        target.viewfinderView = null;
        target.addManualButton = null;
        target.addFromPicButton = null;

        manualView.setOnClickListener(null);
        manualView = null;
        fromPicView.setOnClickListener(null);
        fromPicView = null;
        flashView.setOnClickListener(null);
        flashView = null;
    }
}
