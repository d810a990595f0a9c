/*
 * Gives typed access to the six required children of the device version layout, whose root is a
 * LinearLayout. Both inflate overloads hand the new tree to bind, and bind can also be called
 * directly on an existing tree. Lookups run in a fixed order and stop at the first id not found.
 * That id is reported in a NullPointerException rather than returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class DeviceVersionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final BaseAc321TextView title;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final BaseAc321TextView currentVersionText;

  @NonNull
  public final BaseAc321TextView newVersionText;

  /**
   * The fields are final, so a binding always points at the views it was built with. Binding a new
   * tree means calling bind again.
   */
  public DeviceVersionBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull BaseAc321TextView title, @NonNull BaseAc321RelativeLayout titleLayout,
      @NonNull Button updateButton, @NonNull BaseAc321TextView currentVersionText,
      @NonNull BaseAc321TextView newVersionText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
    this.titleLayout = titleLayout;
    this.updateButton = updateButton;
    this.currentVersionText = currentVersionText;
    this.newVersionText = newVersionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is added only when
    // attachToParent is true. Passing true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.ac_device_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceVersionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: every null check breaks to the code after
    // it, while the success path returns from inside.
    missingId: {
      // The generic lookup takes its type from the local variable. If this id belongs to a view
      // that is not an ImageButton, the assignment throws a ClassCastException instead of yielding
      // null.
      id = R.id.tsid321_back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.tsid321_update_version;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.tv_current;
      BaseAc321TextView currentVersionText = ViewBindings.findChildViewById(rootView, id);
      if (currentVersionText == null) {
        break missingId;
      }

      id = R.id.tv_new;
      BaseAc321TextView newVersionText = ViewBindings.findChildViewById(rootView, id);
      if (newVersionText == null) {
        break missingId;
      }

      return new DeviceVersionBinding((LinearLayout) rootView, backButton, title, titleLayout,
          updateButton, currentVersionText, newVersionText);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly that view. For example, tv_new is named when only that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
