/*
 * Wraps the popup_circle_sort layout in a typed holder. inflate builds the view tree, and bind
 * finds the guideline, the sort RecyclerView, the ShopCategorySelector and the spacer view under
 * the root. The constructor then stores them in final fields that callers read directly, and
 * getRoot returns the tree. bind throws as soon as one id is missing, so any binding it returns
 * holds all four views.
 */
package lifecircle.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrara.lifecircle.R;
import com.jalrara.lifecircle.ui.ShopCategorySelector;

import androidx.viewbinding.ViewBindings;

public final class CircleSortPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView rvSortOther;

  @NonNull
  public final ShopCategorySelector shopCategorySelector;

  @NonNull
  public final View viewSpace;

  public CircleSortPopupBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull RecyclerView rvSortOther, @NonNull ShopCategorySelector shopCategorySelector,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.rvSortOther = rvSortOther;
    this.shopCategorySelector = shopCategorySelector;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleSortPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleSortPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent rather
    // than the inflated root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.popup_circle_sort, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleSortPopupBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the first missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rv_sort_other;
      RecyclerView rvSortOther = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSortOther == null) {
        break missingId;
      }

      id = R.id.shop_category_selector;
      ShopCategorySelector shopCategorySelector =
          (ShopCategorySelector) ViewBindings.findChildViewById(rootView, id);
      if (shopCategorySelector == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CircleSortPopupBinding((ConstraintLayout) rootView, guideline, rvSortOther,
          shopCategorySelector, viewSpace);
    }
    // Reached only through a break. If guideline is found but rv_sort_other is not, id still holds
    // R.id.rv_sort_other and the message ends with "<package>:id/rv_sort_other".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
