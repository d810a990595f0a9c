/*
 * Wraps the single-row layout lay_xmp321item_date_album, whose ConstraintLayout root contains one
 * date text view. bind performs one lookup and either returns the binding or throws a
 * NullPointerException naming tsid321_tv_date.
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

public final class DateAlbumItemBinding
implements ViewBinding {
    @NonNull
    public final BaseAc321TextView dateText;
    @NonNull
    public final ConstraintLayout root;

    public DateAlbumItemBinding(@NonNull ConstraintLayout root, @NonNull BaseAc321TextView dateText) {
        this.root = root;
        this.dateText = dateText;
    }

    @NonNull
    public static DateAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DateAlbumItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DateAlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params and attaching is done separately, so the view
        // handed to bind is always the item root, never the parent.
        View root = inflater.inflate(R.layout.lay_xmp321item_date_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DateAlbumItemBinding.bind(root);
    }

    @NonNull
    public static DateAlbumItemBinding bind(@NonNull View rootView) {
        // With only one view to find, the id is used directly rather than tracked in a variable as
        // the multi-view bindings do.
        BaseAc321TextView dateText = (BaseAc321TextView)ViewBindings.findChildViewById(rootView, R.id.tsid321_tv_date);
        if (dateText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tsid321_tv_date);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the inflated root to be a ConstraintLayout; any other root type raises
        // ClassCastException.
        return new DateAlbumItemBinding((ConstraintLayout)rootView, dateText);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
