/*
 * Binds a layout made of a back button, a menu button, a title area, a channel row with its label
 * and seven Ac321VideoPlanTimeView instances held in numbered fields. inflate creates the view
 * tree from the layout resource and hands it to bind. bind looks up all thirteen children in order
 * and either returns a fully populated binding or throws with the name of the first id it could
 * not find. The numbered fields follow the ids ending _1 through _7, so code that walks
 * videoPlanTimeView1 to videoPlanTimeView7 depends on that mapping.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.Ac321VideoPlanTimeView;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class VideoPlanBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final LinearLayout channelLayout;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final BaseAc321TextView titleText;

    @NonNull
    public final BaseAc321RelativeLayout titleLayout;

    @NonNull
    public final BaseAc321TextView channelText;

    /**
     * The seven time view fields map one to one onto ids ending _1 to _7; bind assigns each from
     * its matching id, so videoPlanTimeView3 always holds the view whose id ends in _3.
     */
    @NonNull
    public final Ac321VideoPlanTimeView videoPlanTimeView1;

    @NonNull
    public final Ac321VideoPlanTimeView videoPlanTimeView2;

    @NonNull
    public final Ac321VideoPlanTimeView videoPlanTimeView3;

    @NonNull
    public final Ac321VideoPlanTimeView videoPlanTimeView4;

    @NonNull
    public final Ac321VideoPlanTimeView videoPlanTimeView5;

    @NonNull
    public final Ac321VideoPlanTimeView videoPlanTimeView6;

    @NonNull
    public final Ac321VideoPlanTimeView videoPlanTimeView7;

    /**
     * Takes the root plus the thirteen child views in the same order bind passes them. All seven
     * time views share one type, so swapping two of those arguments would compile but pair a field
     * with the wrong view.
     */
    public VideoPlanBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageButton backButton, @NonNull LinearLayout channelLayout,
            @NonNull ImageButton menuButton, @NonNull BaseAc321TextView titleText,
            @NonNull BaseAc321RelativeLayout titleLayout, @NonNull BaseAc321TextView channelText,
            @NonNull Ac321VideoPlanTimeView videoPlanTimeView1,
            @NonNull Ac321VideoPlanTimeView videoPlanTimeView2,
            @NonNull Ac321VideoPlanTimeView videoPlanTimeView3,
            @NonNull Ac321VideoPlanTimeView videoPlanTimeView4,
            @NonNull Ac321VideoPlanTimeView videoPlanTimeView5,
            @NonNull Ac321VideoPlanTimeView videoPlanTimeView6,
            @NonNull Ac321VideoPlanTimeView videoPlanTimeView7) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.channelLayout = channelLayout;
        this.menuButton = menuButton;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
        this.channelText = channelText;
        this.videoPlanTimeView1 = videoPlanTimeView1;
        this.videoPlanTimeView2 = videoPlanTimeView2;
        this.videoPlanTimeView3 = videoPlanTimeView3;
        this.videoPlanTimeView4 = videoPlanTimeView4;
        this.videoPlanTimeView5 = videoPlanTimeView5;
        this.videoPlanTimeView6 = videoPlanTimeView6;
        this.videoPlanTimeView7 = videoPlanTimeView7;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that rootView was cast to in bind.
        return rootLayout;
    }

    @NonNull
    public static VideoPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, leaving the returned root detached and
        // without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. attachToRoot stays false so the returned
        // view is the layout root, and addView attaches it when attachToParent is true, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.lay_xmp321activity_video_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlanBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first stores its id, so a break leaves id holding the one that failed.
        // Checks run from the back button down to the seventh time view, so a layout missing
        // several of these views reports only the earliest in this order.
        missingId: {
            id = R.id.tsid321_back_btn;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tsid321_ll_channel;
            LinearLayout channelLayout = ViewBindings.findChildViewById(rootView, id);
            if (channelLayout == null) {
                break missingId;
            }

            id = R.id.tsid321_menu_btn1;
            ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.tsid321_title;
            BaseAc321TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tsid321_title_layout;
            BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tsid321_tv_channel;
            BaseAc321TextView channelText = ViewBindings.findChildViewById(rootView, id);
            if (channelText == null) {
                break missingId;
            }

            // The seven time views are checked in ascending order; a layout missing only the
            // fourth fails with id set to the _4 id, after views 1 to 3 were found.
            id = R.id.tsid321_videoPlanTimeView_1;
            Ac321VideoPlanTimeView videoPlanTimeView1 = ViewBindings.findChildViewById(rootView, id);
            if (videoPlanTimeView1 == null) {
                break missingId;
            }

            id = R.id.tsid321_videoPlanTimeView_2;
            Ac321VideoPlanTimeView videoPlanTimeView2 = ViewBindings.findChildViewById(rootView, id);
            if (videoPlanTimeView2 == null) {
                break missingId;
            }

            id = R.id.tsid321_videoPlanTimeView_3;
            Ac321VideoPlanTimeView videoPlanTimeView3 = ViewBindings.findChildViewById(rootView, id);
            if (videoPlanTimeView3 == null) {
                break missingId;
            }

            id = R.id.tsid321_videoPlanTimeView_4;
            Ac321VideoPlanTimeView videoPlanTimeView4 = ViewBindings.findChildViewById(rootView, id);
            if (videoPlanTimeView4 == null) {
                break missingId;
            }

            id = R.id.tsid321_videoPlanTimeView_5;
            Ac321VideoPlanTimeView videoPlanTimeView5 = ViewBindings.findChildViewById(rootView, id);
            if (videoPlanTimeView5 == null) {
                break missingId;
            }

            id = R.id.tsid321_videoPlanTimeView_6;
            Ac321VideoPlanTimeView videoPlanTimeView6 = ViewBindings.findChildViewById(rootView, id);
            if (videoPlanTimeView6 == null) {
                break missingId;
            }

            id = R.id.tsid321_videoPlanTimeView_7;
            Ac321VideoPlanTimeView videoPlanTimeView7 = ViewBindings.findChildViewById(rootView, id);
            if (videoPlanTimeView7 == null) {
                break missingId;
            }

            // All thirteen children were found here; the cast to LinearLayout means a layout whose
            // root is another type throws ClassCastException instead of the NullPointerException
            // below.
            return new VideoPlanBinding((LinearLayout) rootView, backButton, channelLayout,
                    menuButton, titleText, titleLayout, channelText, videoPlanTimeView1,
                    videoPlanTimeView2, videoPlanTimeView3, videoPlanTimeView4, videoPlanTimeView5,
                    videoPlanTimeView6, videoPlanTimeView7);
        }
        // Resolves the failing id to its full resource name, so the exception message identifies
        // the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
