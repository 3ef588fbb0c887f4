/*
 * Wraps dialog_selector, whose root view is itself a NoScrollRecyclerView with no child views to
 * find. bind only checks for null and casts, and both fields and getRoot refer to that single
 * view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrara.baselibs.R;
import com.jalrara.baselibs.widget.NoScrollRecyclerView;

public final class DialogSelectorBinding implements ViewBinding {
  @NonNull
  public final NoScrollRecyclerView rootVew;

  /**
   * Holds the same NoScrollRecyclerView as rootVew, since bind passes the root twice.
   */
  @NonNull
  public final NoScrollRecyclerView rootAlias;

  public DialogSelectorBinding(@NonNull NoScrollRecyclerView rootView,
      @NonNull NoScrollRecyclerView rootAlias) {
    this.rootVew = rootView;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public NoScrollRecyclerView getRoot() {
    return rootVew;
  }

  @NonNull
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectorBinding bind(@NonNull View rootView) {
    // No child lookup follows, so without this check a null root would pass the cast and produce a
    // binding whose fields are all null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    NoScrollRecyclerView rootVew = (NoScrollRecyclerView) rootView;
    return new DialogSelectorBinding((NoScrollRecyclerView) rootView, rootVew);
  }
}
