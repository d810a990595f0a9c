/*
 * Binds the lay_xmp321item_video_plan layout, rooted in a ConstraintLayout, to seven typed child
 * fields: four CheckBoxes, a LinearLayout and two BaseAc321TextViews. Each call to inflate creates
 * a new tree and a new binding, so one instance belongs to one inflated copy of the layout. bind
 * resolves the ids in order and either returns the full binding or throws with the first missing
 * id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoPlanItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox tsid321CbAlarm;

  @NonNull
  public final CheckBox tsid321CbAnaly;

  @NonNull
  public final CheckBox tsid321CbGeneral;

  @NonNull
  public final CheckBox tsid321CbMotion;

  @NonNull
  public final LinearLayout tsid321LlTime;

  @NonNull
  public final BaseAc321TextView tsid321TvPlan;

  @NonNull
  public final BaseAc321TextView tsid321TvTime;

  /**
   * Fields are stored without checks; their non-null guarantee comes from bind.
   */
  public VideoPlanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox tsid321CbAlarm, @NonNull CheckBox tsid321CbAnaly,
      @NonNull CheckBox tsid321CbGeneral, @NonNull CheckBox tsid321CbMotion,
      @NonNull LinearLayout tsid321LlTime, @NonNull BaseAc321TextView tsid321TvPlan,
      @NonNull BaseAc321TextView tsid321TvTime) {
    this.rootView = rootView;
    this.tsid321CbAlarm = tsid321CbAlarm;
    this.tsid321CbAnaly = tsid321CbAnaly;
    this.tsid321CbGeneral = tsid321CbGeneral;
    this.tsid321CbMotion = tsid321CbMotion;
    this.tsid321LlTime = tsid321LlTime;
    this.tsid321TvPlan = tsid321TvPlan;
    this.tsid321TvTime = tsid321TvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while attachToRoot is false gives the root the parent's kind of layout
    // params, and the returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.lay_xmp321item_video_plan, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlanItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first miss: if tsid321_cb_alarm and tsid321_tv_time were both absent,
      // only tsid321_cb_alarm would be reported.
      id = R.id.tsid321_cb_alarm;
      // The generic lookup casts at this assignment, so a view under this id that is not a
      // CheckBox throws ClassCastException instead of breaking out.
      CheckBox tsid321CbAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tsid321CbAlarm == null) {
        break missingId;
      }

      id = R.id.tsid321_cb_analy;
      CheckBox tsid321CbAnaly = ViewBindings.findChildViewById(rootView, id);
      if (tsid321CbAnaly == null) {
        break missingId;
      }

      id = R.id.tsid321_cb_general;
      CheckBox tsid321CbGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tsid321CbGeneral == null) {
        break missingId;
      }

      id = R.id.tsid321_cb_motion;
      CheckBox tsid321CbMotion = ViewBindings.findChildViewById(rootView, id);
      if (tsid321CbMotion == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_time;
      LinearLayout tsid321LlTime = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LlTime == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_plan;
      BaseAc321TextView tsid321TvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TvPlan == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_time;
      BaseAc321TextView tsid321TvTime = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; reached only after all
      // seven views were found.
      return new VideoPlanItemBinding((ConstraintLayout) rootView, tsid321CbAlarm, tsid321CbAnaly,
          tsid321CbGeneral, tsid321CbMotion, tsid321LlTime, tsid321TvPlan, tsid321TvTime);
    }
    // The id's full resource name makes the exception message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
