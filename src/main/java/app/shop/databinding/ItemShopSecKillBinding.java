/*
 * Holds a seckill item's coin text, icon and PriceView, found once by ID. Instances come only from
 * bind, as the constructor is private: inflate creates item_shop_sec_kill, optionally attaches it
 * to parent, and binds it. bind throws NullPointerException naming the first missing ID, and
 * getRoot exposes the private LinearLayout root.
 */
package app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.baselibs.widget.PriceView;
import com.jalrara.shop.R;

/**
 * A seckill product of the gold mall tab (SeckillAdapter).
 */
public final class ItemShopSecKillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final ImageView icon;

  /**
   * A PriceView from the shared widget package; a view of another class under price_view fails
   * bind with ClassCastException at assignment.
   */
  @NonNull
  public final PriceView priceView;

  private ItemShopSecKillBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView coinText,
      @NonNull ImageView icon,
      @NonNull PriceView priceView) {
    this.rootView = rootView;
    this.coinText = coinText;
    this.icon = icon;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopSecKillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes get no LayoutParams from this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopSecKillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_sec_kill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopSecKillBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order is coin_text, icon, price_view; with price_view missing, two lookups succeed and the
    // message names price_view.
    missingId: {
      id = R.id.coin_text;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.price_view;
      PriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      return new ItemShopSecKillBinding((LinearLayout) rootView, coinText, icon, priceView);
    }
    // The name comes from rootView's resources, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
