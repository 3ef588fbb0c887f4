/*
 * Holds the six child views of a product item, each found once by ID. Every instance comes through
 * bind, since the constructor is private: inflate creates item_shop_goods, optionally attaches it,
 * then binds it. bind throws NullPointerException naming the first absent ID. getRoot exposes the
 * otherwise private LinearLayout root.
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
 * A product of a gold-coin zone (ProductAdapter).
 */
public final class ItemShopGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cover;

  /**
   * Same widget type as price; the two are told apart only by their IDs, deducted_price and price.
   */
  @NonNull
  public final PriceView deductedPrice;

  @NonNull
  public final TextView desc;

  @NonNull
  public final PriceView price;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvTags;

  private ItemShopGoodsBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView cover,
      @NonNull PriceView deductedPrice,
      @NonNull TextView desc,
      @NonNull PriceView price,
      @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.cover = cover;
    this.deductedPrice = deductedPrice;
    this.desc = desc;
    this.price = price;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but unattached lets parent supply the item's LayoutParams;
    // attachToParent true with no parent fails at addView.
    View root = inflater.inflate(R.layout.item_shop_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run cover, deducted_price, desc, price, tv_original_price, tv_tags. If desc is
    // absent, the first two succeed, the message names desc, and the last three are never tried.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.deducted_price;
      PriceView deductedPrice = ViewBindings.findChildViewById(rootView, id);
      if (deductedPrice == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.price;
      PriceView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a non-LinearLayout root throws
      // ClassCastException once all six children are found.
      return new ItemShopGoodsBinding(
          (LinearLayout) rootView,
          cover,
          deductedPrice,
          desc,
          price,
          tvOriginalPrice,
          tvTags);
    }
    // getResourceName returns the full package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
