/*
 * Holds typed references to the views of the ac_alarm_timer layout, so callers can reach them
 * without doing their own id lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or calls bind on a view tree that already exists. bind
 * looks up twenty-seven required child views by id in a fixed order. Only when all of them are
 * found does it pass them to the constructor, which stores them in public final fields; getRoot
 * then returns the LinearLayout at the top. A missing view stops binding with a
 * NullPointerException that names that view's resource.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * Every field is final and assigned exactly once in the constructor, so a binding stays tied to
 * the one view tree it was built from.
 */
public final class AlarmTimerBinding implements ViewBinding {
  /**
   * Top of the bound tree, also returned by getRoot. bind casts the view it is given to
   * LinearLayout to fill this field, so a root of any other type fails with ClassCastException,
   * and only after every lookup has succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button saveButton;

  /**
   * endTime0 through endTime6 form a group of seven views, as do the startTime and switch groups
   * below. Each is filled from the id ending in the digit of the same index; for example, endTime4
   * comes from tv_end4.
   */
  @NonNull
  public final BaseAc321TextView endTime0;

  @NonNull
  public final BaseAc321TextView endTime1;

  @NonNull
  public final BaseAc321TextView endTime2;

  @NonNull
  public final BaseAc321TextView endTime3;

  @NonNull
  public final BaseAc321TextView endTime4;

  @NonNull
  public final BaseAc321TextView endTime5;

  @NonNull
  public final BaseAc321TextView endTime6;

  @NonNull
  public final BaseAc321TextView startTime0;

  @NonNull
  public final BaseAc321TextView startTime1;

  @NonNull
  public final BaseAc321TextView startTime2;

  @NonNull
  public final BaseAc321TextView startTime3;

  @NonNull
  public final BaseAc321TextView startTime4;

  @NonNull
  public final BaseAc321TextView startTime5;

  @NonNull
  public final BaseAc321TextView startTime6;

  @NonNull
  public final SwitchCompat switch0;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final SwitchCompat switch2;

  @NonNull
  public final SwitchCompat switch3;

  @NonNull
  public final SwitchCompat switch4;

  @NonNull
  public final SwitchCompat switch5;

  @NonNull
  public final SwitchCompat switch6;

  @NonNull
  public final RecyclerView timerList;

  @NonNull
  public final BaseAc321TextView titleText;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  /**
   * Filled from the id old_view, so any layout change must keep a NestedScrollView under that id
   * or bind fails.
   */
  @NonNull
  public final NestedScrollView scrollView;

