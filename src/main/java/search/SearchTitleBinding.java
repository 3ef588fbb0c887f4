/*
 * Binds three views that are inflated directly into a caller-supplied parent, which then serves as
 * the binding's root. Unlike bindings that take an attach flag, there is no parentless inflate:
 * the layout's content is always added to parent, and bind searches parent for llSearchBar,
 * marqueeViewSearchBox and tvLocation, throwing a NullPointerException that names the first id it
 * cannot find.
 */
package search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.jalrara.base.business.R;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class SearchTitleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BLLinearLayout llSearchBar;

  @NonNull
  public final MarqueeView marqueeViewSearchBox;

  @NonNull
  public final TextView tvLocation;

  public SearchTitleBinding(@NonNull View rootView, @NonNull BLLinearLayout llSearchBar,
      @NonNull MarqueeView marqueeViewSearchBox, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.llSearchBar = llSearchBar;
    this.marqueeViewSearchBox = marqueeViewSearchBox;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check turns a null
    // parent into a NullPointerException with the message parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the returned view is
    // ignored and parent itself is what gets bound.
    inflater.inflate(R.layout.view_search_title, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_search_bar;
      BLLinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.marquee_view_search_box;
      MarqueeView marqueeViewSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (marqueeViewSearchBox == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so bind accepts any container that holds
      // these three ids among its descendants.
      return new SearchTitleBinding(rootView, llSearchBar, marqueeViewSearchBox,
          tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
