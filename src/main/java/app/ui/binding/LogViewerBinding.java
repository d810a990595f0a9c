/*
 * Binds a LinearLayout-rooted layout to nine required children: an ImageButton, four TextViews, an
 * ImageView, a ScrollView, a Button and a BaseAc321RelativeLayout. inflate builds the view tree
 * and delegates to bind, which searches for each child by id and either returns a fully populated
 * holder or throws. Callers that already own an inflated tree can call bind directly. The fields
 * are final, so a holder's view references never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LogViewerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton idBackBtn;

  @NonNull
  public final TextView idEt1;

  @NonNull
  public final TextView idEt2;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final ImageView imgGif;

  @NonNull
  public final ScrollView logScrollView;

  @NonNull
  public final TextView logTextView;

  @NonNull
  public final Button stopLogButton;

  @NonNull
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  public LogViewerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton idBackBtn,
      @NonNull TextView idEt1, @NonNull TextView idEt2, @NonNull TextView idTitle,
      @NonNull ImageView imgGif, @NonNull ScrollView logScrollView,
      @NonNull TextView logTextView, @NonNull Button stopLogButton,
      @NonNull BaseAc321RelativeLayout tsid321TitleLayout) {
    this.rootView = rootView;
    this.idBackBtn = idBackBtn;
    this.idEt1 = idEt1;
    this.idEt2 = idEt2;
    this.idTitle = idTitle;
    this.imgGif = imgGif;
    this.logScrollView = logScrollView;
    this.logTextView = logTextView;
    this.stopLogButton = stopLogButton;
    this.tsid321TitleLayout = tsid321TitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and the root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false. Attaching, when asked for, happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_log_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogViewerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in declaration order and stop at the first failure. If both the back
      // button and the scroll view are missing, only the back button's id is reported.
      id = R.id.id__back_btn;
      ImageButton idBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (idBackBtn == null) {
        break missingId;
      }

      id = R.id.id__et1;
      TextView idEt1 = ViewBindings.findChildViewById(rootView, id);
      if (idEt1 == null) {
        break missingId;
      }

      id = R.id.id__et2;
      TextView idEt2 = ViewBindings.findChildViewById(rootView, id);
      if (idEt2 == null) {
        break missingId;
      }

      id = R.id.id__title;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.img_gif;
      ImageView imgGif = ViewBindings.findChildViewById(rootView, id);
      if (imgGif == null) {
        break missingId;
      }

      id = R.id.log_scrollView;
      ScrollView logScrollView = ViewBindings.findChildViewById(rootView, id);
      if (logScrollView == null) {
        break missingId;
      }

      id = R.id.log_text_view;
      TextView logTextView = ViewBindings.findChildViewById(rootView, id);
      if (logTextView == null) {
        break missingId;
      }

      id = R.id.stop_log_button;
      Button stopLogButton = ViewBindings.findChildViewById(rootView, id);
      if (stopLogButton == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout tsid321TitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TitleLayout == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root and is reached only after all nine lookups
      // succeed. A different root type throws ClassCastException here rather than the missing-view
      // exception.
      return new LogViewerBinding((LinearLayout) rootView, idBackBtn, idEt1, idEt2,
          idTitle, imgGif, logScrollView, logTextView, stopLogButton, tsid321TitleLayout);
    }
    // getResourceName turns the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
