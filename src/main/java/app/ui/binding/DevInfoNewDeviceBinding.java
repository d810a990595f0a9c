/*
 * Binds the widgets of the lay_xmp321ac_dev_info_new_device layout to typed final fields: a back
 * button, two buttons, a LinearLayout, a title view and layout, and nine numbered text views. The
 * inflate overloads inflate that layout and then call bind; bind also accepts a root the caller
 * inflated itself. bind looks up all fifteen children in a fixed order and constructs the binding
 * only when each is present, otherwise it throws naming the first absent id. Fields are final, so
 * one instance always refers to the same view objects, and getRoot returns the LinearLayout those
 * views were searched under.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class DevInfoNewDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btnCheckVersion;

  @NonNull
  public final Button btnReboot;

  @NonNull
  public final LinearLayout layoutMCode;

  @NonNull
  public final BaseAc321TextView titleView;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  @NonNull
  public final BaseAc321TextView tvCh1;

  @NonNull
  public final BaseAc321TextView tvCh2;

  @NonNull
  public final BaseAc321TextView tvCh3;

  @NonNull
  public final BaseAc321TextView tvCh4;

  @NonNull
  public final BaseAc321TextView tvCh5;

  @NonNull
  public final BaseAc321TextView tvCh6;

  @NonNull
  public final BaseAc321TextView tvCh7;

  @NonNull
  public final BaseAc321TextView tvCh8;

  @NonNull
  public final BaseAc321TextView tvCh9;

  /**
   * Copies the sixteen references into final fields without checks; argument order must match the
   * field list, because the nine tvCh parameters share one type and a swap would not fail to
   * compile.
   */
  public DevInfoNewDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button btnCheckVersion,
      @NonNull Button btnReboot, @NonNull LinearLayout layoutMCode,
      @NonNull BaseAc321TextView titleView, @NonNull BaseAc321RelativeLayout titleLayout,
      @NonNull BaseAc321TextView tvCh1, @NonNull BaseAc321TextView tvCh2,
      @NonNull BaseAc321TextView tvCh3, @NonNull BaseAc321TextView tvCh4,
      @NonNull BaseAc321TextView tvCh5, @NonNull BaseAc321TextView tvCh6,
      @NonNull BaseAc321TextView tvCh7, @NonNull BaseAc321TextView tvCh8,
      @NonNull BaseAc321TextView tvCh9) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnCheckVersion = btnCheckVersion;
    this.btnReboot = btnReboot;
    this.layoutMCode = layoutMCode;
    this.titleView = titleView;
    this.titleLayout = titleLayout;
    this.tvCh1 = tvCh1;
    this.tvCh2 = tvCh2;
    this.tvCh3 = tvCh3;
    this.tvCh4 = tvCh4;
    this.tvCh5 = tvCh5;
    this.tvCh6 = tvCh6;
    this.tvCh7 = tvCh7;
    this.tvCh8 = tvCh8;
    this.tvCh9 = tvCh9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevInfoNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevInfoNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false gives the root layout params suited to parent while
    // leaving attachment to the next step. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.lay_xmp321ac_dev_info_new_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevInfoNewDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Every lookup that returns null jumps past the return to the error code, keeping id at the
    // failed lookup. If the views up to tsid321_tv_ch4 are all found but tsid321_tv_ch5 is not, id
    // is R.id.tsid321_tv_ch5 when the block exits, and the later lookups never run.
    missingId: {
      id = R.id.tsid321_back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid321_btn_check_version;
      Button btnCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckVersion == null) {
        break missingId;
      }

      id = R.id.tsid321_btn_reboot;
      Button btnReboot = ViewBindings.findChildViewById(rootView, id);
      if (btnReboot == null) {
        break missingId;
      }

      id = R.id.tsid321_layout_m_code_8;
      LinearLayout layoutMCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMCode == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The nine channel text views are each required, searched one after another from ch1 to ch9;
      // a layout lacking any of them cannot be bound.
      id = R.id.tsid321_tv_ch1;
      BaseAc321TextView tvCh1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCh1 == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_ch2;
      BaseAc321TextView tvCh2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCh2 == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_ch3;
      BaseAc321TextView tvCh3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCh3 == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_ch4;
      BaseAc321TextView tvCh4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCh4 == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_ch5;
      BaseAc321TextView tvCh5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCh5 == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_ch6;
      BaseAc321TextView tvCh6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCh6 == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_ch7;
      BaseAc321TextView tvCh7 = ViewBindings.findChildViewById(rootView, id);
      if (tvCh7 == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_ch8;
      BaseAc321TextView tvCh8 = ViewBindings.findChildViewById(rootView, id);
      if (tvCh8 == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_ch9;
      BaseAc321TextView tvCh9 = ViewBindings.findChildViewById(rootView, id);
      if (tvCh9 == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeeded. The root must be a LinearLayout, otherwise
      // the cast throws ClassCastException rather than the missing-view exception.
      return new DevInfoNewDeviceBinding((LinearLayout) rootView, backButton, btnCheckVersion,
          btnReboot, layoutMCode, titleView, titleLayout, tvCh1, tvCh2, tvCh3, tvCh4, tvCh5, tvCh6,
          tvCh7, tvCh8, tvCh9);
    }
    // getResourceName gives the id's full package:type/entry name, so the message names the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
