/*
 * Wraps the inflated light-lamp panel: a close image, three radio buttons, a radio group, a seek
 * bar and a time text. inflate builds the tree and passes it to bind. bind looks up seven children
 * by id, treats the root itself as lightLayout, and constructs the binding only if every lookup
 * succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * ViewBinding for R.layout.lay_xmp321layout_light_lamp
 */
public final class LightLampBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivClose;

  /**
   * Always the same object as root: bind takes it from rootView directly rather than by a child
   * lookup, so both fields refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout lightLayout;

  @NonNull
  public final RadioButton rbLight1;

  @NonNull
  public final RadioButton rbLight2;

  @NonNull
  public final RadioButton rbLight3;

  @NonNull
  public final RadioGroup rgLight;

  @NonNull
  public final SeekBar seekbarLight;

  @NonNull
  public final BaseAc321TextView tvLightTime;

  /**
   * Takes root and lightLayout separately, even though bind passes the same view for both.
   */
  public LightLampBinding(@NonNull LinearLayout root, @NonNull ImageView ivClose,
      @NonNull LinearLayout lightLayout, @NonNull RadioButton rbLight1,
      @NonNull RadioButton rbLight2, @NonNull RadioButton rbLight3, @NonNull RadioGroup rgLight,
      @NonNull SeekBar seekbarLight, @NonNull BaseAc321TextView tvLightTime) {
    this.root = root;
    this.ivClose = ivClose;
    this.lightLayout = lightLayout;
    this.rbLight1 = rbLight1;
    this.rbLight2 = rbLight2;
    this.rbLight3 = rbLight3;
    this.rgLight = rgLight;
    this.seekbarLight = seekbarLight;
    this.tvLightTime = tvLightTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LightLampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent afterwards if asked; attachToParent as
   * true needs a non-null parent.
   */
  @NonNull
  public static LightLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_xmp321layout_light_lamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is ivClose, then the root cast, then the radio buttons, group, seek bar and text; the
   * first missing id stops the lookup.
   */
  @NonNull
  public static LightLampBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tsid321_iv_close1;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is this view. If rootView is not a
      // LinearLayout, this cast throws ClassCastException before the remaining children are
      // checked.
      LinearLayout lightLayout = (LinearLayout) rootView;

      id = R.id.tsid321_rb_light1;
      RadioButton rbLight1 = ViewBindings.findChildViewById(rootView, id);
      if (rbLight1 == null) {
        break missingId;
      }

      id = R.id.tsid321_rb_light2;
      RadioButton rbLight2 = ViewBindings.findChildViewById(rootView, id);
      if (rbLight2 == null) {
        break missingId;
      }

      id = R.id.tsid321_rb_light3;
      RadioButton rbLight3 = ViewBindings.findChildViewById(rootView, id);
      if (rbLight3 == null) {
        break missingId;
      }

      id = R.id.tsid321_rg_light;
      RadioGroup rgLight = ViewBindings.findChildViewById(rootView, id);
      if (rgLight == null) {
        break missingId;
      }

      id = R.id.tsid321_seekbar_light;
      SeekBar seekbarLight = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLight == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_light_time;
      BaseAc321TextView tvLightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLightTime == null) {
        break missingId;
      }

      return new LightLampBinding((LinearLayout) rootView, ivClose, lightLayout, rbLight1, rbLight2, rbLight3, rgLight, seekbarLight, tvLightTime);
    }
    // Example: with all radio views present but tsid321_seekbar_light absent, id holds that value
    // and the message ends in id/tsid321_seekbar_light.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
