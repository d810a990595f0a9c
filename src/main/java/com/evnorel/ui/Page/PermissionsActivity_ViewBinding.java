/*
 * Connects PermissionsActivity to its layout. It finds the row containers and status labels under
 * a root view, stores them in the activity's fields, and gives six rows a click listener that
 * calls onViewClicked. The storage and Bluetooth rows are both activity fields and click targets;
 * the location, camera, microphone and notification rows are click targets only. The six row views
 * are also kept here so unbind can remove their listeners. unbind clears the activity's fields and
 * those references.
 */
package com.evnorel.ui.Page;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class PermissionsActivity_ViewBinding implements Unbinder {

    /**
     * Set to null on unbind and used to detect a second unbind.
     */
    public PermissionsActivity target;
    /**
     * These six row references exist only so unbind can remove the click listeners; the activity
     * never reads them.
     */
    public View storageView;
    public View bleView;
    public View locationView;
    public View cameraView;
    public View microphoneView;
    public View notificationView;

    @UiThread
    public PermissionsActivity_ViewBinding(PermissionsActivity target) {
        // The window's decor view is the root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PermissionsActivity_ViewBinding(final PermissionsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing. The same view is
        // then cast and stored, and also kept as a click target.
        view = Utils.findRequiredView(source, R.id.ll_permission_storage, "field 'll_permission_storage' and method 'onViewClicked'");
        target.storageLayout = Utils.castView(view, R.id.ll_permission_storage, "field 'll_permission_storage'", LinearLayout.class);
        storageView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, so one tap opens one settings screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Both labels must exist and be TextViews, or binding fails with the quoted field name.
        target.storageText = Utils.findRequiredViewAsType(source, R.id.tv_permission_storage, "field 'tv_permission_storage'", TextView.class);
        target.locationText = Utils.findRequiredViewAsType(source, R.id.tv_permission_location, "field 'tv_permission_location'", TextView.class);

        // Binding fails if the layout has no Bluetooth row, even on API levels where the activity
        // later hides it.
        view = Utils.findRequiredView(source, R.id.ll_permission_ble, "field 'll_permission_ble' and method 'onViewClicked'");
        target.bleLayout = Utils.castView(view, R.id.ll_permission_ble, "field 'll_permission_ble'", LinearLayout.class);
        bleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.bleText = Utils.findRequiredViewAsType(source, R.id.tv_permission_ble, "field 'tv_permission_ble'", TextView.class);

        target.cameraText = Utils.findRequiredViewAsType(source, R.id.tv_permission_camera, "field 'tv_permission_camera'", TextView.class);
        target.microphoneText = Utils.findRequiredViewAsType(source, R.id.tv_permission_microphone, "field 'tv_permission_microphone'", TextView.class);
        target.notificationText = Utils.findRequiredViewAsType(source, R.id.tv_permission_notification, "field 'tv_permission_notification'", TextView.class);

        // The remaining four rows are fetched only for their click listeners and are never
        // assigned to activity fields.
        locationView = Utils.findRequiredView(source, R.id.ll_permission_location, "method 'onViewClicked'");
        locationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        cameraView = Utils.findRequiredView(source, R.id.ll_permission_camera, "method 'onViewClicked'");
        cameraView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        microphoneView = Utils.findRequiredView(source, R.id.ll_permission_microphone, "method 'onViewClicked'");
        microphoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        notificationView = Utils.findRequiredView(source, R.id.ll_permission_notification, "method 'onViewClicked'");
        notificationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PermissionsActivity target = this.target;
        // target is set to null right after this check, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields means any refreshPermissionStates call after unbind would
        // hit nulls.
        target.storageLayout = null;
        target.storageText = null;
        target.locationText = null;
        target.bleLayout = null;
        target.bleText = null;
        target.cameraText = null;
        target.microphoneText = null;
        target.notificationText = null;

        // Each listener is removed before its reference is dropped, so the rows no longer point
        // back to the activity through this binding.
        storageView.setOnClickListener(null);
        storageView = null;
        bleView.setOnClickListener(null);
        bleView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
        microphoneView.setOnClickListener(null);
        microphoneView = null;
        notificationView.setOnClickListener(null);
        notificationView = null;
    }
}
