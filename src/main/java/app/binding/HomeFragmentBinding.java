/*
 * Gives typed access to the twelve child views of the fragment_home layout under its
 * ConstraintLayout root. Among them are a fragment container view, a frame container, title-bar
 * views, a category row, a load-status view, a search title view, a tab layout and two top
 * background views. inflate builds the tree and passes the root to bind, which resolves every
 * child by ID in a fixed order. bind creates the binding only when all twelve are found; otherwise
 * it throws with the name of the first missing ID, so bindings it returns never hold null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.jalrara.base.business.widget.SearchTitleView;
import com.jalrara.baselibs.widget.CenterTextView;
import com.jalrara.baselibs.widget.LoadStatusView;
import com.jalrara.baselibs.widget.tablayout.CommonTabLayout;
import com.jalrara.home.R;

import androidx.viewbinding.ViewBindings;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView flLocalArea;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Typed only as View, so callers get no subclass-specific methods without a cast.
   */
  @NonNull
  public final View homeTitleBarBgView;

  @NonNull
  public final FrameLayout homeTitleBarLayout;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LoadStatusView loadStatusView;

  @NonNull
  public final SearchTitleView searchTitleView;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final CenterTextView tvCategory;

  @NonNull
  public final View viewBgTop;

  @NonNull
  public final View viewBgTop2;

  /**
   * The public constructor does no checks; bind is the path that confirms every view was found.
   */
  public HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView flLocalArea, @NonNull FrameLayout fragmentContainer,
      @NonNull View homeTitleBarBgView, @NonNull FrameLayout homeTitleBarLayout,
      @NonNull ImageView ivCategory, @NonNull LinearLayout llCategory,
      @NonNull LoadStatusView loadStatusView, @NonNull SearchTitleView searchTitleView,
      @NonNull CommonTabLayout tabLayout, @NonNull CenterTextView tvCategory,
      @NonNull View viewBgTop, @NonNull View viewBgTop2) {
    this.rootView = rootView;
    this.flLocalArea = flLocalArea;
    this.fragmentContainer = fragmentContainer;
    this.homeTitleBarBgView = homeTitleBarBgView;
    this.homeTitleBarLayout = homeTitleBarLayout;
    this.ivCategory = ivCategory;
    this.llCategory = llCategory;
    this.loadStatusView = loadStatusView;
    this.searchTitleView = searchTitleView;
    this.tabLayout = tabLayout;
    this.tvCategory = tvCategory;
    this.viewBgTop = viewBgTop;
    this.viewBgTop2 = viewBgTop2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, and the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the missing
    // view; for example, if ll_category is absent, the first five lookups succeed, the later six
    // never run, and the message names ll_category.
    missingId: {
      id = R.id.fl_local_area;
      FragmentContainerView flLocalArea = ViewBindings.findChildViewById(rootView, id);
      if (flLocalArea == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.home_title_bar_bg_view;
      View homeTitleBarBgView = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleBarBgView == null) {
        break missingId;
      }

      id = R.id.home_title_bar_layout;
      FrameLayout homeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.load_status_view;
      LoadStatusView loadStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusView == null) {
        break missingId;
      }

      // The resource ID here is search_title_View with a capital V, which must match the ID in the
      // layout exactly.
      id = R.id.search_title_View;
      SearchTitleView searchTitleView = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_category;
      CenterTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.view_bg_top;
      View viewBgTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop == null) {
        break missingId;
      }

      id = R.id.view_bg_top2;
      View viewBgTop2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new HomeFragmentBinding((ConstraintLayout) rootView, flLocalArea, fragmentContainer,
          homeTitleBarBgView, homeTitleBarLayout, ivCategory, llCategory, loadStatusView,
          searchTitleView, tabLayout, tvCategory, viewBgTop, viewBgTop2);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
