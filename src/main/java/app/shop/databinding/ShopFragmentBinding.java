/*
 * Collects the twenty-two named views of shop_fragment into typed final fields, so the fragment
 * can use them without its own lookups. Instances come only from bind, because the constructor is
 * private; inflate creates the layout, attaches it if asked and calls bind. bind searches the
 * root's subtree for each ID in turn and stops at the first absent one with a NullPointerException
 * naming it. It then casts the root to the FrameLayout that getRoot returns.
 */
package app.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.base.business.widget.SearchTitleView;
import com.jalrara.baselibs.widget.NestedScrollViewX;
import com.jalrara.baselibs.widget.WoodyBanner;
import com.jalrara.shop.widget.ShopGifView;
import com.jalrara.shop.widget.ShopTabView;
import com.jalrara.shop.R;

/**
 * The gold mall tab's views (ShopFragment).
 */
public final class ShopFragmentBinding implements ViewBinding {
  /**
   * Private, unlike the child views; getRoot is the only accessor and returns the same FrameLayout
   * reference.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Plain View type, as are viewBg3 and viewBgTop, so any view class under these IDs binds without
   * a cast failure.
   */
  @NonNull
  public final View bgTop2;

  @NonNull
  public final LinearLayout homeTitleBarLayout;

  /**
   * One of four TextViews, with minute2, second2 and secKillTime, each required separately: a
   * layout lacking any one of them fails bind.
   */
  @NonNull
  public final TextView hour2;

  @NonNull
  public final ImageView iv1;

  /**
   * mdlGif and shopGifKfc share the ShopGifView type and differ only by ID, mdl_gif and
   * shop_gif_kfc.
   */
  @NonNull
  public final ShopGifView mdlGif;

  /**
   * menus and secKillList are both RecyclerViews; a view of another class under menus or
   * sec_kill_list fails bind with ClassCastException.
   */
  @NonNull
  public final RecyclerView menus;

  @NonNull
  public final TextView minute2;

  /**
   * The lookup skips the root itself and searches each child's whole subtree, so nesting depth in
   * the layout does not matter for this or any other field.
   */
  @NonNull
  public final NestedScrollViewX nestedScrollView;

  @NonNull
  public final ViewPager pagerData;

  /**
   * homeTitleBarLayout and scrollContainer are both LinearLayouts, so a different container class
   * under either ID fails the cast in bind.
   */
  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final SearchTitleView searchTitleView;

  @NonNull
  public final ImageView secKill;

  @NonNull
  public final RecyclerView secKillList;

  @NonNull
  public final TextView secKillTime;

  @NonNull
  public final TextView second2;

  @NonNull
  public final ShopGifView shopGifKfc;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ShopTabView tabView;

  @NonNull
  public final View viewBg3;

  @NonNull
  public final View viewBgTop;

  /**
   * viewPagerBanner and viewPagerBanner2 are both WoodyBanner, reached under view_pager_banner and
   * view_pager_banner2.
   */
  @NonNull
  public final WoodyBanner viewPagerBanner;

  @NonNull
  public final WoodyBanner viewPagerBanner2;

