/*
 * Binds the lay_xmp321item_multiple_select layout, a ConstraintLayout root holding one CheckBox
 * and one BaseAc321TextView, to final fields. inflate builds the layout and calls bind. bind finds
 * both children by id, throws a NullPointerException naming the first one missing, and constructs
 * the binding only when both are present. The binding keeps no state besides the three views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultipleSelectItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox tsid321CheckBox;

    @NonNull
    public final BaseAc321TextView tsid321TextView;

    /**
     * Stores the three views without checking them; bind is the only shown caller and has already
     * proven both children exist.
     */
    public MultipleSelectItemBinding( @NonNull ConstraintLayout rootView, @NonNull CheckBox tsid321CheckBox, @NonNull BaseAc321TextView tsid321TextView) {
        this.rootView = rootView;
        this.tsid321CheckBox = tsid321CheckBox;
        this.tsid321TextView = tsid321TextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultipleSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout parameters from a container until it is added
        // to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultipleSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater size the root against it, and the
        // explicit addView below attaches it only on request; a true flag with a null parent fails
        // there.
        View root = inflater.inflate(R.layout.lay_xmp321item_multiple_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultipleSelectItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // The check box is looked up first, so when both views are absent the message names
        // tsid321_checkBox.
        missingId: {
            id = R.id.tsid321_checkBox;
            CheckBox tsid321CheckBox = ViewBindings.findChildViewById(rootView, id);
            if (tsid321CheckBox == null) {
                break missingId;
            }

            id = R.id.tsid321_textView;
            BaseAc321TextView tsid321TextView = ViewBindings.findChildViewById(rootView, id);
            if (tsid321TextView == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout and throws ClassCastException for a
            // different root passed straight to bind.
            return new MultipleSelectItemBinding((ConstraintLayout) rootView, tsid321CheckBox, tsid321TextView);
        }
        // Turns the last assigned id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
