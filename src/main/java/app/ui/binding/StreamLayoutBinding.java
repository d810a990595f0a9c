package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.meye.evnorel.R;
import s4.ViewBinding;
import s4.ViewBindings;

/**
 * Holds the stream selection layout: a close image, three stream radio buttons and their radio
 * group. streamLayout is the root itself, not a separate child.
 */
public final class StreamLayoutBinding implements ViewBinding {
  @d.NonNull
  public final LinearLayout rootView;

  @d.NonNull
  public final ImageView closeImage;

  @d.NonNull
  public final LinearLayout streamLayout;

  @d.NonNull
  public final RadioButton stream1Button;

  @d.NonNull
  public final RadioButton stream2Button;

  @d.NonNull
  public final RadioButton stream3Button;

  @d.NonNull
  public final RadioGroup streamGroup;

  public StreamLayoutBinding(@d.NonNull LinearLayout rootView, @d.NonNull ImageView closeImage,
      @d.NonNull LinearLayout streamLayout, @d.NonNull RadioButton stream1Button,
      @d.NonNull RadioButton stream2Button, @d.NonNull RadioButton stream3Button,
      @d.NonNull RadioGroup streamGroup) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.streamLayout = streamLayout;
    this.stream1Button = stream1Button;
    this.stream2Button = stream2Button;
    this.stream3Button = stream3Button;
    this.streamGroup = streamGroup;
  }

  @Override
  @d.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @d.NonNull
  public static StreamLayoutBinding inflate(@d.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.NonNull
  public static StreamLayoutBinding inflate(@d.NonNull LayoutInflater inflater,
      @d.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the stream layout root is what gets bound. Attaching with a
    // null parent throws below.
    View root = inflater.inflate(R.layout.lay_xmp321layout_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.NonNull
  public static StreamLayoutBinding bind(@d.NonNull View rootView) {
    // The first required child that is not found ends the lookup and is reported by its id.
    int id;
    // A missing child breaks out with id holding its id, which is turned into a resource name for
    // the exception.
    missingId: {
      id = R.id.tsid321_iv_close3;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // streamLayout is the root itself, so it is never missing and is the same object as
      // rootView. This cast runs before the radio button lookups, so a non-LinearLayout root fails
      // with ClassCastException before any later missing id is reported.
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
