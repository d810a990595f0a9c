/*
 * Wraps the item_user layout, whose root is a single BaseAc321TextView, so binding needs no child
 * lookups: bind casts the root and stores it in both fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemUserBinding implements ViewBinding {
    @NonNull
    public final BaseAc321TextView rootView;

    @NonNull
    public final BaseAc321TextView textView;

    public ItemUserBinding( @NonNull BaseAc321TextView rootView, @NonNull BaseAc321TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public BaseAc321TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserBinding bind(@NonNull View rootView) {
        // Checks explicitly despite the annotation, so a null view fails at once with the message
        // rootView instead of at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the text view.
        BaseAc321TextView textView = (BaseAc321TextView) rootView;

        // rootView and textView are the same object, so changing text through either field changes
        // the one view; the cast above throws ClassCastException for any other root type.
        return new ItemUserBinding(textView, textView);
    }
}
