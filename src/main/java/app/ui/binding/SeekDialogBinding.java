/*
 * Binds a small layout whose LinearLayout root holds a SeekBar and a title text view. inflate
 * passes the inflated root to bind, which looks up both children and throws, naming the first one
 * missing. getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class SeekDialogBinding implements ViewBinding {

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final BaseAc321TextView titleView;

    @NonNull
    public final LinearLayout rootView;

    public SeekDialogBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBar, @NonNull BaseAc321TextView titleView) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.titleView = titleView;
    }

    /**
     * If dialog_seek is absent, the walk stops at once and the message names dialog_seek, because
     * dialog_title is looked up only after the SeekBar has been found. The root is cast to
     * LinearLayout only once both lookups have succeeded.
     */
    @NonNull
    public static SeekDialogBinding bind(@NonNull View view) {
        // i tracks the id currently looked up, for the error message
        int i = R.id.dialog_seek;
        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, i);
        if (seekBar != null) {
            i = R.id.dialog_title;
            BaseAc321TextView titleView = (BaseAc321TextView) ViewBindings.findChildViewById(view, i);
            if (titleView != null) {
                return new SeekDialogBinding((LinearLayout) view, seekBar, titleView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SeekDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SeekDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false for attachToRoot keeps the inflated root as the value handed to bind.
        // Attaching is done afterwards by addView, only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.layout_seek_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
