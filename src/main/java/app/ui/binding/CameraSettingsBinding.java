/*
 * Gives typed access to the views of the lay_xmp321activity_camera_set layout. The inflate
 * overloads build that view tree and pass its root to bind. bind looks up eight children by id in
 * a fixed order and only then calls the constructor. A binding therefore exists only when every
 * child was found, and every field is set.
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

public final class CameraSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout advancedSettingLayout;

  @NonNull
  public final LinearLayout commonAlarmLayout;

  @NonNull
  public final LinearLayout modifyNameLayout;

  @NonNull
  public final LinearLayout videoImageControlLayout;

  @NonNull
  public final LinearLayout videoPlanLayout;

  @NonNull
  public final BaseAc321TextView title;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  public CameraSettingsBinding(@NonNull LinearLayout root, @NonNull ImageButton backButton,
      @NonNull LinearLayout advancedSettingLayout, @NonNull LinearLayout commonAlarmLayout,
      @NonNull LinearLayout modifyNameLayout, @NonNull LinearLayout videoImageControlLayout,
      @NonNull LinearLayout videoPlanLayout, @NonNull BaseAc321TextView title,
      @NonNull BaseAc321RelativeLayout titleLayout) {
    this.root = root;
    this.backButton = backButton;
    this.advancedSettingLayout = advancedSettingLayout;
    this.commonAlarmLayout = commonAlarmLayout;
    this.modifyNameLayout = modifyNameLayout;
    this.videoImageControlLayout = videoImageControlLayout;
    this.videoPlanLayout = videoPlanLayout;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CameraSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is always false here because inflate would otherwise return the parent rather
    // than the new root, and bind needs the root itself. The parent only shapes the root's layout
    // parameters, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.lay_xmp321activity_camera_set, parent, false);
    if (attachToRoot) {
      // A true attachToRoot needs a non-null parent; with a null one this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // The labeled block lets each failed lookup leave with break, which skips the return. Because
    // id is set before each lookup, it still holds the id that was not found. Example: if only
    // tsid321_ll_modify_name is absent, the first three lookups succeed, id stays at that fourth
    // id, and the exception names it.
    missingId: {
      id = R.id.tsid321_back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_ch_advance_setting;
      LinearLayout advancedSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettingLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_common_alarm;
      LinearLayout commonAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonAlarmLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_modify_name;
      LinearLayout modifyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyNameLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_video_image_control;
      LinearLayout videoImageControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoImageControlLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_video_plan;
      LinearLayout videoPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPlanLayout == null) {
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

      // The root cast assumes the layout's top element is a LinearLayout; any other root throws
      // ClassCastException here, after all eight children were found.
      return new CameraSettingsBinding((LinearLayout) rootView, backButton, advancedSettingLayout,
          commonAlarmLayout, modifyNameLayout, videoImageControlLayout, videoPlanLayout, title,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
