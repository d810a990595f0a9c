/*
 * Binds the views of the layout_alarm_timer_item layout to typed final fields so callers reach
 * them without repeated lookups. A caller can inflate the layout through either inflate overload,
 * or pass a view it already inflated to bind. Both paths end in bind, which looks up seventeen
 * child views by id in a fixed order and passes them to the constructor. If any lookup returns
 * null, bind stops at that view and throws, so a binding returned by bind holds every view.
 * getRoot returns the ConstraintLayout that the item's views sit under.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds four numbered sets with suffixes 0 to 3, each made of a LinearLayout, a SwitchCompat, a
 * start text view and an end text view, plus one tvWeek text view. Each field is final and is set
 * once in the constructor.
 */
public final class AlarmTimerItemBinding implements ViewBinding {
    /**
     * The view that was passed to bind, cast to ConstraintLayout; getRoot returns this same
     * object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * layout0 to layout3 are bound from R.id.ll00 to R.id.ll03, and the field's digit matches the
     * id's last digit.
     */
    @NonNull
    public final LinearLayout layout0;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final LinearLayout layout2;

    @NonNull
    public final LinearLayout layout3;

    /**
     * switchCompat0 to switchCompat3 come from R.id.tsid321_toggle_action_switch00 to switch03, in
     * the same digit order.
     */
    @NonNull
    public final SwitchCompat switchCompat0;

    @NonNull
    public final SwitchCompat switchCompat1;

    @NonNull
    public final SwitchCompat switchCompat2;

    @NonNull
    public final SwitchCompat switchCompat3;

    /**
     * tvEnd0 to tvEnd3 are bound from R.id.tv_end00 to R.id.tv_end03.
     */
    @NonNull
    public final BaseAc321TextView tvEnd0;

    @NonNull
    public final BaseAc321TextView tvEnd1;

    @NonNull
    public final BaseAc321TextView tvEnd2;

    @NonNull
    public final BaseAc321TextView tvEnd3;

    /**
     * tvStart0 to tvStart3 are bound from R.id.tv_start00 to R.id.tv_start03.
     */
    @NonNull
    public final BaseAc321TextView tvStart0;

    @NonNull
    public final BaseAc321TextView tvStart1;

    @NonNull
    public final BaseAc321TextView tvStart2;

    @NonNull
    public final BaseAc321TextView tvStart3;

    /**
     * Bound from R.id.tvWeek, which is the last lookup in bind.
     */
    @NonNull
    public final BaseAc321TextView tvWeek;

