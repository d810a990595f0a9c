/*
 * Butter Knife binding for the about screen. The constructor looks up the three text views and the
 * update and privacy entries in the given root view. It assigns the text views to the activity's
 * public fields and attaches debounced click listeners that call checkForUpdate and
 * showPrivacyPolicy. unbind undoes this once; target is cleared first, so a second call throws
 * IllegalStateException.
 */
package com.evnorel.ui.Page;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class Ac321AboutVersionActivity_ViewBinding implements Unbinder {
    public Ac321AboutVersionActivity target;

    public View updateView;
    public View showProView;

    @UiThread
    public Ac321AboutVersionActivity_ViewBinding(Ac321AboutVersionActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ac321AboutVersionActivity_ViewBinding(final Ac321AboutVersionActivity target, View source) {
        this.target = target;

        View view;
        target.versionTextView = Utils.findRequiredViewAsType(source, R.id.tsid321_version, "field 'xmp321version'", TextView.class);
        target.serverTextView = Utils.findRequiredViewAsType(source, R.id.tsid321_server, "field 'xmp321server'", TextView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tsid321_title, "field 'xmp321title'", TextView.class);
        // findRequiredView throws if the id is missing; the description string only goes into that
        // error message.
        view = Utils.findRequiredView(source, R.id.tsid321_tv_update, "method 'checkUpdate'");
        updateView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables on the main thread,
        // so a quick double tap starts a single update check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickSource) {
                target.checkForUpdate();
            }
        });
        view = Utils.findRequiredView(source, R.id.tsid321_tv_showpro, "method 'onViewClicked'");
        showProView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickSource) {
                target.showPrivacyPolicy();
            }
        });
    }

    @Override
    public void unbind() {
        Ac321AboutVersionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.versionTextView = null;
        target.serverTextView = null;
        target.titleTextView = null;

        // Detaching the listeners stops the views from holding anonymous listeners that refer to
        // the old target.
        updateView.setOnClickListener(null);
        updateView = null;
        showProView.setOnClickListener(null);
        showProView = null;
    }
}
