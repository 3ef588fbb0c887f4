/*
 * Holds typed references to the description, discount and price views of the item_groupon_info
 * layout. The inflate methods create the layout and pass its root to bind; bind can also be called
 * on a root inflated elsewhere. bind resolves each child in turn and returns a binding only when
 * all three exist. Otherwise it throws a NullPointerException naming the first missing id.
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

import com.noober.background.view.BLTextView;
import com.jalrara.lifecircle.R;

import androidx.viewbinding.ViewBindings;

public final class GrouponInfoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvGrouponDesc;

  /**
   * Only this field is a BLTextView. bind casts the discount view to that type, so a plain
   * TextView in its place would cause a ClassCastException.
   */
  @NonNull
  public final BLTextView tvGrouponDiscount;

  @NonNull
  public final TextView tvGrouponPrice;

  public GrouponInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGrouponDesc, @NonNull BLTextView tvGrouponDiscount,
      @NonNull TextView tvGrouponPrice) {
    this.rootView = rootView;
    this.tvGrouponDesc = tvGrouponDesc;
    this.tvGrouponDiscount = tvGrouponDiscount;
    this.tvGrouponPrice = tvGrouponPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrouponInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run description, discount, then price. For example, if only tv_groupon_price is
    // missing, the first two succeed, id holds R.id.tv_groupon_price, and the exception names it.
    missingId: {
      id = R.id.tv_groupon_desc;
      TextView tvGrouponDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGrouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_groupon_discount;
      BLTextView tvGrouponDiscount = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGrouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_groupon_price;
      TextView tvGrouponPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGrouponPrice == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new GrouponInfoItemBinding((LinearLayout) rootView, tvGrouponDesc, tvGrouponDiscount,
          tvGrouponPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GrouponInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrouponInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build fitting layout parameters, while attaching is left to
    // addView. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_groupon_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
