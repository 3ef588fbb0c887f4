/*
 * Collects typed references to the fragment_circle layout's views, including a nested
 * CircleSortItemBinding for its category area. A caller either uses an inflate method, which
 * creates the layout and delegates to bind, or passes an existing root straight to bind. bind
 * resolves twenty-five child views in a fixed sequence and constructs the binding only when every
 * one is present. The first absent view ends the process with a NullPointerException naming its
 * id. All fields are final and are set once by the constructor.
 */
package lifecircle.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;
import com.jalrara.base.business.widget.SearchTitleView;
import com.jalrara.baselibs.widget.AutoHeightViewPager;
import com.jalrara.baselibs.widget.NestedScrollViewX;
import com.jalrara.baselibs.widget.SliderIndicatorView;
import com.jalrara.baselibs.widget.WoodyBanner;
import com.jalrara.baselibs.widget.WoodySwipeRefreshLayout;
import com.jalrara.baselibs.widget.tablayout.CommonTabLayout;
import com.jalrara.lifecircle.R;

import androidx.viewbinding.ViewBindings;

/**
 * Each field mirrors one view id, and the constructor takes them in the same order that bind
 * resolves them.
 */
public final class FragmentCircleBinding implements ViewBinding {
  /**
   * The root is stored under the name root rather than rootView. getRoot returns it, and it is the
   * same view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The field name differs from its layout id, autoMenuVp; look for that id when editing the
   * layout.
   */
  @NonNull
  public final AutoHeightViewPager autoMenuPager;

  @NonNull
  public final ConstraintLayout blTopView;

  @NonNull
  public final CardView cardBanner;

  /**
   * Not a raw view but a child binding over the category_area subtree, giving access to its three
   * sort-row TextViews through this object.
   */
  @NonNull
  public final CircleSortItemBinding categoryArea;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flFilmContainer;

  /**
   * Populated from the id fragment_container_movies, whose name differs from this field's.
   */
  @NonNull
  public final FragmentContainerView moviesFragmentContainer;

  /**
   * Kept as a plain View with no subtype cast, so only View methods are available without a
   * further cast.
   */
  @NonNull
  public final View homeTitleBarBgView;

  @NonNull
  public final FrameLayout homeTitleBarLayout;

  @NonNull
  public final SliderIndicatorView indicatorVp;

  @NonNull
  public final ImageView ivAct;

  @NonNull
  public final ImageView ivGroupBuying;

  @NonNull
  public final ImageView ivSpecialPrice;

  @NonNull
  public final ImageView ivTakeaway;

  @NonNull
  public final BLLinearLayout llMarquee;

  @NonNull
  public final NestedScrollViewX nestedScrollViewX;

  @NonNull
  public final SearchTitleView searchTitleView;

  @NonNull
  public final WoodySwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvLifeFeeText;

  @NonNull
  public final View viewBgTop;

  @NonNull
  public final BLView viewBgTop2;

  @NonNull
  public final BLView viewBgTop3;

  @NonNull
  public final WoodyBanner viewPagerBanner;

  @NonNull
  public final ViewPager2 viewPagerData;

  /**
   * Stores each argument as given. Through bind, every argument has already been checked for null.
   */
  public FragmentCircleBinding(@NonNull ConstraintLayout root,
      @NonNull AutoHeightViewPager autoMenuPager, @NonNull ConstraintLayout blTopView,
      @NonNull CardView cardBanner, @NonNull CircleSortItemBinding categoryArea,
      @NonNull FrameLayout flAd, @NonNull FrameLayout flFilmContainer,
      @NonNull FragmentContainerView moviesFragmentContainer, @NonNull View homeTitleBarBgView,
      @NonNull FrameLayout homeTitleBarLayout, @NonNull SliderIndicatorView indicatorVp,
      @NonNull ImageView ivAct, @NonNull ImageView ivGroupBuying,
      @NonNull ImageView ivSpecialPrice, @NonNull ImageView ivTakeaway,
      @NonNull BLLinearLayout llMarquee, @NonNull NestedScrollViewX nestedScrollViewX,
      @NonNull SearchTitleView searchTitleView, @NonNull WoodySwipeRefreshLayout swipeRefreshLayout,
      @NonNull CommonTabLayout tabLayout, @NonNull TextView tvLifeFeeText, @NonNull View viewBgTop,
      @NonNull BLView viewBgTop2, @NonNull BLView viewBgTop3, @NonNull WoodyBanner viewPagerBanner,
      @NonNull ViewPager2 viewPagerData) {
    this.root = root;
    this.autoMenuPager = autoMenuPager;
    this.blTopView = blTopView;
    this.cardBanner = cardBanner;
    this.categoryArea = categoryArea;
    this.flAd = flAd;
    this.flFilmContainer = flFilmContainer;
    this.moviesFragmentContainer = moviesFragmentContainer;
    this.homeTitleBarBgView = homeTitleBarBgView;
    this.homeTitleBarLayout = homeTitleBarLayout;
    this.indicatorVp = indicatorVp;
    this.ivAct = ivAct;
    this.ivGroupBuying = ivGroupBuying;
    this.ivSpecialPrice = ivSpecialPrice;
    this.ivTakeaway = ivTakeaway;
    this.llMarquee = llMarquee;
    this.nestedScrollViewX = nestedScrollViewX;
    this.searchTitleView = searchTitleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.tvLifeFeeText = tvLifeFeeText;
    this.viewBgTop = viewBgTop;
    this.viewBgTop2 = viewBgTop2;
    this.viewBgTop3 = viewBgTop3;
    this.viewPagerBanner = viewPagerBanner;
    this.viewPagerData = viewPagerData;
  }

