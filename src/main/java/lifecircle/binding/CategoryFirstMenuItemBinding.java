/*
 * Holds typed references to the item_category_first_menu layout, so callers can skip repeated id
 * lookups. Either inflate method builds the layout and passes its root to bind, or a caller passes
 * an already inflated root to bind directly. bind resolves the single TextView and throws if it is
 * absent.
 */
package lifecircle.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrara.lifecircle.R;

import androidx.viewbinding.ViewBindings;

public final class CategoryFirstMenuItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvMenuName;

  public CategoryFirstMenuItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryFirstMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to one shared error path. id still holds the id
    // being looked up at the jump, and getResourceName turns it into a readable name for the
    // message.
    missingId: {
      id = R.id.tv_menu_name;
      TextView tvMenuName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      return new CategoryFirstMenuItemBinding((FrameLayout) rootView, tvMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CategoryFirstMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryFirstMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout parameters, while false leaves
    // attaching to addView. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_category_first_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
