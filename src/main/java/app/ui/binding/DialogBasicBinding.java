/*
 * Binds the basic dialog layout, a LinearLayout whose single required child is a
 * MaterialCalendarView. Both inflate methods load the layout and pass its root to bind. bind looks
 * up the calendar by id and either returns a binding or throws a NullPointerException naming the
 * missing id.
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
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class DialogBasicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCalendarView tsid321CalendarView;

  public DialogBasicBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCalendarView tsid321CalendarView) {
    this.rootView = rootView;
    this.tsid321CalendarView = tsid321CalendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the view is added to parent only when attachToParent is true, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_xmp321dialog_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasicBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tsid321_calendarView;
      MaterialCalendarView tsid321CalendarView = ViewBindings.findChildViewById(rootView, id);
      if (tsid321CalendarView == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new DialogBasicBinding((LinearLayout) rootView, tsid321CalendarView);
    }
    // Reached only when the calendar lookup returned null, so id is the calendar's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
