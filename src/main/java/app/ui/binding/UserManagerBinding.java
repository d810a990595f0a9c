/*
 * Binds the lay_xmp321activity_user_manager layout, whose root is a BaseAc321RelativeLayout. The
 * root holds a title bar with a back button, two LinearLayout rows, a logout Button and a view
 * under R.id.line. bind resolves each piece by id, wraps the R.id.line view in its own
 * LongLineBinding, and throws naming the first id it cannot find. The root object is stored twice,
 * as root and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * Binding class for R.layout.lay_xmp321activity_user_manager
 */
public final class UserManagerBinding implements ViewBinding {

    @NonNull
    public final BaseAc321RelativeLayout root;
    /**
     * container and root refer to the same object; bind fills both from the view it is given.
     */
    @NonNull
    public final BaseAc321RelativeLayout container;
    @NonNull
    public final ImageButton backBtn;
    @NonNull
    public final Button btnLogout;
    @NonNull
    public final LinearLayout llDeleteAccount;
    @NonNull
    public final LinearLayout llModifyPsw;
    @NonNull
    public final BaseAc321TextView title;
    @NonNull
    public final BaseAc321RelativeLayout titleLayout;
    /**
     * A nested binding built from the view found under R.id.line, not a View itself.
     */
    @NonNull
    public final LongLineBinding lineView;

    /**
     * lineView comes second and container fifth, unlike the field order. Both root and container
     * receive the same view when called from bind.
     */
    public UserManagerBinding(@NonNull BaseAc321RelativeLayout root,
                              @NonNull LongLineBinding lineView,
                              @NonNull ImageButton backBtn,
                              @NonNull Button btnLogout,
                              @NonNull BaseAc321RelativeLayout container,
                              @NonNull LinearLayout llDeleteAccount,
                              @NonNull LinearLayout llModifyPsw,
                              @NonNull BaseAc321TextView title,
                              @NonNull BaseAc321RelativeLayout titleLayout) {
        this.root = root;
        this.container = container;
        this.backBtn = backBtn;
        this.btnLogout = btnLogout;
        this.llDeleteAccount = llDeleteAccount;
        this.llModifyPsw = llModifyPsw;
        this.title = title;
        this.titleLayout = titleLayout;
        this.lineView = lineView;
    }

    @Override
    @NonNull
    public BaseAc321RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserManagerBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The root is inflated unattached so that bind gets the layout root. addView attaches it
        // only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.lay_xmp321activity_user_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserManagerBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being searched, so a break leaves it naming the missing view.
        // R.id.line is checked first and is reported if it is absent along with later views.
        missingId:
        {
            id = R.id.line;
            View lineViewRoot = ViewBindings.findChildViewById(rootView, id);
            if (lineViewRoot == null) {
                break missingId;
            }
            // Any exception thrown by LongLineBinding.bind is not caught here, so it leaves this
            // method directly instead of producing the message below.
            LongLineBinding lineView = LongLineBinding.bind(lineViewRoot);

            id = R.id.tsid321_back_btn;
            ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.tsid321_btn_logout;
            Button btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            // No lookup is done for container, because the root view itself is used and id stays
            // unchanged. The cast throws ClassCastException if the root is not a
            // BaseAc321RelativeLayout.
            BaseAc321RelativeLayout container = (BaseAc321RelativeLayout) rootView;

            id = R.id.tsid321_ll_delete_account;
            LinearLayout llDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (llDeleteAccount == null) {
                break missingId;
            }

            id = R.id.tsid321_ll_modify_psw;
            LinearLayout llModifyPsw = ViewBindings.findChildViewById(rootView, id);
            if (llModifyPsw == null) {
                break missingId;
            }

            id = R.id.tsid321_title;
            BaseAc321TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tsid321_title_layout;
            BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // Arguments are positional in the constructor's order. rootView is cast again for
            // root, so root and container end up as the same instance.
            return new UserManagerBinding(
                (BaseAc321RelativeLayout) rootView, 
                lineView, 
                backBtn, 
                btnLogout, 
                container, 
                llDeleteAccount, 
                llModifyPsw, 
                title, 
                titleLayout
            );
        }
        // The last id searched, the absent one, is resolved to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
