/*
 * Gives typed references to the seven required children of the capture layout, under a
 * ConstraintLayout root. The scanner view and its viewfinder come from the ZXing Android Embedded
 * library. Both inflate overloads end in bind, and bind can also be called on a tree that was
 * inflated elsewhere. bind returns a binding only when every id is found; the first id it cannot
 * find is named in a thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class CustomCaptureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BaseAc321TextView addFromPicText;

  @NonNull
  public final BaseAc321TextView addManualText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button flashButton;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Stores the given views without checking them. Only bind guarantees that each one was actually
   * found in the tree.
   */
  public CustomCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseAc321TextView addFromPicText, @NonNull BaseAc321TextView addManualText,
      @NonNull ImageView backImage, @NonNull Button flashButton,
      @NonNull DecoratedBarcodeView barcodeView, @NonNull BaseAc321RelativeLayout titleLayout,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.addFromPicText = addFromPicText;
    this.addManualText = addManualText;
    this.backImage = backImage;
    this.flashButton = flashButton;
    this.barcodeView = barcodeView;
    this.titleLayout = titleLayout;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from. The new root
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed so the inflater can build layout params from it, but attaching is always
    // false here, so the optional add happens in the next step. parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.lay_xmp321activity_custom_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCaptureBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the first missing view.
    // For example, if btn_add_from_pic is present but btn_add_manual is not, btn_add_manual is
    // reported and no later ids are checked.
    missingId: {
      id = R.id.btn_add_from_pic;
      BaseAc321TextView addFromPicText = ViewBindings.findChildViewById(rootView, id);
      if (addFromPicText == null) {
        break missingId;
      }

      id = R.id.btn_add_manual;
      BaseAc321TextView addManualText = ViewBindings.findChildViewById(rootView, id);
      if (addManualText == null) {
        break missingId;
      }

      id = R.id.tsid321_back_btn;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.tsid321_bt_flash;
      Button flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.tsid321_decoratedBarcodeView;
      DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.tsid321_layout_title;
      BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_zxing_viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type passed to bind fails
      // here with a ClassCastException.
      return new CustomCaptureBinding((ConstraintLayout) rootView, addFromPicText, addManualText,
          backImage, flashButton, barcodeView, titleLayout, viewfinderView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
