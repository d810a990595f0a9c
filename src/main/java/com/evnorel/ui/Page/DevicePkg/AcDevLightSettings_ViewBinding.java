/*
 * Binds the light-settings screen's views into the public fields of an AcDevLightSettings
 * instance, wires three click targets, and undoes both in unbind. The constructor looks up each id
 * under the source view and casts it to the field's widget type. The two night-time text views
 * forward clicks to target.onClick, and the confirm button forwards to target.onViewClicked. Views
 * that carry a listener are also kept in this object's own fields, so unbind can detach their
 * listeners after it has nulled the target's fields.
 */
package com.evnorel.ui.Page.DevicePkg;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;

import androidx.annotation.UiThread;

public class AcDevLightSettings_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a second call and throws.
   */
  public AcDevLightSettings target;

  /**
   * Kept so unbind() can remove the click listener. The target's startTimeText field is
   * cleared separately.
   */
  public View nightStartTimeView;

  /**
   * Plays the same role as nightStartTimeView for the end-time text view, whose listener unbind
   * detaches.
   */
  public View nightEndTimeView;

  /**
   * The confirm button has no field on the target, so this reference exists only so unbind can
   * remove its listener.
   */
  public View sureButtonView;

  @UiThread
  public AcDevLightSettings_ViewBinding(AcDevLightSettings target) {
    // Searches from the activity window's decor view, so the activity's content layout must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcDevLightSettings_ViewBinding(final AcDevLightSettings target, View source) {
    this.target = target;

    // Reused for the three views that need both a cast field and a click listener.
    View view;
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.workModeSpinner = Utils.findRequiredViewAsType(source, R.id.sp_light_work_mode, "field 'sp_light_work_mode'", Spinner.class);
    target.lightTypeSpinner = Utils.findRequiredViewAsType(source, R.id.sp_light_panel, "field 'sp_light_panel'", Spinner.class);
    target.photoSensitiveSpinner = Utils.findRequiredViewAsType(source, R.id.sp_light_photosensitive, "field 'sp_light_photosensitive'", Spinner.class);
    target.lightModelSpinner = Utils.findRequiredViewAsType(source, R.id.sp_flash_light, "field 'sp_flash_light'", Spinner.class);
    target.dimmingSpinner = Utils.findRequiredViewAsType(source, R.id.sp_light_enable, "field 'sp_light_enable'", Spinner.class);
    target.nightTimerLayout = Utils.findRequiredViewAsType(source, R.id.fl_night_time, "field 'fl_night_time'", LinearLayout.class);
    target.nightTimerSpinner = Utils.findRequiredViewAsType(source, R.id.sp_night_time, "field 'sp_night_time'", Spinner.class);
    target.startTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_night_start_time, "field 'll_night_start_time'", LinearLayout.class);
    // Uses findRequiredView plus castView instead of findRequiredViewAsType because the same raw
    // view also receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_night_start_time, "field 'tv_night_start_time' and method 'onClick'");
    target.startTimeText = Utils.castView(view, R.id.tv_night_start_time, "field 'tv_night_start_time'", TextView.class);
    nightStartTimeView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both the start and end time views call the same target.onClick, which must tell them
        // apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.endTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_night_end_time, "field 'll_night_end_time'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_night_end_time, "field 'tv_night_end_time' and method 'onClick'");
    target.endTimeText = Utils.castView(view, R.id.tv_night_end_time, "field 'tv_night_end_time'", TextView.class);
    nightEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // engineerClickM and engineerClickN are bound to the light-type and photosensitive rows as
    // plain LinearLayouts, with no listener attached here.
    target.engineerClickM = Utils.findRequiredViewAsType(source, R.id.fl_light_type, "field 'fl_light_type'", LinearLayout.class);
    target.engineerClickN = Utils.findRequiredViewAsType(source, R.id.fl_photosensitive, "field 'fl_photosensitive'", LinearLayout.class);
    target.modeLayout = Utils.findRequiredViewAsType(source, R.id.fl_flash_light_model, "field 'fl_flash_light_model'", LinearLayout.class);
    target.workModeLayout = Utils.findRequiredViewAsType(source, R.id.fl_light_enable, "field 'fl_light_enable'", LinearLayout.class);
    target.brightnessLayout = Utils.findRequiredViewAsType(source, R.id.fl_light_brightness, "field 'fl_light_brightness'", LinearLayout.class);
    target.lightLevelLayout = Utils.findRequiredViewAsType(source, R.id.fl_open_time, "field 'fl_open_time'", LinearLayout.class);
    target.openTimeSeekBar = Utils.findRequiredViewAsType(source, R.id.tsid321_seekbar_light, "field 'tsid321_seekbar_light'", SeekBar.class);
    target.brightnessSeekBar = Utils.findRequiredViewAsType(source, R.id.tsid321_seekbar_light_brightness, "field 'tsid321_seekbar_light_brightness'", SeekBar.class);
    // The field name and the view id differ here (openTimeText against tsid321_tv_light_time).
    // Renaming either side must keep this mapping.
    target.openTimeText = Utils.findRequiredViewAsType(source, R.id.tsid321_tv_light_time, "field 'tv_light_time'", TextView.class);
    // Like the line above, the description string drops the tsid321_ prefix of the id, so a lookup
    // error names the shorter string.
    target.brightnessText = Utils.findRequiredViewAsType(source, R.id.tsid321_tv_light_brightness, "field 'tv_light_brightness'", TextView.class);
    target.openLevelLayout = Utils.findRequiredViewAsType(source, R.id.fl_light_sensor_open, "field 'fl_light_sensor_open'", LinearLayout.class);
    // The open and close level seek bars and texts follow the same pattern, and their descriptions
    // also omit the id prefix.
    target.openLevelSeekBar = Utils.findRequiredViewAsType(source, R.id.tsid321_seekbar_light_sensor_open, "field 'seekbar_light_sensor_open'", SeekBar.class);
    target.closeLevelLayout = Utils.findRequiredViewAsType(source, R.id.fl_light_sensor_close, "field 'fl_light_sensor_close'", LinearLayout.class);
    target.closeLevelSeekBar = Utils.findRequiredViewAsType(source, R.id.tsid321_seekbar_light_sensor_close, "field 'seekbar_light_sensor_close'", SeekBar.class);
    target.openLevelText = Utils.findRequiredViewAsType(source, R.id.tsid321_tv_light_sensor_open, "field 'tv_light_sensor_open'", TextView.class);
    target.closeLevelText = Utils.findRequiredViewAsType(source, R.id.tsid321_tv_light_sensor_close, "field 'tv_light_sensor_close'", TextView.class);
    target.closeDelayLayout = Utils.findRequiredViewAsType(source, R.id.fl_light_close_time, "field 'fl_light_close_time'", LinearLayout.class);
    target.closeDelayInput = Utils.findRequiredViewAsType(source, R.id.et_light_close_time, "field 'et_light_close_time'", EditText.class);
    // The description names only the method because the button is bound for its listener alone and
    // gets no target field.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    sureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AcDevLightSettings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call fails at the check above.
    this.target = null;

    target.contentLayout = null;
    target.workModeSpinner = null;
    target.lightTypeSpinner = null;
    target.photoSensitiveSpinner = null;
    target.lightModelSpinner = null;
    target.dimmingSpinner = null;
    target.nightTimerLayout = null;
    target.nightTimerSpinner = null;
    target.startTimeLayout = null;
    target.startTimeText = null;
    target.endTimeLayout = null;
    target.endTimeText = null;
    target.engineerClickM = null;
    target.engineerClickN = null;
    target.modeLayout = null;
    target.workModeLayout = null;
    target.brightnessLayout = null;
    target.lightLevelLayout = null;
    target.openTimeSeekBar = null;
    target.brightnessSeekBar = null;
    target.openTimeText = null;
    target.brightnessText = null;
    target.openLevelLayout = null;
    target.openLevelSeekBar = null;
    target.closeLevelLayout = null;
    target.closeLevelSeekBar = null;
    target.openLevelText = null;
    target.closeLevelText = null;
    target.closeDelayLayout = null;
    target.closeDelayInput = null;

    // The listeners come off through the held references because the target's fields are already
    // null at this point.
    nightStartTimeView.setOnClickListener(null);
    nightStartTimeView = null;
    nightEndTimeView.setOnClickListener(null);
    nightEndTimeView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
