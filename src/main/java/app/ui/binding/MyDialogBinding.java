/*
 * Gives typed access to the views of the lay_xmp321mydialog2 layout, all under a
 * BaseAc321RelativeLayout root. These are two inner layouts, a title and a message text view, and
 * a negative and a positive button. bind finds the six children by id in order, and inflate
 * supplies it a newly inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyDialogBinding implements ViewBinding {
  @NonNull
  public final BaseAc321RelativeLayout root;

  @NonNull
  public final BaseAc321RelativeLayout centerLayout;

  @NonNull
  public final BaseAc321TextView messageView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final BaseAc321TextView titleView;

  @NonNull
  public final BaseAc321RelativeLayout topLayout;

  /**
   * Stores the seven views as given and checks none of them. Callers that skip bind must supply
   * non-null views from one tree themselves.
   */
  public MyDialogBinding(@NonNull BaseAc321RelativeLayout root,
      @NonNull BaseAc321RelativeLayout centerLayout, @NonNull BaseAc321TextView messageView,
      @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull BaseAc321TextView titleView, @NonNull BaseAc321RelativeLayout topLayout) {
    this.root = root;
    this.centerLayout = centerLayout;
    this.messageView = messageView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleView = titleView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public BaseAc321RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one and stays detached; callers that
    // need them use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.lay_xmp321mydialog2, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // id is assigned before each lookup. After a break it holds exactly the id that was not found,
    // and no binding is built.
    missingId: {
      id = R.id.tsid321_center;
      BaseAc321RelativeLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_message;
      BaseAc321TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.tsid321_negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.tsid321_positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tsid321_top;
      BaseAc321RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast to BaseAc321RelativeLayout; a layout with another top element throws
      // ClassCastException here.
      return new MyDialogBinding((BaseAc321RelativeLayout) rootView, centerLayout, messageView,
          negativeButton, positiveButton, titleView, topLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the missing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
