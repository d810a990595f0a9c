/*
 * Wraps the view tree of the lay_xmp321activity_qrset3 layout in an object whose final fields hold
 * the root and four child views, so callers get typed references instead of repeated ID lookups.
 * The flow is inflate, then bind, then the constructor: inflate builds the tree without attaching
 * it, and bind looks up each child ID under the root. If any lookup fails, bind throws with that
 * resource's name instead of returning a partly filled binding. Once built, the fields never
 * change.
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
 * QrSet界面的ViewBinding实现
 * 用于访问lay_xmp321activity_qrset3.xml布局中的视图元素
 */
public final class QrSetBinding2 implements ViewBinding {
    /**
     * Is the same object that bind received, cast to BaseAc321RelativeLayout, so the layout's top
     * element must be of that class.
     */
    @NonNull
    public final BaseAc321RelativeLayout rootLayout;

    /**
     * Child view looked up by ID tsid321_back_btn.
     */
    @NonNull
    public final ImageButton backButton;

    /**
     * Child view looked up by ID tsid321_gif_config_device.
     */
    @NonNull
    public final ImageView configDeviceImage;

    /**
     * Child view looked up by ID tsid321_title.
     */
    @NonNull
    public final BaseAc321TextView titleText;

    /**
     * Child view looked up by ID tsid321_title_layout.
     */
    @NonNull
    public final BaseAc321RelativeLayout titleLayout;

    public QrSetBinding2(
            @NonNull BaseAc321RelativeLayout rootLayout,
            @NonNull ImageButton backButton,
            @NonNull ImageView configDeviceImage,
            @NonNull BaseAc321TextView titleText,
            @NonNull BaseAc321RelativeLayout titleLayout
    ) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.configDeviceImage = configDeviceImage;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public BaseAc321RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Checks the IDs in the order below and stops at the first miss. For example, if the back
     * button exists but tsid321_gif_config_device does not, the exception names that resource and
     * the later two IDs are never searched.
     */
    @NonNull
    public static QrSetBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is not found.
        int id;
        missingId:
        {
            id = R.id.tsid321_back_btn;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tsid321_gif_config_device;
            ImageView configDeviceImage = ViewBindings.findChildViewById(rootView, id);
            if (configDeviceImage == null) {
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

            // Runs only after all four lookups succeeded; a root of another class fails here with
            // ClassCastException.
            return new QrSetBinding2((BaseAc321RelativeLayout) rootView, backButton, configDeviceImage, titleText, titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static QrSetBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrSetBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false so the inflated layout root comes back rather than the parent, while parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.lay_xmp321activity_qrset3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
