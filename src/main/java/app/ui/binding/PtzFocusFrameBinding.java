/*
 * Binds the lay_xmp321ptz_pop_focus_frame layout, a LinearLayout root holding two ImageButtons, to
 * typed fields. inflate builds the tree, and bind looks up both ids, throwing a
 * NullPointerException with the missing id's name if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.meye.evnorel.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PtzFocusFrameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton xmp321ptzPopFocusAdd;

  @NonNull
  public final ImageButton xmp321ptzPopFocusSubtract;

  public PtzFocusFrameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton xmp321ptzPopFocusAdd,
      @NonNull ImageButton xmp321ptzPopFocusSubtract) {
    this.rootView = rootView;
    this.xmp321ptzPopFocusAdd = xmp321ptzPopFocusAdd;
    this.xmp321ptzPopFocusSubtract = xmp321ptzPopFocusSubtract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtzFocusFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtzFocusFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the new root itself; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.lay_xmp321ptz_pop_focus_frame, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtzFocusFrameBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both buttons were missing, only xmp321ptz_pop_focus_add would be reported, since the
      // search stops at the first miss.
      id = R.id.xmp321ptz_pop_focus_add;
      ImageButton xmp321ptzPopFocusAdd = ViewBindings.findChildViewById(rootView, id);
      if (xmp321ptzPopFocusAdd == null) {
        break missingId;
      }

      id = R.id.xmp321ptz_pop_focus_subtract;
      ImageButton xmp321ptzPopFocusSubtract = ViewBindings.findChildViewById(rootView, id);
      if (xmp321ptzPopFocusSubtract == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type.
      return new PtzFocusFrameBinding((LinearLayout) rootView, xmp321ptzPopFocusAdd,
          xmp321ptzPopFocusSubtract);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
