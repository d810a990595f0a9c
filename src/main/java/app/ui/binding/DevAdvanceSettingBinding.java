/*
 * Wraps the inflated advanced-settings layout, giving typed access to its silent-mode switch, back
 * button, two row containers, title views and standard text. inflate creates the view tree and
 * forwards it to bind. bind finds every child by id, stops at the first one not present, and calls
 * the constructor only when all are found; the constructor just stores the references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * ViewBinding for R.layout.activity_dev_advance_setting
 */
public final class DevAdvanceSettingBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Found under scSilentMode, one of two ids here (with tv_standard) that lack the tsid321_
   * prefix. The layout must declare it under exactly that name, or bind throws.
   */
  @NonNull
  public final SwitchCompat silentSwitch;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final LinearLayout llSilentMode;

  @NonNull
  public final LinearLayout llVideoStandard;

  @NonNull
  public final BaseAc321TextView title;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  @NonNull
  public final BaseAc321TextView tvStandard;

  /**
   * Performs no checks; callers that skip bind must pass non-null views themselves.
   */
  public DevAdvanceSettingBinding(@NonNull LinearLayout root, @NonNull SwitchCompat silentSwitch,
      @NonNull ImageButton backBtn, @NonNull LinearLayout llSilentMode,
      @NonNull LinearLayout llVideoStandard, @NonNull BaseAc321TextView title,
      @NonNull BaseAc321RelativeLayout titleLayout, @NonNull BaseAc321TextView tvStandard) {
    this.root = root;
    this.silentSwitch = silentSwitch;
    this.backBtn = backBtn;
    this.llSilentMode = llSilentMode;
    this.llVideoStandard = llVideoStandard;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tvStandard = tvStandard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DevAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation, and attaching is done by addView
   * afterwards. A true attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static DevAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dev_advance_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported when several are missing: scSilentMode is checked
   * first and tv_standard last. rootView must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static DevAdvanceSettingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.scSilentMode;
      SwitchCompat silentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (silentSwitch == null) {
        break missingId;
      }

      id = R.id.tsid321_back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.tsid321_llSilent_mode;
      LinearLayout llSilentMode = ViewBindings.findChildViewById(rootView, id);
      if (llSilentMode == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_video_standard;
      LinearLayout llVideoStandard = ViewBindings.findChildViewById(rootView, id);
      if (llVideoStandard == null) {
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

      id = R.id.tv_standard;
      BaseAc321TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      return new DevAdvanceSettingBinding((LinearLayout) rootView, silentSwitch, backBtn,
          llSilentMode, llVideoStandard, title, titleLayout, tvStandard);
    }
    // Resolves the last attempted id to its resource name; for example, a missing tv_standard
    // gives a message ending in id/tv_standard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
