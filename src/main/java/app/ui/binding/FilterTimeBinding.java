/*
 * Binds the lay_xmp321layout_filte_time layout, whose root is a NestedScrollView holding a
 * MaterialCalendarView and a BaseAc321TextView. The inflate overloads create the tree and pass it
 * to bind, which looks up both children and builds the binding, or throws with the name of the
 * first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.meye.evnorel.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterTimeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialCalendarView tsid321CalendarView;

  @NonNull
  public final BaseAc321TextView tsid321TvNoFilteTime;

  public FilterTimeBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCalendarView tsid321CalendarView,
      @NonNull BaseAc321TextView tsid321TvNoFilteTime) {
    this.rootView = rootView;
    this.tsid321CalendarView = tsid321CalendarView;
    this.tsid321TvNoFilteTime = tsid321TvNoFilteTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made here is attached nowhere, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the scroll view itself, since inflating with attachToRoot
    // true would return parent instead.
    View root = inflater.inflate(R.layout.lay_xmp321layout_filte_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; throws naming the first one that is missing.
    int id;
    // A break from either lookup skips the return and leaves id holding the resource id reported
    // below.
    missingId: {
      id = R.id.tsid321_calendarView;
      MaterialCalendarView tsid321CalendarView = ViewBindings.findChildViewById(rootView, id);
      if (tsid321CalendarView == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_no_filte_time;
      BaseAc321TextView tsid321TvNoFilteTime = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TvNoFilteTime == null) {
        break missingId;
      }

      // Reached only when both children were found; the calendar and the text view are passed in
      // constructor order.
      return new FilterTimeBinding((NestedScrollView) rootView, tsid321CalendarView,
          tsid321TvNoFilteTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
