/*
 * Binds a layout that has a ConstraintLayout root and a single text view. inflate produces the
 * view tree, and bind looks up the text view, returning a binding or throwing with the id's
 * resource name if the view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class SingleSelectItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final BaseAc321TextView textView;

    public SingleSelectItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull BaseAc321TextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SingleSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; with attachToParent true the view is added
        // through addView, so a null parent then fails.
        View root = inflater.inflate(R.layout.lay_xmp321item_single_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleSelectItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tsid321_textView;
            BaseAc321TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // There is only one lookup, so reaching this line means the text view was found; the
            // root must be a ConstraintLayout or the cast throws.
            return new SingleSelectItemBinding((ConstraintLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
