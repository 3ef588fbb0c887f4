/*
 * Holds typed references to the views of one layout, so callers read fields instead of searching
 * the view tree. Both inflate overloads create the layout and hand its root to bind, which looks
 * up 45 child views by id in a fixed order, casts the root itself to fill two fields, and passes
 * everything to the constructor; bind can also be called directly on a view inflated elsewhere.
 * Either the whole set is found and one instance is returned, or bind throws on the first view it
 * cannot find. An instance only stores these references and keeps no other state.
 */
package mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;
import com.jalrara.baselibs.widget.CenterTextView;
import com.jalrara.baselibs.widget.WoodyGridLayout;
import com.jalrara.mine.R;
import com.jalrara.mine.widget.MineMenuView;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class MineFragmentBinding implements ViewBinding {
  /**
   * The layout root; bind fills it with the same object as swipeRefresh, so either field reaches
   * the refresh container.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * Non-null when built through bind, because bind throws before constructing if any lookup
   * returns null; calling the constructor directly performs no such check.
   */
  @NonNull
  public final MineMenuView btnCustomerService;

  @NonNull
  public final MineMenuView btnHelpAndService;

  @NonNull
  public final MineMenuView btnMyAddress;

  @NonNull
  public final MineMenuView btnPhoneBillCharge;

  @NonNull
  public final MineMenuView btnRealNameAuth;

  /**
   * Declared as plain ImageView, so any ImageView subclass carrying this id satisfies the lookup.
   */
  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final MineMenuView btnShareProduct;

  @NonNull
  public final MineMenuView btnShareTrendsetter;

  @NonNull
  public final MineMenuView btnUserLevel;

  /**
   * The layout must supply a BLConstraintLayout, or a subclass, under this id; a view of another
   * class with the same id makes bind fail with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final BLConstraintLayout clMemberCode;

  @NonNull
  public final BLConstraintLayout clMyOrders;

  @NonNull
  public final FrameLayout flUserLevel;

  @NonNull
  public final WoodyGridLayout gridLayoutMenues;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivMemberCode;

  @NonNull
  public final ImageView ivPhoneCharge;

  @NonNull
  public final ImageView ivPromoter;

  @NonNull
  public final BLImageView ivUserLevelEnd;

  @NonNull
  public final ImageView ivUserLevelStart;

  @NonNull
  public final BLLinearLayout llBeans;

  @NonNull
  public final LinearLayout llCouponBalance;

  @NonNull
  public final LinearLayout llIneffectiveChiobeans;

  /**
   * First of four same-typed order containers; each is filled from its own id, and the numeric
   * suffix of the field matches the suffix of that id.
   */
  @NonNull
  public final LinearLayout llOrdersType1;

  @NonNull
  public final LinearLayout llOrdersType2;

  @NonNull
  public final LinearLayout llOrdersType3;

  @NonNull
  public final LinearLayout llOrdersType4;

  @NonNull
  public final LinearLayout llPv;

  @NonNull
  public final Space spaceBeansBottom15;

  /**
   * Typed as View, so whatever view class the layout uses for this id is accepted without any cast
   * failure; viewDivider is handled the same way.
   */
  @NonNull
  public final View spaceUserInfo;

  /**
   * Not looked up by id: bind casts the root to fill it, so it is the same object as rootView and
   * places no id requirement on the layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvBeansCount;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCouponBalance;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvIneffectiveChiobeans;

  @NonNull
  public final TextView tvMemberCodeText;

  @NonNull
  public final TextView tvMemberNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrdersAll;

  @NonNull
  public final TextView tvOrdersText;

  @NonNull
  public final CenterTextView tvOrdersType1Unread;

  @NonNull
  public final TextView tvPv;

  @NonNull
  public final TextView tvRedPackage;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final BLView viewGoldCoinBg;

  @NonNull
  public final BLView viewGoldCoinBg2;

  /**
   * Stores each argument as given, with no null checks or lookups; bind is the path that
   * guarantees every reference is present. Parameters follow field order and many share a type, so
   * a call with two same-typed arguments swapped still compiles but wires the wrong views to those
   * fields.
   */
  public MineFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MineMenuView btnCustomerService, @NonNull MineMenuView btnHelpAndService,
      @NonNull MineMenuView btnMyAddress, @NonNull MineMenuView btnPhoneBillCharge,
      @NonNull MineMenuView btnRealNameAuth, @NonNull ImageView btnSettings,
      @NonNull MineMenuView btnShareProduct, @NonNull MineMenuView btnShareTrendsetter,
      @NonNull MineMenuView btnUserLevel, @NonNull BLConstraintLayout clMemberCode,
      @NonNull BLConstraintLayout clMyOrders, @NonNull FrameLayout flUserLevel,
      @NonNull WoodyGridLayout gridLayoutMenues, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivMemberCode, @NonNull ImageView ivPhoneCharge,
      @NonNull ImageView ivPromoter, @NonNull BLImageView ivUserLevelEnd,
      @NonNull ImageView ivUserLevelStart, @NonNull BLLinearLayout llBeans,
      @NonNull LinearLayout llCouponBalance, @NonNull LinearLayout llIneffectiveChiobeans,
      @NonNull LinearLayout llOrdersType1, @NonNull LinearLayout llOrdersType2,
      @NonNull LinearLayout llOrdersType3, @NonNull LinearLayout llOrdersType4,
      @NonNull LinearLayout llPv, @NonNull Space spaceBeansBottom15, @NonNull View spaceUserInfo,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvBeansCount,
      @NonNull TextView tvCoins, @NonNull TextView tvCouponBalance, @NonNull TextView tvGoLogin,
      @NonNull TextView tvIneffectiveChiobeans, @NonNull TextView tvMemberCodeText,
      @NonNull TextView tvMemberNumber, @NonNull TextView tvName, @NonNull TextView tvOrdersAll,
      @NonNull TextView tvOrdersText, @NonNull CenterTextView tvOrdersType1Unread,
      @NonNull TextView tvPv, @NonNull TextView tvRedPackage, @NonNull View viewDivider,
      @NonNull BLView viewGoldCoinBg, @NonNull BLView viewGoldCoinBg2) {
    this.rootView = rootView;
    this.btnCustomerService = btnCustomerService;
    this.btnHelpAndService = btnHelpAndService;
    this.btnMyAddress = btnMyAddress;
    this.btnPhoneBillCharge = btnPhoneBillCharge;
    this.btnRealNameAuth = btnRealNameAuth;
    this.btnSettings = btnSettings;
    this.btnShareProduct = btnShareProduct;
    this.btnShareTrendsetter = btnShareTrendsetter;
    this.btnUserLevel = btnUserLevel;
    this.clMemberCode = clMemberCode;
    this.clMyOrders = clMyOrders;
    this.flUserLevel = flUserLevel;
    this.gridLayoutMenues = gridLayoutMenues;
    this.ivAvatar = ivAvatar;
    this.ivMemberCode = ivMemberCode;
    this.ivPhoneCharge = ivPhoneCharge;
    this.ivPromoter = ivPromoter;
    this.ivUserLevelEnd = ivUserLevelEnd;
    this.ivUserLevelStart = ivUserLevelStart;
    this.llBeans = llBeans;
    this.llCouponBalance = llCouponBalance;
    this.llIneffectiveChiobeans = llIneffectiveChiobeans;
    this.llOrdersType1 = llOrdersType1;
    this.llOrdersType2 = llOrdersType2;
    this.llOrdersType3 = llOrdersType3;
    this.llOrdersType4 = llOrdersType4;
    this.llPv = llPv;
    this.spaceBeansBottom15 = spaceBeansBottom15;
    this.spaceUserInfo = spaceUserInfo;
    this.swipeRefresh = swipeRefresh;
    this.tvBeansCount = tvBeansCount;
    this.tvCoins = tvCoins;
    this.tvCouponBalance = tvCouponBalance;
    this.tvGoLogin = tvGoLogin;
    this.tvIneffectiveChiobeans = tvIneffectiveChiobeans;
    this.tvMemberCodeText = tvMemberCodeText;
    this.tvMemberNumber = tvMemberNumber;
    this.tvName = tvName;
    this.tvOrdersAll = tvOrdersAll;
    this.tvOrdersText = tvOrdersText;
    this.tvOrdersType1Unread = tvOrdersType1Unread;
    this.tvPv = tvPv;
    this.tvRedPackage = tvRedPackage;
    this.viewDivider = viewDivider;
    this.viewGoldCoinBg = viewGoldCoinBg;
    this.viewGoldCoinBg2 = viewGoldCoinBg2;
  }

  /**
   * Returns the root with its narrower SwipeRefreshLayout type, which the ViewBinding contract
   * allows through a covariant return.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes get no params and the view stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root, while
    // attachToRoot is false so the inflater never adds the view itself; attaching, when requested,
    // happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true attachToParent requires a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches below root, so whether root was just attached to parent makes no difference to
    // which views are found.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, including one inflated without this
   * class, and returns a new binding on each call; repeated calls on the same view give separate
   * instances that share the same view objects.
   */
  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so when a lookup fails and control leaves the
    // block, it identifies the view that was missing.
    int id;
    // Labelled block: each null result breaks to the code after it, skipping the constructor call;
    // only a run in which every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.btn_customer_service;
      // findChildViewById searches the children of rootView, not rootView itself, and its result
      // is cast to the declared local type, so a view of the wrong class under this id throws
      // ClassCastException instead of yielding null.
      MineMenuView btnCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerService == null) {
        // Lookup stops at the first absent view, so only that one is reported even if later ones
        // are missing as well.
        break missingId;
      }

      id = R.id.btn_help_and_service;
      MineMenuView btnHelpAndService = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpAndService == null) {
        break missingId;
      }

      id = R.id.btn_my_address;
      MineMenuView btnMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnMyAddress == null) {
        break missingId;
      }

      id = R.id.btn_phone_bill_charge;
      MineMenuView btnPhoneBillCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneBillCharge == null) {
        break missingId;
      }

      id = R.id.btn_real_name_auth;
      MineMenuView btnRealNameAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnRealNameAuth == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_share_product;
      MineMenuView btnShareProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnShareProduct == null) {
        break missingId;
      }

      id = R.id.btn_share_trendsetter;
      MineMenuView btnShareTrendsetter = ViewBindings.findChildViewById(rootView, id);
      if (btnShareTrendsetter == null) {
        break missingId;
      }

      id = R.id.btn_user_level;
      MineMenuView btnUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnUserLevel == null) {
        break missingId;
      }

      id = R.id.cl_member_code;
      BLConstraintLayout clMemberCode = ViewBindings.findChildViewById(rootView, id);
      if (clMemberCode == null) {
        break missingId;
      }

      id = R.id.cl_my_orders;
      BLConstraintLayout clMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (clMyOrders == null) {
        break missingId;
      }

      id = R.id.fl_user_level;
      FrameLayout flUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (flUserLevel == null) {
        break missingId;
      }

      id = R.id.grid_layout_menues;
      WoodyGridLayout gridLayoutMenues = ViewBindings.findChildViewById(rootView, id);
      if (gridLayoutMenues == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_member_code;
      ImageView ivMemberCode = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberCode == null) {
        break missingId;
      }

      id = R.id.iv_phone_charge;
      ImageView ivPhoneCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneCharge == null) {
        break missingId;
      }

      id = R.id.iv_promoter;
      ImageView ivPromoter = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoter == null) {
        break missingId;
      }

      id = R.id.iv_user_level_end;
      BLImageView ivUserLevelEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevelEnd == null) {
        break missingId;
      }

      id = R.id.iv_user_level_start;
      ImageView ivUserLevelStart = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevelStart == null) {
        break missingId;
      }

      id = R.id.ll_beans;
      BLLinearLayout llBeans = ViewBindings.findChildViewById(rootView, id);
      if (llBeans == null) {
        break missingId;
      }

      id = R.id.ll_coupon_balance;
      LinearLayout llCouponBalance = ViewBindings.findChildViewById(rootView, id);
      if (llCouponBalance == null) {
        break missingId;
      }

      id = R.id.ll_ineffective_chiobeans;
      LinearLayout llIneffectiveChiobeans = ViewBindings.findChildViewById(rootView, id);
      if (llIneffectiveChiobeans == null) {
        break missingId;
      }

      id = R.id.ll_orders_type1;
      LinearLayout llOrdersType1 = ViewBindings.findChildViewById(rootView, id);
      if (llOrdersType1 == null) {
        break missingId;
      }

      id = R.id.ll_orders_type2;
      LinearLayout llOrdersType2 = ViewBindings.findChildViewById(rootView, id);
      if (llOrdersType2 == null) {
        break missingId;
      }

      // Lookups run in field order; if the layout lacked the third order-type container, the 24
      // lookups before it succeed, id is set to this container's id, the null result breaks out,
      // and the exception message ends with this id's resource name.
      id = R.id.ll_orders_type3;
      LinearLayout llOrdersType3 = ViewBindings.findChildViewById(rootView, id);
      if (llOrdersType3 == null) {
        break missingId;
      }

      id = R.id.ll_orders_type4;
      LinearLayout llOrdersType4 = ViewBindings.findChildViewById(rootView, id);
      if (llOrdersType4 == null) {
        break missingId;
      }

      id = R.id.ll_pv;
      LinearLayout llPv = ViewBindings.findChildViewById(rootView, id);
      if (llPv == null) {
        break missingId;
      }

      id = R.id.space_beans_bottom_15;
      Space spaceBeansBottom15 = ViewBindings.findChildViewById(rootView, id);
      if (spaceBeansBottom15 == null) {
        break missingId;
      }

      id = R.id.space_user_info;
      View spaceUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (spaceUserInfo == null) {
        break missingId;
      }

      // Fills swipeRefresh from the root rather than by lookup; if rootView is a ViewGroup of some
      // other class, this cast throws ClassCastException here, after the first 29 lookups have
      // already succeeded.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_beans_count;
      TextView tvBeansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBeansCount == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_coupon_balance;
      TextView tvCouponBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponBalance == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_ineffective_chiobeans;
      TextView tvIneffectiveChiobeans = ViewBindings.findChildViewById(rootView, id);
      if (tvIneffectiveChiobeans == null) {
        break missingId;
      }

      id = R.id.tv_member_code_text;
      TextView tvMemberCodeText = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCodeText == null) {
        break missingId;
      }

      id = R.id.tv_member_number;
      TextView tvMemberNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_orders_all;
      TextView tvOrdersAll = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersAll == null) {
        break missingId;
      }

      id = R.id.tv_orders_text;
      TextView tvOrdersText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersText == null) {
        break missingId;
      }

      id = R.id.tv_orders_type1_unread;
      CenterTextView tvOrdersType1Unread = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersType1Unread == null) {
        break missingId;
      }

      id = R.id.tv_pv;
      TextView tvPv = ViewBindings.findChildViewById(rootView, id);
      if (tvPv == null) {
        break missingId;
      }

      id = R.id.tv_red_package;
      TextView tvRedPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPackage == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_gold_coin_bg;
      BLView viewGoldCoinBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGoldCoinBg == null) {
        break missingId;
      }

      id = R.id.view_gold_coin_bg2;
      BLView viewGoldCoinBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGoldCoinBg2 == null) {
        break missingId;
      }

      // Reached only when all 45 lookups succeeded; the root is cast again for rootView, so
      // rootView and swipeRefresh end up as the same object. The arguments must stay in
      // constructor order.
      return new MineFragmentBinding((SwipeRefreshLayout) rootView, btnCustomerService, btnHelpAndService, btnMyAddress, btnPhoneBillCharge, btnRealNameAuth, btnSettings, btnShareProduct, btnShareTrendsetter, btnUserLevel, clMemberCode, clMyOrders, flUserLevel, gridLayoutMenues, ivAvatar, ivMemberCode, ivPhoneCharge, ivPromoter, ivUserLevelEnd, ivUserLevelStart, llBeans, llCouponBalance, llIneffectiveChiobeans, llOrdersType1, llOrdersType2, llOrdersType3, llOrdersType4, llPv, spaceBeansBottom15, spaceUserInfo, swipeRefresh, tvBeansCount, tvCoins, tvCouponBalance, tvGoLogin, tvIneffectiveChiobeans, tvMemberCodeText, tvMemberNumber, tvName, tvOrdersAll, tvOrdersText, tvOrdersType1Unread, tvPv, tvRedPackage, viewDivider, viewGoldCoinBg, viewGoldCoinBg2);
    }
    // Reached only through a break; the local String reuses the label's name, which Java allows
    // because labels have their own namespace. getResourceName turns the numeric id into its full
    // resource name for the message and throws Resources.NotFoundException if rootView's resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to recover from a
    // layout missing a required view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
