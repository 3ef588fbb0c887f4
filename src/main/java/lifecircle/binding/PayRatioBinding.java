/*
 * Binds the layout_item_pay_ratio layout: a TextView, a PriceView and a background View under a
 * ConstraintLayout root. inflate creates the views and passes the root to bind. bind checks the
 * three ids in order and either constructs the binding or throws a NullPointerException naming the
 * first one not found.
 */
package lifecircle.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrara.baselibs.widget.PriceView;
import com.jalrara.lifecircle.R;

import androidx.viewbinding.ViewBindings;

public final class PayRatioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvJi;

  /**
   * Declared as PriceView despite its prefix; bind casts to that type, so the layout must use a
   * PriceView under this id.
   */
  @NonNull
  public final PriceView tvRatio;

  @NonNull
  public final View tvRatioBg;

  /**
   * Keeps the references as passed; bind is where their presence is checked.
   */
  public PayRatioBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvJi,
      @NonNull PriceView tvRatio, @NonNull View tvRatioBg) {
    this.rootView = rootView;
    this.tvJi = tvJi;
    this.tvRatio = tvRatio;
    this.tvRatioBg = tvRatioBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the item's own root view.
    View root = inflater.inflate(R.layout.layout_item_pay_ratio, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent cannot be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayRatioBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the first missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.tv_ji;
      TextView tvJi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJi == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      PriceView tvRatio = (PriceView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tv_ratio_bg;
      // No cast is applied, so the background entry may be any View subclass.
      View tvRatioBg = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioBg == null) {
        break missingId;
      }

      // Reached only if all three views were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new PayRatioBinding((ConstraintLayout) rootView, tvJi, tvRatio, tvRatioBg);
    }
    // If tv_ji and tv_ratio exist but tv_ratio_bg does not, id is R.id.tv_ratio_bg and that name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
