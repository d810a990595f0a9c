/*
 * Binds AccountShareActivity's view fields to views found in the layout and sets the confirm
 * button's click handling. The constructor must run before the activity uses these fields. unbind
 * sets them back to null and can run only once.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

/**
 * The target field is set by the constructor, and unbind uses it to tell whether it has already
 * run.
 */
public class AccountShareActivity_ViewBinding implements Unbinder {
    public AccountShareActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    public View viewConfirmBtn;

    @UiThread
    public AccountShareActivity_ViewBinding(AccountShareActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountShareActivity_ViewBinding(final AccountShareActivity target, View source) {
        this.target = target;

        View view;
        target.shareUserEt = Utils.findRequiredViewAsType(source, R.id.shar_user_et, "field 'sharUserEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirm_btn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirm_btn'", Button.class);
        viewConfirmBtn = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that come in quick succession, so a
        // fast double tap sends one share request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.countryCodeLayout = Utils.findRequiredViewAsType(source, R.id.select_see0806_country_code, "field 'select_see0806_country_code'", LinearLayout.class);
        target.countryCodeText = Utils.findRequiredViewAsType(source, R.id.see0806_country_code, "field 'see0806_country_code'", TextView.class);
        target.countryNameText = Utils.findRequiredViewAsType(source, R.id.see0806_country_name, "field 'see0806_country_name'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountShareActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.shareUserEt = null;
        target.confirmBtn = null;
        target.countryCodeLayout = null;
        target.countryCodeText = null;
        target.countryNameText = null;

        viewConfirmBtn.setOnClickListener(null);
        viewConfirmBtn = null;
    }
}
