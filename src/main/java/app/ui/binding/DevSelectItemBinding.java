/*
 * Holds typed references to the views of the lay_xmp321item_select_dev layout: a LinearLayout root
 * with the ImageView ivSelect and the BaseAc321TextView tvName. The inflate methods build the view
 * tree and pass it to bind. bind looks up each child by id and either returns a filled binding or
 * throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * Binding class for R.layout.lay_xmp321item_select_dev
 */
public final class DevSelectItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final BaseAc321TextView tvName;

    public DevSelectItemBinding(@NonNull LinearLayout root,
                                @NonNull ImageView ivSelect,
                                @NonNull BaseAc321TextView tvName) {
        this.root = root;
        this.ivSelect = ivSelect;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DevSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevSelectItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflation always passes false, and attaching is done separately by addView, so bind
        // always receives the layout's own root. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.lay_xmp321item_select_dev, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DevSelectItemBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id looked up, so after a break it names the missing view. With both
        // views absent, the message reports tsid321_iv_select because that view is checked first.
        missingId:
        {
            id = R.id.tsid321_iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tsid321_tv_name;
            BaseAc321TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the passed root to be a LinearLayout, or a ClassCastException is
            // thrown.
            return new DevSelectItemBinding((LinearLayout) rootView, ivSelect, tvName);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