  private ShopFragmentBinding(
      @NonNull FrameLayout rootView,
      @NonNull View bgTop2,
      @NonNull LinearLayout homeTitleBarLayout,
      @NonNull TextView hour2,
      @NonNull ImageView iv1,
      @NonNull ShopGifView mdlGif,
      @NonNull RecyclerView menus,
      @NonNull TextView minute2,
      @NonNull NestedScrollViewX nestedScrollView,
      @NonNull ViewPager pagerData,
      @NonNull LinearLayout scrollContainer,
      @NonNull SearchTitleView searchTitleView,
      @NonNull ImageView secKill,
      @NonNull RecyclerView secKillList,
      @NonNull TextView secKillTime,
      @NonNull TextView second2,
      @NonNull ShopGifView shopGifKfc,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ShopTabView tabView,
      @NonNull View viewBg3,
      @NonNull View viewBgTop,
      @NonNull WoodyBanner viewPagerBanner,
      @NonNull WoodyBanner viewPagerBanner2) {
    this.rootView = rootView;
    this.bgTop2 = bgTop2;
    this.homeTitleBarLayout = homeTitleBarLayout;
    this.hour2 = hour2;
    this.iv1 = iv1;
    this.mdlGif = mdlGif;
    this.menus = menus;
    this.minute2 = minute2;
    this.nestedScrollView = nestedScrollView;
    this.pagerData = pagerData;
    this.scrollContainer = scrollContainer;
    this.searchTitleView = searchTitleView;
    this.secKill = secKill;
    this.secKillList = secKillList;
    this.secKillTime = secKillTime;
    this.second2 = second2;
    this.shopGifKfc = shopGifKfc;
    this.swipeRefresh = swipeRefresh;
    this.tabView = tabView;
    this.viewBg3 = viewBg3;
    this.viewBgTop = viewBgTop;
    this.viewPagerBanner = viewPagerBanner;
    this.viewPagerBanner2 = viewPagerBanner2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater applies none of the FrameLayout root's layout_ attributes,
    // and the caller gets an unattached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation lets parent, when given, supply the root's LayoutParams; attachToParent
    // true with a null parent fails at addView before bind runs.
    View root = inflater.inflate(R.layout.shop_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The IDs are tried in ASCII order of their names, from bg_top2 to view_pager_banner2. If
    // tab_view is missing, the first seventeen succeed, the message names tab_view and the last
    // four are skipped.
    missingId: {
      id = R.id.bg_top2;
      View bgTop2 = ViewBindings.findChildViewById(rootView, id);
      if (bgTop2 == null) {
        break missingId;
      }

      id = R.id.home_title_bar_layout;
      LinearLayout homeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.hour2;
      TextView hour2 = ViewBindings.findChildViewById(rootView, id);
      if (hour2 == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.mdl_gif;
      ShopGifView mdlGif = ViewBindings.findChildViewById(rootView, id);
      if (mdlGif == null) {
        break missingId;
      }

      id = R.id.menus;
      RecyclerView menus = ViewBindings.findChildViewById(rootView, id);
      if (menus == null) {
        break missingId;
      }

      id = R.id.minute2;
      TextView minute2 = ViewBindings.findChildViewById(rootView, id);
      if (minute2 == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      // NestedScrollViewX comes from the baselibs widget package. The lookup result is cast to it
      // on assignment, so a plain NestedScrollView under this ID throws ClassCastException, not
      // the missing-view exception.
      NestedScrollViewX nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pager_data;
      ViewPager pagerData = ViewBindings.findChildViewById(rootView, id);
      if (pagerData == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      LinearLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.search_title_view;
      SearchTitleView searchTitleView = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleView == null) {
        break missingId;
      }

      id = R.id.sec_kill;
      ImageView secKill = ViewBindings.findChildViewById(rootView, id);
      if (secKill == null) {
        break missingId;
      }

      id = R.id.sec_kill_list;
      RecyclerView secKillList = ViewBindings.findChildViewById(rootView, id);
      if (secKillList == null) {
        break missingId;
      }

      id = R.id.sec_kill_time;
      TextView secKillTime = ViewBindings.findChildViewById(rootView, id);
      if (secKillTime == null) {
        break missingId;
      }

      id = R.id.second2;
      TextView second2 = ViewBindings.findChildViewById(rootView, id);
      if (second2 == null) {
        break missingId;
      }

      id = R.id.shop_gif_kfc;
      ShopGifView shopGifKfc = ViewBindings.findChildViewById(rootView, id);
      if (shopGifKfc == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tab_view;
      ShopTabView tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.view_bg3;
      View viewBg3 = ViewBindings.findChildViewById(rootView, id);
      if (viewBg3 == null) {
        break missingId;
      }

      id = R.id.view_bg_top;
      View viewBgTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop == null) {
        break missingId;
      }

      id = R.id.view_pager_banner;
      WoodyBanner viewPagerBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBanner == null) {
        break missingId;
      }

      id = R.id.view_pager_banner2;
      WoodyBanner viewPagerBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBanner2 == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a FrameLayout throws
      // ClassCastException even after every child is found.
      return new ShopFragmentBinding(
          (FrameLayout) rootView,
          bgTop2,
          homeTitleBarLayout,
          hour2,
          iv1,
          mdlGif,
          menus,
          minute2,
          nestedScrollView,
          pagerData,
          scrollContainer,
          searchTitleView,
          secKill,
          secKillList,
          secKillTime,
          second2,
          shopGifKfc,
          swipeRefresh,
          tabView,
          viewBg3,
          viewBgTop,
          viewPagerBanner,
          viewPagerBanner2);
    }
    // getResourceName gives the ID as package:type/entry for the message; bind always ends in
    // either the return above or this throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
