/*
 * Holds typed references to the root LinearLayout of lay_xmp321activity_modify_device and the many
 * child views it must contain: buttons, channel and et text views, edit fields, nested layouts and
 * title views. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * every child by ID in a fixed order, stops at the first one missing and reports it in a
 * NullPointerException. On success the constructor stores each view in a final public field, so
 * callers reach the screen's views through this object without their own findViewById calls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * {@link ViewBinding} for {@code lay_xmp321activity_modify_device}
 */
public final class ModifyDeviceBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three action controls come first in bind, so a missing one among them is reported before
   * any text view is checked.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ImageButton deleteButton;

  /**
   * Each channelNText holds the view with ID tsid321_channel_N. These fields and their lookups run
   * in string order (1, 128, 16, 25, ...), not numeric order.
   */
  @NonNull
  public final BaseAc321TextView channel1Text;

  @NonNull
  public final BaseAc321TextView channel128Text;

  @NonNull
  public final BaseAc321TextView channel16Text;

  @NonNull
  public final BaseAc321TextView channel25Text;

  @NonNull
  public final BaseAc321TextView channel36Text;

  @NonNull
  public final BaseAc321TextView channel4Text;

  @NonNull
  public final BaseAc321TextView channel64Text;

  @NonNull
  public final BaseAc321TextView channel8Text;

  @NonNull
  public final BaseAc321TextView channel9Text;

  /**
   * The et fields are BaseAc321TextView, not EditText; the editable inputs are the EditText fields
   * from devNameEdit on.
   */
  @NonNull
  public final BaseAc321TextView et1Text;

  @NonNull
  public final BaseAc321TextView et10Text;

  @NonNull
  public final BaseAc321TextView et15Text;

  @NonNull
  public final BaseAc321TextView et2Text;

  @NonNull
  public final BaseAc321TextView et4Text;

  @NonNull
  public final BaseAc321TextView et5Text;

  @NonNull
  public final BaseAc321TextView et7Text;

  @NonNull
  public final BaseAc321TextView et9Text;

  /**
   * Each EditText field is bound to an ID of the form tsid321_et_ plus the field's stem, for
   * example devNameEdit to tsid321_et_dev_name.
   */
  @NonNull
  public final EditText devNameEdit;

  @NonNull
  public final EditText ipAddressEdit;

  @NonNull
  public final EditText portEdit;

  @NonNull
  public final EditText pwdEdit;

  @NonNull
  public final EditText umidEdit;

  @NonNull
  public final EditText unameEdit;

  /**
   * These three LinearLayout fields are found as children, unlike rootView, which is the root
   * itself.
   */
  @NonNull
  public final LinearLayout channelLayout;

  @NonNull
  public final LinearLayout ipPortLayout;

  @NonNull
  public final LinearLayout umidLayout;

  /**
   * pwdLayout, streamLayout and unameLayout come from IDs tsid321_rl_pwd, tsid321_rl_stream and
   * tsid321_rl_uname.
   */
  @NonNull
  public final BaseAc321RelativeLayout pwdLayout;

  @NonNull
  public final BaseAc321RelativeLayout streamLayout;

  @NonNull
  public final BaseAc321RelativeLayout unameLayout;

  /**
   * tsid321_title and tsid321_title_layout are also used in AlarmEventBinding. Each lookup
   * searches only under its own root, so the shared IDs do not clash.
   */
  @NonNull
  public final BaseAc321TextView titleText;

  /**
   * Bound to tsid321_title_layout, a different ID from titleText's tsid321_title; each is checked
   * on its own.
   */
  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  /**
   * Bound to tsid321_tv_stream, separate from streamLayout's tsid321_rl_stream.
   */
  @NonNull
  public final BaseAc321TextView streamText;

  /**
   * bind passes arguments by position. Because many neighbouring parameters are BaseAc321TextView,
   * swapping two of them in the call compiles but binds the wrong views to these fields.
   */
  public ModifyDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull Button saveButton, @NonNull ImageButton deleteButton,
      @NonNull BaseAc321TextView channel1Text, @NonNull BaseAc321TextView channel128Text,
      @NonNull BaseAc321TextView channel16Text, @NonNull BaseAc321TextView channel25Text,
      @NonNull BaseAc321TextView channel36Text, @NonNull BaseAc321TextView channel4Text,
      @NonNull BaseAc321TextView channel64Text, @NonNull BaseAc321TextView channel8Text,
      @NonNull BaseAc321TextView channel9Text, @NonNull BaseAc321TextView et1Text,
      @NonNull BaseAc321TextView et10Text, @NonNull BaseAc321TextView et15Text,
      @NonNull BaseAc321TextView et2Text, @NonNull BaseAc321TextView et4Text,
      @NonNull BaseAc321TextView et5Text, @NonNull BaseAc321TextView et7Text,
      @NonNull BaseAc321TextView et9Text, @NonNull EditText devNameEdit,
      @NonNull EditText ipAddressEdit, @NonNull EditText portEdit, @NonNull EditText pwdEdit,
      @NonNull EditText umidEdit, @NonNull EditText unameEdit,
      @NonNull LinearLayout channelLayout, @NonNull LinearLayout ipPortLayout,
      @NonNull LinearLayout umidLayout, @NonNull BaseAc321RelativeLayout pwdLayout,
      @NonNull BaseAc321RelativeLayout streamLayout,
      @NonNull BaseAc321RelativeLayout unameLayout, @NonNull BaseAc321TextView titleText,
      @NonNull BaseAc321RelativeLayout titleLayout, @NonNull BaseAc321TextView streamText) {
    // Stores every argument as given, with no null checks; the @NonNull promise rests on bind
    // having broken out on any null lookup.
    this.rootView = rootView;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.deleteButton = deleteButton;
    this.channel1Text = channel1Text;
    this.channel128Text = channel128Text;
    this.channel16Text = channel16Text;
    this.channel25Text = channel25Text;
    this.channel36Text = channel36Text;
    this.channel4Text = channel4Text;
    this.channel64Text = channel64Text;
    this.channel8Text = channel8Text;
    this.channel9Text = channel9Text;
    this.et1Text = et1Text;
    this.et10Text = et10Text;
    this.et15Text = et15Text;
    this.et2Text = et2Text;
    this.et4Text = et4Text;
    this.et5Text = et5Text;
    this.et7Text = et7Text;
    this.et9Text = et9Text;
    this.devNameEdit = devNameEdit;
    this.ipAddressEdit = ipAddressEdit;
    this.portEdit = portEdit;
    this.pwdEdit = pwdEdit;
    this.umidEdit = umidEdit;
    this.unameEdit = unameEdit;
    this.channelLayout = channelLayout;
    this.ipPortLayout = ipPortLayout;
    this.umidLayout = umidLayout;
    this.pwdLayout = pwdLayout;
    this.streamLayout = streamLayout;
    this.unameLayout = unameLayout;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.streamText = streamText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type rather than View, so callers need no cast to use it as a
    // LinearLayout.
    return rootView;
  }

  @NonNull
  public static ModifyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller adds getRoot to a container
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than parent, which
    // bind requires; parent still provides layout parameters.
    View root = inflater.inflate(R.layout.lay_xmp321activity_modify_device, parent, false);
    if (attachToParent) {
      // Only this branch attaches; with attachToParent true, a null parent makes addView throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyDeviceBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it still holds the ID that was not found.
    int id;
    missingId: {
      // Each lookup's type comes from the variable, so a view with the right ID but the wrong
      // class throws ClassCastException instead of breaking out.
      id = R.id.tsid321_back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid321_bt_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tsid321_btn_delete;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported. For example, with both tsid321_channel_4 and
      // tsid321_channel_9 missing, tsid321_channel_4 is looked up first and is the one named.
      id = R.id.tsid321_channel_1;
      BaseAc321TextView channel1Text = ViewBindings.findChildViewById(rootView, id);
      if (channel1Text == null) {
        break missingId;
      }

      id = R.id.tsid321_channel_128;
      BaseAc321TextView channel128Text = ViewBindings.findChildViewById(rootView, id);
      if (channel128Text == null) {
        break missingId;
      }

      id = R.id.tsid321_channel_16;
      BaseAc321TextView channel16Text = ViewBindings.findChildViewById(rootView, id);
      if (channel16Text == null) {
        break missingId;
      }

      id = R.id.tsid321_channel_25;
      BaseAc321TextView channel25Text = ViewBindings.findChildViewById(rootView, id);
      if (channel25Text == null) {
        break missingId;
      }

      id = R.id.tsid321_channel_36;
      BaseAc321TextView channel36Text = ViewBindings.findChildViewById(rootView, id);
      if (channel36Text == null) {
        break missingId;
      }

      id = R.id.tsid321_channel_4;
      BaseAc321TextView channel4Text = ViewBindings.findChildViewById(rootView, id);
      if (channel4Text == null) {
        break missingId;
      }

      id = R.id.tsid321_channel_64;
      BaseAc321TextView channel64Text = ViewBindings.findChildViewById(rootView, id);
      if (channel64Text == null) {
        break missingId;
      }

      id = R.id.tsid321_channel_8;
      BaseAc321TextView channel8Text = ViewBindings.findChildViewById(rootView, id);
      if (channel8Text == null) {
        break missingId;
      }

      id = R.id.tsid321_channel_9;
      BaseAc321TextView channel9Text = ViewBindings.findChildViewById(rootView, id);
      if (channel9Text == null) {
        break missingId;
      }

      // The et text views are checked after all channel views, again in string order: 1, 10, 15,
      // 2, 4, 5, 7, 9.
      id = R.id.tsid321_et1;
      BaseAc321TextView et1Text = ViewBindings.findChildViewById(rootView, id);
      if (et1Text == null) {
        break missingId;
      }

      id = R.id.tsid321_et10;
      BaseAc321TextView et10Text = ViewBindings.findChildViewById(rootView, id);
      if (et10Text == null) {
        break missingId;
      }

      id = R.id.tsid321_et15;
      BaseAc321TextView et15Text = ViewBindings.findChildViewById(rootView, id);
      if (et15Text == null) {
        break missingId;
      }

      id = R.id.tsid321_et2;
      BaseAc321TextView et2Text = ViewBindings.findChildViewById(rootView, id);
      if (et2Text == null) {
        break missingId;
      }

      id = R.id.tsid321_et4;
      BaseAc321TextView et4Text = ViewBindings.findChildViewById(rootView, id);
      if (et4Text == null) {
        break missingId;
      }

      id = R.id.tsid321_et5;
      BaseAc321TextView et5Text = ViewBindings.findChildViewById(rootView, id);
      if (et5Text == null) {
        break missingId;
      }

      id = R.id.tsid321_et7;
      BaseAc321TextView et7Text = ViewBindings.findChildViewById(rootView, id);
      if (et7Text == null) {
        break missingId;
      }

      id = R.id.tsid321_et9;
      BaseAc321TextView et9Text = ViewBindings.findChildViewById(rootView, id);
      if (et9Text == null) {
        break missingId;
      }

      // From here on the lookups target EditText inputs; only a view of that class or a subclass
      // passes the typed assignment.
      id = R.id.tsid321_et_dev_name;
      EditText devNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (devNameEdit == null) {
        break missingId;
      }

      id = R.id.tsid321_et_ip_address;
      EditText ipAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressEdit == null) {
        break missingId;
      }

      id = R.id.tsid321_et_port;
      EditText portEdit = ViewBindings.findChildViewById(rootView, id);
      if (portEdit == null) {
        break missingId;
      }

      id = R.id.tsid321_et_pwd;
      EditText pwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (pwdEdit == null) {
        break missingId;
      }

      id = R.id.tsid321_et_umid;
      EditText umidEdit = ViewBindings.findChildViewById(rootView, id);
      if (umidEdit == null) {
        break missingId;
      }

      id = R.id.tsid321_et_uname;
      EditText unameEdit = ViewBindings.findChildViewById(rootView, id);
      if (unameEdit == null) {
        break missingId;
      }

      // The container layouts are checked after every text view and input, and before the title
      // and stream views at the end.
      id = R.id.tsid321_ll_channel;
      LinearLayout channelLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_ip_port;
      LinearLayout ipPortLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipPortLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_umid;
      LinearLayout umidLayout = ViewBindings.findChildViewById(rootView, id);
      if (umidLayout == null) {
        break missingId;
      }

      // The three relative layouts use the BaseAc321RelativeLayout type, so the views under those
      // IDs must be that class or a subclass.
      id = R.id.tsid321_rl_pwd;
      BaseAc321RelativeLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_rl_stream;
      BaseAc321RelativeLayout streamLayout = ViewBindings.findChildViewById(rootView, id);
      if (streamLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_rl_uname;
      BaseAc321RelativeLayout unameLayout = ViewBindings.findChildViewById(rootView, id);
      if (unameLayout == null) {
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

      // streamText is the final lookup; reaching the constructor means every required ID resolved
      // to a view.
      id = R.id.tsid321_tv_stream;
      BaseAc321TextView streamText = ViewBindings.findChildViewById(rootView, id);
      if (streamText == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a LinearLayout surfaces as
      // ClassCastException only when every child was found.
      return new ModifyDeviceBinding((LinearLayout) rootView, backButton, saveButton, deleteButton,
          channel1Text, channel128Text, channel16Text, channel25Text, channel36Text, channel4Text,
          channel64Text, channel8Text, channel9Text, et1Text, et10Text, et15Text, et2Text, et4Text,
          et5Text, et7Text, et9Text, devNameEdit, ipAddressEdit, portEdit, pwdEdit, umidEdit,
          unameEdit, channelLayout, ipPortLayout, umidLayout, pwdLayout, streamLayout, unameLayout,
          titleText, titleLayout, streamText);
    }
    // Converts the saved numeric ID into its full resource name and throws it as the message. For
    // example, when tsid321_et_port is absent, the message carries that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
