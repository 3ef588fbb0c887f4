/*
 * Holds typed references to the views of the item_cms_goods_horizontal layout, so callers need no
 * id lookups of their own. A caller gets an instance from one of the two inflate methods, which
 * build the layout and pass its root to bind, or by calling bind directly on a view that already
 * holds this layout. bind looks up seventeen child views by id in a fixed order. If all are found,
 * it passes them, with the root cast to ConstraintLayout, to the constructor. The first id that
 * finds nothing aborts with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.jalrara.baselibs.widget.NoScrollRecyclerView;
import com.jalrara.baselibs.widget.PriceView;
import com.jalrara.home.R;
import com.jalrara.home.widget.LabelTextView;

/**
 * Every field points at a view inside root, and all fields are final. bind either fills every
 * field or throws, so an instance it returns never holds a null reference.
 */
public final class ItemCmsGoodsHorizontalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView addCartButton;

  @NonNull
  public final ImageView activityLabel;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView coverLabel;

  @NonNull
  public final ImageView jdwlIcon;

  @NonNull
  public final LinearLayout brandLayout;

  @NonNull
  public final NoScrollRecyclerView labels;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final LabelTextView goodsTitle;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final PriceView price;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final BLTextView ranking;

  @NonNull
  public final TextView sales;

  @NonNull
  public final TextView tags;

  @NonNull
  public final View divider;

  /**
   * Stores the references as given and checks none of them. Only bind guarantees that each
   * argument was found in the layout, and its call must pass the views in this parameter order.
   */
  public ItemCmsGoodsHorizontalBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView addCartButton, @NonNull ImageView activityLabel,
      @NonNull ImageView brandLogo, @NonNull ImageView cover, @NonNull ImageView coverLabel,
      @NonNull ImageView jdwlIcon, @NonNull LinearLayout brandLayout,
      @NonNull NoScrollRecyclerView labels, @NonNull TextView brandName,
      @NonNull LabelTextView goodsTitle, @NonNull TextView originalPrice,
      @NonNull PriceView price, @NonNull TextView priceUnit, @NonNull BLTextView ranking,
      @NonNull TextView sales, @NonNull TextView tags, @NonNull View divider) {
    this.root = root;
    this.addCartButton = addCartButton;
    this.activityLabel = activityLabel;
    this.brandLogo = brandLogo;
    this.cover = cover;
    this.coverLabel = coverLabel;
    this.jdwlIcon = jdwlIcon;
    this.brandLayout = brandLayout;
    this.labels = labels;
    this.brandName = brandName;
    this.goodsTitle = goodsTitle;
    this.originalPrice = originalPrice;
    this.price = price;
    this.priceUnit = priceUnit;
    this.ranking = ranking;
    this.sales = sales;
    this.tags = tags;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root element's layout params from the XML are not turned into
   * LayoutParams, and the view is attached nowhere, so the caller must add it to a view tree.
   */
  @NonNull
  public static ItemCmsGoodsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent is then
   * dereferenced without a check.
   */
  @NonNull
  public static ItemCmsGoodsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. So parent only supplies the root's
    // layout params, and inflate returns the layout root itself rather than parent. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.item_cms_goods_horizontal, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing view, the root is
      // already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that carries these ids, not only one made by inflate. The root must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ItemCmsGoodsHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run in the written order, and that order decides which id is reported. If both
    // iv_cover and tv_sales are absent, the block stops at iv_cover and never searches for
    // tv_sales.
    missingId: {
      id = R.id.btn_add_cart;
      // findChildViewById is generic and its result is cast to the declared type. A view with this
      // id but of another class throws ClassCastException here instead of failing the null check.
      ImageView addCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addCartButton == null) {
        break missingId;
      }

      id = R.id.iv_activity_label;
      ImageView activityLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityLabel == null) {
        break missingId;
      }

      id = R.id.iv_brand_logo;
      ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_cover_label;
      ImageView coverLabel = ViewBindings.findChildViewById(rootView, id);
      if (coverLabel == null) {
        break missingId;
      }

      id = R.id.iv_jdwl;
      ImageView jdwlIcon = ViewBindings.findChildViewById(rootView, id);
      if (jdwlIcon == null) {
        break missingId;
      }

      id = R.id.ll_brand;
      LinearLayout brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.rv_labels;
      NoScrollRecyclerView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      LabelTextView goodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      PriceView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      BLTextView ranking = ViewBindings.findChildViewById(rootView, id);
      if (ranking == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView sales = ViewBindings.findChildViewById(rootView, id);
      if (sales == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The argument order matches the
      // constructor's parameters.
      return new ItemCmsGoodsHorizontalBinding((ConstraintLayout) rootView, addCartButton,
          activityLabel, brandLogo, cover, coverLabel, jdwlIcon, brandLayout, labels, brandName,
          goodsTitle, originalPrice, price, priceUnit, ranking, sales, tags, divider);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // tv_price yields a name ending in id/tv_price, so the message shows a readable name instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