  /**
   * Returns the stored root field, which for this layout is the ConstraintLayout passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCircleBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the error path after it can still read which
    // lookup failed.
    int id;
    missingId: {
      // Each step below follows the same pattern: set id, find the view under rootView, and break
      // to the error path if it is absent. A view that exists but has another type fails its cast
      // with ClassCastException instead.
      id = R.id.autoMenuVp;
      AutoHeightViewPager autoMenuPager = (AutoHeightViewPager) ViewBindings.findChildViewById(rootView, id);
      if (autoMenuPager == null) {
        break missingId;
      }

      id = R.id.bl_top_view;
      ConstraintLayout blTopView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (blTopView == null) {
        break missingId;
      }

      id = R.id.card_banner;
      CardView cardBanner = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.category_area;
      // Looked up as a plain View because it only serves as the root handed to
      // CircleSortItemBinding.bind.
      View categoryArea = ViewBindings.findChildViewById(rootView, id);
      if (categoryArea == null) {
        break missingId;
      }
      // If the nested layout lacks one of its own views, the nested bind throws its own
      // NullPointerException naming that inner id, and the remaining lookups here never run. The
      // nested bind also casts categoryArea to LinearLayout.
      CircleSortItemBinding binding_categoryArea = CircleSortItemBinding.bind(categoryArea);

      id = R.id.fl_ad;
      FrameLayout flAd = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.fl_film_container;
      FrameLayout flFilmContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFilmContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container_movies;
      FragmentContainerView moviesFragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (moviesFragmentContainer == null) {
        break missingId;
      }

      id = R.id.home_title_bar_bg_view;
      View homeTitleBarBgView = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleBarBgView == null) {
        break missingId;
      }

      id = R.id.home_title_bar_layout;
      FrameLayout homeTitleBarLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.indicatorVp;
      SliderIndicatorView indicatorVp = (SliderIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (indicatorVp == null) {
        break missingId;
      }

      id = R.id.iv_act;
      ImageView ivAct = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAct == null) {
        break missingId;
      }

      id = R.id.iv_group_buying;
      ImageView ivGroupBuying = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGroupBuying == null) {
        break missingId;
      }

      id = R.id.iv_special_price;
      ImageView ivSpecialPrice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialPrice == null) {
        break missingId;
      }

      id = R.id.iv_takeaway;
      ImageView ivTakeaway = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTakeaway == null) {
        break missingId;
      }

      id = R.id.ll_marquee;
      BLLinearLayout llMarquee = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMarquee == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view_x;
      NestedScrollViewX nestedScrollViewX = (NestedScrollViewX) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewX == null) {
        break missingId;
      }

      id = R.id.search_title_view;
      SearchTitleView searchTitleView = (SearchTitleView) ViewBindings.findChildViewById(rootView, id);
      if (searchTitleView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      WoodySwipeRefreshLayout swipeRefreshLayout = (WoodySwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = (CommonTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_life_fee_text;
      TextView tvLifeFeeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLifeFeeText == null) {
        break missingId;
      }

      // Unlike viewBgTop2 and viewBgTop3, this background view is kept as a plain View without a
      // BLView cast.
      id = R.id.view_bg_top;
      View viewBgTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop == null) {
        break missingId;
      }

      id = R.id.view_bg_top2;
      BLView viewBgTop2 = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop2 == null) {
        break missingId;
      }

      id = R.id.view_bg_top3;
      BLView viewBgTop3 = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop3 == null) {
        break missingId;
      }

      id = R.id.view_pager_banner;
      WoodyBanner viewPagerBanner = (WoodyBanner) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBanner == null) {
        break missingId;
      }

      id = R.id.view_pager_data;
      ViewPager2 viewPagerData = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerData == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. The root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new FragmentCircleBinding((ConstraintLayout) rootView, autoMenuPager, blTopView,
          cardBanner, binding_categoryArea, flAd, flFilmContainer, moviesFragmentContainer,
          homeTitleBarBgView, homeTitleBarLayout, indicatorVp, ivAct, ivGroupBuying,
          ivSpecialPrice, ivTakeaway, llMarquee, nestedScrollViewX, searchTitleView,
          swipeRefreshLayout, tabLayout, tvLifeFeeText, viewBgTop, viewBgTop2, viewBgTop3,
          viewPagerBanner, viewPagerData);
    }
    // For example, if ll_marquee were absent, the fourteen earlier lookups succeed and id still
    // holds R.id.ll_marquee. Its full resource name then ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes get no parent
   * to be applied against. The caller attaches the returned root itself.
   */
  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to create fitting layout parameters; attaching is done
    // separately through addView. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
