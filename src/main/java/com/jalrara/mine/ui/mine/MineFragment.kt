/*
 * Builds the user's "mine" page: it collects several ViewModel flows (page data, cart count,
 * poster drawable, phone-charge config, login state) and writes each into the binding's views.
 * Every click goes through one onClick, which first checks login, and swipe-to-refresh reloads
 * three data sources. Two fields are shared across calls: lastRefreshTime throttles reloads when
 * the page becomes visible, and dialogShown limits the real-name poster dialog. The visibility
 * listener is registered in onCreate, and click listeners and collectors are wired in
 * onViewCreated, so views exist before any flow value is bound.
 */
package com.jalrara.mine.ui.mine

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.Space
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalrara.base.business.bean.UserInfoResp
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.base.business.utils.WeChatHelper
import com.jalrara.baselibs.base.BaseBindingFragment
import com.jalrara.baselibs.base.VisibleChangeListenerFragment
import com.jalrara.baselibs.bean.LoadStatus
import com.jalrara.baselibs.utils.setRoundedOutline
import com.jalrara.baselibs.utils.startForResult
import com.jalrara.mine.R
import com.jalrara.mine.bean.UserAccountResp
import com.jalrara.router.RouteNavigator
import kotlinx.coroutines.launch
import com.jalrara.baselibs.utils.dpToPx
import com.jalrara.baselibs.utils.ViewVisibilityUtils
import com.jalrara.baselibs.utils.launchAndCollectIn
import mine.MineFragmentBinding
import mine.RealNameAuthDialogBinding
import com.jalrara.baselibs.utils.ToastUtils

/**
 * Implements both listener interfaces itself, so all click and visibility events land in onClick
 * and onVisibleChanged below.
 */
