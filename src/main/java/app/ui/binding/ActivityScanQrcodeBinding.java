/*
 * Gives typed, final access to the views of the lay_xmp321activity_scan_qrcode layout, including a
 * DecoratedBarcodeView and a ViewfinderView from the barcode scanner library. The inflate methods
 * inflate the layout and pass its root to bind. bind searches for seven required child ids one
 * after another and returns an instance only when all of them are present. Otherwise it throws,
 * naming the first missing id. getRoot hands back the ConstraintLayout root for display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.BrilaRia.Xmp321play.Ac321SquareFrameLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;

public final class ActivityScanQrcodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id tsid321_back_btn rather than an id matching this field's name.
   * Because the field is typed ImageView, that layout entry may be an ImageButton or any other
   * ImageView subclass.
   */
  @NonNull
  public final ImageView tsid321ResquestCancelBtn;

  @NonNull
  public final Button tsid321Btnflash;

  @NonNull
  public final DecoratedBarcodeView tsid321DecoratedBarCodeView;

  @NonNull
  public final Ac321SquareFrameLayout tsid321FlayZxingViewfinder;

  @NonNull
  public final ImageButton tsid321Ibadddev;

  @NonNull
  public final BaseAc321RelativeLayout tsid321MainTitleView;

  @NonNull
  public final ViewfinderView tsid321ZxingViewfinderView;

  public ActivityScanQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tsid321ResquestCancelBtn, @NonNull Button tsid321Btnflash,
      @NonNull DecoratedBarcodeView tsid321DecoratedBarCodeView,
      @NonNull Ac321SquareFrameLayout tsid321FlayZxingViewfinder,
      @NonNull ImageButton tsid321Ibadddev,
      @NonNull BaseAc321RelativeLayout tsid321MainTitleView,
      @NonNull ViewfinderView tsid321ZxingViewfinderView) {
    this.rootView = rootView;
    this.tsid321ResquestCancelBtn = tsid321ResquestCancelBtn;
    this.tsid321Btnflash = tsid321Btnflash;
    this.tsid321DecoratedBarCodeView = tsid321DecoratedBarCodeView;
    this.tsid321FlayZxingViewfinder = tsid321FlayZxingViewfinder;
    this.tsid321Ibadddev = tsid321Ibadddev;
    this.tsid321MainTitleView = tsid321MainTitleView;
    this.tsid321ZxingViewfinderView = tsid321ZxingViewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root has no parent and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout root itself. The parent, when given,
    // still supplies layout params, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.lay_xmp321activity_scan_qrcode, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so breaking out leaves id on the failing view. Only the return
    // at the end of the block produces a binding.
    missingId: {
      id = R.id.tsid321_back_btn;
      // If a view with the id exists but has an incompatible type, this assignment fails with a
      // ClassCastException rather than reaching the missing-view error below.
      ImageView tsid321ResquestCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ResquestCancelBtn == null) {
        break missingId;
      }

      id = R.id.tsid321_bt_flash;
      Button tsid321Btnflash = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Btnflash == null) {
        break missingId;
      }

      id = R.id.tsid321_decoratedBarcodeView;
      DecoratedBarcodeView tsid321DecoratedBarCodeView = ViewBindings.findChildViewById(rootView, id);
      if (tsid321DecoratedBarCodeView == null) {
        break missingId;
      }

      id = R.id.tsid321_fl_zxing_viewfinder_view;
      Ac321SquareFrameLayout tsid321FlayZxingViewfinder = ViewBindings.findChildViewById(rootView, id);
      if (tsid321FlayZxingViewfinder == null) {
        break missingId;
      }

      id = R.id.tsid321_ib_add_dev;
      ImageButton tsid321Ibadddev = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Ibadddev == null) {
        break missingId;
      }

      id = R.id.tsid321_layout_title;
      BaseAc321RelativeLayout tsid321MainTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tsid321MainTitleView == null) {
        break missingId;
      }

      id = R.id.tsid321_zxing_viewfinder_view;
      ViewfinderView tsid321ZxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (tsid321ZxingViewfinderView == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityScanQrcodeBinding((ConstraintLayout) rootView,
          tsid321ResquestCancelBtn, tsid321Btnflash, tsid321DecoratedBarCodeView,
          tsid321FlayZxingViewfinder, tsid321Ibadddev, tsid321MainTitleView,
          tsid321ZxingViewfinderView);
    }
    // Example: if all views up to tsid321_ib_add_dev are found but tsid321_layout_title is absent,
    // id is R.id.tsid321_layout_title and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
