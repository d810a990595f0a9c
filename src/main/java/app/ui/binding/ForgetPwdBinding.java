/*
 * Binds the lay_xmp321activity_forget_pwd layout: a LinearLayout root holding a
 * BaseAc321RelativeLayout, an Ac321CommonTitle, two BaseAc321TextView labels and a ViewPager.
 * inflate creates the tree and hands it to bind. bind resolves the five children by id in a fixed
 * order and returns a binding whose fields are all set, or throws for the first id not found.
 * Fields are final and assigned once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.BrilaRia.widget.Ac321CommonTitle;
import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * Binding class for R.layout.lay_xmp321activity_forget_pwd
 */
public final class ForgetPwdBinding implements ViewBinding {

    /**
     * The same object as the view passed to bind, cast to LinearLayout. getRoot returns it.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final BaseAc321RelativeLayout turnToOtherRegister;
    @NonNull
    public final Ac321CommonTitle titleLayout;
    @NonNull
    public final BaseAc321TextView tvEmail;
    @NonNull
    public final BaseAc321TextView tvPhone;
    @NonNull
    public final ViewPager viewPager;

    public ForgetPwdBinding(@NonNull LinearLayout root,
                            @NonNull BaseAc321RelativeLayout turnToOtherRegister,
                            @NonNull Ac321CommonTitle titleLayout,
                            @NonNull BaseAc321TextView tvEmail,
                            @NonNull BaseAc321TextView tvPhone,
                            @NonNull ViewPager viewPager) {
        this.root = root;
        this.turnToOtherRegister = turnToOtherRegister;
        this.titleLayout = titleLayout;
        this.tvEmail = tvEmail;
        this.tvPhone = tvPhone;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment; the caller places
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // parent is used only to build the root's layout params and is never attached here.
        // addView below attaches it when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.lay_xmp321activity_forget_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForgetPwdBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id set to the view that was
        // absent. The order (register row, title, email, phone, pager) decides which one is
        // reported when several are missing.
        missingId:
        {
            id = R.id.tsid321_rl_turn_to_other_register;
            BaseAc321RelativeLayout turnToOtherRegister = ViewBindings.findChildViewById(rootView, id);
            if (turnToOtherRegister == null) {
                break missingId;
            }

            id = R.id.tsid321_title_layout;
            Ac321CommonTitle titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tsid321_tv_email;
            BaseAc321TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tsid321_tv_phone;
            BaseAc321TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tsid321_viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Arguments are positional and must follow the constructor's parameter order. tvEmail
            // and tvPhone share a type, so swapping them would still compile.
            return new ForgetPwdBinding(
                (LinearLayout) rootView, 
                turnToOtherRegister, 
                titleLayout, 
                tvEmail, 
                tvPhone, 
                viewPager
            );
        }
        // The numeric id is turned into its resource name so the message shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
