/*
 * Inflates or wraps the dev-prepare layout and exposes its root and eight required child views as
 * final fields. The inflate methods inflate R.layout.lay_xmp321activity_dev_prepare, optionally
 * add it to a parent, and hand the root to bind; callers that already have the view tree call bind
 * directly. bind looks up each child by id in a fixed order and builds the binding only when every
 * one is found, otherwise it throws a NullPointerException naming the first missing id. The fields
 * are set once in the constructor, so an instance stays tied to the view tree it was bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * Binding 可以很容易地引用布局中的视图，而无需使用 findViewById
 */
public final class DevPrepareBinding implements ViewBinding {

    /**
     * The same object that was passed to bind, cast to BaseAc321RelativeLayout; getRoot returns it
     * unchanged.
     */
    @NonNull
    public final BaseAc321RelativeLayout rootView;
    @NonNull
    public final ImageView prepareImage;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final BaseAc321TextView titleView;
    @NonNull
    public final BaseAc321RelativeLayout titleLayout;
    @NonNull
    public final BaseAc321TextView currentWifiView;
    @NonNull
    public final BaseAc321TextView listenFailView;
    @NonNull
    public final BaseAc321TextView nextView;
    @NonNull
    public final BaseAc321TextView connectNetTipsView;

    /**
     * Stores the views exactly as given and checks nothing; bind is the path that verifies each
     * view exists before calling this.
     */
    public DevPrepareBinding(@NonNull BaseAc321RelativeLayout rootView, @NonNull ImageView prepareImage,
            @NonNull ImageButton backButton, @NonNull BaseAc321TextView titleView,
            @NonNull BaseAc321RelativeLayout titleLayout, @NonNull BaseAc321TextView currentWifiView,
            @NonNull BaseAc321TextView listenFailView, @NonNull BaseAc321TextView nextView,
            @NonNull BaseAc321TextView connectNetTipsView) {
        this.rootView = rootView;
        this.prepareImage = prepareImage;
        this.backButton = backButton;
        this.titleView = titleView;
        this.titleLayout = titleLayout;
        this.currentWifiView = currentWifiView;
        this.listenFailView = listenFailView;
        this.nextView = nextView;
        this.connectNetTipsView = connectNetTipsView;
    }

    @Override
    @NonNull
    public BaseAc321RelativeLayout getRoot() {
        // Returns the field declared with the narrower BaseAc321RelativeLayout type, so callers
        // get it without casting.
        return rootView;
    }

    @NonNull
    public static DevPrepareBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the root is inflated standalone, with no layout
        // params taken from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevPrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told never to attach, even when attaching is requested, so a non-null
        // parent only supplies layout params here and the explicit addView below performs the
        // attach.
        View root = inflater.inflate(R.layout.lay_xmp321activity_dev_prepare, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DevPrepareBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the view that was not
        // found. If both img_prepare and tsid321_title are absent, only img_prepare is reported,
        // because the checks run in this order and stop at the first failure.
        missingId: {
            id = R.id.img_prepare;
            ImageView prepareImage = ViewBindings.findChildViewById(rootView, id);
            if (prepareImage == null) {
                break missingId;
            }

            id = R.id.tsid321_back_btn;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tsid321_title;
            BaseAc321TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tsid321_title_layout;
            BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tsid321_tv_current_wifi;
            BaseAc321TextView currentWifiView = ViewBindings.findChildViewById(rootView, id);
            if (currentWifiView == null) {
                break missingId;
            }

            id = R.id.tsid321_tv_listen_fail;
            BaseAc321TextView listenFailView = ViewBindings.findChildViewById(rootView, id);
            if (listenFailView == null) {
                break missingId;
            }

            id = R.id.tsid321_tv_next;
            BaseAc321TextView nextView = ViewBindings.findChildViewById(rootView, id);
            if (nextView == null) {
                break missingId;
            }

            id = R.id.tv_connect_net_tips;
            BaseAc321TextView connectNetTipsView = ViewBindings.findChildViewById(rootView, id);
            if (connectNetTipsView == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeeded; the cast throws ClassCastException
            // if rootView is not a BaseAc321RelativeLayout.
            return new DevPrepareBinding((BaseAc321RelativeLayout) rootView, prepareImage, backButton, titleView,
                    titleLayout, currentWifiView, listenFailView, nextView, connectNetTipsView);
        }
        // Converts the numeric id left by the break into its resource name, so the exception
        // message names the missing view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
