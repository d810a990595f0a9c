/*
 * Wraps the inflated device-time layout and exposes typed references to its back button, menu
 * button, title layout and five text views. inflate builds the tree from lay_xmp321ac_dev_time and
 * passes it to bind. bind resolves the eight children by id in a fixed order and constructs the
 * binding only when all exist; otherwise it throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

/**
 * ViewBinding for R.layout.lay_xmp321ac_dev_time
 */
public final class DevTimeBinding implements ViewBinding {
  @NonNull
  public final BaseAc321RelativeLayout root;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final BaseAc321TextView devText;

  /**
   * Typed as a text view and found under tsid321_etYear. The view the layout declares there must
   * be a BaseAc321TextView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BaseAc321TextView etYear;

  /**
   * A plain Button, unlike backBtn, which is an ImageButton; bind assigns whatever view holds
   * tsid321_menu_btn1 to this type.
   */
  @NonNull
  public final Button menuBtn1;

  @NonNull
  public final BaseAc321TextView mobileYear;

  @NonNull
  public final BaseAc321TextView phoneText;

  @NonNull
  public final BaseAc321TextView title;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  /**
   * Stores the nine references as given; only bind guarantees they were present.
   */
  public DevTimeBinding(@NonNull BaseAc321RelativeLayout root, @NonNull ImageButton backBtn,
      @NonNull BaseAc321TextView devText, @NonNull BaseAc321TextView etYear,
      @NonNull Button menuBtn1, @NonNull BaseAc321TextView mobileYear,
      @NonNull BaseAc321TextView phoneText, @NonNull BaseAc321TextView title,
      @NonNull BaseAc321RelativeLayout titleLayout) {
    this.root = root;
    this.backBtn = backBtn;
    this.devText = devText;
    this.etYear = etYear;
    this.menuBtn1 = menuBtn1;
    this.mobileYear = mobileYear;
    this.phoneText = phoneText;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public BaseAc321RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DevTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root to parent on request; a true attachToParent
   * requires a non-null parent.
   */
  @NonNull
  public static DevTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_xmp321ac_dev_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a BaseAc321RelativeLayout. backBtn is checked first and titleLayout last, and
   * the first miss ends the search.
   */
  @NonNull
  public static DevTimeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tsid321_back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.tsid321_devText;
      BaseAc321TextView devText = ViewBindings.findChildViewById(rootView, id);
      if (devText == null) {
        break missingId;
      }

      id = R.id.tsid321_etYear;
      BaseAc321TextView etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.tsid321_menu_btn1;
      Button menuBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn1 == null) {
        break missingId;
      }

      id = R.id.tsid321_mobile_Year;
      BaseAc321TextView mobileYear = ViewBindings.findChildViewById(rootView, id);
      if (mobileYear == null) {
        break missingId;
      }

      id = R.id.tsid321_phoneText;
      BaseAc321TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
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

      return new DevTimeBinding((BaseAc321RelativeLayout) rootView, backBtn, devText, etYear,
          menuBtn1, mobileYear, phoneText, title, titleLayout);
    }
    // Example: if both etYear and title are missing, the break at etYear comes first, so the
    // message names only tsid321_etYear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
