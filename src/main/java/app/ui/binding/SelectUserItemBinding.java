/*
 * Inflates or wraps the select-user list item and exposes its LinearLayout root, a CheckBox, a
 * content layout and a name text view. inflate loads R.layout.item_select_user and passes the root
 * to bind, which resolves the CheckBox and name view by id and throws a NullPointerException
 * naming either one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * Binding 可以很容易地引用布局中的视图，而无需使用 findViewById
 */
public final class SelectUserItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CheckBox checkBox;
    /**
     * Not looked up by id: bind sets it to the root view itself, so it and rootView are the same
     * object.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final BaseAc321TextView nameView;

    public SelectUserItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
            @NonNull LinearLayout contentLayout, @NonNull BaseAc321TextView nameView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; a true attachToParent is handled by the addView below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_select_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectUserItemBinding bind(@NonNull View rootView) {
        // Each missing view throws right away rather than breaking out to a shared error path, so
        // ckSelect is reported before tv_name if both are absent.
        int id = R.id.ckSelect;
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Reuses the root as the content layout; this cast throws ClassCastException if the
        // inflated root is not a LinearLayout.
        LinearLayout contentLayout = (LinearLayout) rootView;

        id = R.id.tv_name;
        BaseAc321TextView nameView = ViewBindings.findChildViewById(rootView, id);
        if (nameView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // rootView and contentLayout receive the same LinearLayout instance.
        return new SelectUserItemBinding((LinearLayout) rootView, checkBox, contentLayout, nameView);
    }
}
