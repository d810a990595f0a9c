/*
 * Holds typed references to the views of R.layout.lay_xmp321ac_dev_time_new_device, built either
 * by inflating that layout or by binding a view tree that is already inflated. Both inflate
 * overloads end in bind. bind looks up each of the fifteen child ids in a fixed order, casts each
 * view, and passes all of them with the root to the constructor. The first id it cannot find ends
 * the lookup and becomes a NullPointerException naming that resource. The fields are final and set
 * once, so a binding always refers to the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.Ac321TimePickerView;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DevTimeNewDeviceBinding implements ViewBinding {
  @NonNull
  public final BaseAc321RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout checkTimeTypeLayout;

  @NonNull
  public final LinearLayout deviceTimeLayout;

  @NonNull
  public final LinearLayout ntpServerLayout;

  @NonNull
  public final LinearLayout ntpUpdateLayout;

  @NonNull
  public final LinearLayout timeZoneLayout;

  @NonNull
  public final Button menuButton;

  @NonNull
  public final Ac321TimePickerView timePicker;

  @NonNull
  public final BaseAc321TextView titleText;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  @NonNull
  public final BaseAc321TextView checkTimeTypeText;

  @NonNull
  public final BaseAc321TextView deviceTimeText;

  @NonNull
  public final BaseAc321TextView ntpServerText;

  @NonNull
  public final BaseAc321TextView ntpUpdateText;

  @NonNull
  public final BaseAc321TextView timeZoneText;

  /**
   * Only assigns fields and does no lookup or check of its own. bind is the path that confirms
   * every view exists before calling it.
   */
  public DevTimeNewDeviceBinding(@NonNull BaseAc321RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull LinearLayout checkTimeTypeLayout,
      @NonNull LinearLayout deviceTimeLayout, @NonNull LinearLayout ntpServerLayout,
      @NonNull LinearLayout ntpUpdateLayout, @NonNull LinearLayout timeZoneLayout,
      @NonNull Button menuButton, @NonNull Ac321TimePickerView timePicker,
      @NonNull BaseAc321TextView titleText, @NonNull BaseAc321RelativeLayout titleLayout,
      @NonNull BaseAc321TextView checkTimeTypeText, @NonNull BaseAc321TextView deviceTimeText,
      @NonNull BaseAc321TextView ntpServerText, @NonNull BaseAc321TextView ntpUpdateText,
      @NonNull BaseAc321TextView timeZoneText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.checkTimeTypeLayout = checkTimeTypeLayout;
    this.deviceTimeLayout = deviceTimeLayout;
    this.ntpServerLayout = ntpServerLayout;
    this.ntpUpdateLayout = ntpUpdateLayout;
    this.timeZoneLayout = timeZoneLayout;
    this.menuButton = menuButton;
    this.timePicker = timePicker;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.checkTimeTypeText = checkTimeTypeText;
    this.deviceTimeText = deviceTimeText;
    this.ntpServerText = ntpServerText;
    this.ntpUpdateText = ntpUpdateText;
    this.timeZoneText = timeZoneText;
  }

  @Override
  @NonNull
  public BaseAc321RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevTimeNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevTimeNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params for it.
    // attachToRoot is always false here, so the inflater returns the inflated root rather than the
    // parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.lay_xmp321ac_dev_time_new_device, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevTimeNewDeviceBinding bind(@NonNull View rootView) {
    // Always holds the resource id of the lookup in progress, so after a break it still names the
    // view that was missing.
    int id;
    // Labeled block. Each lookup that returns null breaks out of it and skips the return, so the
    // throw below is reached only when a view is missing. Lookups run in this order, and only the
    // first missing id is reported.
    missingId: {
      id = R.id.tsid321_back_btn;
      // findChildViewById searches the descendants of rootView for the id and yields null when
      // none matches. The cast then throws ClassCastException if a view with that id has another
      // type.
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_check_time_type;
      LinearLayout checkTimeTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkTimeTypeLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_device_time;
      LinearLayout deviceTimeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deviceTimeLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_NTP_server;
      LinearLayout ntpServerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ntpServerLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_NTP_update;
      LinearLayout ntpUpdateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ntpUpdateLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_time_zone;
      LinearLayout timeZoneLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeZoneLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_menu_btn1;
      Button menuButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.tsid321_time_picker;
      Ac321TimePickerView timePicker = (Ac321TimePickerView) ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView titleText = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = (BaseAc321RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_check_time_type;
      BaseAc321TextView checkTimeTypeText = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkTimeTypeText == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_device_time;
      BaseAc321TextView deviceTimeText = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceTimeText == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_NTP_server;
      BaseAc321TextView ntpServerText = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, id);
      if (ntpServerText == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_NTP_update;
      BaseAc321TextView ntpUpdateText = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, id);
      if (ntpUpdateText == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_time_zone;
      BaseAc321TextView timeZoneText = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeZoneText == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root is cast here, after the children,
      // so a wrong root type shows up only once every child has been found.
      return new DevTimeNewDeviceBinding((BaseAc321RelativeLayout) rootView, backButton,
          checkTimeTypeLayout, deviceTimeLayout, ntpServerLayout, ntpUpdateLayout, timeZoneLayout,
          menuButton, timePicker, titleText, titleLayout, checkTimeTypeText, deviceTimeText,
          ntpServerText, ntpUpdateText, timeZoneText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, if the time picker is absent, id still equals R.id.tsid321_time_picker, and the
    // message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
