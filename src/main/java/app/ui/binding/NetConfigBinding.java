/*
 * Gives typed access to the views of the ac_net_config layout: a SwitchCompat swDhcp, a TextView
 * tvMac, five BaseAc321EditText fields (tvIp, tvMask, tvGateWay, tvDns, tvDns1), and a title bar
 * with back and setting buttons. inflate builds the tree, then bind resolves all eleven child
 * views by id one after another. bind stops at the first absent view and throws with its resource
 * name. A successful bind yields a binding whose twelve fields, root included, are set once and
 * never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321EditText;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * Binding class for R.layout.ac_net_config
 */
public final class NetConfigBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageButton backBtn;
    @NonNull
    public final Button settingBtn;
    @NonNull
    public final SwitchCompat swDhcp;
    /**
     * tvMac is a plain TextView, while tvIp, tvMask, tvGateWay, tvDns and tvDns1 are
     * BaseAc321EditText.
     */
    @NonNull
    public final TextView tvMac;
    @NonNull
    public final BaseAc321EditText tvDns;
    @NonNull
    public final BaseAc321EditText tvDns1;
    @NonNull
    public final BaseAc321EditText tvGateWay;
    @NonNull
    public final BaseAc321EditText tvIp;
    @NonNull
    public final BaseAc321EditText tvMask;
    @NonNull
    public final BaseAc321TextView title;
    @NonNull
    public final BaseAc321RelativeLayout titleLayout;

    /**
     * Parameter order differs from field order: swDhcp comes second, before backBtn, and tvMac
     * sits between tvIp and tvMask. Positional callers must follow this list. Five parameters
     * share the BaseAc321EditText type, so swapping two of them would still compile and silently
     * bind the wrong view.
     */
    public NetConfigBinding(@NonNull LinearLayout root,
                            @NonNull SwitchCompat swDhcp,
                            @NonNull ImageButton backBtn,
                            @NonNull Button settingBtn,
                            @NonNull BaseAc321TextView title,
                            @NonNull BaseAc321RelativeLayout titleLayout,
                            @NonNull BaseAc321EditText tvDns,
                            @NonNull BaseAc321EditText tvDns1,
                            @NonNull BaseAc321EditText tvGateWay,
                            @NonNull BaseAc321EditText tvIp,
                            @NonNull TextView tvMac,
                            @NonNull BaseAc321EditText tvMask) {
        this.root = root;
        this.backBtn = backBtn;
        this.settingBtn = settingBtn;
        this.swDhcp = swDhcp;
        this.tvMac = tvMac;
        this.tvDns = tvDns;
        this.tvDns1 = tvDns1;
        this.tvGateWay = tvGateWay;
        this.tvIp = tvIp;
        this.tvMask = tvMask;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static NetConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller must place getRoot() into a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NetConfigBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Always inflates with attach false so the returned view is the layout root bind expects.
        // The explicit addView then attaches it, and that step needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.ac_net_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NetConfigBinding bind(@NonNull View rootView) {
        // id holds the id of the view currently searched, so after any break it names the missing
        // one.
        int id;
        missingId:
        {
            // sw_dhcp is checked first, so a layout lacking both it and a later view reports
            // sw_dhcp.
            id = R.id.sw_dhcp;
            SwitchCompat swDhcp = ViewBindings.findChildViewById(rootView, id);
            if (swDhcp == null) {
                break missingId;
            }

            id = R.id.tsid321_back_btn;
            ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.tsid321_setting;
            // The local is named setting and reaches the settingBtn field through the
            // constructor's fourth parameter.
            Button setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) {
                break missingId;
            }

            id = R.id.tsid321_title;
            BaseAc321TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tsid321_title_layout;
            BaseAc321RelativeLayout tsid321TitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (tsid321TitleLayout == null) {
                break missingId;
            }

            id = R.id.tv_dns;
            BaseAc321EditText tvDns = ViewBindings.findChildViewById(rootView, id);
            if (tvDns == null) {
                break missingId;
            }

            id = R.id.tv_dns1;
            BaseAc321EditText tvDns1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDns1 == null) {
                break missingId;
            }

            id = R.id.tv_gate_way;
            BaseAc321EditText tvGateWay = ViewBindings.findChildViewById(rootView, id);
            if (tvGateWay == null) {
                break missingId;
            }

            id = R.id.tv_ip;
            BaseAc321EditText tvIp = ViewBindings.findChildViewById(rootView, id);
            if (tvIp == null) {
                break missingId;
            }

            id = R.id.tv_mac;
            TextView tvMac = ViewBindings.findChildViewById(rootView, id);
            if (tvMac == null) {
                break missingId;
            }

            id = R.id.tv_mask;
            BaseAc321EditText tvMask = ViewBindings.findChildViewById(rootView, id);
            if (tvMask == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, not the field order.
            // tsid321TitleLayout fills titleLayout, and the five edit texts and tvMac pass in
            // lookup order, which matches the constructor.
            return new NetConfigBinding(
                (LinearLayout) rootView, 
                swDhcp, 
                backBtn, 
                setting, 
                title, 
                tsid321TitleLayout, 
                tvDns, 
                tvDns1, 
                tvGateWay, 
                tvIp, 
                tvMac, 
                tvMask
            );
        }
        // The numeric id of the first absent view becomes its resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
