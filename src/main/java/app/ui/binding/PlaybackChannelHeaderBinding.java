/*
 * Maps the playback channel list header layout into typed fields, all under a LinearLayout root.
 * The fields are two radio buttons, a layout, a radio group, two check boxes and a time picker
 * widget. inflate creates the tree and delegates to bind, which resolves the seven ids one after
 * another. bind returns a binding only when all seven ids are found; the first one missing stops
 * the search and is named in the thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.Ac321TimePickerView;

public final class PlaybackChannelHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton typeZeroButton;

  @NonNull
  public final RadioButton typeOneButton;

  @NonNull
  public final LinearLayout streamNoLayout;

  @NonNull
  public final RadioGroup streamNoGroup;

  @NonNull
  public final CheckBox endTimeCheckBox;

  @NonNull
  public final CheckBox startTimeCheckBox;

  @NonNull
  public final Ac321TimePickerView timePicker;

  /**
   * Values are stored as given. The constructor does no lookups and does not check the views
   * against one another.
   */
  public PlaybackChannelHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton typeZeroButton, @NonNull RadioButton typeOneButton,
      @NonNull LinearLayout streamNoLayout, @NonNull RadioGroup streamNoGroup,
      @NonNull CheckBox endTimeCheckBox, @NonNull CheckBox startTimeCheckBox,
      @NonNull Ac321TimePickerView timePicker) {
    this.rootView = rootView;
    this.typeZeroButton = typeZeroButton;
    this.typeOneButton = typeOneButton;
    this.streamNoLayout = streamNoLayout;
    this.streamNoGroup = streamNoGroup;
    this.endTimeCheckBox = endTimeCheckBox;
    this.startTimeCheckBox = startTimeCheckBox;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackChannelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attaching. The caller receives a detached tree and must
    // place its root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackChannelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when attachToParent is true. That
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_xmp321playback_channel_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackChannelHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure code after it can still read which id was
    // being resolved.
    int id;
    missingId: {
      id = R.id.btntsid321_pb_stram_type_0;
      RadioButton typeZeroButton = ViewBindings.findChildViewById(rootView, id);
      if (typeZeroButton == null) {
        break missingId;
      }

      id = R.id.btntsid321_pb_stram_type_1;
      RadioButton typeOneButton = ViewBindings.findChildViewById(rootView, id);
      if (typeOneButton == null) {
        break missingId;
      }

      id = R.id.latsid321_pb_stream_no_checker;
      LinearLayout streamNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (streamNoLayout == null) {
        break missingId;
      }

      id = R.id.rgtsid321_pb_steam_no;
      RadioGroup streamNoGroup = ViewBindings.findChildViewById(rootView, id);
      if (streamNoGroup == null) {
        break missingId;
      }

      id = R.id.tsid321_cbox_time_end;
      CheckBox endTimeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (endTimeCheckBox == null) {
        break missingId;
      }

      id = R.id.tsid321_cbox_time_start;
      CheckBox startTimeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (startTimeCheckBox == null) {
        break missingId;
      }

      // This is the last required lookup. If it succeeds, every local is non-null and the binding
      // is built; otherwise the break falls through to the error path.
      id = R.id.tsid321_time_picker;
      Ac321TimePickerView timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws a
      // ClassCastException here.
      return new PlaybackChannelHeaderBinding((LinearLayout) rootView, typeZeroButton, typeOneButton,
          streamNoLayout, streamNoGroup, endTimeCheckBox, startTimeCheckBox, timePicker);
    }
    // getResourceName gives the name in package:type/entry form, so the message shows a readable
    // id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
