/*
 * Binds the layout_permission layout, exposing its root LinearLayout and fifteen child views.
 * These are six row containers (ble, camera, location, microphone, notification, storage), each
 * paired with a text view of the same suffix, plus the back button and two title views. Both
 * inflate overloads inflate without attaching, optionally add the view to the parent, then hand it
 * to bind. bind looks up every child by id and builds the binding only if none is missing;
 * otherwise it throws with the resource name of the first missing id. The instance keeps only
 * final view references and no other state.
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

public final class PermissionBinding implements ViewBinding {
  /**
   * The inflated root itself, handed back by getRoot; bind casts rootView to get it, so the
   * layout's outer element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Row containers found under ll_permission_* ids; each ll field has a tv field with the same
   * suffix, found under the matching tv_permission_* id.
   */
  @NonNull
  public final LinearLayout llBle;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llMicrophone;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llStorage;

  /**
   * The back button and the two title views use the same tsid321_ ids as the about and RTMP
   * setting layouts; each binding searches only below its own root, so the shared ids do not
   * collide.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final BaseAc321TextView title;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  @NonNull
  public final BaseAc321TextView tvBle;

  @NonNull
  public final BaseAc321TextView tvCamera;

  @NonNull
  public final BaseAc321TextView tvLocation;

  @NonNull
  public final BaseAc321TextView tvMicrophone;

  @NonNull
  public final BaseAc321TextView tvNotification;

  @NonNull
  public final BaseAc321TextView tvStorage;

  /**
   * Parameters follow the field order, with the containers first, then the back button and title
   * views, then the text views; neighbouring parameters share a type, so a swapped pair would
   * still compile.
   */
  public PermissionBinding(@NonNull LinearLayout root, @NonNull LinearLayout llBle,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llMicrophone, @NonNull LinearLayout llNotification,
      @NonNull LinearLayout llStorage, @NonNull ImageButton backButton,
      @NonNull BaseAc321TextView title, @NonNull BaseAc321RelativeLayout titleLayout,
      @NonNull BaseAc321TextView tvBle, @NonNull BaseAc321TextView tvCamera,
      @NonNull BaseAc321TextView tvLocation, @NonNull BaseAc321TextView tvMicrophone,
      @NonNull BaseAc321TextView tvNotification, @NonNull BaseAc321TextView tvStorage) {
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
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below runs only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The fifteen lookups run in a fixed order: the six containers, then the back button and title
    // views, then the six text views. That order decides which id appears in the exception when
    // several views are missing.
    missingId: {
      id = R.id.ll_permission_ble;
      LinearLayout llBle = ViewBindings.findChildViewById(rootView, id);
      if (llBle == null) {
        break missingId;
      }

      id = R.id.ll_permission_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_permission_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_permission_microphone;
      LinearLayout llMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (llMicrophone == null) {
        break missingId;
      }

      id = R.id.ll_permission_notification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.ll_permission_storage;
      LinearLayout llStorage = ViewBindings.findChildViewById(rootView, id);
      if (llStorage == null) {
        break missingId;
      }

      id = R.id.tsid321_back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.tv_permission_ble;
      BaseAc321TextView tvBle = ViewBindings.findChildViewById(rootView, id);
      if (tvBle == null) {
        break missingId;
      }

      id = R.id.tv_permission_camera;
      BaseAc321TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_permission_location;
      BaseAc321TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_permission_microphone;
      BaseAc321TextView tvMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (tvMicrophone == null) {
        break missingId;
      }

      id = R.id.tv_permission_notification;
      BaseAc321TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_permission_storage;
      BaseAc321TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      // Only reached after every lookup returned a view; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PermissionBinding((LinearLayout) rootView, llBle, llCamera, llLocation,
          llMicrophone, llNotification, llStorage, backButton, title, titleLayout, tvBle,
          tvCamera, tvLocation, tvMicrophone, tvNotification, tvStorage);
    }
    // Worked case: if the layout lacked both ll_permission_camera and tv_permission_storage, the
    // block exits at the second lookup and the message names only the camera container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
