/*
 * Exposes the seven named children of the activity_ac_alarm_repeater layout as typed final fields.
 * Both inflate overloads end in bind, which resolves the ids in a fixed order and builds the
 * binding only if every one is found; otherwise it throws a NullPointerException naming the first
 * missing id. Fields are set once, so an instance stays tied to one view tree. The layout's top
 * element must be a LinearLayout because bind casts the root to that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlarmRepeaterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton tsid321BackBtn;

  @NonNull
  public final Button tsid321BtnSave;

  @NonNull
  public final BaseAc321TextView tsid321Title;

  @NonNull
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  @NonNull
  public final SwitchCompat tsid321ToggleActionSwitch0;

  @NonNull
  public final SwitchCompat tsid321ToggleActionSwitch1;

  @NonNull
  public final SwitchCompat tsid321ToggleActionSwitch2;

  /**
   * Performs no null checks itself; the non-null guarantee on each field holds when the instance
   * comes from bind, which calls this only after all seven lookups succeeded.
   */
  public AlarmRepeaterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton tsid321BackBtn, @NonNull Button tsid321BtnSave,
      @NonNull BaseAc321TextView tsid321Title,
      @NonNull BaseAc321RelativeLayout tsid321TitleLayout,
      @NonNull SwitchCompat tsid321ToggleActionSwitch0,
      @NonNull SwitchCompat tsid321ToggleActionSwitch1,
      @NonNull SwitchCompat tsid321ToggleActionSwitch2) {
    this.rootView = rootView;
    this.tsid321BackBtn = tsid321BackBtn;
    this.tsid321BtnSave = tsid321BtnSave;
    this.tsid321Title = tsid321Title;
    this.tsid321TitleLayout = tsid321TitleLayout;
    this.tsid321ToggleActionSwitch0 = tsid321ToggleActionSwitch0;
    this.tsid321ToggleActionSwitch1 = tsid321ToggleActionSwitch1;
    this.tsid321ToggleActionSwitch2 = tsid321ToggleActionSwitch2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmRepeaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmRepeaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false lets the inflater build layout params from the
    // parent, while attaching is left to the step below and the returned view stays the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_ac_alarm_repeater, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmRepeaterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Only a complete set of views reaches the return inside the block; every break skips it and
    // falls through to the error path.
    missingId: {
      // The order of lookups decides the reported id: if tsid321_title and
      // tsid321_toggle_action_switch2 were both absent, the error would name tsid321_title,
      // because the search stops at the first miss.
      id = R.id.tsid321_back_btn;
      ImageButton tsid321BackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BackBtn == null) {
        break missingId;
      }

      id = R.id.tsid321_btn_save;
      Button tsid321BtnSave = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BtnSave == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView tsid321Title = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Title == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout tsid321TitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TitleLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_action_switch0;
      SwitchCompat tsid321ToggleActionSwitch0 = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ToggleActionSwitch0 == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_action_switch1;
      SwitchCompat tsid321ToggleActionSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ToggleActionSwitch1 == null) {
        break missingId;
      }

      id = R.id.tsid321_toggle_action_switch2;
      SwitchCompat tsid321ToggleActionSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ToggleActionSwitch2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this is reached only after
      // all seven views were found.
      return new AlarmRepeaterBinding((LinearLayout) rootView, tsid321BackBtn, tsid321BtnSave,
          tsid321Title, tsid321TitleLayout, tsid321ToggleActionSwitch0,
          tsid321ToggleActionSwitch1, tsid321ToggleActionSwitch2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
