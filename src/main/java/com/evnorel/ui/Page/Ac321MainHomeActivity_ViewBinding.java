/*
 * Binds Ac321MainHomeActivity's tabLayout. The one-argument constructor searches the window's
 * decor view and the other any given root; findRequiredViewAsType fails when the id is missing or
 * has another type. unbind clears tabLayout and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.evnorel.ui.Page;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.tab.Ac321MyFragmentTabLayout;

public class Ac321MainHomeActivity_ViewBinding implements Unbinder {
    private Ac321MainHomeActivity target;

    @UiThread
    public Ac321MainHomeActivity_ViewBinding(Ac321MainHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ac321MainHomeActivity_ViewBinding(Ac321MainHomeActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tsid321_tab_layout, "field 'xmp321mMyFragmentTabLayout'", Ac321MyFragmentTabLayout.class);
    }

    @Override
    public void unbind() {
        Ac321MainHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
    }
}
