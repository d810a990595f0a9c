package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import d.l0_2;
import d.n0_2;
import s4.b_2;
import s4.c_2;

/**
 * Binding for lay_xmp321activity_about, with seven child views plus the root. All are final.
 */
public final class AboutBinding implements b_2 {
  @l0_2
  public final LinearLayout root;

  @l0_2
  public final ImageButton backButton;

  @l0_2
  public final BaseAc321TextView server;

  @l0_2
  public final BaseAc321TextView title;

  @l0_2
  public final BaseAc321RelativeLayout titleLayout;

  @l0_2
  public final BaseAc321TextView tvShowPro;

  @l0_2
  public final BaseAc321TextView tvUpdate;

  @l0_2
  public final BaseAc321TextView version;

  /**
   * No checks are made here. bind supplies only non-null views.
   */
  public AboutBinding(@l0_2 LinearLayout root, @l0_2 ImageButton backButton,
      @l0_2 BaseAc321TextView server, @l0_2 BaseAc321TextView title,
      @l0_2 BaseAc321RelativeLayout titleLayout, @l0_2 BaseAc321TextView tvShowPro,
      @l0_2 BaseAc321TextView tvUpdate, @l0_2 BaseAc321TextView version) {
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
  @l0_2
  public LinearLayout a() {
    return root;
  }

  @l0_2
  public static AboutBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static AboutBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent,
      boolean attachToParent) {
    // The root is never attached by the inflater itself. That way bind always gets the inflated
    // view, and attachToParent alone controls adding it.
    View root = inflater.inflate(R.layout.lay_xmp321activity_about, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. A null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static AboutBinding bind(@l0_2 View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null, so only the first missing id in this order appears in the
    // message.
    missingId: {
      id = R.id.tsid321_back_btn;
      ImageButton backButton = c_2.a(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid321_server;
      BaseAc321TextView server = c_2.a(rootView, id);
      if (server == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView title = c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = c_2.a(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_showpro;
      BaseAc321TextView tvShowPro = c_2.a(rootView, id);
      if (tvShowPro == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_update;
      BaseAc321TextView tvUpdate = c_2.a(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tsid321_version;
      BaseAc321TextView version = c_2.a(rootView, id);
      if (version == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // passed.
      return new AboutBinding((LinearLayout) rootView, backButton, server, title, titleLayout,
          tvShowPro, tvUpdate, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
