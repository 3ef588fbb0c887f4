/*
 * Gives typed access to the views of the item_brand_sale_shop layout inside a BLConstraintLayout
 * root: a brand logo, two lists, a countdown view and a shop name. inflate builds the tree and
 * passes the root to bind. bind resolves the five children in a fixed order and either returns a
 * binding with every field set or throws, naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLConstraintLayout;
import com.jalrara.baselibs.widget.CenterTextView;
import com.jalrara.baselibs.widget.NoScrollRecyclerView;
import com.jalrara.home.R;
import com.jalrara.home.widget.BrandSaleShopCountDownView;

import androidx.viewbinding.ViewBindings;

public final class BrandSaleShopBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivBrandLogo;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final NoScrollRecyclerView rvLabels;

  @NonNull
  public final BrandSaleShopCountDownView tvActivityEndTime;

  @NonNull
  public final CenterTextView tvShopName;

  public BrandSaleShopBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ShapeableImageView ivBrandLogo, @NonNull RecyclerView rvGoods,
      @NonNull NoScrollRecyclerView rvLabels, @NonNull BrandSaleShopCountDownView tvActivityEndTime,
      @NonNull CenterTextView tvShopName) {
    this.rootView = rootView;
    this.ivBrandLogo = ivBrandLogo;
    this.rvGoods = rvGoods;
    this.rvLabels = rvLabels;
    this.tvActivityEndTime = tvActivityEndTime;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandSaleShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandSaleShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind expects; with it
    // true the parent would come back instead.
    View root = inflater.inflate(R.layout.item_brand_sale_shop, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandSaleShopBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so after a break id still holds the ID that was
    // missing; for example, if rv_labels is absent, the logo and goods list are found and the
    // exception names rv_labels.
    missingId: {
      id = R.id.iv_brand_logo;
      ShapeableImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.rv_labels;
      NoScrollRecyclerView rvLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvLabels == null) {
        break missingId;
      }

      id = R.id.tv_activity_end_time;
      BrandSaleShopCountDownView tvActivityEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityEndTime == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      CenterTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      return new BrandSaleShopBinding((BLConstraintLayout) rootView, ivBrandLogo, rvGoods, rvLabels,
          tvActivityEndTime, tvShopName);
    }
    // getResourceName turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
