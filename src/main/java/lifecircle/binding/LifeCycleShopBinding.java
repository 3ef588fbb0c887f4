/*
 * Holds a typed reference to the single RecyclerView of the fragment_life_cycle_shop layout. The
 * inflate methods create the layout and pass its root to bind. bind returns a binding only when
 * the list view is found under that root and otherwise throws an exception naming the missing id.
 */
package lifecircle.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrara.lifecircle.R;

import androidx.viewbinding.ViewBindings;

public final class LifeCycleShopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvShops;

  public LifeCycleShopBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvShops) {
    this.rootView = rootView;
    this.rvShops = rvShops;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeCycleShopBinding bind(@NonNull View rootView) {
    int id;
    // This is the only lookup. If rv_shops is absent, id still holds R.id.rv_shops when the block
    // exits, and the message reports its resource name.
    missingId: {
      id = R.id.rv_shops;
      RecyclerView rvShops = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvShops == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; another type throws
      // ClassCastException.
      return new LifeCycleShopBinding((FrameLayout) rootView, rvShops);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LifeCycleShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeCycleShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflater fitting layout parameters, while attaching is done by
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_life_cycle_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
