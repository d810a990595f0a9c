/*
 * Looks up the pager, the phone and email labels and the server button, and stores them in the
 * register activity's public fields. The three clickable views get debounced listeners that
 * forward the clicked view to onViewClicked, where the id picks the action. unbind clears the
 * fields, removes the listeners and throws if called again.
 */
package com.evnorel.ui.Page.User;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

public class Ac321UserRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which marks the bindings as cleared.
     */
    public Ac321UserRegisterActivity target;

    /**
     * These references exist only so unbind can detach listeners after the activity's fields are
     * nulled.
     */
    public View phoneView;
    public View emailView;
    public View serverView;

    @UiThread
    public Ac321UserRegisterActivity_ViewBinding(Ac321UserRegisterActivity target) {
        // Searches ids under the decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ac321UserRegisterActivity_ViewBinding(final Ac321UserRegisterActivity target, View source) {
        this.target = target;

        View view;
        // The pager is only looked up and cast. It has no click listener, so no view reference is
        // kept for it.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.tsid321_viewPager, "field 'xmp321mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tsid321_tv_phone, "field 'xmp321tv_phone' and method 'onViewClicked'");
        target.phoneTab = Utils.castView(view, R.id.tsid321_tv_phone, "field 'xmp321tv_phone'", TextView.class);
        phoneView = view;
        // Passing p0 lets the one onViewClicked method tell the three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_tv_email, "field 'xmp321tv_email' and method 'onViewClicked'");
        target.emailTab = Utils.castView(view, R.id.tsid321_tv_email, "field 'xmp321tv_email'", TextView.class);
        emailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_server_btn, "field 'tsid321_server_btn' and method 'onViewClicked'");
        target.serverButton = Utils.castView(view, R.id.tsid321_server_btn, "field 'tsid321_server_btn'", Button.class);
        serverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local and cleared first, so a repeated call hits the exception.
        Ac321UserRegisterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewPager = null;
        target.phoneTab = null;
        target.emailTab = null;
        target.serverButton = null;

        // Listeners are detached through the kept views because the activity's fields were already
        // nulled above.
        phoneView.setOnClickListener(null);
        phoneView = null;
        emailView.setOnClickListener(null);
        emailView = null;
        serverView.setOnClickListener(null);
        serverView = null;
    }
}
