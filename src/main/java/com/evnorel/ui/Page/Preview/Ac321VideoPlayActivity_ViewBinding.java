/*
 * Butter Knife binding that finds the title bar in the activity's window, stores it in titleLayout
 * and clears it in unbind.
 */
package com.evnorel.ui.Page.Preview;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321VideoPlayActivity_ViewBinding implements Unbinder {

    public Ac321VideoPlayActivity target;

    @UiThread
    public Ac321VideoPlayActivity_ViewBinding(Ac321VideoPlayActivity target) {
        // Uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ac321VideoPlayActivity_ViewBinding(Ac321VideoPlayActivity target, View source) {
        this.target = target;
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.tsid321_title_layout, "field 'title_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        Ac321VideoPlayActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleLayout = null;
    }
}
