/*
 * Binds the lay_xmp321dialog_selector layout and exposes a title text, a cancel text and an inner
 * LinearLayout through final fields. Inflation always funnels into bind, which finds the three
 * children under the root and constructs the binding only when none of them is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseAc321TextView tsid321BtnCancel;

  /**
   * Typed only as LinearLayout; it is one of the children and distinct from rootView, even though
   * both share that class.
   */
  @NonNull
  public final LinearLayout tsid321LlItemView;

  @NonNull
  public final BaseAc321TextView tsid321TvTitle;

  public DialogSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull BaseAc321TextView tsid321BtnCancel, @NonNull LinearLayout tsid321LlItemView,
      @NonNull BaseAc321TextView tsid321TvTitle) {
    this.rootView = rootView;
    this.tsid321BtnCancel = tsid321BtnCancel;
    this.tsid321LlItemView = tsid321LlItemView;
    this.tsid321TvTitle = tsid321TvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root, not parent; bind
    // then casts it to LinearLayout.
    View root = inflater.inflate(R.layout.lay_xmp321dialog_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; throws naming the first one that is missing.
    int id;
    // With three lookups, the thrown message names tsid321_btn_cancel, tsid321_ll_item_view or
    // tsid321_tv_title, whichever absent one is checked first.
    missingId: {
      id = R.id.tsid321_btn_cancel;
      BaseAc321TextView tsid321BtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BtnCancel == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_item_view;
      LinearLayout tsid321LlItemView = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LlItemView == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_title;
      BaseAc321TextView tsid321TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TvTitle == null) {
        break missingId;
      }

      // The first argument is the cast root view, not tsid321LlItemView; both LinearLayout
      // parameters must stay in this order.
      return new DialogSelectorBinding((LinearLayout) rootView, tsid321BtnCancel, tsid321LlItemView,
          tsid321TvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
