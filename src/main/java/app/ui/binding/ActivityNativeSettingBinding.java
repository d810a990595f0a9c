/*
 * Binds the settings screen's layout to typed fields. inflate builds the view tree from
 * lay_xmp321native_setting_activity and hands its root to bind. bind looks up each required child
 * by id and passes all of them, with the root, to the constructor. The fields are final and set
 * once, so a binding keeps the views found at bind time. A missing child stops binding with a
 * NullPointerException that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class ActivityNativeSettingBinding implements ViewBinding {
  @NonNull
  public final BaseAc321RelativeLayout rootView;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llPtzLength;

  @NonNull
  public final SwitchCompat switchEngineeringMode;

  @NonNull
  public final SwitchCompat switchPlayScale;

  @NonNull
  public final ImageButton tsid321BackBtn;

  /**
   * Holds the same object as rootView: bind fills both from the one root view, so no separate
   * child with this name is looked up.
   */
  @NonNull
  public final BaseAc321RelativeLayout rootLayout;

  @NonNull
  public final SwitchCompat switchAlarmSound;

  @NonNull
  public final SwitchCompat switchAudioNoiseReduce;

  @NonNull
  public final SwitchCompat switchNoDisturb;

  @NonNull
  public final SwitchCompat switchPlayFluent;

  @NonNull
  public final BaseAc321TextView titleText;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  @NonNull
  public final TextView tvPtzLength;

  /**
   * Stores each view as given, with no lookup or check of its own, so a caller that skips bind
   * must supply views that already belong together.
   */
  public ActivityNativeSettingBinding(@NonNull BaseAc321RelativeLayout rootView,
      @NonNull LinearLayout llClearCache, @NonNull LinearLayout llPtzLength,
      @NonNull SwitchCompat switchEngineeringMode, @NonNull SwitchCompat switchPlayScale,
      @NonNull ImageButton tsid321BackBtn, @NonNull BaseAc321RelativeLayout rootLayout,
      @NonNull SwitchCompat switchAlarmSound, @NonNull SwitchCompat switchAudioNoiseReduce,
      @NonNull SwitchCompat switchNoDisturb, @NonNull SwitchCompat switchPlayFluent,
      @NonNull BaseAc321TextView titleText, @NonNull BaseAc321RelativeLayout titleLayout,
      @NonNull TextView tvPtzLength) {
    this.rootView = rootView;
    this.llClearCache = llClearCache;
    this.llPtzLength = llPtzLength;
    this.switchEngineeringMode = switchEngineeringMode;
    this.switchPlayScale = switchPlayScale;
    this.tsid321BackBtn = tsid321BackBtn;
    this.rootLayout = rootLayout;
    this.switchAlarmSound = switchAlarmSound;
    this.switchAudioNoiseReduce = switchAudioNoiseReduce;
    this.switchNoDisturb = switchNoDisturb;
    this.switchPlayFluent = switchPlayFluent;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.tvPtzLength = tvPtzLength;
  }

  /**
   * Returns the root typed as BaseAc321RelativeLayout rather than plain View, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public BaseAc321RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and the layout_ attributes on its
    // XML root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; parent only supplies the root's
    // layout params, and attaching happens below when asked.
    View root =inflater.inflate(R.layout.lay_xmp321native_setting_activity, parent, false);
    if (attachToParent) {
      // A parent must be given whenever attachToParent is true.
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned fields refer to the view now held by the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNativeSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the view that was not found,
    // and only a run where every lookup succeeds reaches the return. Lookups run in this order, so
    // with both ll_clear_cache and tv_ptz_length absent, the error names ll_clear_cache.
    missingId: {
      id = R.id.ll_clear_cache;
      // findChildViewById searches below the root and returns null when no descendant has the id,
      // or when the root is not a ViewGroup.
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_ptz_length;
      LinearLayout llPtzLength = ViewBindings.findChildViewById(rootView, id);
      if (llPtzLength == null) {
        break missingId;
      }

      id = R.id.switch_engineering_mode;
      SwitchCompat switchEngineeringMode = ViewBindings.findChildViewById(rootView, id);
      if (switchEngineeringMode == null) {
        break missingId;
      }

      id = R.id.switch_play_scale;
      SwitchCompat switchPlayScale = ViewBindings.findChildViewById(rootView, id);
      if (switchPlayScale == null) {
        break missingId;
      }

      id = R.id.tsid321_back_btn;
      ImageButton tsid321BackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BackBtn == null) {
        break missingId;
      }

      // Casts the root itself instead of looking it up, so id is not changed here; a root of
      // another type throws ClassCastException instead of the missing-view error.
      BaseAc321RelativeLayout rootLayout = (BaseAc321RelativeLayout) rootView;

      id = R.id.tsid321_switch_alarm_sound;
      SwitchCompat switchAlarmSound = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarmSound == null) {
        break missingId;
      }

      id = R.id.tsid321_switch_audio_noise_reduce;
      SwitchCompat switchAudioNoiseReduce = ViewBindings.findChildViewById(rootView, id);
      if (switchAudioNoiseReduce == null) {
        break missingId;
      }

      id = R.id.tsid321_switch_no_disturb;
      SwitchCompat switchNoDisturb = ViewBindings.findChildViewById(rootView, id);
      if (switchNoDisturb == null) {
        break missingId;
      }

      id = R.id.tsid321_switch_play_fluent;
      SwitchCompat switchPlayFluent = ViewBindings.findChildViewById(rootView, id);
      if (switchPlayFluent == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_ptz_length;
      TextView tvPtzLength = ViewBindings.findChildViewById(rootView, id);
      if (tvPtzLength == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and rootLayout receive the same
      // object.
      return new ActivityNativeSettingBinding((BaseAc321RelativeLayout) rootView, llClearCache,
          llPtzLength, switchEngineeringMode, switchPlayScale, tsid321BackBtn, rootLayout,
          switchAlarmSound, switchAudioNoiseReduce, switchNoDisturb, switchPlayFluent, titleText,
          titleLayout, tvPtzLength);
    }
    // Turns the numeric id left by the failed step into its resource name for the message, of the
    // form package:id/ll_ptz_length when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
