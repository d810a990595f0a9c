/*
 * Binds the account-deletion activity's password field, eye checkbox and next button through
 * ButterKnife. Clicks on the next button are debounced and routed to logoutUserAccount. unbind
 * reverses all of this once and throws if it is called a second time.
 */
package com.evnorel.ui.Page.User;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321UnRegisterActivity_ViewBinding implements Unbinder {

    public Ac321UnRegisterActivity target;

    public View viewNextButton;

    @UiThread
    public Ac321UnRegisterActivity_ViewBinding(Ac321UnRegisterActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window;
        // the content view must already be set, or the lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ac321UnRegisterActivity_ViewBinding(final Ac321UnRegisterActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the id is missing or the view is of a different type.
        target.pwdEditText = Utils.findRequiredViewAsType(source, R.id.tsid321_et_pwd, "field 'xmp321etPwd'", EditText.class);
        target.eyeCheckBox = Utils.findRequiredViewAsType(source, R.id.tsid321_cb_eye, "field 'xmp321cbEye'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tsid321_next_btn, "field 'xmp321next_btn' and method 'logoutUserAccount'");
        target.nextButton = Utils.castView(view, R.id.tsid321_next_btn, "field 'xmp321next_btn'", Button.class);
        viewNextButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.logoutUserAccount(v);
            }
        });
    }

    @Override
    public void unbind() {
        Ac321UnRegisterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind hit the check above.
        this.target = null;

        target.pwdEditText = null;
        target.eyeCheckBox = null;
        target.nextButton = null;

        // Detaches the listener, which captures the activity, so the button no longer keeps the
        // activity reachable.
        this.viewNextButton.setOnClickListener(null);
        this.viewNextButton = null;
    }
}
