/*
 * Gives typed access to the layout_item_banner layout: a ConstraintLayout root holding a CardView,
 * a DotView and a WoodyBanner. inflate builds the views and passes the root to bind. bind searches
 * for card_view, dot_view and view_pager_banner in that order and returns a binding only when all
 * three are found. The first missing id is reported through a NullPointerException carrying its
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.baselibs.widget.DotView;
import com.jalrara.baselibs.widget.WoodyBanner;
import com.jalrara.home.R;

public final class LayoutItemBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final DotView dotView;

  @NonNull
  public final WoodyBanner banner;

  public LayoutItemBannerBinding(@NonNull ConstraintLayout root, @NonNull CardView card,
      @NonNull DotView dotView, @NonNull WoodyBanner banner) {
    this.root = root;
    this.card = card;
    this.dotView = dotView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The addView below needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view leaves the root attached to parent even
    // though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static LayoutItemBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup breaks out with id still set to the id that failed. For example, if
    // dot_view is absent, view_pager_banner is never searched and the message names dot_view.
    missingId: {
      id = R.id.card_view;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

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

      // Reached only after all three lookups succeed. The cast needs a ConstraintLayout root, or
      // it throws ClassCastException.
      return new LayoutItemBannerBinding((ConstraintLayout) rootView, card, dotView, banner);
    }
    // getResourceName maps the numeric id back to its full resource name, so the message shows a
    // readable id such as one ending in id/card_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
