/*
 * Binds a layout that consists of a single view, so there are no children to look up. The inflated
 * root serves as both rootView and lineView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meye.evnorel.R;

public final class LongLineBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final View lineView;

    public LongLineBinding(@NonNull View rootView, @NonNull View lineView) {
        this.rootView = rootView;
        this.lineView = lineView;
    }

    @NonNull
    public static LongLineBinding bind(@NonNull View view) {
        // This single null check takes the place of id lookups. A null view throws
        // NullPointerException with the message rootView, and bind always passes the same object
        // for both fields.
        if (view != null) {
            return new LongLineBinding(view, view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LongLineBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LongLineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false for attachToRoot makes the inflater return the line view itself, which
        // bind then wraps.
        View inflate = layoutInflater.inflate(R.layout.lay_xmp321line_long, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
