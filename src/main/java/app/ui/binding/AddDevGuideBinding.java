/*
 * Binds the views of the ac_layout_add_dev_guide layout to typed final fields. Either inflate
 * overload builds the layout and hands its root to bind. bind looks up each required child by id
 * in a fixed order and constructs the binding only when all seven are found; otherwise it throws,
 * naming the first id it could not find. The instance keeps no other state and its fields never
 * change after construction, so one binding serves for the whole life of the inflated view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddDevGuideBinding implements ViewBinding {
    /**
     * Holds the inflated root, cast to LinearLayout in bind; getRoot returns this same object, so
     * code that reads rootView and code that calls getRoot share one view.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnFinish;

    @NonNull
    public final Button btnSkip;

    @NonNull
    public final LinearLayout llCityZone;

    @NonNull
    public final ImageButton tsid321BackBtn;

    @NonNull
    public final BaseAc321TextView tsid321Title;

    @NonNull
    public final BaseAc321RelativeLayout tsid321TitleLayout;

    @NonNull
    public final BaseAc321TextView tvCityZone;

    /**
     * Stores each view as given, with no checks of its own; bind is the path that proves every
     * view exists, so a direct caller must pass real views from the same tree.
     */
    public AddDevGuideBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish, @NonNull Button btnSkip,
                              @NonNull LinearLayout llCityZone, @NonNull ImageButton tsid321BackBtn,
                              @NonNull BaseAc321TextView tsid321Title,
                              @NonNull BaseAc321RelativeLayout tsid321TitleLayout,
                              @NonNull BaseAc321TextView tvCityZone) {
        this.rootView = rootView;
        this.btnFinish = btnFinish;
        this.btnSkip = btnSkip;
        this.llCityZone = llCityZone;
        this.tsid321BackBtn = tsid321BackBtn;
        this.tsid321Title = tsid321Title;
        this.tsid321TitleLayout = tsid321TitleLayout;
        this.tvCityZone = tvCityZone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout parameters from a container until someone
     * adds it to one.
     */
    @NonNull
    public static AddDevGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddDevGuideBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent with attachToRoot false still lets the inflater build layout
        // parameters for the root from parent, while the addView below does the attaching.
        View root = inflater.inflate(R.layout.ac_layout_add_dev_guide, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddDevGuideBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            id = R.id.btn_finish;
            Button btnFinish = ViewBindings.findChildViewById(rootView, id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.btn_skip;
            Button btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.ll_city_zone;
            LinearLayout llCityZone = ViewBindings.findChildViewById(rootView, id);
            if (llCityZone == null) {
                break missingId;
            }

            id = R.id.tsid321_back_btn;
            ImageButton tsid321BackBtn = ViewBindings.findChildViewById(rootView, id);
            if (tsid321BackBtn == null) {
                break missingId;
            }

            id = R.id.tsid321_title;
            BaseAc321TextView tsid321Title = ViewBindings.findChildViewById(rootView, id);
            if (tsid321Title == null) {
                break missingId;
            }

            id = R.id.tsid321_title_layout;
            BaseAc321RelativeLayout tsid321TitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (tsid321TitleLayout == null) {
                break missingId;
            }

            id = R.id.tv_city_zone;
            BaseAc321TextView tvCityZone = ViewBindings.findChildViewById(rootView, id);
            if (tvCityZone == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
            // the root is not a LinearLayout, which a view passed straight to bind might not be.
            return new AddDevGuideBinding((LinearLayout) rootView, btnFinish, btnSkip, llCityZone,
                    tsid321BackBtn, tsid321Title, tsid321TitleLayout, tvCityZone);
        }
        // Example: if btn_finish is found but btn_skip is not, id was last set to R.id.btn_skip,
        // so the message ends with its full resource name in package:id/btn_skip form and no later
        // id is checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
