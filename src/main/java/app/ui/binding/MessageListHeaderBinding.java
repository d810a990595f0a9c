/*
 * Inflates or wraps the message-list header layout and exposes its LinearLayout root, a
 * filter-area LinearLayout and three filter text views for alarm, device and time. inflate loads
 * R.layout.lay_xmp321item_message_listview_header_layout, optionally attaches it, and passes the
 * root to bind. bind resolves the four children in a fixed order and throws a NullPointerException
 * naming the first missing id; otherwise it builds a binding whose final fields keep pointing at
 * those views.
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

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * Binding 可以很容易地引用布局中的视图，而无需使用 findViewById
 */
public final class MessageListHeaderBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    /**
     * Bound from R.id.tsid321_ll_filte_area; the field name and the id spelling differ, so search
     * by the id when matching this to the layout.
     */
    @NonNull
    public final LinearLayout filterAreaLayout;
    @NonNull
    public final BaseAc321TextView alarmFilterView;
    @NonNull
    public final BaseAc321TextView deviceFilterView;
    @NonNull
    public final BaseAc321TextView timeFilterView;

    /**
     * Stores the given views without checks; bind guarantees they are non-null before calling it.
     */
    public MessageListHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout filterAreaLayout,
            @NonNull BaseAc321TextView alarmFilterView, @NonNull BaseAc321TextView deviceFilterView,
            @NonNull BaseAc321TextView timeFilterView) {
        this.rootView = rootView;
        this.filterAreaLayout = filterAreaLayout;
        this.alarmFilterView = alarmFilterView;
        this.deviceFilterView = deviceFilterView;
        this.timeFilterView = timeFilterView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone, with no parent for layout params and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached; attachment is decided solely by the branch below.
        View root = inflater.inflate(R.layout.lay_xmp321item_message_listview_header_layout, parent, false);
        // If true, parent must not be null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageListHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // The filter area is looked up first, then alarm, device and time, and id is set before
        // each lookup, so after a break id names the first view in that order that is absent.
        missingId: {
            id = R.id.tsid321_ll_filte_area;
            LinearLayout filterAreaLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterAreaLayout == null) {
                break missingId;
            }

            id = R.id.tsid321_tv_filte_alarm;
            BaseAc321TextView alarmFilterView = ViewBindings.findChildViewById(rootView, id);
            if (alarmFilterView == null) {
                break missingId;
            }

            id = R.id.tsid321_tv_filte_device;
            BaseAc321TextView deviceFilterView = ViewBindings.findChildViewById(rootView, id);
            if (deviceFilterView == null) {
                break missingId;
            }

            id = R.id.tsid321_tv_filte_time;
            BaseAc321TextView timeFilterView = ViewBindings.findChildViewById(rootView, id);
            if (timeFilterView == null) {
                break missingId;
            }

            // Only reached when all four children exist; the cast requires the inflated root to be
            // a LinearLayout.
            return new MessageListHeaderBinding((LinearLayout) rootView, filterAreaLayout, alarmFilterView,
                    deviceFilterView, timeFilterView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the missing id, not its integer value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
