package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.meye.evnorel.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import d.l0_2;
import d.n0_2;
import s4.b_2;
import s4.c_2;

/**
 * The root is a NestedScrollView holding a calendar view and a text view; both must exist for bind
 * to succeed.
 */
public final class FilterTimeBinding implements b_2 {
  @l0_2
  public final NestedScrollView rootView;

  @l0_2
  public final MaterialCalendarView tsid321CalendarView;

  @l0_2
  public final BaseAc321TextView tsid321TvNoFilteTime;

  public FilterTimeBinding(@l0_2 NestedScrollView rootView,
      @l0_2 MaterialCalendarView tsid321CalendarView,
      @l0_2 BaseAc321TextView tsid321TvNoFilteTime) {
    this.rootView = rootView;
    this.tsid321CalendarView = tsid321CalendarView;
    this.tsid321TvNoFilteTime = tsid321TvNoFilteTime;
  }

  @Override
  @l0_2
  public NestedScrollView a() {
    return rootView;
  }

  @l0_2
  public static FilterTimeBinding inflate(@l0_2 LayoutInflater inflater) {
    // A binding made here is attached nowhere, so the caller must add a() to a container itself.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static FilterTimeBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_xmp321layout_filte_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static FilterTimeBinding bind(@l0_2 View rootView) {
    // Looks up each required child view; throws naming the first one that is missing.
    int id;
    missingId: {
      id = R.id.tsid321_calendarView;
      MaterialCalendarView tsid321CalendarView = c_2.a(rootView, id);
      if (tsid321CalendarView == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_no_filte_time;
      BaseAc321TextView tsid321TvNoFilteTime = c_2.a(rootView, id);
      if (tsid321TvNoFilteTime == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout root is not a NestedScrollView.
      return new FilterTimeBinding((NestedScrollView) rootView, tsid321CalendarView,
          tsid321TvNoFilteTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
