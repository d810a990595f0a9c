/*
 * Connects AcDrawArea to its layout. The constructor finds the drawing view and the background
 * image by ID and stores them in the activity's fields. It also gives each of the four buttons a
 * debouncing click listener that forwards to the activity's onClick. unbind reverses this by
 * clearing the activity's view fields and removing the listeners, using the button references kept
 * here.
 */
package com.evnorel.ui.Page.DevicePkg.multiAlarm;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.DrawAreaView;

import androidx.annotation.UiThread;

public class AcDrawArea_ViewBinding implements Unbinder {
    public AcDrawArea target;

    public View btnDirection;
    public View btnRestore;
    public View btnRestore1;
    public View btnSave;

    @UiThread
    public AcDrawArea_ViewBinding(AcDrawArea target) {
        // Views are looked up from the window's decor view, so the content layout must already be
        // set; findRequiredView throws when an ID is absent.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcDrawArea_ViewBinding(final AcDrawArea target, View source) {
        this.target = target;

        target.drawArea = Utils.findRequiredViewAsType(source, R.id.drawLines, "field 'drawAreaView'", DrawAreaView.class);
        target.backgroundView = Utils.findRequiredViewAsType(source, R.id.drawAreaBackground, "field 'drawAreaBackground'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tsid321_btn_direction, "method 'onClick'");
        btnDirection = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, and then
        // hands the view to the activity's single onClick, which tells buttons apart by ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_btn_restore, "method 'onClick'");
        btnRestore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_btn_restore1, "method 'onClick'");
        btnRestore1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_btn_save, "method 'onClick'");
        btnSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AcDrawArea target = this.target;
        // A second unbind throws instead of repeating, because target is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawArea = null;
        target.backgroundView = null;
        
        btnDirection.setOnClickListener(null);
        btnDirection = null;
        
        btnRestore.setOnClickListener(null);
        btnRestore = null;
        
        btnRestore1.setOnClickListener(null);
        btnRestore1 = null;
        
        btnSave.setOnClickListener(null);
        btnSave = null;
        
    }
}
