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

import d.l0_2;
import d.n0_2;
import s4.b_2;
import s4.c_2;

/**
 * Holds the root and fifteen child views of lay_xmp321ac_dev_time_new_device. When built through
 * bind, no field is null, because bind throws as soon as any of the fifteen lookups returns null.
 */
public final class DevTimeNewDeviceBinding implements b_2 {
  @l0_2
  public final BaseAc321RelativeLayout rootView;

  @l0_2
  public final ImageButton backButton;

  @l0_2
  public final LinearLayout checkTimeTypeLayout;

  @l0_2
  public final LinearLayout deviceTimeLayout;

  @l0_2
  public final LinearLayout ntpServerLayout;

  @l0_2
  public final LinearLayout ntpUpdateLayout;

  @l0_2
  public final LinearLayout timeZoneLayout;

  @l0_2
  public final Button menuButton;

  @l0_2
  public final Ac321TimePickerView timePicker;

  @l0_2
  public final BaseAc321TextView titleText;

  @l0_2
  public final BaseAc321RelativeLayout titleLayout;

  @l0_2
  public final BaseAc321TextView checkTimeTypeText;

  @l0_2
  public final BaseAc321TextView deviceTimeText;

  @l0_2
  public final BaseAc321TextView ntpServerText;

  @l0_2
  public final BaseAc321TextView ntpUpdateText;

  @l0_2
  public final BaseAc321TextView timeZoneText;

  public DevTimeNewDeviceBinding(@l0_2 BaseAc321RelativeLayout rootView,
      @l0_2 ImageButton backButton, @l0_2 LinearLayout checkTimeTypeLayout,
      @l0_2 LinearLayout deviceTimeLayout, @l0_2 LinearLayout ntpServerLayout,
      @l0_2 LinearLayout ntpUpdateLayout, @l0_2 LinearLayout timeZoneLayout,
      @l0_2 Button menuButton, @l0_2 Ac321TimePickerView timePicker,
      @l0_2 BaseAc321TextView titleText, @l0_2 BaseAc321RelativeLayout titleLayout,
      @l0_2 BaseAc321TextView checkTimeTypeText, @l0_2 BaseAc321TextView deviceTimeText,
      @l0_2 BaseAc321TextView ntpServerText, @l0_2 BaseAc321TextView ntpUpdateText,
      @l0_2 BaseAc321TextView timeZoneText) {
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
  @l0_2
  public BaseAc321RelativeLayout a() {
    // This returns the same view that was given to bind.
    return rootView;
  }

  @l0_2
  public static DevTimeNewDeviceBinding inflate(@l0_2 LayoutInflater inflater) {
    // The view is inflated with no parent, so the root's layout attributes produce no LayoutParams
    // until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static DevTimeNewDeviceBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent. parent is still
    // given so the root gets layout params from it. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.lay_xmp321ac_dev_time_new_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static DevTimeNewDeviceBinding bind(@l0_2 View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a single break can exit the block and the
    // message below can name the exact view. Reordering the lookups changes which ID is reported
    // when several are missing.
    missingId: {
      id = R.ViewIds.tsid321_back_btn;
      ImageButton backButton = (ImageButton) c_2.a(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_ll_check_time_type;
      LinearLayout checkTimeTypeLayout = (LinearLayout) c_2.a(rootView, id);
      if (checkTimeTypeLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_ll_device_time;
      LinearLayout deviceTimeLayout = (LinearLayout) c_2.a(rootView, id);
      if (deviceTimeLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_ll_NTP_server;
      LinearLayout ntpServerLayout = (LinearLayout) c_2.a(rootView, id);
      if (ntpServerLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_ll_NTP_update;
      LinearLayout ntpUpdateLayout = (LinearLayout) c_2.a(rootView, id);
      if (ntpUpdateLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_ll_time_zone;
      LinearLayout timeZoneLayout = (LinearLayout) c_2.a(rootView, id);
      if (timeZoneLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_menu_btn1;
      Button menuButton = (Button) c_2.a(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_time_picker;
      Ac321TimePickerView timePicker = (Ac321TimePickerView) c_2.a(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_title;
      BaseAc321TextView titleText = (BaseAc321TextView) c_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = (BaseAc321RelativeLayout) c_2.a(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_tv_check_time_type;
      BaseAc321TextView checkTimeTypeText = (BaseAc321TextView) c_2.a(rootView, id);
      if (checkTimeTypeText == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_tv_device_time;
      BaseAc321TextView deviceTimeText = (BaseAc321TextView) c_2.a(rootView, id);
      if (deviceTimeText == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_tv_NTP_server;
      BaseAc321TextView ntpServerText = (BaseAc321TextView) c_2.a(rootView, id);
      if (ntpServerText == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_tv_NTP_update;
      BaseAc321TextView ntpUpdateText = (BaseAc321TextView) c_2.a(rootView, id);
      if (ntpUpdateText == null) {
        break missingId;
      }

      id = R.ViewIds.tsid321_tv_time_zone;
      BaseAc321TextView timeZoneText = (BaseAc321TextView) c_2.a(rootView, id);
      if (timeZoneText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a BaseAc321RelativeLayout. The
      // arguments are positional, and six parameters are BaseAc321TextView, so swapping two of
      // them still compiles but fills the wrong fields.
      return new DevTimeNewDeviceBinding((BaseAc321RelativeLayout) rootView, backButton,
          checkTimeTypeLayout, deviceTimeLayout, ntpServerLayout, ntpUpdateLayout, timeZoneLayout,
          menuButton, timePicker, titleText, titleLayout, checkTimeTypeText, deviceTimeText,
          ntpServerText, ntpUpdateText, timeZoneText);
    }
    // This is reached only through a break, so id still holds the resource ID of the first lookup
    // that returned null, and the lookups after it never ran. getResourceName throws
    // Resources.NotFoundException if that ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
