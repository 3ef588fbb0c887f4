/*
 * Holds typed references to three RecyclerViews inside the layout_multi_category layout, whose
 * root is a LinearLayout. inflate builds the views and passes the root to bind. bind finds
 * rv_first, rv_second and rv_third in that order and returns a binding only when all three exist;
 * otherwise it throws naming the missing id.
 */
package lifecircle.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrara.lifecircle.R;

import androidx.viewbinding.ViewBindings;

public final class MultiCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFirst;

  @NonNull
  public final RecyclerView rvSecond;

  @NonNull
  public final RecyclerView rvThird;

  /**
   * Stores the views unchecked. Only bind guarantees that they are non-null and belong to this
   * layout.
   */
  public MultiCategoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFirst,
      @NonNull RecyclerView rvSecond, @NonNull RecyclerView rvThird) {
    this.rootView = rootView;
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
    this.rvThird = rvThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_multi_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiCategoryBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the first missing view is reported by name below.
    int id;
    missingId: {
      // The first id checked, so it is the one reported if more than one RecyclerView is absent.
      id = R.id.rv_first;
      RecyclerView rvFirst = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFirst == null) {
        break missingId;
      }

      id = R.id.rv_second;
      RecyclerView rvSecond = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSecond == null) {
        break missingId;
      }

      id = R.id.rv_third;
      RecyclerView rvThird = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvThird == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with another root type throws ClassCastException
      // here.
      return new MultiCategoryBinding((LinearLayout) rootView, rvFirst, rvSecond, rvThird);
    }
    // For example, with rv_first and rv_second present and rv_third absent, id is R.id.rv_third
    // and the message ends with "<package>:id/rv_third".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
