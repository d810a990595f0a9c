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

import d.l0_2;
import d.n0_2;
import s4.b_2;
import s4.c_2;

/**
 * Binding class for lay_xmp321activity_search_local_dev.xml
 */
public final class SearchLocalDevBinding implements b_2 {
    @l0_2
    public final LinearLayout rootLayout;
    @l0_2
    public final Button btnSearchAgain;
    @l0_2
    public final ImageButton backButton;
    @l0_2
    public final RecyclerView devRecyclerView;
    @l0_2
    public final SwipeRefreshLayout refreshLayout;
    @l0_2
    public final BaseAc321TextView titleText;
    @l0_2
    public final BaseAc321RelativeLayout titleLayout;
    @l0_2
    public final BaseAc321TextView noFoundText;

    public SearchLocalDevBinding(@l0_2 LinearLayout rootView, @l0_2 Button btnSearchAgain, @l0_2 ImageButton backButton, @l0_2 RecyclerView devRecyclerView, @l0_2 SwipeRefreshLayout refreshLayout, @l0_2 BaseAc321TextView titleText, @l0_2 BaseAc321RelativeLayout titleLayout, @l0_2 BaseAc321TextView noFoundText) {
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
    @l0_2
    public LinearLayout a() {
        return rootLayout;
    }

    @l0_2
    public static SearchLocalDevBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static SearchLocalDevBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the
        // layout's own root rather than the parent, while the parent still supplies its layout
        // params.
        View root = inflater.inflate(R.layout.lay_xmp321activity_search_local_dev, parent, false);
        // Parent must be non-null when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every listed child is required, and the first one whose lookup yields null ends binding with
     * a NullPointerException.
     */
    @l0_2
    public static SearchLocalDevBinding bind(@l0_2 View rootView) {
        // The id variable is reassigned before each lookup, so the exception at the end reports
        // the ID of the view that was missing.
        int id = R.id.btn_search_again;
        Button btnSearchAgain = (Button) c_2.a(rootView, id);
        if (btnSearchAgain != null) {
            id = R.id.tsid321_back_btn;
            ImageButton backButton = (ImageButton) c_2.a(rootView, id);
            if (backButton != null) {
                id = R.id.tsid321_rv_dev;
                RecyclerView devRecyclerView = (RecyclerView) c_2.a(rootView, id);
                if (devRecyclerView != null) {
                    id = R.id.tsid321_srl;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) c_2.a(rootView, id);
                    if (refreshLayout != null) {
                        id = R.id.tsid321_title;
                        BaseAc321TextView titleText = (BaseAc321TextView) c_2.a(rootView, id);
                        if (titleText != null) {
                            id = R.id.tsid321_title_layout;
                            BaseAc321RelativeLayout titleLayout = (BaseAc321RelativeLayout) c_2.a(rootView, id);
                            if (titleLayout != null) {
                                id = R.id.tsid321_tv_no_found;
                                BaseAc321TextView noFoundText = (BaseAc321TextView) c_2.a(rootView, id);
                                if (noFoundText != null) {
                                    // The root must be a LinearLayout. Any other root type throws
                                    // ClassCastException here, but only after all seven children
                                    // were found.
                                    return new SearchLocalDevBinding((LinearLayout) rootView, btnSearchAgain, backButton, devRecyclerView, refreshLayout, titleText, titleLayout, noFoundText);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
