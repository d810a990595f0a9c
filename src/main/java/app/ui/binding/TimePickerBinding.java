/*
 * Binds the widgets of the lay_xmp321time_layout layout to typed final fields: two buttons, a
 * title text view and five Ac321WheelView fields named for year, month, day, hour and minutes. The
 * inflate overloads inflate that layout and pass the root to bind, which callers may also use on
 * their own inflated root. bind resolves the eight children in a fixed order and constructs the
 * binding only when none is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;
import com.evnorel.ui.CustomWidget.wheelview.Ac321WheelView;

public final class TimePickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final Ac321WheelView dayWheel;

  @NonNull
  public final Ac321WheelView hourWheel;

  @NonNull
  public final Ac321WheelView minsWheel;

  @NonNull
  public final Ac321WheelView monthWheel;

  @NonNull
  public final BaseAc321TextView titleView;

  @NonNull
  public final Ac321WheelView yearWheel;

  /**
   * Assigns the views unchecked. Five parameters share the Ac321WheelView type, so a swapped
   * argument compiles and silently binds the wrong wheel.
   */
  public TimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSure, @NonNull Ac321WheelView dayWheel,
      @NonNull Ac321WheelView hourWheel, @NonNull Ac321WheelView minsWheel,
      @NonNull Ac321WheelView monthWheel, @NonNull BaseAc321TextView titleView,
      @NonNull Ac321WheelView yearWheel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.dayWheel = dayWheel;
    this.hourWheel = hourWheel;
    this.minsWheel = minsWheel;
    this.monthWheel = monthWheel;
    this.titleView = titleView;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false means the root receives layout params from parent without being
    // attached yet. If attachToParent is true, parent must not be null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.lay_xmp321time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A missing view breaks out of this labeled block, skipping the return, with id left at the
    // failed lookup. For example, if both buttons and tsid321_day are found but tsid321_hour is
    // not, id is R.id.tsid321_hour and the remaining wheels are never searched.
    missingId: {
      id = R.id.tsid321_btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tsid321_btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.tsid321_day;
      Ac321WheelView dayWheel = ViewBindings.findChildViewById(rootView, id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.tsid321_hour;
      Ac321WheelView hourWheel = ViewBindings.findChildViewById(rootView, id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.tsid321_mins;
      Ac321WheelView minsWheel = ViewBindings.findChildViewById(rootView, id);
      if (minsWheel == null) {
        break missingId;
      }

      id = R.id.tsid321_month;
      Ac321WheelView monthWheel = ViewBindings.findChildViewById(rootView, id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tsid321_year;
      Ac321WheelView yearWheel = ViewBindings.findChildViewById(rootView, id);
      if (yearWheel == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new TimePickerBinding((LinearLayout) rootView, btnCancel, btnSure, dayWheel, hourWheel,
          minsWheel, monthWheel, titleView, yearWheel);
    }
    // The resource name of the recorded id forms the message, so only the first absent view in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
