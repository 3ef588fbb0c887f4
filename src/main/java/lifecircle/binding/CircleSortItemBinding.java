/*
 * Holds typed references to the three TextViews of the item_circle_sort layout.
 * FragmentCircleBinding also uses it for its category_area section by calling bind on that
 * subtree. The inflate methods create the layout and delegate to bind, which resolves the children
 * in a fixed order. If any child is absent, bind throws an exception naming the missing id instead
 * of returning a partial binding.
 */
package lifecircle.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrara.lifecircle.R;

import androidx.viewbinding.ViewBindings;

public final class CircleSortItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvDistanceSort;

  @NonNull
  public final TextView tvRuleSort;

  public CircleSortItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCategoryName, @NonNull TextView tvDistanceSort,
      @NonNull TextView tvRuleSort) {
    this.rootView = rootView;
    this.tvCategoryName = tvCategoryName;
    this.tvDistanceSort = tvDistanceSort;
    this.tvRuleSort = tvRuleSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleSortItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is category name, distance sort, then rule sort. For example, if only tv_rule_sort
    // is absent, the first two lookups succeed and id still holds R.id.tv_rule_sort when the block
    // exits.
    missingId: {
      id = R.id.tv_category_name;
      TextView tvCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_distance_sort;
      TextView tvDistanceSort = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceSort == null) {
        break missingId;
      }

      id = R.id.tv_rule_sort;
      TextView tvRuleSort = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRuleSort == null) {
        break missingId;
      }

      return new CircleSortItemBinding((LinearLayout) rootView, tvCategoryName, tvDistanceSort,
          tvRuleSort);
    }
    // Converts the saved numeric id to its resource name, so the message points at the view the
    // layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CircleSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout parameters; attaching happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_circle_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
