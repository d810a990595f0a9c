/*
 * Wraps the item_add_other_account layout, whose root is itself one text view, so rootView and
 * tvContent always refer to the same object. Both inflate overloads end in bind, and bind can also
 * take a view the caller already has.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class AddOtherAccountBinding implements ViewBinding {
  @NonNull
  public final BaseAc321TextView rootView;

  @NonNull
  public final BaseAc321TextView tvContent;

  public AddOtherAccountBinding(@NonNull BaseAc321TextView rootView,
      @NonNull BaseAc321TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public BaseAc321TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOtherAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOtherAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params fitting it; attaching happens on
    // the next lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_other_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOtherAccountBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child to find: the root itself is cast, so a root of any other type fails here
    // with ClassCastException.
    BaseAc321TextView tvContent = (BaseAc321TextView) rootView;

    return new AddOtherAccountBinding((BaseAc321TextView) rootView, tvContent);
  }
}