    public AlarmTimerItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layout02,
            @NonNull LinearLayout layout12, @NonNull LinearLayout layout22,
            @NonNull LinearLayout layout32, @NonNull SwitchCompat switchCompat02,
            @NonNull SwitchCompat switchCompat12, @NonNull SwitchCompat switchCompat22,
            @NonNull SwitchCompat switchCompat32, @NonNull BaseAc321TextView tvEnd02,
            @NonNull BaseAc321TextView tvEnd12, @NonNull BaseAc321TextView tvEnd22,
            @NonNull BaseAc321TextView tvEnd32, @NonNull BaseAc321TextView tvStart02,
            @NonNull BaseAc321TextView tvStart12, @NonNull BaseAc321TextView tvStart22,
            @NonNull BaseAc321TextView tvStart32, @NonNull BaseAc321TextView tvWeek2) {
        this.rootView = rootView;
        this.layout0 = layout02;
        this.layout1 = layout12;
        this.layout2 = layout22;
        this.layout3 = layout32;
        this.switchCompat0 = switchCompat02;
        this.switchCompat1 = switchCompat12;
        this.switchCompat2 = switchCompat22;
        this.switchCompat3 = switchCompat32;
        this.tvEnd0 = tvEnd02;
        this.tvEnd1 = tvEnd12;
        this.tvEnd2 = tvEnd22;
        this.tvEnd3 = tvEnd32;
        this.tvStart0 = tvStart02;
        this.tvStart1 = tvStart12;
        this.tvStart2 = tvStart22;
        this.tvStart3 = tvStart32;
        this.tvWeek = tvWeek2;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root gets no layout params
     * from a parent and stays detached.
     */
    @NonNull
    public static AlarmTimerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlarmTimerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so LayoutInflater returns the inflated root itself; a
        // non-null parent only supplies the root's layout params.
        View view = inflater.inflate(R.layout.layout_alarm_timer_item, parent, false);
        // Attachment is done by hand here, so attachToParent true with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        // The freshly inflated view goes through the same checks as a view that a caller supplies
        // directly.
        return bind(view);
    }

    /**
     * Searches the views below rootView with ViewBindings.findChildViewById, one id per nesting
     * level, and casts each hit to its field type; a view found under an id but of another class
     * throws ClassCastException rather than the missing-view error. Before each lookup, id is set
     * to the id being searched, so if ll00, ll01 and ll02 are found but ll03 is not, id ends as
     * R.id.ll03 and the message carries its full resource name.
     */
    @NonNull
    public static AlarmTimerItemBinding bind(@NonNull View rootView) {
        // Seeding id with the first lookup's id keeps the error message right even when the very
        // first lookup fails.
        int id = R.id.ll00;
        LinearLayout layout02 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll00);
        if (layout02 != null) {
            id = R.id.ll01;
            LinearLayout layout12 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll01);
            if (layout12 != null) {
                id = R.id.ll02;
                LinearLayout layout22 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll02);
                if (layout22 != null) {
                    id = R.id.ll03;
                    LinearLayout layout32 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll03);
                    if (layout32 != null) {
                        id = R.id.tsid321_toggle_action_switch00;
                        SwitchCompat switchCompat02 = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.tsid321_toggle_action_switch00);
                        if (switchCompat02 != null) {
                            id = R.id.tsid321_toggle_action_switch01;
                            SwitchCompat switchCompat12 = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.tsid321_toggle_action_switch01);
                            if (switchCompat12 != null) {
                                id = R.id.tsid321_toggle_action_switch02;
                                SwitchCompat switchCompat22 = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.tsid321_toggle_action_switch02);
                                if (switchCompat22 != null) {
                                    id = R.id.tsid321_toggle_action_switch03;
                                    SwitchCompat switchCompat32 = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.tsid321_toggle_action_switch03);
                                    if (switchCompat32 != null) {
                                        id = R.id.tv_end00;
                                        BaseAc321TextView tvEnd02 = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, R.id.tv_end00);
                                        if (tvEnd02 != null) {
                                            id = R.id.tv_end01;
                                            BaseAc321TextView tvEnd12 = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, R.id.tv_end01);
                                            if (tvEnd12 != null) {
                                                id = R.id.tv_end02;
                                                BaseAc321TextView tvEnd22 = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, R.id.tv_end02);
                                                if (tvEnd22 != null) {
                                                    id = R.id.tv_end03;
                                                    BaseAc321TextView tvEnd32 = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, R.id.tv_end03);
                                                    if (tvEnd32 != null) {
                                                        id = R.id.tv_start00;
                                                        BaseAc321TextView tvStart02 = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, R.id.tv_start00);
                                                        if (tvStart02 != null) {
                                                            id = R.id.tv_start01;
                                                            BaseAc321TextView tvStart12 = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, R.id.tv_start01);
                                                            if (tvStart12 != null) {
                                                                id = R.id.tv_start02;
                                                                BaseAc321TextView tvStart22 = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, R.id.tv_start02);
                                                                if (tvStart22 != null) {
                                                                    id = R.id.tv_start03;
                                                                    BaseAc321TextView tvStart32 = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, R.id.tv_start03);
                                                                    if (tvStart32 != null) {
                                                                        id = R.id.tvWeek;
                                                                        BaseAc321TextView tvWeek2 = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, R.id.tvWeek);
                                                                        if (tvWeek2 != null) {
                                                                            // Reached only when all seventeen lookups returned
                                                                            // views; the root is cast to ConstraintLayout only
                                                                            // here, so a root of another class fails after every
                                                                            // child was found.
                                                                            return new AlarmTimerItemBinding((ConstraintLayout) rootView, layout02, layout12, layout22, layout32, switchCompat02, switchCompat12, switchCompat22, switchCompat32, tvEnd02, tvEnd12, tvEnd22, tvEnd32, tvStart02, tvStart12, tvStart22, tvStart32, tvWeek2);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first required child view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
