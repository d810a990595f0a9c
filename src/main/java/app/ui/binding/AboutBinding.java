/*
 * Wraps the lay_xmp321activity_about layout and keeps direct references to its root LinearLayout
 * and seven child views, so callers need no repeated id lookups. Both inflate overloads end in
 * bind, which finds each child by id in a fixed order. bind either returns a fully filled binding
 * or throws, naming the first id it could not find. The binding holds nothing but these final
 * references, so one instance stays tied to the view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AboutBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind gets it by casting the inflated root, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final BaseAc321TextView server;

  @NonNull
  public final BaseAc321TextView title;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  @NonNull
  public final BaseAc321TextView tvShowPro;

  @NonNull
  public final BaseAc321TextView tvUpdate;

  @NonNull
  public final BaseAc321TextView version;

  /**
   * Only stores references; inflate and bind call it after every view has been found in the same
   * tree.
   */
  public AboutBinding(@NonNull LinearLayout root, @NonNull ImageButton backButton,
      @NonNull BaseAc321TextView server, @NonNull BaseAc321TextView title,
      @NonNull BaseAc321RelativeLayout titleLayout, @NonNull BaseAc321TextView tvShowPro,
      @NonNull BaseAc321TextView tvUpdate, @NonNull BaseAc321TextView version) {
    this.root = root;
    this.backButton = backButton;
    this.server = server;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tvShowPro = tvShowPro;
    this.tvUpdate = tvUpdate;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied to the inflated root and it is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added below instead, so when
    // attachToParent is true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.lay_xmp321activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tsid321_back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid321_server;
      BaseAc321TextView server = ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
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

      id = R.id.tsid321_tv_showpro;
      BaseAc321TextView tvShowPro = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPro == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_update;
      BaseAc321TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tsid321_version;
      BaseAc321TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new AboutBinding((LinearLayout) rootView, backButton, server, title, titleLayout,
          tvShowPro, tvUpdate, version);
    }
    // Only the first missing id is reported, because the labeled block is left at the first null
    // lookup; if both server and version were absent, the message would name tsid321_server.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
