/*
 * Turns the layout_item_life_circle layout into a typed holder with one final field for each view
 * it must contain. These include the shop images, a rating block built on LifeCircleGradeView, a
 * NoScrollRecyclerView, several TextViews and two plain Views. inflate creates the views and hands
 * the root to bind. bind looks up fourteen ids in a fixed order and passes the results to the
 * constructor. A missing id stops the lookup and raises a NullPointerException naming that id.
 */
package lifecircle.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrara.baselibs.widget.LifeCircleGradeView;
import com.jalrara.baselibs.widget.NoScrollRecyclerView;
import com.jalrara.lifecircle.R;

import androidx.viewbinding.ViewBindings;

/**
 * Each field is assigned once, in the constructor, and the binding never replaces any of them
 * afterwards.
 */
public final class LifeCircleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ImageView ivShopMedal;

  @NonNull
  public final LinearLayout llRatio;

  @NonNull
  public final LifeCircleGradeView ratingBar;

  @NonNull
  public final RelativeLayout rlRating;

  @NonNull
  public final NoScrollRecyclerView rvGroupon;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvOpenStatus;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvShopAddr;

  @NonNull
  public final TextView tvShopKm;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final View viewContainer;

  @NonNull
  public final View viewDivider;

  /**
   * The constructor stores what it is given without checking. Only bind guarantees that every
   * field is non-null, so direct callers must pass real views themselves.
   */
  public LifeCircleItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivShop,
      @NonNull ImageView ivShopMedal, @NonNull LinearLayout llRatio,
      @NonNull LifeCircleGradeView ratingBar, @NonNull RelativeLayout rlRating,
      @NonNull NoScrollRecyclerView rvGroupon, @NonNull TextView tvCommentCount,
      @NonNull TextView tvOpenStatus, @NonNull TextView tvScore, @NonNull TextView tvShopAddr,
      @NonNull TextView tvShopKm, @NonNull TextView tvShopName, @NonNull View viewContainer,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivShop = ivShop;
    this.ivShopMedal = ivShopMedal;
    this.llRatio = llRatio;
    this.ratingBar = ratingBar;
    this.rlRating = rlRating;
    this.rvGroupon = rvGroupon;
    this.tvCommentCount = tvCommentCount;
    this.tvOpenStatus = tvOpenStatus;
    this.tvScore = tvScore;
    this.tvShopAddr = tvShopAddr;
    this.tvShopKm = tvShopKm;
    this.tvShopName = tvShopName;
    this.viewContainer = viewContainer;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeCircleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment. The row keeps no
    // parent layout params until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeCircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what bind searches.
    View root = inflater.inflate(R.layout.layout_item_life_circle, parent, false);
    if (attachToParent) {
      // Adding the view by hand needs a non-null parent; a null parent with attachToParent true
      // fails here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeCircleItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the first missing view is reported by name below.
    int id;
    missingId: {
      // The lookups run in field order, so when several ids are absent the error names the
      // earliest one in this list, here iv_shop.
      id = R.id.iv_shop;
      ImageView ivShop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.iv_shop_medal;
      ImageView ivShopMedal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShopMedal == null) {
        break missingId;
      }

      id = R.id.ll_ratio;
      LinearLayout llRatio = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRatio == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // The casts trust the layout's declared types. A view with this id that is not a
      // LifeCircleGradeView throws ClassCastException rather than the missing-view error.
      LifeCircleGradeView ratingBar = (LifeCircleGradeView) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rl_rating;
      RelativeLayout rlRating = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRating == null) {
        break missingId;
      }

      id = R.id.rv_groupon;
      // NoScrollRecyclerView is cast like the framework types; the binding adds no behaviour of
      // its own to it.
      NoScrollRecyclerView rvGroupon = (NoScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGroupon == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_open_status;
      TextView tvOpenStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenStatus == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_shop_addr;
      TextView tvShopAddr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShopAddr == null) {
        break missingId;
      }

      id = R.id.tv_shop_km;
      TextView tvShopKm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShopKm == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.view_container;
      // No cast is applied to plain View fields, so any view class under this id is accepted.
      View viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root must be a ConstraintLayout or
      // this cast throws.
      return new LifeCircleItemBinding((ConstraintLayout) rootView, ivShop, ivShopMedal, llRatio,
          ratingBar, rlRating, rvGroupon, tvCommentCount, tvOpenStatus, tvScore, tvShopAddr,
          tvShopKm, tvShopName, viewContainer, viewDivider);
    }
    // id holds the value set just before the failed lookup. For example, if only tv_shop_km is
    // absent, the message names "<package>:id/tv_shop_km".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
