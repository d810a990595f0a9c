/*
 * Binds the lay_xmp321lv_header layout to four typed fields under a LinearLayout root: an image
 * view, two text views and a progress bar. inflate creates the tree and hands it to bind, or bind
 * is called on an existing tree. bind finds each view by id in field order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final BaseAc321TextView lastUpdatedText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BaseAc321TextView tipsText;

  /**
   * Stores the views as given, with no checks; bind guarantees that each one is non-null before
   * calling this.
   */
  public ListHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImage,
      @NonNull BaseAc321TextView lastUpdatedText, @NonNull ProgressBar progressBar,
      @NonNull BaseAc321TextView tipsText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.lastUpdatedText = lastUpdatedText;
    this.progressBar = progressBar;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The addView below does it only on request, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_xmp321lv_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order decides which id is reported. With both the progress bar and the tips text
    // absent, the break happens at tsid321_lvHeaderProgressBar and the tips text is never
    // searched.
    missingId: {
      id = R.id.tsid321_lvHeaderArrowIv;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.tsid321_lvHeaderLastUpdatedTv;
      BaseAc321TextView lastUpdatedText = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedText == null) {
        break missingId;
      }

      id = R.id.tsid321_lvHeaderProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tsid321_lvHeaderTipsTv;
      BaseAc321TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The cast makes a root that is not a LinearLayout fail with ClassCastException, after all
      // four lookups have passed.
      return new ListHeaderBinding((LinearLayout) rootView, arrowImage, lastUpdatedText,
          progressBar, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