class MineFragment : BaseBindingFragment<MineFragmentBinding>(), VisibleChangeListenerFragment.OnVisibleChangeListener,
    View.OnClickListener {

    private val viewModel: MineViewModel by viewModels()

    /**
     * Created lazily from requireActivity(), so it is only built once the fragment is attached;
     * the same dialog is reused and its content view is replaced on each show.
     */
    private val centerDialog by lazy {
        AppCompatDialog(requireActivity(), R.style.CenterDialog)
    }

    /**
     * elapsedRealtime of the last visibility-triggered reload; 0 means none has happened yet,
     * which onVisibleChanged uses to skip loadMineData on the first visible event.
     */
    private var lastRefreshTime = 0L

    /**
     * Set to true before the poster dialog is shown and never reset in this class, so the dialog
     * appears at most once per fragment instance.
     */
    private var dialogShown = false

    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate rather than onViewCreated so the listener is registered once per
        // instance, not again each time the view is recreated.
        addOnVisibleChangeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Page state is collected from CREATED, so it also binds while the fragment is stopped;
        // the cart count below only collects from STARTED.
        viewModel.pageState.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.CREATED) {
            when (it) {
                is LoadStatus.Init -> {
                    // 初始化状态，不处理
                }
                is LoadStatus.LoadSuccessful -> {
                    // Success data is ignored while logged out; the login-state collector resets
                    // the views in that case.
                    if (LoginManager.isLoggedIn()) {
                        val resp = it.data
                        val userInfo = resp?.userInfo
                        if (resp == null || userInfo == null) {
                            return@launchAndCollectIn
                        }
                        bindUserInfo(userInfo)
                        val userAccount = resp.userAccount
                        // A null account returns here, before the level, auth label, refresh flag,
                        // name constraint and red-packet area below are updated.
                        if (userAccount == null) {
                            return@launchAndCollectIn
                        }
                        bindAccountInfo(userAccount)
                        bindUserLevel(resp.userLevel)
                        binding.btnRealNameAuth.setLabelTopInvisible(resp.isAuth)
                        binding.swipeRefresh.isRefreshing = false

                        // Only the exact string "true" counts; a null promoter object or any other
                        // value gives false.
                        val isPromoter = userInfo.promoter?.promoter == "true"
                        // 没有会员等级标签且不是选品官时，昵称紧接头像；是选品官时显示选品官标签。
                        val lp = binding.tvName.layoutParams as ConstraintLayout.LayoutParams
                        // -1 is ConstraintLayout's UNSET, which removes the start constraint; for
                        // example, with no level and not a promoter, the name is pinned to the
                        // avatar's end.
                        lp.startToEnd = if (resp.userLevel == null && !isPromoter) R.id.iv_avatar else -1
                        binding.tvName.layoutParams = lp
                        binding.ivPromoter.visibility = if (isPromoter) View.VISIBLE else View.GONE

                        binding.tvRedPackage.visibility = if (resp.isShowRedPackArea) View.VISIBLE else View.GONE
                    }
                }
                is LoadStatus.LoadError -> {
                    ToastUtils.show(it.message)
                    binding.swipeRefresh.isRefreshing = false
                }
                is LoadStatus.Loading -> {
                }
            }
        }
        viewModel.cartCount.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.STARTED) {
            // For example, 0 or a negative count hides the badge, 42 shows "42", and 150 shows
            // "99+".
            if (it <= 0) {
                binding.tvOrdersType1Unread.visibility = View.GONE
            } else if (it in 1..99) {
                binding.tvOrdersType1Unread.visibility = View.VISIBLE
                binding.tvOrdersType1Unread.text = it.toString()
            } else {
                binding.tvOrdersType1Unread.visibility = View.VISIBLE
                binding.tvOrdersType1Unread.text = "99+"
            }
        }
        viewModel.posterDrawable.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.CREATED) {
            // Null emissions are ignored; a non-null poster is passed to doOnNextVisible instead
            // of being shown at once.
            if (it != null) doOnNextVisible {
                showAvatarPreview(it)
            }
        }
        viewModel.longPhoneCharge.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.CREATED) {
            // Only serviceState 1 shows the entry; a null value counts as not shown.
            val show = it?.serviceState == 1
            if (show) {
                if (!it?.banner.isNullOrEmpty()) {
                    ViewVisibilityUtils.show(binding.ivPhoneCharge)
                    Glide.with(this@MineFragment).load(it?.banner).into(binding.ivPhoneCharge)
                } else {
                    ViewVisibilityUtils.hide(binding.ivPhoneCharge)
                }
            } else {
                ViewVisibilityUtils.hide(binding.ivPhoneCharge)
            }
            binding.btnPhoneBillCharge.visibility = if (show) View.VISIBLE else View.GONE
            binding.ivPhoneCharge.visibility = if (show) View.VISIBLE else View.GONE
        }
        // The emitted value is not used; updateLoginState reads LoginManager again on each
        // emission.
        LoginManager.loginStateFlow.launchAndCollectIn(viewLifecycleOwner, Lifecycle.State.CREATED) { updateLoginState() }
    }

    /**
     * Views that stay usable without login; see the guard in onClick. Read from the current
     * binding, which is made again with each view.
     */
    private val clickableViews
        get() = setOf(
            binding.btnSettings,
            binding.btnCustomerService,
            binding.btnHelpAndService,
            binding.ivPhoneCharge,
            binding.btnPhoneBillCharge
        )

    private fun bindClickListeners() {
        // Rounds the banner's corners to 12dp.
        binding.ivPhoneCharge.setRoundedOutline(dpToPx(12f).toFloat())

        binding.spaceUserInfo.setOnClickListener(this)
        binding.btnMyAddress.setOnClickListener(this)
        binding.btnCustomerService.setOnClickListener(this)
        binding.tvMemberNumber.setOnClickListener(this)

        binding.tvOrdersAll.setOnClickListener(this)
        binding.llOrdersType1.setOnClickListener(this)
        binding.llOrdersType2.setOnClickListener(this)
        binding.llOrdersType3.setOnClickListener(this)
        binding.llOrdersType4.setOnClickListener(this)

        binding.llCouponBalance.setOnClickListener(this)
        binding.llIneffectiveChiobeans.setOnClickListener(this)
        binding.llPv.setOnClickListener(this)
        binding.tvCoins.setOnClickListener(this)

        binding.btnSettings.setOnClickListener(this)
        // Makes the unread badge a circle.
        binding.tvOrdersType1Unread.setRoundedOutline(circle = true)

        binding.btnHelpAndService.setOnClickListener(this)
        binding.btnShareTrendsetter.setOnClickListener(this)
        binding.btnShareProduct.setOnClickListener(this)

        binding.btnUserLevel.setOnClickListener(this)
        // 实名认证
        binding.btnRealNameAuth.setOnClickListener(this)
        // 会员等级
        binding.flUserLevel.setOnClickListener(this)
        // 选品官
        binding.ivPromoter.setOnClickListener(this)
        // 我的红包
        binding.tvRedPackage.setOnClickListener(this)
        binding.ivPhoneCharge.setOnClickListener(this)
        binding.btnPhoneBillCharge.setOnClickListener(this)
        // A long press on the orders title opens the drama page.
        binding.tvOrdersText.setOnLongClickListener(::onDramaLongClick)

        binding.swipeRefresh.setOnRefreshListener(::reloadUserData)

        // The test-mode flag is read once, when the listeners are bound, so a later change only
        // applies after the view is recreated.
        if (ApiEnvManager.testMode) {
            binding.btnSettings.setOnLongClickListener(::onApiSwitchLongClick)
        }
    }

    /**
     * Both checks are needed: isShowing covers a dialog already on screen, and dialogShown covers
     * one that has already been shown and dismissed.
     */
    private fun showAvatarPreview(posterDrawable: Drawable) {
        // 已显示引导框或引导框正在显示，则不再显示
        if (!centerDialog.isShowing && !dialogShown) {
            dialogShown = true
        } else {
            return
        }
        with(centerDialog) {
            // A new layout is inflated for each show and replaces the dialog's previous content.
            val dialogView = RealNameAuthDialogBinding.inflate(LayoutInflater.from(requireActivity()))
            setContentView(dialogView.root)
            dialogView.ivPhoto.run {
                val lp = layoutParams as ConstraintLayout.LayoutParams
                // Sets the image's aspect ratio to the drawable's own size; for example, a 600×900
                // poster gives "600:900".
                lp.dimensionRatio = "${posterDrawable.intrinsicWidth}:${posterDrawable.intrinsicHeight}"
                layoutParams = lp
                setRoundedOutline(this@MineFragment.dpToPx(8f).toFloat())
            }
            dialogView.btnClose.setOnClickListener {
                centerDialog.dismiss()
            }
            dialogView.ivPhoto.setOnClickListener {
                openAuthPage()
                centerDialog.dismiss()
            }
            // On dismiss, the content is swapped for an empty Space so the dialog stops holding
            // the inflated views and poster. This is skipped once the activity is finishing.
            setOnDismissListener {
                activity?.takeIf { !it.isFinishing }?.let {
                    setContentView(Space(it))
                }
            }
            setCanceledOnTouchOutside(false)
            Glide.with(this@MineFragment)
                .load(posterDrawable)
                .into(dialogView.ivPhoto)
            show()

            // Tells the ViewModel the warning was shown, after show() has been called.
            viewModel.recordRealNameWarnShown()
        }
    }

    /**
     * 打开身份认证页面
     * 根据用户当前认证状态决定跳转到认证结果页或认证页面
     */
    private fun openAuthPage() {
        // Uses the latest page state; a state that is not LoadSuccessful, or null data, counts as
        // not authenticated and opens the card page.
        val currentAuthStatus = (viewModel.pageState.value as? LoadStatus.LoadSuccessful)?.data?.isAuth ?: false
        val targetPath = if (currentAuthStatus) {
            // 已认证跳转：认证结果页面
            "/packageMyCenter/pages/authResult/authResult"
        } else {
            // 未认证跳转：卡片页面
            "/packageMyCenter/pages/cardPage/cardPage"
        }
        // The target is the CMS base URL with the chosen path appended.
        RouteNavigator.openWebPage("${ApiEnvManager.h5CmsUrl}$targetPath")
    }

    /**
     * Copies the account strings into their text views as they are; only the cumulative count gets
     * a fixed label prefix.
     */
    private fun bindAccountInfo(resp: UserAccountResp) {
        binding.tvBeansCount.text = "累计获得抵用券：${resp.cumulativeChiobeans}"
        binding.tvCouponBalance.text = resp.availableChiobeans
        binding.tvIneffectiveChiobeans.text = resp.ineffectiveChiobeans

        binding.tvPv.text = resp.pv
        binding.tvCoins.text = resp.availableCoin
    }

    private fun bindUserInfo(resp: UserInfoResp) {
        // 绑定用户头像
        Glide.with(this).load(resp.pic).placeholder(R.drawable.ic_mine_avatar_default)
            .error(R.drawable.ic_mine_avatar_default).into(binding.ivAvatar)

        // 绑定用户昵称
        binding.tvName.text = resp.nickName

        // 绑定手机号（部分隐藏）
        val mobile = resp.userMobile.orEmpty()
        // Only an 11-character number is masked: its first three characters are kept and a fixed
        // suffix follows. Any other length leaves the previous text in place.
        if (mobile.length == 11) {
            val formattedNumber = mobile.substring(0, 3) + " **** *** 点击查看数字"
            binding.tvMemberNumber.text = formattedNumber
        }

        // 根据用户类型显示/隐藏菜单
        binding.gridLayoutMenues.children.forEach {
            // Views tagged "login_free" are never touched here; all other menu items are shown
            // only when userType is exactly "USER".
            if (it.tag != "login_free") {
                it.visibility = if (resp.userType == "USER") View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * A null level hides the badge. Otherwise the start icon is loaded from a URL, and the end
     * icon and its two-colour gradient come from the level's resource and colours.
     */
    private fun bindUserLevel(userLevel: MineViewModel.UserLevel?) {
        if (userLevel == null) {
            binding.flUserLevel.visibility = View.GONE
        } else {
            binding.flUserLevel.visibility = View.VISIBLE
            binding.flUserLevel.contentDescription = userLevel.levelName
            Glide.with(this).load(userLevel.iconUrl)
                .placeholder(null)
                .error(null as Drawable?)
                .into(binding.ivUserLevelStart)

            binding.ivUserLevelEnd.setImageResource(userLevel.iconRes)
            // Assumes the end icon's background is a GradientDrawable; any other background type
            // throws ClassCastException here.
            val background = binding.ivUserLevelEnd.background as GradientDrawable
            background.setColors(intArrayOf(userLevel.colorStart, userLevel.colorEnd))
        }
    }

    private fun updateLoginState() {
        val loggedIn = LoginManager.isLoggedIn()
        if (loggedIn) {
            // The member code is requested again on every logged-in update, and disk caching is
            // turned off so a stored copy is never reused from disk.
            Glide.with(this).load("${ApiEnvManager.lifeApiUrl}/wd-life-app-consumer/api/v1/user/memberCode")
                .placeholder(null)
                .error(null as Drawable?)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivMemberCode)
            binding.clMemberCode.visibility = View.VISIBLE
            binding.llBeans.visibility = View.VISIBLE
            binding.tvCoins.visibility = View.VISIBLE
            binding.tvGoLogin.visibility = View.GONE
            binding.tvName.visibility = View.VISIBLE
            binding.tvMemberNumber.visibility = View.VISIBLE
            binding.viewGoldCoinBg.visibility = View.VISIBLE
            binding.viewGoldCoinBg2.visibility = View.VISIBLE
            binding.swipeRefresh.isEnabled = true
        } else {
            // The pending avatar request is cleared first so a late load cannot replace the
            // default image.
            Glide.with(this).clear(binding.ivAvatar)
            binding.ivAvatar.setImageResource(R.drawable.ic_mine_avatar_default)
            binding.clMemberCode.visibility = View.GONE
            binding.llBeans.visibility = View.GONE
            binding.tvCoins.visibility = View.GONE
            binding.tvGoLogin.visibility = View.VISIBLE
            binding.tvName.visibility = View.GONE
            binding.tvMemberNumber.visibility = View.GONE
            binding.flUserLevel.visibility = View.GONE
            binding.viewGoldCoinBg.visibility = View.GONE
            binding.viewGoldCoinBg2.visibility = View.GONE
            binding.ivPromoter.visibility = View.GONE
            binding.tvRedPackage.visibility = View.GONE
            binding.swipeRefresh.isEnabled = false
        }
        // When logged out, every menu item without the "login_free" tag is hidden; when logged in,
        // they keep the visibility bindUserInfo gave them.
        if (!loggedIn) {
            binding.gridLayoutMenues.children.forEach {
                if (it.tag != "login_free") {
                    ViewVisibilityUtils.hide(it)
                }
            }
        }
    }

    /**
     * Reloads only when the page becomes visible, the user is logged in, and more than 3000 ms
     * have passed since the last reload.
     */
    override fun onVisibleChanged(fragment: VisibleChangeListenerFragment, visible: Boolean) {
        if (!visible) {
            return
        }
        val currentTime = SystemClock.elapsedRealtime()
        // For example, if the last reload was at 8000 ms and the page becomes visible at 10500 ms,
        // the gap is 2500 ms, so nothing reloads. On the first visible event lastRefreshTime is 0,
        // so the gap is large and the check passes.
        if (!LoginManager.isLoggedIn() || currentTime - lastRefreshTime <= 3000) {
            return
        }
        // The first visible event only loads the cart count and records the time; page data is
        // reloaded from the second event on.
        if (lastRefreshTime != 0L) {
            viewModel.loadMineData()
        }
        lastRefreshTime = currentTime
        viewModel.loadCartCount()
    }

    override fun onClick(v: View) {
        // While logged out, a click on any view outside clickableViews opens the login page
        // instead of its own action.
        if (!LoginManager.isLoggedIn() && v !in clickableViews) {
            RouteNavigator.navigate("/page/login")
            return
        }
        when (v) {
            // 基础功能
            binding.btnMyAddress -> RouteNavigator.openWebPage(
                ApiEnvManager.h5CmsUrl + "/packageMyCenter/pages/deliveryAddress/deliveryAddress?pageFrom=me"
            )

            binding.btnCustomerService -> {
                WeChatHelper.openCustomerServiceChat(
                    "WECOM_CORP_ID_PLACEHOLDER", "https://work.weixin.qq.com/kfid/KFID_PLACEHOLDER"
                )
            }

            binding.btnHelpAndService -> RouteNavigator.openWebPage(ApiEnvManager.h5CmsUrl + "/packageMyCenter/pages/QAPage/QAPage")

            // The full number comes from the loaded user info; none leaves the masked text.
            binding.tvMemberNumber -> lifecycleScope.launch {
                // If the user info has not been loaded yet, the click does nothing and the masked
                // text stays.
                val userInfo = viewModel.userInfo ?: return@launch
                binding.tvMemberNumber.text = userInfo.userMobile
            }

            // Page data is reloaded when the personal-information page returns, whatever its
            // result.
            binding.spaceUserInfo -> requireActivity().startForResult(
                RouteNavigator.webPageIntent(
                    requireActivity(),
                    ApiEnvManager.h5CmsUrl + "/packageMyCenter/pages/personalInformation/personalInformation"
                )
            ) { _, _, _ ->
                viewModel.loadMineData()
            }

            // 订单相关
            binding.tvOrdersAll -> RouteNavigator.openWebPage(ApiEnvManager.h5CmsUrl + "/packageMyCenter/pages/orderList/orderList?status=all")
            // Each order tab opens the same list page; only the status query value differs.
            binding.llOrdersType1 -> RouteNavigator.openWebPage(ApiEnvManager.h5CmsUrl + "/packageMyCenter/pages/orderList/orderList?status=waitpay")
            binding.llOrdersType2 -> RouteNavigator.openWebPage(ApiEnvManager.h5CmsUrl + "/packageMyCenter/pages/orderList/orderList?status=waitsend")
            binding.llOrdersType3 -> RouteNavigator.openWebPage(ApiEnvManager.h5CmsUrl + "/packageMyCenter/pages/orderList/orderList?status=waitreceived")
            binding.llOrdersType4 -> RouteNavigator.openWebPage(ApiEnvManager.h5CmsUrl + "/packageMyCenter/pages/orderList/orderList?status=refund")

            // 抵用券和积分
            binding.llCouponBalance -> RouteNavigator.openWebPage(ApiEnvManager.h5CmsUrl + "/packageMyCenter/pages/voucherDetails/voucherDetails")

            // Both the coupon balance and the ineffective-beans row open the same voucher page.
            binding.llIneffectiveChiobeans -> RouteNavigator.openWebPage(ApiEnvManager.h5CmsUrl + "/packageMyCenter/pages/voucherDetails/voucherDetails")

            binding.llPv -> RouteNavigator.openWebPage(ApiEnvManager.h5CmsUrl + "/packageMyCenter/pages/IntegralNewDetail/IntegralNewDetail")
            binding.tvCoins -> RouteNavigator.openWebPage(ApiEnvManager.h5CmsUrl + "/packageMyCenter/pages/goldPage/goldPage")

            // 功能区按钮
            binding.btnSettings -> RouteNavigator.navigate("/page/settings")

            binding.btnShareTrendsetter -> RouteNavigator.openWebPage(ApiEnvManager.h5CmsUrl + "/packageMyCenter/pages/shareIndex/shareIndex")
            binding.btnShareProduct -> RouteNavigator.openWebPage(ApiEnvManager.h5CmsUrl + "/packageMyCenter/pages/shareGoods/shareGoods")

            // 会员等级
            binding.btnUserLevel, binding.flUserLevel -> RouteNavigator.openWebPage(ApiEnvManager.h5CmsUrl + "/packageMyCenter/pages/memberRightsCenter/memberRightsCenter")

            // 实名认证入口
            binding.btnRealNameAuth -> openAuthPage()

            // 点击选品官
            binding.ivPromoter -> RouteNavigator.openWebPage(ApiEnvManager.h5CmsUrl + "/packageAuth/pages/selectionOfficerIntroduction/selectionOfficerIntroduction")

            // 点击我的红包
            binding.tvRedPackage -> RouteNavigator.openWebPage(ApiEnvManager.h5CmsUrl + "/packageMyCenter/pages/myRedPacket/myRedPacket")

            // 话费充值
            binding.ivPhoneCharge, binding.btnPhoneBillCharge -> RouteNavigator.openWebPage("packageMyCenter/pages/phoneRechargeWeb/index")
        }
    }

    /**
     * Returns true to consume the long press, so no click is delivered after it.
     */
    private fun onDramaLongClick(v: View): Boolean {
        RouteNavigator.navigate("/page/drama")
        return true
    }

    /**
     * The swipe spinner is cleared only by the page-state collector, on success with an account or
     * on error; the cart and phone-charge loads do not stop it.
     */
    private fun reloadUserData() {
        viewModel.loadMineData()
        viewModel.loadCartCount()
        viewModel.loadPhoneCharge()
    }

    /**
     * Returns true to consume the long press; this listener is only attached in test mode.
     */
    private fun onApiSwitchLongClick(v: View): Boolean {
        RouteNavigator.navigate("/page/apiSwitch")
        return true
    }
}
