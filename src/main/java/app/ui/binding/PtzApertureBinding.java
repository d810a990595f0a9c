/*
 * Binds the lay_xmp321ptz_pop_aperture_frame layout, a LinearLayout root with two ImageButtons,
 * apertureAdd and apertureSubtract. inflate creates the views and passes them to bind. bind finds
 * both buttons by id and returns the binding, or throws if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;

/**
 * Binding class for R.layout.lay_xmp321ptz_pop_aperture_frame
 */
public final class PtzApertureBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageButton apertureAdd;
    @NonNull
    public final ImageButton apertureSubtract;

    public PtzApertureBinding(@NonNull LinearLayout root,
                              @NonNull ImageButton apertureAdd,
                              @NonNull ImageButton apertureSubtract) {
        this.root = root;
        this.apertureAdd = apertureAdd;
        this.apertureSubtract = apertureSubtract;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PtzApertureBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment; the caller adds getRoot() where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PtzApertureBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Attachment is never done by the inflater here. When attachToParent is true, addView does
        // it, and parent must then be non-null.
        View root = inflater.inflate(R.layout.lay_xmp321ptz_pop_aperture_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PtzApertureBinding bind(@NonNull View rootView) {
        int id;
        // id records the id being searched, so the exception names whichever button was absent. If
        // both are absent, the add button is reported because it is checked first.
        missingId:
        {
            id = R.id.xmp321ptz_pop_aperture_add;
            ImageButton apertureAdd = ViewBindings.findChildViewById(rootView, id);
            if (apertureAdd == null) {
                break missingId;
            }

            id = R.id.xmp321ptz_pop_aperture_subtract;
            ImageButton apertureSubtract = ViewBindings.findChildViewById(rootView, id);
            if (apertureSubtract == null) {
                break missingId;
            }

            // The passed view must itself be a LinearLayout, or the cast throws
            // ClassCastException.
            return new PtzApertureBinding((LinearLayout) rootView, apertureAdd, apertureSubtract);
        }
        // The failing id is converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
