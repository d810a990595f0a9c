/*
 * Binds the activity_rtmp_setting layout, holding its root LinearLayout and thirteen child views.
 * These are a save button, an address field, an enable switch, the back button, two title views,
 * four row containers and three text views. Both inflate overloads inflate without attaching, add
 * the view to the parent only when asked, and pass it to bind. bind finds each child by id in a
 * fixed order and throws, naming the first missing id, if any lookup returns null. No value of the
 * widgets is read or written here; the binding only hands out references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class RtmpSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * btnSave, etAddress and scRtmpEnable are the only input widgets bound here; reading or changing
   * their values is left to the code that holds the binding.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final SwitchCompat scRtmpEnable;

  @NonNull
  public final ImageButton backButton;

  /**
   * Four row containers found under tsid321_ll_* ids, while the three text views below use ids
   * without that prefix.
   */
  @NonNull
  public final LinearLayout llCalibration;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llStream;

  @NonNull
  public final BaseAc321TextView title;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  @NonNull
  public final BaseAc321TextView tvChannel;

  @NonNull
  public final BaseAc321TextView tvSerial;

  @NonNull
  public final BaseAc321TextView tvStream;

  /**
   * Stores the thirteen children and the root in field order; bind calls it only after every
   * lookup succeeds.
   */
  public RtmpSettingBinding(@NonNull LinearLayout root, @NonNull Button btnSave,
      @NonNull EditText etAddress, @NonNull SwitchCompat scRtmpEnable, @NonNull ImageButton backButton,
      @NonNull LinearLayout llCalibration, @NonNull LinearLayout llChannel,
      @NonNull LinearLayout llNum, @NonNull LinearLayout llStream,
      @NonNull BaseAc321TextView title, @NonNull BaseAc321RelativeLayout titleLayout,
      @NonNull BaseAc321TextView tvChannel, @NonNull BaseAc321TextView tvSerial,
      @NonNull BaseAc321TextView tvStream) {
    this.root = root;
    this.btnSave = btnSave;
    this.etAddress = etAddress;
    this.scRtmpEnable = scRtmpEnable;
    this.backButton = backButton;
    this.llCalibration = llCalibration;
    this.llChannel = llChannel;
    this.llNum = llNum;
    this.llStream = llStream;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tvChannel = tvChannel;
    this.tvSerial = tvSerial;
    this.tvStream = tvStream;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RtmpSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtmpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rtmp_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtmpSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run from btn_save through tv_stream. The first null lookup leaves the block with id
    // still set to that view's id, and later views are not checked.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      // The lookup's declared type must match the widget in the layout; a different class under
      // scRtmpEnable would make this assignment throw ClassCastException.
      id = R.id.scRtmpEnable;
      SwitchCompat scRtmpEnable = ViewBindings.findChildViewById(rootView, id);
      if (scRtmpEnable == null) {
        break missingId;
      }

      id = R.id.tsid321_back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_calibration;
      LinearLayout llCalibration = ViewBindings.findChildViewById(rootView, id);
      if (llCalibration == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_channel;
      LinearLayout llChannel = ViewBindings.findChildViewById(rootView, id);
      if (llChannel == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_stream;
      LinearLayout llStream = ViewBindings.findChildViewById(rootView, id);
      if (llStream == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      BaseAc321TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_serial;
      BaseAc321TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      id = R.id.tv_stream;
      BaseAc321TextView tvStream = ViewBindings.findChildViewById(rootView, id);
      if (tvStream == null) {
        break missingId;
      }

      // All thirteen children were found; the root cast requires the layout's outer element to be
      // a LinearLayout.
      return new RtmpSettingBinding((LinearLayout) rootView, btnSave, etAddress, scRtmpEnable,
          backButton, llCalibration, llChannel, llNum, llStream, title, titleLayout, tvChannel,
          tvSerial, tvStream);
    }
    // For example, if tsid321_ll_num and tv_stream were both missing, the message names only
    // tsid321_ll_num, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
