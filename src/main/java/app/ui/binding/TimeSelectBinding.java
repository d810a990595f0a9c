/*
 * Binds the time-selection layout: the LinearLayout root and five Ac321WheelView children. The
 * inflate overloads pass the inflated root to bind, which finds the five wheels and only then
 * constructs the binding. If a wheel is missing, bind throws with that wheel's resource name
 * instead of returning.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.wheelview.Ac321WheelView;

/**
 * {@link ViewBinding} class for the {@code lay_xmp321time_select_layout} layout resource
 * file.
 */
public final class TimeSelectBinding implements ViewBinding {
  /**
   * The root {@link LinearLayout} referenced by this {@link ViewBinding} class.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The {@code tsid321_day} child view.
   */
  @NonNull
  public final Ac321WheelView dayWheel;

  /**
   * The {@code tsid321_hour} child view.
   */
  @NonNull
  public final Ac321WheelView hourWheel;

  /**
   * The {@code tsid321_mins} child view.
   */
  @NonNull
  public final Ac321WheelView minsWheel;

  /**
   * The {@code tsid321_month} child view.
   */
  @NonNull
  public final Ac321WheelView monthWheel;

  /**
   * The {@code tsid321_year} child view.
   */
  @NonNull
  public final Ac321WheelView yearWheel;

  /**
   * Stores the five wheels without checks; bind is the path that guarantees they were all found.
   */
  public TimeSelectBinding(@NonNull LinearLayout root, @NonNull Ac321WheelView dayWheel,
      @NonNull Ac321WheelView hourWheel, @NonNull Ac321WheelView minsWheel,
      @NonNull Ac321WheelView monthWheel, @NonNull Ac321WheelView yearWheel) {
    this.root = root;
    this.dayWheel = dayWheel;
    this.hourWheel = hourWheel;
    this.minsWheel = minsWheel;
    this.monthWheel = monthWheel;
    this.yearWheel = yearWheel;
  }

  /**
   * Returns the stored root as a LinearLayout, which is narrower than the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's own root is returned and parent only lends
    // layout params when given.
    View root = inflater.inflate(R.layout.lay_xmp321time_select_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break skips the return and goes straight to the exception, carrying the id of the wheel
    // that was not found.
    missingId: {
      // The lookup order runs day, hour, mins, month, year, which is not year-to-minute order. If
      // both tsid321_hour and tsid321_year are missing, day is found, id stops at tsid321_hour,
      // and only that name is reported.
      id = R.id.tsid321_day;
      Ac321WheelView dayWheel = ViewBindings.findChildViewById(rootView, R.id.tsid321_day);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.tsid321_hour;
      Ac321WheelView hourWheel = ViewBindings.findChildViewById(rootView, R.id.tsid321_hour);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.tsid321_mins;
      Ac321WheelView minsWheel = ViewBindings.findChildViewById(rootView, R.id.tsid321_mins);
      if (minsWheel == null) {
        break missingId;
      }

      id = R.id.tsid321_month;
      Ac321WheelView monthWheel = ViewBindings.findChildViewById(rootView, R.id.tsid321_month);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.tsid321_year;
      Ac321WheelView yearWheel = ViewBindings.findChildViewById(rootView, R.id.tsid321_year);
      if (yearWheel == null) {
        break missingId;
      }

      // The root is cast only after all five wheels were found, so a wrong root type fails with
      // ClassCastException here.
      return new TimeSelectBinding((LinearLayout) rootView, dayWheel, hourWheel, minsWheel,
          monthWheel, yearWheel);
    }
    // getResourceName turns the failing id into its package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
