/*
 * Holds typed references to the widgets of the local device search screen, built from one inflated
 * layout. inflate creates the view tree and hands it to bind, which checks the seven required
 * children one after another through nested conditions before constructing the instance. If any is
 * missing, a single NullPointerException names the first absent ID. The object only holds the
 * references it was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for lay_xmp321activity_search_local_dev.xml
 */
public final class SearchLocalDevBinding implements ViewBinding {
    /**
     * The bound view itself, cast to LinearLayout only after all seven child lookups have
     * succeeded.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Button btnSearchAgain;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RecyclerView devRecyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final BaseAc321TextView titleText;
    @NonNull
    public final BaseAc321RelativeLayout titleLayout;
    @NonNull
    public final BaseAc321TextView noFoundText;

    /**
     * Assigns each argument to its field unchanged. The first argument becomes the root returned
     * by getRoot.
     */
    public SearchLocalDevBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearchAgain, @NonNull ImageButton backButton, @NonNull RecyclerView devRecyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull BaseAc321TextView titleText, @NonNull BaseAc321RelativeLayout titleLayout, @NonNull BaseAc321TextView noFoundText) {
        this.rootLayout = rootView;
        this.btnSearchAgain = btnSearchAgain;
        this.backButton = backButton;
        this.devRecyclerView = devRecyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
        this.noFoundText = noFoundText;
    }

    /** Returns the root view of this binding. */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchLocalDevBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchLocalDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never handed to the inflater; attachment happens only through the
        // addView call below, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.lay_xmp321activity_search_local_dev, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchLocalDevBinding bind(@NonNull View rootView) {
        int id = R.id.btn_search_again;
        Button btnSearchAgain = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnSearchAgain != null) {
            id = R.id.tsid321_back_btn;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = R.id.tsid321_rv_dev;
                RecyclerView devRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (devRecyclerView != null) {
                    id = R.id.tsid321_srl;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                    if (refreshLayout != null) {
                        id = R.id.tsid321_title;
                        BaseAc321TextView titleText = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = R.id.tsid321_title_layout;
                            BaseAc321RelativeLayout titleLayout = (BaseAc321RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (titleLayout != null) {
                                id = R.id.tsid321_tv_no_found;
                                BaseAc321TextView noFoundText = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, id);
                                if (noFoundText != null) {
                                    // The root is cast only here, so a root that is not a
                                    // LinearLayout fails with ClassCastException after all
                                    // children were found.
                                    return new SearchLocalDevBinding((LinearLayout) rootView, btnSearchAgain, backButton, devRecyclerView, refreshLayout, titleText, titleLayout, noFoundText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that lookup's ID. If
        // tsid321_srl is absent, for example, the chain stops at refreshLayout, the message names
        // that ID, and the title lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
