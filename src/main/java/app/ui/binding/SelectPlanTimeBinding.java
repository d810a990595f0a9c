/*
 * Exposes the views of lay_xmp321activity_select_plan_time: a LinearLayout root with back and menu
 * buttons, a title inside a title layout, and two Ac321InterceptTouchTimePicker views for start
 * and end. Both inflate methods go through bind, which finds the six child views one after another
 * in a fixed order. It builds the binding only after all six are found. A missing view raises a
 * NullPointerException carrying that view's resource name, and no partial binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.Ac321InterceptTouchTimePicker;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class SelectPlanTimeBinding
implements ViewBinding {
    /**
     * Bound from tsid321_tp_end. It is looked up before startTimePicker (tsid321_tp_start), so if
     * both are absent the error names the end picker.
     */
    @NonNull
    public final Ac321InterceptTouchTimePicker endTimePicker;
    @NonNull
    public final BaseAc321RelativeLayout titleLayout;
    @NonNull
    public final Ac321InterceptTouchTimePicker startTimePicker;
    @NonNull
    public final BaseAc321TextView titleText;
    /**
     * Bound from tsid321_menu_btn1 and typed as a plain Button, unlike the ImageButton used for
     * backBtn.
     */
    @NonNull
    public final Button menuBtn;
    @NonNull
    public final ImageButton backBtn;
    @NonNull
    public final LinearLayout root;

    /**
     * Parameter order follows bind's lookup order rather than field order, so the end picker is
     * passed before the start picker.
     */
    public SelectPlanTimeBinding(@NonNull LinearLayout root, @NonNull ImageButton backBtn, @NonNull Button menuBtn, @NonNull BaseAc321TextView titleText, @NonNull BaseAc321RelativeLayout titleLayout, @NonNull Ac321InterceptTouchTimePicker endTimePicker, @NonNull Ac321InterceptTouchTimePicker startTimePicker) {
        this.root = root;
        this.backBtn = backBtn;
        this.menuBtn = menuBtn;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
        this.endTimePicker = endTimePicker;
        this.startTimePicker = startTimePicker;
    }

    @NonNull
    public static SelectPlanTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return SelectPlanTimeBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static SelectPlanTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent for layout params but without attaching, so bind always receives
        // the layout root. The later addView needs a non-null parent.
        View root = inflater.inflate(R.layout.lay_xmp321activity_select_plan_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return SelectPlanTimeBinding.bind(root);
    }

    @NonNull
    public static SelectPlanTimeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be named
        int id = R.id.tsid321_back_btn;
        // First of six lookups. Before each later lookup, id is moved to that view, so the throw
        // can report whichever one failed.
        ImageButton backBtn = (ImageButton)ViewBindings.findChildViewById(rootView, id);
        if (backBtn != null) {
            id = R.id.tsid321_menu_btn1;
            Button menuBtn = (Button)ViewBindings.findChildViewById(rootView, id);
            if (menuBtn != null) {
                id = R.id.tsid321_title;
                BaseAc321TextView titleText = (BaseAc321TextView)ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.tsid321_title_layout;
                    BaseAc321RelativeLayout titleLayout = (BaseAc321RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                    if (titleLayout != null) {
                        id = R.id.tsid321_tp_end;
                        Ac321InterceptTouchTimePicker endTimePicker = (Ac321InterceptTouchTimePicker)ViewBindings.findChildViewById(rootView, id);
                        if (endTimePicker != null) {
                            id = R.id.tsid321_tp_start;
                            Ac321InterceptTouchTimePicker startTimePicker = (Ac321InterceptTouchTimePicker)ViewBindings.findChildViewById(rootView, id);
                            if (startTimePicker != null) {
                                SelectPlanTimeBinding selectPlanTimeBinding = new SelectPlanTimeBinding((LinearLayout)rootView, backBtn, menuBtn, titleText, titleLayout, endTimePicker, startTimePicker);
                                return selectPlanTimeBinding;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if everything up to the title
        // layout is present but tsid321_tp_end is absent, id equals R.id.tsid321_tp_end here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
