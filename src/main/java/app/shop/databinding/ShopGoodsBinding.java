/*
 * Connects the shop_goods layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which looks up the goods RecyclerView and the refresh-status TextView by id and fails
 * fast if either is absent. The binding keeps the root for getRoot, so a fragment can return it
 * from onCreateView and reach both children without further lookups.
 */
package app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.shop.R;

/**
 * A gold-coin zone's product list (GoodsFragment).
 */
public final class ShopGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final TextView tvRefreshStatus;

  private ShopGoodsBinding(
      @NonNull FrameLayout rootView,
      @NonNull RecyclerView goodsList,
      @NonNull TextView tvRefreshStatus) {
    this.rootView = rootView;
    this.goodsList = goodsList;
    this.tvRefreshStatus = tvRefreshStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams until something adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand, so bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.shop_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.goods_list;
      // findChildViewById searches the descendants of rootView for the id.
      RecyclerView goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.tv_refresh_status;
      TextView tvRefreshStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshStatus == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view of any other type throws
      // ClassCastException.
      return new ShopGoodsBinding((FrameLayout) rootView, goodsList, tvRefreshStatus);
    }
    // The id is turned into its full resource name for the message, for example one ending in
    // :id/goods_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
