/*
 * Binds the quality control layout, whose root is a RadioGroup holding three RadioButtons. The
 * inflate methods load the layout and pass the root to bind. bind looks up the three buttons by id
 * in the order clear, fhd, high and returns a binding only when all three are present. The first
 * absent id is named in a NullPointerException. The group itself is reached through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;

public final class QualityControlBinding implements ViewBinding {
  @NonNull
  public final RadioGroup rootView;

  @NonNull
  public final RadioButton xmp321qualityClear;

  @NonNull
  public final RadioButton xmp321qualityFhd;

  @NonNull
  public final RadioButton xmp321qualityHigh;

  public QualityControlBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton xmp321qualityClear, @NonNull RadioButton xmp321qualityFhd,
      @NonNull RadioButton xmp321qualityHigh) {
    this.rootView = rootView;
    this.xmp321qualityClear = xmp321qualityClear;
    this.xmp321qualityFhd = xmp321qualityFhd;
    this.xmp321qualityHigh = xmp321qualityHigh;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    // Returns the RadioGroup root, so callers can use group methods without casting.
    return rootView;
  }

  @NonNull
  public static QualityControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here; adding to it is done below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_xmp321quality_control_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityControlBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.xmp321quality_clear;
      RadioButton xmp321qualityClear = ViewBindings.findChildViewById(rootView, id);
      if (xmp321qualityClear == null) {
        break missingId;
      }

      id = R.id.xmp321quality_fhd;
      RadioButton xmp321qualityFhd = ViewBindings.findChildViewById(rootView, id);
      if (xmp321qualityFhd == null) {
        break missingId;
      }

      id = R.id.xmp321quality_high;
      RadioButton xmp321qualityHigh = ViewBindings.findChildViewById(rootView, id);
      if (xmp321qualityHigh == null) {
        break missingId;
      }

      // The root must itself be a RadioGroup or the cast throws ClassCastException, because it is
      // cast directly rather than looked up by id.
      return new QualityControlBinding((RadioGroup) rootView, xmp321qualityClear, xmp321qualityFhd,
          xmp321qualityHigh);
    }
    // id holds the first button id whose lookup failed; for example, it is R.id.xmp321quality_fhd
    // if the clear button was found but the fhd button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
