/*
 * Binds item_dev_name, a layout made of one BaseAc321TextView and nothing else, so the root and
 * the name view are the same object. No child lookup is needed: bind only checks for null and
 * casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class DevNameItemBinding
implements ViewBinding {
    @NonNull
    public final BaseAc321TextView nameView;
    @NonNull
    public final BaseAc321TextView root;

    /**
     * bind passes the same view for both arguments, so root == nameView for bindings made through
     * it.
     */
    public DevNameItemBinding(@NonNull BaseAc321TextView root, @NonNull BaseAc321TextView nameView) {
        this.root = root;
        this.nameView = nameView;
    }

    @NonNull
    public static DevNameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DevNameItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DevNameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dev_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DevNameItemBinding.bind(root);
    }

    @NonNull
    public static DevNameItemBinding bind(@NonNull View rootView) {
        // A null rootView is rejected with a NullPointerException whose message is just the
        // parameter name. A root that is not a BaseAc321TextView fails the cast below with
        // ClassCastException.
        if (rootView != null) {
            // the root view itself is the name view
            BaseAc321TextView baseAc321TextView = (BaseAc321TextView)rootView;
            DevNameItemBinding devNameItemBinding = new DevNameItemBinding(baseAc321TextView, baseAc321TextView);
            return devNameItemBinding;
        }
        throw new NullPointerException("rootView");
    }

    @Override
    @NonNull
    public BaseAc321TextView getRoot() {
        // Returns the same object as nameView, typed as BaseAc321TextView so callers need no cast.
        return this.root;
    }
}
