/*
 * Holds a LinearLayout root and its four required child views, each found by id. Callers either go
 * through inflate, which builds the tree from the layout resource and passes it to bind, or call
 * bind on a tree they already hold. bind returns a holder only when every view is found and throws
 * otherwise, so no field of a holder built this way is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class CameraXBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton tsid321BackBtn;

  @NonNull
  public final BaseAc321TextView tsid321Title;

  @NonNull
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  @NonNull
  public final PreviewView viewFinder;

  public CameraXBinding(@NonNull LinearLayout rootView, @NonNull ImageButton tsid321BackBtn,
      @NonNull BaseAc321TextView tsid321Title,
      @NonNull BaseAc321RelativeLayout tsid321TitleLayout, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.tsid321BackBtn = tsid321BackBtn;
    this.tsid321Title = tsid321Title;
    this.tsid321TitleLayout = tsid321TitleLayout;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraXBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching is
    // done by addView below, which throws NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.layout_camerax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraXBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the missing view. With the
      // back button present and the title absent, id holds R.id.tsid321_title when the block
      // exits.
      id = R.id.tsid321_back_btn;
      ImageButton tsid321BackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BackBtn == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView tsid321Title = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Title == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout tsid321TitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TitleLayout == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      return new CameraXBinding((LinearLayout) rootView, tsid321BackBtn, tsid321Title,
          tsid321TitleLayout, viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
