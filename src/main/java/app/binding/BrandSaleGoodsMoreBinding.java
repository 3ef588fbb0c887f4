/*
 * Wraps the item_brand_sale_goods_more layout, whose root is a BLFrameLayout with no child
 * references, so binding needs no ID lookups. Both inflate overloads end in bind, which only
 * checks for null and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLFrameLayout;
import com.jalrara.home.R;

public final class BrandSaleGoodsMoreBinding implements ViewBinding {
  @NonNull
  public final BLFrameLayout rootView;

  public BrandSaleGoodsMoreBinding(@NonNull BLFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandSaleGoodsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandSaleGoodsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens below.
    View root = inflater.inflate(R.layout.item_brand_sale_goods_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandSaleGoodsMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a BLFrameLayout.
    return new BrandSaleGoodsMoreBinding((BLFrameLayout) rootView);
  }
}
