/*
 * Binds the local media edit menu: a relative layout root holding four action text views (cancel,
 * delete, select, share) and one view typed only as View. The inflate overloads build the layout
 * and pass it to bind. bind looks the five children up by id in order and returns a binding only
 * when all are present. Otherwise it throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class LocalMediaMenuBinding implements ViewBinding {
  @NonNull
  public final BaseAc321RelativeLayout rootView;

  @NonNull
  public final BaseAc321TextView tsid321EditCancle;

  @NonNull
  public final BaseAc321TextView tsid321EditDelete;

  /**
   * Typed only as View, so bind accepts any widget under this id and callers get only View methods
   * on it.
   */
  @NonNull
  public final View tsid321EditLi;

  @NonNull
  public final BaseAc321TextView tsid321EditSelect;

  @NonNull
  public final BaseAc321TextView tsid321EditShare;

  /**
   * Stores the views as passed; bind is what makes sure each is non-null before calling this.
   */
  public LocalMediaMenuBinding(@NonNull BaseAc321RelativeLayout rootView,
      @NonNull BaseAc321TextView tsid321EditCancle,
      @NonNull BaseAc321TextView tsid321EditDelete, @NonNull View tsid321EditLi,
      @NonNull BaseAc321TextView tsid321EditSelect,
      @NonNull BaseAc321TextView tsid321EditShare) {
    this.rootView = rootView;
    this.tsid321EditCancle = tsid321EditCancle;
    this.tsid321EditDelete = tsid321EditDelete;
    this.tsid321EditLi = tsid321EditLi;
    this.tsid321EditSelect = tsid321EditSelect;
    this.tsid321EditShare = tsid321EditShare;
  }

  @Override
  @NonNull
  public BaseAc321RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalMediaMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalMediaMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; with attachToParent true a null parent makes
    // addView below throw.
    View root = inflater.inflate(R.layout.lay_xmp321menu_local_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalMediaMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Any null lookup breaks out here with id still on the failing id. For example, if the cancel
    // and delete views resolve but tsid321_edit_li does not, id is R.id.tsid321_edit_li and select
    // and share are skipped.
    missingId: {
      id = R.id.tsid321_edit_cancle;
      BaseAc321TextView tsid321EditCancle = ViewBindings.findChildViewById(rootView, id);
      if (tsid321EditCancle == null) {
        break missingId;
      }

      id = R.id.tsid321_edit_delete;
      BaseAc321TextView tsid321EditDelete = ViewBindings.findChildViewById(rootView, id);
      if (tsid321EditDelete == null) {
        break missingId;
      }

      id = R.id.tsid321_edit_li;
      // The generic lookup returns the view at its declared type, so no widget-specific cast can
      // fail for this one.
      View tsid321EditLi = ViewBindings.findChildViewById(rootView, id);
      if (tsid321EditLi == null) {
        break missingId;
      }

      id = R.id.tsid321_edit_select;
      BaseAc321TextView tsid321EditSelect = ViewBindings.findChildViewById(rootView, id);
      if (tsid321EditSelect == null) {
        break missingId;
      }

      id = R.id.tsid321_edit_share;
      BaseAc321TextView tsid321EditShare = ViewBindings.findChildViewById(rootView, id);
      if (tsid321EditShare == null) {
        break missingId;
      }

      // Reached only with all five views found; the root must be a BaseAc321RelativeLayout for the
      // cast.
      return new LocalMediaMenuBinding((BaseAc321RelativeLayout) rootView, tsid321EditCancle,
          tsid321EditDelete, tsid321EditLi, tsid321EditSelect, tsid321EditShare);
    }
    // The failing id is turned into its package:type/entry name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
