/*
 * Binds one local device log row, layout um1012_item_local_dev_log with a ConstraintLayout root,
 * to an image, a show-log button and two text views. inflate creates the row and hands its root to
 * bind. bind requires all four children and throws, naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;

public final class LocalDevLogItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the id id__imageView2.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button showLogButton;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvUid;

  public LocalDevLogItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull Button showLogButton, @NonNull TextView tvIp, @NonNull TextView tvUid) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.showLogButton = showLogButton;
    this.tvIp = tvIp;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalDevLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalDevLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed with attachToParent false gives the row layout params from that container
    // without adding it.
    View root =inflater.inflate(R.layout.um1012_item_local_dev_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalDevLogItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order; a null result breaks out with id naming that child, and the
    // return is reached only when all four are found.
    missingId: {
      // Ids in this layout carry an id__ prefix, so the lookups use these exact names.
      id = R.id.id__imageView2;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.id__show_log;
      Button showLogButton = ViewBindings.findChildViewById(rootView, id);
      if (showLogButton == null) {
        break missingId;
      }

      id = R.id.id__tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.id__tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the row's root is another type.
      return new LocalDevLogItemBinding((ConstraintLayout) rootView, imageView, showLogButton,
          tvIp, tvUid);
    }
    // The message names the id left from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