  public AlarmTimerBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView timerList, @NonNull ImageButton backButton,
      @NonNull Button saveButton, @NonNull BaseAc321TextView titleText,
      @NonNull BaseAc321RelativeLayout titleLayout, @NonNull SwitchCompat switch0,
      @NonNull SwitchCompat switch1, @NonNull SwitchCompat switch2, @NonNull SwitchCompat switch3,
      @NonNull SwitchCompat switch4, @NonNull SwitchCompat switch5, @NonNull SwitchCompat switch6,
      @NonNull BaseAc321TextView endTime0, @NonNull BaseAc321TextView endTime1,
      @NonNull BaseAc321TextView endTime2, @NonNull BaseAc321TextView endTime3,
      @NonNull BaseAc321TextView endTime4, @NonNull BaseAc321TextView endTime5,
      @NonNull BaseAc321TextView endTime6, @NonNull BaseAc321TextView startTime0,
      @NonNull BaseAc321TextView startTime1, @NonNull BaseAc321TextView startTime2,
      @NonNull BaseAc321TextView startTime3, @NonNull BaseAc321TextView startTime4,
      @NonNull BaseAc321TextView startTime5, @NonNull BaseAc321TextView startTime6) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.endTime0 = endTime0;
    this.endTime1 = endTime1;
    this.endTime2 = endTime2;
    this.endTime3 = endTime3;
    this.endTime4 = endTime4;
    this.endTime5 = endTime5;
    this.endTime6 = endTime6;
    this.startTime0 = startTime0;
    this.startTime1 = startTime1;
    this.startTime2 = startTime2;
    this.startTime3 = startTime3;
    this.startTime4 = startTime4;
    this.startTime5 = startTime5;
    this.startTime6 = startTime6;
    this.switch0 = switch0;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.switch5 = switch5;
    this.switch6 = switch6;
    this.timerList = timerList;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.scrollView = scrollView;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root into a
   * hierarchy itself.
   */
  @NonNull
  public static AlarmTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root from it. Attachment is
    // always false here and is done by the explicit addView below, so the inflater returns the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.ac_alarm_timer, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static AlarmTimerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup sets id before searching, and views later in the order are never searched.
    // Example: if tv_end3 is absent, the scroll view, list, buttons, title views, seven switches
    // and tv_end0 to tv_end2 are all found, id is left at R.id.tv_end3, and the error names that
    // id.
    missingId: {
      id = R.id.old_view;
      // findChildViewById returns null when no view with this id is found under rootView. Its
      // generic return takes the variable's declared type, so a view of another class under this
      // id throws ClassCastException at this assignment instead of reaching the break.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rvTimer;
      RecyclerView timerList = ViewBindings.findChildViewById(rootView, id);
      if (timerList == null) {
        break missingId;
      }

      id = R.id.tsid321_back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid321_btn_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_action_switch0;
      SwitchCompat switch0 = ViewBindings.findChildViewById(rootView, id);
      if (switch0 == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_action_switch1;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_action_switch2;
      SwitchCompat switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_action_switch3;
      SwitchCompat switch3 = ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_action_switch4;
      SwitchCompat switch4 = ViewBindings.findChildViewById(rootView, id);
      if (switch4 == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_action_switch5;
      SwitchCompat switch5 = ViewBindings.findChildViewById(rootView, id);
      if (switch5 == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_action_switch6;
      SwitchCompat switch6 = ViewBindings.findChildViewById(rootView, id);
      if (switch6 == null) {
        break missingId;
      }

      id = R.id.tv_end0;
      BaseAc321TextView endTime0 = ViewBindings.findChildViewById(rootView, id);
      if (endTime0 == null) {
        break missingId;
      }

      id = R.id.tv_end1;
      BaseAc321TextView endTime1 = ViewBindings.findChildViewById(rootView, id);
      if (endTime1 == null) {
        break missingId;
      }

      id = R.id.tv_end2;
      BaseAc321TextView endTime2 = ViewBindings.findChildViewById(rootView, id);
      if (endTime2 == null) {
        break missingId;
      }

      id = R.id.tv_end3;
      BaseAc321TextView endTime3 = ViewBindings.findChildViewById(rootView, id);
      if (endTime3 == null) {
        break missingId;
      }

      id = R.id.tv_end4;
      BaseAc321TextView endTime4 = ViewBindings.findChildViewById(rootView, id);
      if (endTime4 == null) {
        break missingId;
      }

      id = R.id.tv_end5;
      BaseAc321TextView endTime5 = ViewBindings.findChildViewById(rootView, id);
      if (endTime5 == null) {
        break missingId;
      }

      id = R.id.tv_end6;
      BaseAc321TextView endTime6 = ViewBindings.findChildViewById(rootView, id);
      if (endTime6 == null) {
        break missingId;
      }

      id = R.id.tv_start0;
      BaseAc321TextView startTime0 = ViewBindings.findChildViewById(rootView, id);
      if (startTime0 == null) {
        break missingId;
      }

      id = R.id.tv_start1;
      BaseAc321TextView startTime1 = ViewBindings.findChildViewById(rootView, id);
      if (startTime1 == null) {
        break missingId;
      }

      id = R.id.tv_start2;
      BaseAc321TextView startTime2 = ViewBindings.findChildViewById(rootView, id);
      if (startTime2 == null) {
        break missingId;
      }

      id = R.id.tv_start3;
      BaseAc321TextView startTime3 = ViewBindings.findChildViewById(rootView, id);
      if (startTime3 == null) {
        break missingId;
      }

      id = R.id.tv_start4;
      BaseAc321TextView startTime4 = ViewBindings.findChildViewById(rootView, id);
      if (startTime4 == null) {
        break missingId;
      }

      id = R.id.tv_start5;
      BaseAc321TextView startTime5 = ViewBindings.findChildViewById(rootView, id);
      if (startTime5 == null) {
        break missingId;
      }

      id = R.id.tv_start6;
      BaseAc321TextView startTime6 = ViewBindings.findChildViewById(rootView, id);
      if (startTime6 == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed. Arguments follow the constructor's
      // order, not the lookup order, and the root is cast here.
      return new AlarmTimerBinding((LinearLayout) rootView, scrollView, timerList, backButton,
          saveButton, titleText, titleLayout, switch0, switch1, switch2, switch3, switch4,
          switch5, switch6, endTime0, endTime1, endTime2, endTime3, endTime4, endTime5, endTime6,
          startTime0, startTime1, startTime2, startTime3, startTime4, startTime5, startTime6);
    }
    // Turns the numeric id into its full resource name (package, type and entry) so the message is
    // readable; rootView supplies the Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches this exception, so it reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
