/*
 * Wraps the item_selected_goods_banner layout: a ConstraintLayout root holding a DotView and a
 * WoodyBanner. inflate creates the views and hands the root to bind. bind searches for dot_view
 * and then view_pager_banner, and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException naming the missing id; if both are gone, dot_view is the one reported.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.baselibs.widget.DotView;
import com.jalrara.baselibs.widget.WoodyBanner;
import com.jalrara.home.R;

public final class ItemSelectedGoodsBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final DotView dotView;

  @NonNull
  public final WoodyBanner banner;

  public ItemSelectedGoodsBannerBinding(@NonNull ConstraintLayout root, @NonNull DotView dotView,
      @NonNull WoodyBanner banner) {
    this.root = root;
    this.dotView = dotView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelectedGoodsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedGoodsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_selected_goods_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedGoodsBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Only two lookups are made. The second runs only after the first succeeds, so a failure
    // message never names both ids.
    missingId: {
      id = R.id.dot_view;
      DotView dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.view_pager_banner;
      WoodyBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout's root is some other
      // view type.
      return new ItemSelectedGoodsBannerBinding((ConstraintLayout) rootView, dotView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
