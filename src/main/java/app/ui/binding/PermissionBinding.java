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
 * Holds the sixteen views of layout_permission. Every field is final and is set once in the
 * constructor.
 */
public final class PermissionBinding implements b_2 {
  @l0_2
  public final LinearLayout root;

  @l0_2
  public final LinearLayout llBle;

  @l0_2
  public final LinearLayout llCamera;

  @l0_2
  public final LinearLayout llLocation;

  @l0_2
  public final LinearLayout llMicrophone;

  @l0_2
  public final LinearLayout llNotification;

  @l0_2
  public final LinearLayout llStorage;

  @l0_2
  public final ImageButton backButton;

  @l0_2
  public final BaseAc321TextView title;

  @l0_2
  public final BaseAc321RelativeLayout titleLayout;

  @l0_2
  public final BaseAc321TextView tvBle;

  @l0_2
  public final BaseAc321TextView tvCamera;

  @l0_2
  public final BaseAc321TextView tvLocation;

  @l0_2
  public final BaseAc321TextView tvMicrophone;

  @l0_2
  public final BaseAc321TextView tvNotification;

  @l0_2
  public final BaseAc321TextView tvStorage;

  /**
   * Stores the references as given, with no null checks. bind calls it only after every lookup has
   * returned a non-null view.
   */
  public PermissionBinding(@l0_2 LinearLayout root, @l0_2 LinearLayout llBle,
      @l0_2 LinearLayout llCamera, @l0_2 LinearLayout llLocation,
      @l0_2 LinearLayout llMicrophone, @l0_2 LinearLayout llNotification,
      @l0_2 LinearLayout llStorage, @l0_2 ImageButton backButton,
      @l0_2 BaseAc321TextView title, @l0_2 BaseAc321RelativeLayout titleLayout,
      @l0_2 BaseAc321TextView tvBle, @l0_2 BaseAc321TextView tvCamera,
      @l0_2 BaseAc321TextView tvLocation, @l0_2 BaseAc321TextView tvMicrophone,
      @l0_2 BaseAc321TextView tvNotification, @l0_2 BaseAc321TextView tvStorage) {
    this.root = root;
    this.llBle = llBle;
    this.llCamera = llCamera;
    this.llLocation = llLocation;
    this.llMicrophone = llMicrophone;
    this.llNotification = llNotification;
    this.llStorage = llStorage;
    this.backButton = backButton;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tvBle = tvBle;
    this.tvCamera = tvCamera;
    this.tvLocation = tvLocation;
    this.tvMicrophone = tvMicrophone;
    this.tvNotification = tvNotification;
    this.tvStorage = tvStorage;
  }

  @Override
  @l0_2
  public LinearLayout a() {
    return root;
  }

  @l0_2
  public static PermissionBinding inflate(@l0_2 LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root element's
    // layout attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static PermissionBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params.
    // Attaching happens by hand below so that bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_permission, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here, before any
      // view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static PermissionBinding bind(@l0_2 View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in this fixed order and stop at the first null. When several views are missing,
    // only the first one's id is reported.
    missingId: {
      id = R.id.ll_permission_ble;
      LinearLayout llBle = c_2.a(rootView, id);
      if (llBle == null) {
        break missingId;
      }

      id = R.id.ll_permission_camera;
      LinearLayout llCamera = c_2.a(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_permission_location;
      LinearLayout llLocation = c_2.a(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_permission_microphone;
      LinearLayout llMicrophone = c_2.a(rootView, id);
      if (llMicrophone == null) {
        break missingId;
      }

      id = R.id.ll_permission_notification;
      LinearLayout llNotification = c_2.a(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.ll_permission_storage;
      LinearLayout llStorage = c_2.a(rootView, id);
      if (llStorage == null) {
        break missingId;
      }

      id = R.id.tsid321_back_btn;
      ImageButton backButton = c_2.a(rootView, id);
      if (backButton == null) {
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

      id = R.id.tv_permission_ble;
      BaseAc321TextView tvBle = c_2.a(rootView, id);
      if (tvBle == null) {
        break missingId;
      }

      id = R.id.tv_permission_camera;
      BaseAc321TextView tvCamera = c_2.a(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_permission_location;
      BaseAc321TextView tvLocation = c_2.a(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_permission_microphone;
      BaseAc321TextView tvMicrophone = c_2.a(rootView, id);
      if (tvMicrophone == null) {
        break missingId;
      }

      id = R.id.tv_permission_notification;
      BaseAc321TextView tvNotification = c_2.a(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_permission_storage;
      BaseAc321TextView tvStorage = c_2.a(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other view type fails this cast with
      // ClassCastException, even when all sixteen lookups succeeded.
      return new PermissionBinding((LinearLayout) rootView, llBle, llCamera, llLocation,
          llMicrophone, llNotification, llStorage, backButton, title, titleLayout, tvBle,
          tvCamera, tvLocation, tvMicrophone, tvNotification, tvStorage);
    }
    // Only a break reaches this point, because a complete set of lookups returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
