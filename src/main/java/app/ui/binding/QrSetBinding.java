/*
 * Holds the views of the lay_xmp321activity_qrset2 layout as typed final fields. inflate creates
 * the tree from that layout and hands its root to bind; bind resolves seven required children in a
 * fixed order, casts the root to BaseAc321RelativeLayout and passes all eight views to the
 * constructor, whose fields callers then read directly. Any child that cannot be found makes bind
 * throw instead of returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QrSetBinding implements ViewBinding {
  @NonNull
  public final BaseAc321RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button heardBiButton;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final BaseAc321TextView titleView;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  @NonNull
  public final BaseAc321TextView listenFailView;

  @NonNull
  public final TextView qrCodeText;

  public QrSetBinding(@NonNull BaseAc321RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button heardBiButton,
      @NonNull ImageView qrCodeImage, @NonNull BaseAc321TextView titleView,
      @NonNull BaseAc321RelativeLayout titleLayout, @NonNull BaseAc321TextView listenFailView,
      @NonNull TextView qrCodeText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.heardBiButton = heardBiButton;
    this.qrCodeImage = qrCodeImage;
    this.titleView = titleView;
    this.titleLayout = titleLayout;
    this.listenFailView = listenFailView;
    this.qrCodeText = qrCodeText;
  }

  @Override
  @NonNull
  public BaseAc321RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from one and stays detached, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets inflate build layout params for the root; attaching is left to
    // addView below so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.lay_xmp321activity_qrset2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrSetBinding bind(@NonNull View rootView) {
    // The first required child that is not found ends the lookup and is reported by its id.
    int id;
    // Lookup order decides which id is reported when several are missing: with both
    // tsid321_back_btn and tsid321_tv_qrcode absent, the first check breaks and only the back
    // button's id reaches the message.
    missingId: {
      id = R.id.tsid321_back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid321_heard_bi_btn;
      Button heardBiButton = ViewBindings.findChildViewById(rootView, id);
      if (heardBiButton == null) {
        break missingId;
      }

      id = R.id.tsid321_iv_qrcode;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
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

      id = R.id.tsid321_tv_listen_fail;
      BaseAc321TextView listenFailView = ViewBindings.findChildViewById(rootView, id);
      if (listenFailView == null) {
        break missingId;
      }

      id = R.id.tsid321_tv_qrcode;
      TextView qrCodeText = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so no argument here is null.
      return new QrSetBinding((BaseAc321RelativeLayout) rootView, backButton, heardBiButton,
          qrCodeImage, titleView, titleLayout, listenFailView, qrCodeText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
