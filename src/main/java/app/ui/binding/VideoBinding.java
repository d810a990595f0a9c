/*
 * Wraps the inflated video-control layout: a play button, seek bar, preview image and time text
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind resolves the
 * four children in order and constructs the binding only if all are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * ViewBinding for R.layout.lay_xmp321video_layout
 */
public final class VideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * An ImageButton found under tsid321_iv_play; the field name differs from the id.
   */
  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView showImg;

  @NonNull
  public final BaseAc321TextView tvTime;

  public VideoBinding(@NonNull ConstraintLayout root, @NonNull ImageButton playButton,
      @NonNull SeekBar seekBar, @NonNull ImageView showImg, @NonNull BaseAc321TextView tvTime) {
    this.root = root;
    this.playButton = playButton;
    this.seekBar = seekBar;
    this.showImg = showImg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent afterwards if requested; attachToParent
   * as true needs a non-null parent.
   */
  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_xmp321video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the final cast, and the lookup stops at the first
   * missing child.
   */
  @NonNull
  public static VideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tsid321_iv_play;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.tsid321_seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tsid321_show_img;
      ImageView showImg = ViewBindings.findChildViewById(rootView, id);
      if (showImg == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_time;
      BaseAc321TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new VideoBinding((ConstraintLayout) rootView, playButton, seekBar, showImg, tvTime);
    }
    // Example: if only tsid321_show_img is absent, playButton and seekBar are found first and the
    // message ends in id/tsid321_show_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
