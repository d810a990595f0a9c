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

import d.l0_2;
import d.n0_2;
import s4.b_2;
import s4.c_2;

/**
 * Holds the fourteen views of activity_rtmp_setting. All fields are final and assigned only in the
 * constructor.
 */
public final class RtmpSettingBinding implements b_2 {
  @l0_2
  public final LinearLayout root;

  @l0_2
  public final Button btnSave;

  @l0_2
  public final EditText etAddress;

  @l0_2
  public final SwitchCompat scRtmpEnable;

  @l0_2
  public final ImageButton backButton;

  @l0_2
  public final LinearLayout llCalibration;

  @l0_2
  public final LinearLayout llChannel;

  @l0_2
  public final LinearLayout llNum;

  @l0_2
  public final LinearLayout llStream;

  @l0_2
  public final BaseAc321TextView title;

  @l0_2
  public final BaseAc321RelativeLayout titleLayout;

  @l0_2
  public final BaseAc321TextView tvChannel;

  @l0_2
  public final BaseAc321TextView tvSerial;

  @l0_2
  public final BaseAc321TextView tvStream;

  /**
   * Assigns each argument unchanged. Non-null values come only from bind, which checks every view
   * before calling it.
   */
  public RtmpSettingBinding(@l0_2 LinearLayout root, @l0_2 Button btnSave,
      @l0_2 EditText etAddress, @l0_2 SwitchCompat scRtmpEnable, @l0_2 ImageButton backButton,
      @l0_2 LinearLayout llCalibration, @l0_2 LinearLayout llChannel,
      @l0_2 LinearLayout llNum, @l0_2 LinearLayout llStream,
      @l0_2 BaseAc321TextView title, @l0_2 BaseAc321RelativeLayout titleLayout,
      @l0_2 BaseAc321TextView tvChannel, @l0_2 BaseAc321TextView tvSerial,
      @l0_2 BaseAc321TextView tvStream) {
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
  @l0_2
  public LinearLayout a() {
    return root;
  }

  @l0_2
  public static RtmpSettingBinding inflate(@l0_2 LayoutInflater inflater) {
    // Inflating without a parent means the root's layout attributes in the XML get no layout
    // params to apply to.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static RtmpSettingBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, with parent used only for its
    // layout params. attachToParent then decides whether it is added.
    View root = inflater.inflate(R.layout.activity_rtmp_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static RtmpSettingBinding bind(@l0_2 View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Order matters for error reporting. The first missing view stops the sequence, and its id is
    // the one named, even if later views are also absent.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = c_2.a(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = c_2.a(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.scRtmpEnable;
      SwitchCompat scRtmpEnable = c_2.a(rootView, id);
      if (scRtmpEnable == null) {
        break missingId;
      }

      id = R.id.tsid321_back_btn;
      ImageButton backButton = c_2.a(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_calibration;
      LinearLayout llCalibration = c_2.a(rootView, id);
      if (llCalibration == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_channel;
      LinearLayout llChannel = c_2.a(rootView, id);
      if (llChannel == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_num;
      LinearLayout llNum = c_2.a(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_stream;
      LinearLayout llStream = c_2.a(rootView, id);
      if (llStream == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView title = c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = c_2.a(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      BaseAc321TextView tvChannel = c_2.a(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_serial;
      BaseAc321TextView tvSerial = c_2.a(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      id = R.id.tv_stream;
      BaseAc321TextView tvStream = c_2.a(rootView, id);
      if (tvStream == null) {
        break missingId;
      }

      // A successful bind still requires the root to be a LinearLayout. Otherwise this cast throws
      // ClassCastException.
      return new RtmpSettingBinding((LinearLayout) rootView, btnSave, etAddress, scRtmpEnable,
          backButton, llCalibration, llChannel, llNum, llStream, title, titleLayout, tvChannel,
          tvSerial, tvStream);
    }
    // Reached only by a break. id then holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
