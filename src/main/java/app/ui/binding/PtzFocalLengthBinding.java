/*
 * Wraps a layout holding two image buttons, one for add and one for subtract, and exposes them
 * together with the root LinearLayout. The inflate overloads build the view tree and pass it to
 * bind, which requires both buttons and throws with the name of the first one missing.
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

public final class PtzFocalLengthBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageButton focalLengthAddButton;

    @NonNull
    public final ImageButton focalLengthSubtractButton;

    public PtzFocalLengthBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageButton focalLengthAddButton,
            @NonNull ImageButton focalLengthSubtractButton) {
        this.rootLayout = rootLayout;
        this.focalLengthAddButton = focalLengthAddButton;
        this.focalLengthSubtractButton = focalLengthSubtractButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PtzFocalLengthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PtzFocalLengthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, so a supplied parent only provides layout params; attaching
        // happens through addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.lay_xmp321ptz_pop_focal_length_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PtzFocalLengthBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that, after a break, it identifies the absent view; the
        // add button is checked first, so it is the one reported when both are missing.
        missingId: {
            id = R.id.xmp321ptz_pop_focal_length_add;
            ImageButton focalLengthAddButton = ViewBindings.findChildViewById(rootView, id);
            if (focalLengthAddButton == null) {
                break missingId;
            }

            id = R.id.xmp321ptz_pop_focal_length_subtract;
            ImageButton focalLengthSubtractButton = ViewBindings.findChildViewById(rootView, id);
            if (focalLengthSubtractButton == null) {
                break missingId;
            }

            // The root is cast to LinearLayout to match the return type of getRoot, and the cast
            // throws if the layout root is another type.
            return new PtzFocalLengthBinding((LinearLayout) rootView, focalLengthAddButton,
                    focalLengthSubtractButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
