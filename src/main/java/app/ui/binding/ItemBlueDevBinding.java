/*
 * Inflates R.layout.item_blue_dev and binds its LinearLayout root to a pair button, a selection
 * image view and a device name text view. inflate delegates to bind, which resolves the three ids
 * in order and constructs the binding only if all are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class ItemBlueDevBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * From R.id.btn_pair; selectImageView comes from R.id.iv_select, and deviceNameView from
   * R.id.tv_dev_name.
   */
  @NonNull
  public final Button pairButton;

  @NonNull
  public final ImageView selectImageView;

  @NonNull
  public final BaseAc321TextView deviceNameView;

  public ItemBlueDevBinding(@NonNull LinearLayout rootView, @NonNull Button pairButton,
      @NonNull ImageView selectImageView, @NonNull BaseAc321TextView deviceNameView) {
    this.rootView = rootView;
    this.pairButton = pairButton;
    this.selectImageView = selectImageView;
    this.deviceNameView = deviceNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlueDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlueDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here. Attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_blue_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlueDevBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first one missing is reported by its id.
    int id;
    // A break leaves this labeled block for the throw with id still naming the failed lookup. If
    // iv_select is missing, btn_pair was already found and the message names iv_select.
    missingId: {
      id = R.id.btn_pair;
      Button pairButton = ViewBindings.findChildViewById(rootView, id);
      if (pairButton == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView selectImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectImageView == null) {
        break missingId;
      }

      id = R.id.tv_dev_name;
      BaseAc321TextView deviceNameView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameView == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, after the three lookups succeed.
      return new ItemBlueDevBinding((LinearLayout) rootView, pairButton, selectImageView,
          deviceNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
