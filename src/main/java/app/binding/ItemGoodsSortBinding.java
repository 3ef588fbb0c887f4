/*
 * Gives typed access to the three text views of the item_goods_sort layout, whose root is a
 * LinearLayout. inflate builds the layout and passes its root to bind. bind finds tv_default,
 * tv_new_arrive and tv_price_sort in that order, then either returns a binding holding them or
 * throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.home.R;

public final class ItemGoodsSortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView defaultTab;

  @NonNull
  public final TextView newArrive;

  @NonNull
  public final TextView priceSort;

  public ItemGoodsSortBinding(@NonNull LinearLayout root, @NonNull TextView defaultTab,
      @NonNull TextView newArrive, @NonNull TextView priceSort) {
    this.root = root;
    this.defaultTab = defaultTab;
    this.newArrive = newArrive;
    this.priceSort = priceSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGoodsSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is done separately below. So
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_goods_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If tv_new_arrive is absent, id is left at R.id.tv_new_arrive, tv_price_sort is never
    // searched, and the message names tv_new_arrive.
    missingId: {
      id = R.id.tv_default;
      TextView defaultTab = ViewBindings.findChildViewById(rootView, id);
      if (defaultTab == null) {
        break missingId;
      }

      id = R.id.tv_new_arrive;
      TextView newArrive = ViewBindings.findChildViewById(rootView, id);
      if (newArrive == null) {
        break missingId;
      }

      id = R.id.tv_price_sort;
      TextView priceSort = ViewBindings.findChildViewById(rootView, id);
      if (priceSort == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ItemGoodsSortBinding((LinearLayout) rootView, defaultTab, newArrive, priceSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
