/*
 * Binds the personal-center layout: a LinearLayout root containing several LinearLayout sections,
 * a CardView, a profile area and a title bar. inflate builds the layout and hands its root to
 * bind, which looks up eleven child ids in a fixed order and builds the binding only when all of
 * them exist. The root is exposed twice, as rootView and as contentView, and both hold the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class PersonalCenterBinding implements ViewBinding {
    @NonNull
    public final ImageView arrowIcon;

    /**
     * Not found by id: bind sets this to the root view itself, so it is the same object as
     * rootView.
     */
    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final LinearLayout aboutLayout;

    @NonNull
    public final LinearLayout feedbackLayout;

    @NonNull
    public final LinearLayout settingsLayout;

    /**
     * The view under tsid321_personal_profile_photo must be a CardView, or the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final CardView profilePhoto;

    /**
     * The profile area and the title bar are both BaseAc321RelativeLayout, so only their positions
     * in the constructor call keep them apart.
     */
    @NonNull
    public final BaseAc321RelativeLayout profileLayout;

    @NonNull
    public final BaseAc321TextView profileTextView;

    @NonNull
    public final LinearLayout permissionLayout;

    @NonNull
    public final LinearLayout myShareLayout;

    @NonNull
    public final BaseAc321TextView titleView;

    @NonNull
    public final BaseAc321RelativeLayout titleLayout;

    @NonNull
    public final LinearLayout rootView;

    /**
     * The parameter order starts with the two layouts bind finds first and differs from the field
     * order. Several LinearLayout parameters in a row mean that swapping two of them still
     * compiles but binds the wrong view without any error.
     */
    public PersonalCenterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout permissionLayout, @NonNull LinearLayout myShareLayout, @NonNull ImageView arrowIcon, @NonNull LinearLayout contentView, @NonNull LinearLayout aboutLayout, @NonNull LinearLayout feedbackLayout, @NonNull LinearLayout settingsLayout, @NonNull CardView profilePhoto, @NonNull BaseAc321RelativeLayout profileLayout, @NonNull BaseAc321TextView titleView, @NonNull BaseAc321RelativeLayout titleLayout, @NonNull BaseAc321TextView profileTextView) {
        this.rootView = rootView;
        this.permissionLayout = permissionLayout;
        this.myShareLayout = myShareLayout;
        this.arrowIcon = arrowIcon;
        this.contentView = contentView;
        this.aboutLayout = aboutLayout;
        this.feedbackLayout = feedbackLayout;
        this.settingsLayout = settingsLayout;
        this.profilePhoto = profilePhoto;
        this.profileLayout = profileLayout;
        this.titleView = titleView;
        this.titleLayout = titleLayout;
        this.profileTextView = profileTextView;
    }

    /**
     * Follows the same nested walk as the other bindings, except that the root cast happens
     * partway through instead of in the final constructor call.
     */
    @NonNull
    public static PersonalCenterBinding bind(@NonNull View view) {
        // i tracks the id currently looked up, for the error message
        int i = R.id.ll_permission;
        LinearLayout permissionLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (permissionLayout != null) {
            i = R.id.rl_my_share;
            LinearLayout myShareLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (myShareLayout != null) {
                i = R.id.tsid321_iv_personal_center_right_in;
                ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(view, i);
                if (arrowIcon != null) {
                    // The root is cast here, between lookups, so a root that is not a LinearLayout
                    // throws ClassCastException only after the first three ids were found. This
                    // step is not a lookup, so i keeps the previous id.
                    LinearLayout contentView = (LinearLayout) view;
                    i = R.id.tsid321_ll_about;
                    LinearLayout aboutLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (aboutLayout != null) {
                        i = R.id.tsid321_ll_feedback;
                        LinearLayout feedbackLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (feedbackLayout != null) {
                            i = R.id.tsid321_ll_settings;
                            LinearLayout settingsLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (settingsLayout != null) {
                                i = R.id.tsid321_personal_profile_photo;
                                CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
                                if (cardView != null) {
                                    i = R.id.tsid321_rl_personal_center;
                                    BaseAc321RelativeLayout profileLayout = (BaseAc321RelativeLayout) ViewBindings.findChildViewById(view, i);
                                    if (profileLayout != null) {
                                        i = R.id.tsid321_title;
                                        BaseAc321TextView titleView = (BaseAc321TextView) ViewBindings.findChildViewById(view, i);
                                        if (titleView != null) {
                                            i = R.id.tsid321_title_layout;
                                            BaseAc321RelativeLayout titleLayout = (BaseAc321RelativeLayout) ViewBindings.findChildViewById(view, i);
                                            if (titleLayout != null) {
                                                i = R.id.tsid321_tv_personal_center;
                                                BaseAc321TextView profileTextView = (BaseAc321TextView) ViewBindings.findChildViewById(view, i);
                                                if (profileTextView != null) {
                                                    // contentView is passed as both the rootView and the
                                                    // contentView argument, which is why the two fields
                                                    // end up holding the same object.
                                                    return new PersonalCenterBinding(contentView, permissionLayout, myShareLayout, arrowIcon, contentView, aboutLayout, feedbackLayout, settingsLayout, cardView, profileLayout, titleView, titleLayout, profileTextView);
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
        // i names the id whose lookup failed. For example, if tsid321_ll_about is absent, the walk
        // stops there and the message reports that id, even though the root cast just before it
        // succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PersonalCenterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PersonalCenterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false for attachToRoot makes the inflater return this layout's root rather than
        // viewGroup. addView below attaches it only when asked, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.lay_xmp321fragment_mine, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object as contentView.
        return this.rootView;
    }
}
