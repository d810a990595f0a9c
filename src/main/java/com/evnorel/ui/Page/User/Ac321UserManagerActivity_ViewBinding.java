/*
 * Looks up the logout button and the two account rows, stores them in the activity's public fields
 * and attaches debounced click listeners. The button calls logout, and each row passes itself to
 * onViewClicked so the activity can switch on its id. unbind reverses every step and refuses a
 * second call.
 */
package com.evnorel.ui.Page.User;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

public class Ac321UserManagerActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a repeated unbind is detected.
     */
    public Ac321UserManagerActivity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener after the activity's
     * fields have been cleared.
     */
    public View logoutView;
    public View deleteAccountView;
    public View modifyPswView;

    @UiThread
    public Ac321UserManagerActivity_ViewBinding(Ac321UserManagerActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ac321UserManagerActivity_ViewBinding(final Ac321UserManagerActivity target, View source) {
        this.target = target;

        View view;
        // The description string only goes into the error that findRequiredView raises when the id
        // is absent from the layout.
        view = Utils.findRequiredView(source, R.id.tsid321_btn_logout, "field 'btnSet' and method 'logOut'");
        target.btnLogout = Utils.castView(view, R.id.tsid321_btn_logout, "field 'btnSet'", Button.class);
        logoutView = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap does not start two logout requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_ll_delete_account, "field 'tsid321_ll_delete_account' and method 'onViewClicked'");
        target.llDeleteAccount = Utils.castView(view, R.id.tsid321_ll_delete_account, "field 'tsid321_ll_delete_account'", LinearLayout.class);
        deleteAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_ll_modify_psw, "field 'tsid321_ll_modify_psw' and method 'onViewClicked'");
        target.llModifyPsw = Utils.castView(view, R.id.tsid321_ll_modify_psw, "field 'tsid321_ll_modify_psw'", LinearLayout.class);
        modifyPswView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local and cleared before anything else, so a second unbind
        // throws instead of clearing twice.
        Ac321UserManagerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnLogout = null;
        target.llDeleteAccount = null;
        target.llModifyPsw = null;

        // Listeners are removed through the kept views, because the activity's fields were just
        // set to null.
        logoutView.setOnClickListener(null);
        logoutView = null;
        deleteAccountView.setOnClickListener(null);
        deleteAccountView = null;
        modifyPswView.setOnClickListener(null);
        modifyPswView = null;
    }
}
