/*
 * Inflates R.layout.lay_xmp321activity_choose_add_dev and binds its LinearLayout root to eighteen
 * child views. These are a research button with a progress bar, a recycler view, five
 * ConstraintLayout entries, a back button, five image views, a title with its layout, and two text
 * views. Callers use either inflate overload or call bind on an existing root. bind checks every
 * id in a fixed sequence and calls the constructor only after that, so an instance built through
 * bind holds no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class ChooseAddDevBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * From R.id.btn_research; searchProgressBar below comes from R.id.pb_search, and recyclerView
   * from R.id.recyclerView.
   */
  @NonNull
  public final Button researchButton;

  @NonNull
  public final ProgressBar searchProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * These five ConstraintLayout fields share one type, so bind tells them apart only by id,
   * tsid321_add_4g_dev through tsid321_add_outdoor_dev. The NVR one is written in upper case as
   * R.id.tsid321_add_NVR_dev.
   */
  @NonNull
  public final ConstraintLayout add4gDevLayout;

  @NonNull
  public final ConstraintLayout addCloudDevLayout;

  @NonNull
  public final ConstraintLayout addDoubleScreenDevLayout;

  @NonNull
  public final ConstraintLayout addNvrDevLayout;

  @NonNull
  public final ConstraintLayout addOutdoorDevLayout;

  @NonNull
  public final ImageButton backButton;

  /**
   * imageView3 through imageView7 map to R.id.tsid321_imageView3 through tsid321_imageView7 in the
   * same numbering; as with the layouts, a swap of two of these ids in the layout is not detected
   * by bind.
   */
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final BaseAc321TextView titleView;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  /**
   * searchHelpView and searchStateView are plain TextView, unlike titleView. They come from
   * R.id.tv_search_help and R.id.tv_search_state, the last two lookups in bind.
   */
  @NonNull
  public final TextView searchHelpView;

  @NonNull
  public final TextView searchStateView;

  /**
   * Takes nineteen views in the order bind passes them. Several adjacent parameters share a type,
   * so a reordered call would still compile and mix up the fields.
   */
  public ChooseAddDevBinding(@NonNull LinearLayout rootView, @NonNull Button researchButton,
      @NonNull ProgressBar searchProgressBar, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout add4gDevLayout, @NonNull ConstraintLayout addCloudDevLayout,
      @NonNull ConstraintLayout addDoubleScreenDevLayout,
      @NonNull ConstraintLayout addNvrDevLayout,
      @NonNull ConstraintLayout addOutdoorDevLayout, @NonNull ImageButton backButton,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull BaseAc321TextView titleView,
      @NonNull BaseAc321RelativeLayout titleLayout, @NonNull TextView searchHelpView,
      @NonNull TextView searchStateView) {
    this.rootView = rootView;
    this.researchButton = researchButton;
    this.searchProgressBar = searchProgressBar;
    this.recyclerView = recyclerView;
    this.add4gDevLayout = add4gDevLayout;
    this.addCloudDevLayout = addCloudDevLayout;
    this.addDoubleScreenDevLayout = addDoubleScreenDevLayout;
    this.addNvrDevLayout = addNvrDevLayout;
    this.addOutdoorDevLayout = addOutdoorDevLayout;
    this.backButton = backButton;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.titleView = titleView;
    this.titleLayout = titleLayout;
    this.searchHelpView = searchHelpView;
    this.searchStateView = searchStateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAddDevBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is inflated without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAddDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent still supplies
    // LayoutParams. The manual addView below requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lay_xmp321activity_choose_add_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAddDevBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first one missing is reported by its id.
    int id;
    // A failed lookup exits this labeled block, skipping the constructor call and reaching the
    // throw with id set to the missing view. For example, if both pb_search and tv_search_state
    // are absent, only pb_search is reported, because the block is left at the second lookup.
    missingId: {
      id = R.id.btn_research;
      // findChildViewById is generic, so the cast to the declared type happens at each assignment.
      // A view of the wrong class under an id throws ClassCastException here instead of the
      // missing-view exception.
      Button researchButton = ViewBindings.findChildViewById(rootView, id);
      if (researchButton == null) {
        break missingId;
      }

      id = R.id.pb_search;
      ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tsid321_add_4g_dev;
      ConstraintLayout add4gDevLayout = ViewBindings.findChildViewById(rootView, id);
      if (add4gDevLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_add_cloud_dev;
      ConstraintLayout addCloudDevLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCloudDevLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_add_double_screen_dev;
      ConstraintLayout addDoubleScreenDevLayout = ViewBindings.findChildViewById(rootView, id);
      if (addDoubleScreenDevLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_add_NVR_dev;
      ConstraintLayout addNvrDevLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNvrDevLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_add_outdoor_dev;
      ConstraintLayout addOutdoorDevLayout = ViewBindings.findChildViewById(rootView, id);
      if (addOutdoorDevLayout == null) {
        break missingId;
      }

      id = R.id.tsid321_back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid321_imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.tsid321_imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.tsid321_imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.tsid321_imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.tsid321_imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_search_help;
      TextView searchHelpView = ViewBindings.findChildViewById(rootView, id);
      if (searchHelpView == null) {
        break missingId;
      }

      id = R.id.tv_search_state;
      TextView searchStateView = ViewBindings.findChildViewById(rootView, id);
      if (searchStateView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eighteen children were found.
      return new ChooseAddDevBinding((LinearLayout) rootView, researchButton, searchProgressBar,
          recyclerView, add4gDevLayout, addCloudDevLayout, addDoubleScreenDevLayout, addNvrDevLayout,
          addOutdoorDevLayout, backButton, imageView3, imageView4, imageView5, imageView6, imageView7,
          titleView, titleLayout, searchHelpView, searchStateView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. The exception type is NullPointerException, so callers catching by type have to
    // catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
