/*
 * Binds the country-selection layout, whose LinearLayout root holds a SelectView and a title
 * RelativeLayout. inflate builds the layout and passes its root to bind, which checks both child
 * ids and throws, naming the first id that is missing. getRoot returns the root that bind was
 * given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cretin.tools.select.view.SelectView;
import com.meye.evnorel.R;

public final class CountrySelectBinding implements ViewBinding {

    @NonNull
    public final SelectView citySelectView;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final LinearLayout rootView;

    public CountrySelectBinding(@NonNull LinearLayout rootView, @NonNull SelectView citySelectView, @NonNull RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.citySelectView = citySelectView;
        this.titleLayout = titleLayout;
    }

    /**
     * i is set to each id before its lookup, so if city_view is found but ts0723_title_layout is
     * not, the exception names ts0723_title_layout. The root is cast to LinearLayout only after
     * both children have been found.
     */
    @NonNull
    public static CountrySelectBinding bind(@NonNull View view) {
        // i tracks the id currently looked up, for the error message
        int i = R.id.city_view;
        SelectView selectView = (SelectView) ViewBindings.findChildViewById(view, i);
        if (selectView != null) {
            i = R.id.ts0723_title_layout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
            if (relativeLayout != null) {
                return new CountrySelectBinding((LinearLayout) view, selectView, relativeLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CountrySelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CountrySelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false for attachToRoot keeps the inflated root, not viewGroup, as the value
        // handed to bind. Attaching is done afterwards by addView, which needs viewGroup to be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_select_country, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
