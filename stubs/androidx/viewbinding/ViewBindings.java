// Stand-in for the androidx.viewbinding library's ViewBindings (not served): the lookup the
// generated app.ui.binding classes use to resolve their views.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Helpers for the generated bindings. */
public final class ViewBindings {

  private ViewBindings() {
  }

  /**
   * Finds the first descendant of rootView (rootView itself excluded) whose id is id, or null when
   * rootView is not a ViewGroup or no descendant has that id.
   */
  @Nullable
  public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    final ViewGroup rootViewGroup = (ViewGroup) rootView;
    final int childCount = rootViewGroup.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final T view = rootViewGroup.getChildAt(i).findViewById(id);
      if (view != null) {
        return view;
      }
    }
    return null;
  }
}
