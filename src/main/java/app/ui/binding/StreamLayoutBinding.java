/*
 * Binds the lay_xmp321layout_stream layout, whose root is a LinearLayout, to typed fields. inflate
 * builds the tree and passes it to bind, which finds a close image, three radio buttons and their
 * RadioGroup by id and constructs the holder. Two fields, rootView and streamLayout, refer to the
 * same root object, so changes made through either show in both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.meye.evnorel.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StreamLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  /**
   * Not looked up by id: bind fills it with the root itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout streamLayout;

  @NonNull
  public final RadioButton stream1Button;

  @NonNull
  public final RadioButton stream2Button;

  @NonNull
  public final RadioButton stream3Button;

  @NonNull
  public final RadioGroup streamGroup;

  public StreamLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull LinearLayout streamLayout, @NonNull RadioButton stream1Button,
      @NonNull RadioButton stream2Button, @NonNull RadioButton stream3Button,
      @NonNull RadioGroup streamGroup) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.streamLayout = streamLayout;
    this.stream1Button = stream1Button;
    this.stream2Button = stream2Button;
    this.stream3Button = stream3Button;
    this.streamGroup = streamGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind must cast to
    // LinearLayout.
    View root = inflater.inflate(R.layout.lay_xmp321layout_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamLayoutBinding bind(@NonNull View rootView) {
    // The first required child that is not found ends the lookup and is reported by its id.
    int id;
    missingId: {
      id = R.id.tsid321_iv_close3;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // Once the close image is found, a root that is not a LinearLayout throws ClassCastException
      // here rather than the NullPointerException used for missing children.
      LinearLayout streamLayout = (LinearLayout) rootView;
      id = R.id.tsid321_rb_stream1;
      RadioButton stream1Button = ViewBindings.findChildViewById(rootView, id);
      if (stream1Button == null) {
        break missingId;
      }

      id = R.id.tsid321_rb_stream2;
      RadioButton stream2Button = ViewBindings.findChildViewById(rootView, id);
      if (stream2Button == null) {
        break missingId;
      }

      id = R.id.tsid321_rb_stream3;
      RadioButton stream3Button = ViewBindings.findChildViewById(rootView, id);
      if (stream3Button == null) {
        break missingId;
      }

      // The group is checked last, so if it and a radio button are both missing, the button's id
      // is the one reported.
      id = R.id.tsid321_rg_stream;
      RadioGroup streamGroup = ViewBindings.findChildViewById(rootView, id);
      if (streamGroup == null) {
        break missingId;
      }

      return new StreamLayoutBinding((LinearLayout) rootView, closeImage, streamLayout,
          stream1Button, stream2Button, stream3Button, streamGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
