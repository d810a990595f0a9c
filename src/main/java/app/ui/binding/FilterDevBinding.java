/*
 * Binds a layout whose FrameLayout root holds one RecyclerView as its only required child. inflate
 * loads the layout detached, adds it to a parent if asked, and calls bind. bind finds the
 * RecyclerView by id and returns a binding, or throws a NullPointerException naming the id if the
 * RecyclerView is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;

public final class FilterDevBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView tsid321Recycler;

  public FilterDevBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView tsid321Recycler) {
    this.rootView = rootView;
    this.tsid321Recycler = tsid321Recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDevBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_xmp321layout_filte_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDevBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tsid321_recycler;
      RecyclerView tsid321Recycler = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Recycler == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found; the root must be a FrameLayout for the cast
      // to succeed.
      return new FilterDevBinding((FrameLayout) rootView, tsid321Recycler);
    }
    // Only a break reaches here, so id is the RecyclerView's id, which is resolved to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
