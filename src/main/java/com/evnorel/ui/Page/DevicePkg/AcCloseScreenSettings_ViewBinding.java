/*
 * Binds the required ListView with id listView from the given root view, which defaults to the
 * window's decor view, into AcCloseScreenSettings.listView. unbind nulls that field and the stored
 * target, and a second call throws IllegalStateException.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class AcCloseScreenSettings_ViewBinding implements Unbinder {
    public AcCloseScreenSettings target;

    @UiThread
    public AcCloseScreenSettings_ViewBinding(AcCloseScreenSettings target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcCloseScreenSettings_ViewBinding(AcCloseScreenSettings target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        AcCloseScreenSettings target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;

    }
}
