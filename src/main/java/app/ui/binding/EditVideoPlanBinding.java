/*
 * Binds the seventeen views of the lay_xmp321activity_edit_video_plan layout, its LinearLayout
 * root and sixteen children, to final fields. The inflate overloads build the layout and pass the
 * root to bind. bind looks up every child by id in the order its code lists them and only then
 * calls the constructor, so a successfully returned binding never has a missing view. If any
 * lookup fails, it throws a NullPointerException naming that resource. Nothing is wired up here:
 * listeners, adapters and checked states are left to whoever holds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditVideoPlanBinding implements ViewBinding {
    /**
     * The root cast from the inflated view; it is the object getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton tsid321BackBtn;

    @NonNull
    public final LinearLayout tsid321LlCopy;

    @NonNull
    public final LinearLayout tsid321LlMainStreamConfiguration;

    @NonNull
    public final LinearLayout tsid321LlSubStreamConfiguration;

    @NonNull
    public final LinearLayout tsid321LlWeek;

    @NonNull
    public final Button tsid321MenuBtn1;

    /**
     * Each RadioButton is held on its own; which of the six check and uncheck one another follows
     * from where they sit in the layout, not from this class.
     */
    @NonNull
    public final RadioButton tsid321RbCloseMain;

    @NonNull
    public final RadioButton tsid321RbCloseSub;

    @NonNull
    public final RadioButton tsid321RbConfigureVideoMain;

    @NonNull
    public final RadioButton tsid321RbConfigureVideoSub;

    @NonNull
    public final RadioButton tsid321RbManualVideoMain;

    @NonNull
    public final RadioButton tsid321RbManualVideoSub;

    /**
     * Bound like any other child; nothing in this class sets an adapter or layout manager, so the
     * list shows no items until the caller supplies them.
     */
    @NonNull
    public final RecyclerView tsid321Recycler;

    @NonNull
    public final BaseAc321TextView tsid321Title;

    @NonNull
    public final BaseAc321RelativeLayout tsid321TitleLayout;

    @NonNull
    public final BaseAc321TextView tsid321TvWeek;

    /**
     * Takes its arguments by position in field order, and the types repeat (four child
     * LinearLayouts, six RadioButtons, two BaseAc321TextViews), so swapping two same-typed
     * arguments still compiles but binds the wrong views; bind is the one caller here and passes
     * them in matching order.
     */
    public EditVideoPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageButton tsid321BackBtn,
                                @NonNull LinearLayout tsid321LlCopy,
                                @NonNull LinearLayout tsid321LlMainStreamConfiguration,
                                @NonNull LinearLayout tsid321LlSubStreamConfiguration,
                                @NonNull LinearLayout tsid321LlWeek, @NonNull Button tsid321MenuBtn1,
                                @NonNull RadioButton tsid321RbCloseMain, @NonNull RadioButton tsid321RbCloseSub,
                                @NonNull RadioButton tsid321RbConfigureVideoMain,
                                @NonNull RadioButton tsid321RbConfigureVideoSub,
                                @NonNull RadioButton tsid321RbManualVideoMain,
                                @NonNull RadioButton tsid321RbManualVideoSub, @NonNull RecyclerView tsid321Recycler,
                                @NonNull BaseAc321TextView tsid321Title,
                                @NonNull BaseAc321RelativeLayout tsid321TitleLayout,
                                @NonNull BaseAc321TextView tsid321TvWeek) {
        this.rootView = rootView;
        this.tsid321BackBtn = tsid321BackBtn;
        this.tsid321LlCopy = tsid321LlCopy;
        this.tsid321LlMainStreamConfiguration = tsid321LlMainStreamConfiguration;
        this.tsid321LlSubStreamConfiguration = tsid321LlSubStreamConfiguration;
        this.tsid321LlWeek = tsid321LlWeek;
        this.tsid321MenuBtn1 = tsid321MenuBtn1;
        this.tsid321RbCloseMain = tsid321RbCloseMain;
        this.tsid321RbCloseSub = tsid321RbCloseSub;
        this.tsid321RbConfigureVideoMain = tsid321RbConfigureVideoMain;
        this.tsid321RbConfigureVideoSub = tsid321RbConfigureVideoSub;
        this.tsid321RbManualVideoMain = tsid321RbManualVideoMain;
        this.tsid321RbManualVideoSub = tsid321RbManualVideoSub;
        this.tsid321Recycler = tsid321Recycler;
        this.tsid321Title = tsid321Title;
        this.tsid321TitleLayout = tsid321TitleLayout;
        this.tsid321TvWeek = tsid321TvWeek;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, leaving the root without container layout
     * parameters.
     */
    @NonNull
    public static EditVideoPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditVideoPlanBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout parameters from parent
        // when one is given, and the addView below then does the actual attaching.
        View root = inflater.inflate(R.layout.lay_xmp321activity_edit_video_plan, parent, false);
        // Calling this overload with attachToParent true and a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child's lookup assigns id before it runs, so the error path below always reports the id
     * of the failing lookup rather than one left over from an earlier step.
     */
    @NonNull
    public static EditVideoPlanBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // The labelled block lets every failed lookup leave with a single break, skipping the
        // return and falling through to the shared error path.
        missingId: {
            id = R.id.tsid321_back_btn;
            ImageButton tsid321BackBtn = ViewBindings.findChildViewById(rootView, id);
            if (tsid321BackBtn == null) {
                break missingId;
            }

            id = R.id.tsid321_ll_copy;
            LinearLayout tsid321LlCopy = ViewBindings.findChildViewById(rootView, id);
            if (tsid321LlCopy == null) {
                break missingId;
            }

            id = R.id.tsid321_ll_main_stream_configuration;
            LinearLayout tsid321LlMainStreamConfiguration = ViewBindings.findChildViewById(rootView, id);
            if (tsid321LlMainStreamConfiguration == null) {
                break missingId;
            }

            id = R.id.tsid321_ll_sub_stream_configuration;
            LinearLayout tsid321LlSubStreamConfiguration = ViewBindings.findChildViewById(rootView, id);
            if (tsid321LlSubStreamConfiguration == null) {
                break missingId;
            }

            id = R.id.tsid321_ll_week;
            LinearLayout tsid321LlWeek = ViewBindings.findChildViewById(rootView, id);
            if (tsid321LlWeek == null) {
                break missingId;
            }

            id = R.id.tsid321_menu_btn1;
            Button tsid321MenuBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (tsid321MenuBtn1 == null) {
                break missingId;
            }

            id = R.id.tsid321_rb_close_main;
            RadioButton tsid321RbCloseMain = ViewBindings.findChildViewById(rootView, id);
            if (tsid321RbCloseMain == null) {
                break missingId;
            }

            id = R.id.tsid321_rb_close_sub;
            RadioButton tsid321RbCloseSub = ViewBindings.findChildViewById(rootView, id);
            if (tsid321RbCloseSub == null) {
                break missingId;
            }

            id = R.id.tsid321_rb_configure_video_main;
            RadioButton tsid321RbConfigureVideoMain = ViewBindings.findChildViewById(rootView, id);
            if (tsid321RbConfigureVideoMain == null) {
                break missingId;
            }

            id = R.id.tsid321_rb_configure_video_sub;
            RadioButton tsid321RbConfigureVideoSub = ViewBindings.findChildViewById(rootView, id);
            if (tsid321RbConfigureVideoSub == null) {
                break missingId;
            }

            id = R.id.tsid321_rb_manual_video_main;
            RadioButton tsid321RbManualVideoMain = ViewBindings.findChildViewById(rootView, id);
            if (tsid321RbManualVideoMain == null) {
                break missingId;
            }

            id = R.id.tsid321_rb_manual_video_sub;
            RadioButton tsid321RbManualVideoSub = ViewBindings.findChildViewById(rootView, id);
            if (tsid321RbManualVideoSub == null) {
                break missingId;
            }

            // Lookup order, not layout order, decides which id is reported: if both
            // tsid321_recycler and tsid321_title are absent, only tsid321_recycler is named, since
            // the break happens before tsid321_title is tried.
            id = R.id.tsid321_recycler;
            RecyclerView tsid321Recycler = ViewBindings.findChildViewById(rootView, id);
            if (tsid321Recycler == null) {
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

            id = R.id.tsid321_tv_week;
            BaseAc321TextView tsid321TvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tsid321TvWeek == null) {
                break missingId;
            }

            // Runs only when all sixteen lookups returned a view; the cast throws
            // ClassCastException when the root passed to bind is not a LinearLayout.
            return new EditVideoPlanBinding((LinearLayout) rootView, tsid321BackBtn,
                    tsid321LlCopy, tsid321LlMainStreamConfiguration,
                    tsid321LlSubStreamConfiguration, tsid321LlWeek, tsid321MenuBtn1,
                    tsid321RbCloseMain, tsid321RbCloseSub, tsid321RbConfigureVideoMain,
                    tsid321RbConfigureVideoSub, tsid321RbManualVideoMain, tsid321RbManualVideoSub,
                    tsid321Recycler, tsid321Title, tsid321TitleLayout, tsid321TvWeek);
        }
        // getResourceName turns the numeric id into its full name, for example
        // package:id/tsid321_ll_week, so the message can be traced to an entry in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
