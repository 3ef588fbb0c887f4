/*
 * Gives typed access to the views of the fragment_home_content layout, rooted at a
 * SwipeRefreshLayout: a load-status view, a nested scroll view, a content list, a tab layout, a
 * top background view and a ViewPager2. inflate builds the tree and passes the root to bind. bind
 * finds six children by ID in a fixed order and reuses the root itself as swipeRefreshLayout, so
 * in any binding it returns, rootView and swipeRefreshLayout are the same object. If any lookup
 * fails, bind throws naming that ID instead of returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLView;
import com.jalrara.baselibs.widget.LoadStatusView;
import com.jalrara.baselibs.widget.NestedScrollViewX;
import com.jalrara.baselibs.widget.NoScrollRecyclerView;
import com.jalrara.baselibs.widget.tablayout.CommonTabLayout;
import com.jalrara.home.R;

import androidx.viewbinding.ViewBindings;

public final class HomeContentBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final LoadStatusView loadStatusView;

  @NonNull
  public final NestedScrollViewX nestedScrollViewX;

  @NonNull
  public final NoScrollRecyclerView rvCmsContent;

  /**
   * bind sets this to the root view itself, not to a separate child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final BLView viewBgTop;

  @NonNull
  public final ViewPager2 viewPager;

  public HomeContentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LoadStatusView loadStatusView, @NonNull NestedScrollViewX nestedScrollViewX,
      @NonNull NoScrollRecyclerView rvCmsContent, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CommonTabLayout tabLayout, @NonNull BLView viewBgTop,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.loadStatusView = loadStatusView;
    this.nestedScrollViewX = nestedScrollViewX;
    this.rvCmsContent = rvCmsContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.viewBgTop = viewBgTop;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind; with attachToParent true the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeContentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on a break it names the first missing child; for
    // example, with view_bg_top absent, the four earlier lookups succeed, view_pager is never
    // searched, and the exception reports view_bg_top.
    missingId: {
      id = R.id.load_status_view;
      LoadStatusView loadStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view_x;
      NestedScrollViewX nestedScrollViewX = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewX == null) {
        break missingId;
      }

      id = R.id.rv_cms_content;
      NoScrollRecyclerView rvCmsContent = ViewBindings.findChildViewById(rootView, id);
      if (rvCmsContent == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step cannot fail with a missing ID,
      // only with ClassCastException if the root has another type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_bg_top;
      BLView viewBgTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HomeContentBinding((SwipeRefreshLayout) rootView, loadStatusView, nestedScrollViewX,
          rvCmsContent, swipeRefreshLayout, tabLayout, viewBgTop, viewPager);
    }
    // getResourceName turns the ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
