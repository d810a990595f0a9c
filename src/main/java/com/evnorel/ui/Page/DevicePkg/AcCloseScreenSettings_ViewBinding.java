package com.evnorel.ui.Page.DevicePkg;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import annotation.Keep2;

/**
 * Binds only the list. Row clicks are wired in bindViews.
 */
public class AcCloseScreenSettings_ViewBinding implements Unbinder {
    public AcCloseScreenSettings target;

    @Keep2
    public AcCloseScreenSettings_ViewBinding(AcCloseScreenSettings target) {
        this(target, target.getWindow().getDecorView());
    }

    @Keep2
    public AcCloseScreenSettings_ViewBinding(AcCloseScreenSettings target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        AcCloseScreenSettings target = this.target;
        // Unbinding is one-shot. A second call throws, and listView is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;

    }
}
