/*
 * Binds the item_wifi_list layout: a ConstraintLayout root with two ImageViews, ivRssi and
 * ivSelect, and a BaseAc321TextView tvWifiSsid. inflate creates the tree and passes it to bind.
 * bind resolves the three children by id, uses the root as container, and throws with the name of
 * the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * Binding class for R.layout.item_wifi_list
 */
public final class WifiListItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    /**
     * The same instance as root; bind fills both from the passed view.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView ivRssi;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final BaseAc321TextView tvWifiSsid;

    /**
     * container is fourth, after the two images. ivRssi and ivSelect share a type, so swapping
     * them would compile but bind the wrong image.
     */
    public WifiListItemBinding(@NonNull ConstraintLayout root,
                               @NonNull ImageView ivRssi,
                               @NonNull ImageView ivSelect,
                               @NonNull ConstraintLayout container,
                               @NonNull BaseAc321TextView tvWifiSsid) {
        this.root = root;
        this.container = container;
        this.ivRssi = ivRssi;
        this.ivSelect = ivSelect;
        this.tvWifiSsid = tvWifiSsid;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller places getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflation never attaches. addView does so on request, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_wifi_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WifiListItemBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the id being searched, so a break leaves it naming the absent view. With
        // iv_rssi and tv_wifi_ssid both missing, iv_rssi is reported.
        missingId:
        {
            id = R.id.iv_rssi;
            ImageView ivRssi = ViewBindings.findChildViewById(rootView, id);
            if (ivRssi == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            // The root itself is the container, so no id is searched. The cast requires a
            // ConstraintLayout root.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.tv_wifi_ssid;
            BaseAc321TextView tvWifiSsid = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiSsid == null) {
                break missingId;
            }

            return new WifiListItemBinding(
                (ConstraintLayout) rootView, 
                ivRssi, 
                ivSelect, 
                container, 
                tvWifiSsid
            );
        }
        // Resolves the missing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
