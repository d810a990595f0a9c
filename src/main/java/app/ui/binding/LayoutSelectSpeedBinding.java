/*
 * Gives typed, final access to the seven ImageButtons of the layout_select_speed layout, held
 * inside a LinearLayout root. The inflate methods inflate the layout and pass the root to bind.
 * bind finds each playback_ id in turn and builds the binding only once all seven are present.
 * Otherwise it throws, naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;

public final class LayoutSelectSpeedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton playbackX1Nn;

  @NonNull
  public final ImageButton playbackX2Nn;

  @NonNull
  public final ImageButton playbackX2Ns;

  @NonNull
  public final ImageButton playbackX4Nn;

  @NonNull
  public final ImageButton playbackX4Ns;

  @NonNull
  public final ImageButton playbackX8Nn;

  @NonNull
  public final ImageButton playbackX8Ns;

  /**
   * All seven parameters are ImageButtons, so the compiler cannot catch a swapped argument. The
   * order used in bind must match this parameter list position by position.
   */
  public LayoutSelectSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton playbackX1Nn, @NonNull ImageButton playbackX2Nn,
      @NonNull ImageButton playbackX2Ns, @NonNull ImageButton playbackX4Nn,
      @NonNull ImageButton playbackX4Ns, @NonNull ImageButton playbackX8Nn,
      @NonNull ImageButton playbackX8Ns) {
    this.rootView = rootView;
    this.playbackX1Nn = playbackX1Nn;
    this.playbackX2Nn = playbackX2Nn;
    this.playbackX2Ns = playbackX2Ns;
    this.playbackX4Nn = playbackX4Nn;
    this.playbackX4Ns = playbackX4Ns;
    this.playbackX8Nn = playbackX8Nn;
    this.playbackX8Ns = playbackX8Ns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only supplies layout params, and attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.layout_select_speed, parent, false);
    // Attaching needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectSpeedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the id of the first missing button to the
    // throw below. Success returns from inside this block.
    missingId: {
      id = R.id.playback_x1_nn;
      ImageButton playbackX1Nn = ViewBindings.findChildViewById(rootView, id);
      if (playbackX1Nn == null) {
        break missingId;
      }

      id = R.id.playback_x2_nn;
      ImageButton playbackX2Nn = ViewBindings.findChildViewById(rootView, id);
      if (playbackX2Nn == null) {
        break missingId;
      }

      id = R.id.playback_x2_ns;
      ImageButton playbackX2Ns = ViewBindings.findChildViewById(rootView, id);
      if (playbackX2Ns == null) {
        break missingId;
      }

      id = R.id.playback_x4_nn;
      ImageButton playbackX4Nn = ViewBindings.findChildViewById(rootView, id);
      if (playbackX4Nn == null) {
        break missingId;
      }

      id = R.id.playback_x4_ns;
      ImageButton playbackX4Ns = ViewBindings.findChildViewById(rootView, id);
      if (playbackX4Ns == null) {
        break missingId;
      }

      id = R.id.playback_x8_nn;
      ImageButton playbackX8Nn = ViewBindings.findChildViewById(rootView, id);
      if (playbackX8Nn == null) {
        break missingId;
      }

      id = R.id.playback_x8_ns;
      ImageButton playbackX8Ns = ViewBindings.findChildViewById(rootView, id);
      if (playbackX8Ns == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException. The
      // argument order matches the constructor's parameter order.
      return new LayoutSelectSpeedBinding((LinearLayout) rootView, playbackX1Nn, playbackX2Nn,
          playbackX2Ns, playbackX4Nn, playbackX4Ns, playbackX8Nn, playbackX8Ns);
    }
    // Example: if playback_x1_nn through playback_x4_ns are found but playback_x8_nn is missing,
    // id is R.id.playback_x8_nn, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
