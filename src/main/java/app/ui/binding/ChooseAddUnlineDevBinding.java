/*
 * Holds typed references to the eleven child views of the lay_xmp321activity_choose_add_unline_dev
 * layout, plus its LinearLayout root. Callers either use one of the two inflate methods, which
 * build the view tree and hand it to bind, or call bind on a tree already inflated. bind looks up
 * each view by id in a fixed order and builds the object only once every view is found. Otherwise
 * it throws, naming the first absent id. All fields are final, so a binding keeps referring to the
 * views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class ChooseAddUnlineDevBinding
implements ViewBinding {
    @NonNull
    public final BaseAc321RelativeLayout titleLayout;
    @NonNull
    public final ConstraintLayout addLineDevLayout;
    @NonNull
    public final BaseAc321TextView titleText;
    /**
     * Top view of the layout. bind casts rootView to LinearLayout, so a layout whose outermost
     * element is another type fails with ClassCastException there, not here.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView arrowImg;
    @NonNull
    public final ImageView nextImg;
    /**
     * Bound from id tsid321_AP_connect. In the same way, addLineDevLayout and qrSetNetLayout come
     * from tsid321_add_line_dev and tsid321_qr_set_net.
     */
    @NonNull
    public final ConstraintLayout apConnectLayout;
    @NonNull
    public final ImageButton backBtn;
    @NonNull
    public final ImageView image3;
    @NonNull
    public final ImageView image4;
    @NonNull
    public final ImageView image5;
    @NonNull
    public final ConstraintLayout qrSetNetLayout;

    public ChooseAddUnlineDevBinding(@NonNull LinearLayout root, @NonNull ImageView arrowImg, @NonNull ImageView nextImg, @NonNull ConstraintLayout apConnectLayout, @NonNull ConstraintLayout addLineDevLayout, @NonNull ImageButton backBtn, @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView image5, @NonNull ConstraintLayout qrSetNetLayout, @NonNull BaseAc321TextView titleText, @NonNull BaseAc321RelativeLayout titleLayout) {
        this.root = root;
        this.arrowImg = arrowImg;
        this.nextImg = nextImg;
        this.apConnectLayout = apConnectLayout;
        this.addLineDevLayout = addLineDevLayout;
        this.backBtn = backBtn;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.qrSetNetLayout = qrSetNetLayout;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static ChooseAddUnlineDevBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build layout params from, so the root's
        // layout_ attributes in the XML are not applied until it is added to a container.
        return ChooseAddUnlineDevBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseAddUnlineDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root gets matching layout params, but always passes false for
        // attaching. With true the inflater would return the parent rather than the new root, and
        // bind needs the root.
        View root = inflater.inflate(R.layout.lay_xmp321activity_choose_add_unline_dev, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return ChooseAddUnlineDevBinding.bind(root);
    }

    @NonNull
    public static ChooseAddUnlineDevBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be named
        int id = R.id.img_arrow;
        // Each lookup runs only after the previous one succeeded, and a failure falls straight
        // through to the throw with id still set to the missing view. For example, if img_arrow is
        // found but img_next is not, id is R.id.img_next and the message names it.
        ImageView arrowImg = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (arrowImg != null) {
            id = R.id.img_next;
            ImageView nextImg = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (nextImg != null) {
                id = R.id.tsid321_AP_connect;
                ConstraintLayout apConnectLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                if (apConnectLayout != null) {
                    id = R.id.tsid321_add_line_dev;
                    ConstraintLayout addLineDevLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                    if (addLineDevLayout != null) {
                        id = R.id.tsid321_back_btn;
                        ImageButton backBtn = (ImageButton)ViewBindings.findChildViewById(rootView, id);
                        if (backBtn != null) {
                            id = R.id.tsid321_imageView3;
                            ImageView image3 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                            if (image3 != null) {
                                id = R.id.tsid321_imageView4;
                                ImageView image4 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                if (image4 != null) {
                                    id = R.id.tsid321_imageView5;
                                    ImageView image5 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                    if (image5 != null) {
                                        id = R.id.tsid321_qr_set_net;
                                        ConstraintLayout qrSetNetLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                        if (qrSetNetLayout != null) {
                                            id = R.id.tsid321_title;
                                            BaseAc321TextView titleText = (BaseAc321TextView)ViewBindings.findChildViewById(rootView, id);
                                            if (titleText != null) {
                                                id = R.id.tsid321_title_layout;
                                                BaseAc321RelativeLayout titleLayout = (BaseAc321RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                if (titleLayout != null) {
                                                    // Reached only when all eleven lookups returned
                                                    // non-null views.
                                                    ChooseAddUnlineDevBinding chooseAddUnlineDevBinding = new ChooseAddUnlineDevBinding((LinearLayout)rootView, arrowImg, nextImg, apConnectLayout, addLineDevLayout, backBtn, image3, image4, image5, qrSetNetLayout, titleText, titleLayout);
                                                    return chooseAddUnlineDevBinding;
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
        // Turns the numeric id back into its full resource name, in package:type/entry form, for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The return type is narrowed from ViewBinding's View to LinearLayout, so callers get the
        // concrete class without a cast.
        return this.root;
    }
}
