/*
 * Binds the ac_close_screen_settings layout: a LinearLayout root holding a ListView, a back
 * button, and a title text inside a title layout. The inflate methods create the view tree and
 * delegate to bind. bind looks up the four child views in turn and returns a binding only when all
 * of them exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class CloseScreenSettingsBinding
implements ViewBinding {
    @NonNull
    public final BaseAc321RelativeLayout titleLayout;
    @NonNull
    public final BaseAc321TextView titleText;
    @NonNull
    public final ImageButton backBtn;
    /**
     * Bound from the id listView. It is the first lookup in bind, so a layout lacking it is
     * reported before any other missing view.
     */
    @NonNull
    public final ListView listView;
    @NonNull
    public final LinearLayout root;

    public CloseScreenSettingsBinding(@NonNull LinearLayout root, @NonNull ListView listView, @NonNull ImageButton backBtn, @NonNull BaseAc321TextView titleText, @NonNull BaseAc321RelativeLayout titleLayout) {
        this.root = root;
        this.listView = listView;
        this.backBtn = backBtn;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static CloseScreenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return CloseScreenSettingsBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static CloseScreenSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root itself. Attaching,
        // when asked for, is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.ac_close_screen_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return CloseScreenSettingsBinding.bind(root);
    }

    @NonNull
    public static CloseScreenSettingsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be named
        int id = R.id.listView;
        // If this lookup fails, id still holds R.id.listView when control reaches the throw.
        ListView listView = (ListView)ViewBindings.findChildViewById(rootView, id);
        if (listView != null) {
            id = R.id.tsid321_back_btn;
            ImageButton backBtn = (ImageButton)ViewBindings.findChildViewById(rootView, id);
            if (backBtn != null) {
                id = R.id.tsid321_title;
                BaseAc321TextView titleText = (BaseAc321TextView)ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.tsid321_title_layout;
                    BaseAc321RelativeLayout titleLayout = (BaseAc321RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                    if (titleLayout != null) {
                        // The cast assumes the layout's outermost element is a LinearLayout; any
                        // other root type raises ClassCastException.
                        CloseScreenSettingsBinding closeScreenSettingsBinding = new CloseScreenSettingsBinding((LinearLayout)rootView, listView, backBtn, titleText, titleLayout);
                        return closeScreenSettingsBinding;
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
