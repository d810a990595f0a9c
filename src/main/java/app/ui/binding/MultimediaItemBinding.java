/*
 * Binds the lay_xmp321item_multimedia layout to typed references for a CheckBox, an
 * Ac321AdapterImageView and an ImageView under a ConstraintLayout root. inflate builds the tree,
 * and bind resolves the three children in order before it constructs the binding. If any one of
 * them is missing, binding ends with a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.BrilaRia.widget.Ac321AdapterImageView;
import com.meye.evnorel.R;

public final class MultimediaItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox tsid321CheckBox;

  /**
   * Declared with its own class rather than ImageView, so the view under tsid321_iv_image must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Ac321AdapterImageView tsid321IvImage;

  @NonNull
  public final ImageView tsid321IvVideoLogo;

  public MultimediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox tsid321CheckBox, @NonNull Ac321AdapterImageView tsid321IvImage,
      @NonNull ImageView tsid321IvVideoLogo) {
    this.rootView = rootView;
    this.tsid321CheckBox = tsid321CheckBox;
    this.tsid321IvImage = tsid321IvImage;
    this.tsid321IvVideoLogo = tsid321IvVideoLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultimediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultimediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_xmp321item_multimedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultimediaItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.tsid321_checkBox;
      CheckBox tsid321CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tsid321CheckBox == null) {
        break missingId;
      }

      id = R.id.tsid321_iv_image;
      Ac321AdapterImageView tsid321IvImage = ViewBindings.findChildViewById(rootView, id);
      if (tsid321IvImage == null) {
        break missingId;
      }

      id = R.id.tsid321_iv_video_logo;
      ImageView tsid321IvVideoLogo = ViewBindings.findChildViewById(rootView, id);
      if (tsid321IvVideoLogo == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root is cast to ConstraintLayout at this
      // point.
      return new MultimediaItemBinding((ConstraintLayout) rootView, tsid321CheckBox, tsid321IvImage,
          tsid321IvVideoLogo);
    }
    // For example, with tsid321_checkBox absent the first test fails, id still holds that ID, and
    // neither image view is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
