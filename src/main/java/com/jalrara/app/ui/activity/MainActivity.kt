/*
 * Hosts the app's five bottom tabs as fragments swapped inside one container, plus the dialogs,
 * badges and bottom-bar styling around them. selectTab drives every tab change: it detaches
 * whichever fragments exist, adds or reattaches the target under a fixed tag, and then runs any
 * callback parked for that tab. This is how dialogs reported by the view model's dialog manager
 * wait until the home tab (1) is showing. Flows from MainViewModel, UpgradeViewModel and the cart
 * service are wired in onCreate after the fragment references are recovered. onResume refreshes
 * the cart count and dialogs and performs any pending fragment rebuild, and the current tab
 * survives recreation through the "bottom_index" bundle key.
 */
package com.jalrara.app.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import com.therouter.theRouterInited
import com.jalrara.app.bean.BottomBarSinkConfigResp
import com.jalrara.app.bean.SelectionOfficerDataResp
import com.jalrara.app.ui.activity.dialog.DialogData
import com.jalrara.app.ui.dialog.ConfirmDialog
import com.jalrara.app.ui.dialog.ImageDialog
import com.jalrara.app.ui.dialog.PrivacyPolicyDialog
import com.jalrara.app.ui.dialog.UpgradeDialog2
import com.jalrara.app.ui.viewmodel.MainViewModel
import com.jalrara.app.ui.viewmodel.UpgradeViewModel
import com.jalrara.app.ui.widget.BottomNavigationView
import com.jalrara.app.util.upgrade.UpgradeInfo
import com.jalrara.base.business.location.LocationHelper
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.base.business.service.cart.ICartService
import com.jalrara.base.business.service.h5.IHtmlPreloader
import com.jalrara.base.business.utils.DeviceIdHelper
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.baselibs.base.BaseBindingActivity
import com.jalrara.baselibs.utils.ColorUtils
import com.jalrara.baselibs.utils.RichTextHelper
import com.jalrara.baselibs.utils.setRoundedOutline
import com.jalrara.baselibs.widget.CommonDialogFragment
import com.jalrara.home.bean.HomeData
import com.jalrara.home.ui.home.HomeFragment
import com.jalrara.lifecircle.fragment.CircleFragment
import com.jalrara.mine.ui.mine.MineFragment
import com.jalrara.perfer.fragment.StoreFragment
import com.jalrara.router.navigate
import com.jalrara.shop.ui.shop.ShopFragment
import com.jalrara.wdlife.R
import app.binding2.ActivityMainBinding
import java.io.File
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import com.jalrara.baselibs.utils.collectWhenCreated
import com.jalrara.baselibs.utils.collectWhenResumed
import state.DialogStatus
import com.jalrara.baselibs.utils.showToast

/**
 * Tabs are numbered 1 to 5 throughout (home, store, circle, shop, mine), while the bottom
 * navigation view counts from 0, so every crossing between the two adds or subtracts one.
 */
class MainActivity : BaseBindingActivity<ActivityMainBinding>(), View.OnClickListener
{

    private val mainViewModel by viewModels<MainViewModel>()

    // Its state flow is what observeViewModels hands to UpgradePermissionLaunchCoroutine for the
    // install step.
    private val homeViewModel by viewModels<UpgradeViewModel>()

    // Starts at 0, so the first back press is always far more than 2000 ms after it and only shows
    // the exit toast.
    private var lastBackPressTime = 0L
    // Compared against SystemClock.elapsedRealtime in onResume to limit cart count refreshes to
    // one per second.
    private var lastResumeTime = 0L
    // Null means the tab's fragment has not been added yet or was removed by resetFragments;
    // selectTab then creates a fresh one.
    private var homeFragment: HomeFragment? = null
    private var storeFragment: StoreFragment? = null
    private var circleFragment: CircleFragment? = null
    private var shopFragment: ShopFragment? = null
    private var mineFragment: MineFragment? = null

    /** 标记需要重置 Fragment，在下一次 onResume 时处理 */
    internal var pendingReset = false

    /** 首页背景色 */
    private var homeBgColor: Int? = null

    /** 各标签待执行的回调，切换到该标签时执行 */
    private val tabCallbacks = SparseArray<() -> Unit>()

    /** 当前活动的标签 */
    private var currentTab = 1

    /**
     * 处于该标签时交由 onResume 任务执行，否则延迟直至切换到该标签
     */
    private fun whenTabSelected(tab: Int, action: () -> Unit) = if (currentTab == tab)
    {
        // When the tab is already current, the action is handed to doOnResume under the
        // "onTabSelected" tag instead of running inline.
        doOnResume("onTabSelected") { action() }
    }
    else
    {
        // SparseArray.put replaces any earlier entry, so only the latest deferred action per tab
        // survives; queuing two home-tab dialogs while another tab is showing keeps just the
        // second.
        tabCallbacks.put(tab, action)
    }

    /** 恢复引用以供Fragment重新创建 */
    private fun findFragments()
    {
        // The fragment manager restores fragments during super.onCreate, so after recreation these
        // tag lookups find them; without this, selectTab would add a second fragment under the
        // same tag into the container.
        homeFragment = supportFragmentManager.findFragmentByTag("home") as HomeFragment?
        storeFragment = supportFragmentManager.findFragmentByTag("store") as StoreFragment?
        shopFragment = supportFragmentManager.findFragmentByTag("shop") as ShopFragment?
        circleFragment = supportFragmentManager.findFragmentByTag("circle") as CircleFragment?
        mineFragment = supportFragmentManager.findFragmentByTag("mine") as MineFragment?
    }

    // Detached fragments stay in the fragment manager with their views torn down, so selectTab can
    // later reattach them instead of creating new ones.
    private fun detachFragments(trans: FragmentTransaction)
    {
        homeFragment?.let { trans.detach(it) }
        storeFragment?.let { trans.detach(it) }
        circleFragment?.let { trans.detach(it) }
        shopFragment?.let { trans.detach(it) }
        mineFragment?.let { trans.detach(it) }
    }

    // Every collector below is started from lifecycleScope, so all of them end when the activity
    // is destroyed.
    private fun observeViewModels()
    {

        // 升级检查
        lifecycleScope.launch {
            // Hands the activity, the STARTED state and the upgradeInfo flow to RepeatCollectFlow
            // and invokes the result inside this coroutine.
            RepeatCollectFlow(this@MainActivity, Lifecycle.State.STARTED, mainViewModel.upgradeInfo, this@MainActivity)()
        }
        // Each bottom-bar configuration emitted by the skin flow is applied through
        // applyBottomBarConfig.
        mainViewModel.skin.collectWhenCreated(this) {
            applyBottomBarConfig(it)
        }

        // A downloaded APK goes on to the install step.
        lifecycleScope.launch {
            // Same pattern as above, but with the RESUMED state and the upgrade view model's state
            // flow.
            UpgradePermissionLaunchCoroutine(this@MainActivity, Lifecycle.State.RESUMED, homeViewModel.state, this@MainActivity)
                .launchAndCollect()
        }

        // The cart service is looked up through TheRouter only once the router is initialised;
        // otherwise the lookup is logged and yields null.
        val cartService = if (theRouterInited().not())
        {
            Log.e("NavigationUtils", "getProvider -> TheRouter未初始化 ${ICartService::class}")
            null
        }
        else
        {
            TheRouter.get(ICartService::class.java)
        }
        // Being a StateFlow, it holds a current count, so a collector receives the latest value as
        // soon as it starts.
        val flow: StateFlow<Int> = cartService!!.observeWaitPayOrderCount()
        lifecycleScope.launch {
            CartCountRepeatCollect(this@MainActivity, Lifecycle.State.STARTED, flow, this@MainActivity)()
        }
        // Environment-switch events are observed only in test mode.
        if (ApiEnvManager.testMode)
        {
            ApiEnvManager.apiEnvEvents.collectWhenCreated(this)
            {
                Toast.makeText(this, "环境切换：$it", Toast.LENGTH_LONG).show()
                // Rather than rebuilding now, the flag defers the rebuild to the next onResume,
                // which clears it and calls resetFragments so every tab is recreated.
                pendingReset = true
            }
        }
    }

    private fun initViews()
    {
        contentPaddingEnabled = false
        // The bottom window inset becomes padding on the navigation bar so its items sit above the
        // system navigation area.
        registerOnWindowInsetsChangeListener { _, bottom, _ ->
            binding.bottomNavigation.updatePadding(bottom = bottom)
        }
        // Adding one converts the view's zero-based index to a tab number, e.g. the third item
        // (index 2) selects tab 3, circle.
        binding.bottomNavigation.onCheckedIndexChangeListener = BottomNavigationView.OnCheckedIndexChangeListener { index ->
            selectTab(index + 1)
        }
        binding.tvShopCartCount.setRoundedOutline(circle = true)
        // Runs after the listener is set and selects the restored or default tab, which creates
        // that tab's fragment on first launch.
        selectTab(currentTab)
        binding.flShopCart.setOnClickListener(this)
        binding.ivNewUserWelfare.setOnClickListener(this)

        lifecycleScope.launch {
            WelfareRepeatCollect(this@MainActivity, Lifecycle.State.STARTED, mainViewModel.newUserWelfare, this@MainActivity)()
        }

        // Each DialogData the manager reports is routed to dispatchDialogData.
        mainViewModel.dialogManager.setDialogShowCallback {
            dispatchDialogData(it)
        }
    }

    private fun dispatchDialogData(data: DialogData)
    {
        // Marks the dialog Showing before building it; each show method later reports Complete
        // with its own fixed id (1 new page, 2 pending order, 3 privacy, 4 cool-off festival, 5
        // selection-officer popup).
        mainViewModel.dialogManager.updateStatus(data.id, DialogStatus.Showing)
        when (data)
        {
            is DialogData.StatusDialogData ->
            {
                showNewPageDialog()
            }

            is DialogData.DelayedDialogData ->
            {
                showPendingOrderDialog()
            }

            is DialogData.WaitingDialogData ->
            {
                showAgreeDialog()
            }

            is DialogData.CoolOffDialogData ->
            {
                // The festival and popup payloads are asserted non-null for their dialog types.
                showCoolOffFestival(data.festival!!)
            }

            is DialogData.PopupDialogData ->
            {
                showPopup(data.popup!!)
            }
        }
    }

    // Internal, so code elsewhere in this module can show the upgrade dialog; it is added under
    // the "upgradeTips" tag.
    internal fun showUpgradeDialog(upgradeInfo: UpgradeInfo)
    {
        UpgradeDialog2.create(upgradeInfo).show(supportFragmentManager, "upgradeTips")
    }

    private fun postIdleInit(activity: MainActivity)
    {
        // An IdleHandler runs when the main message queue has nothing left to process; returning
        // false at the end removes it, so the preload runs at most once.
        Looper.myQueue().addIdleHandler {
            // Nothing is preloaded once the activity is finishing.
            if (!activity.isFinishing)
            {
                val provider = if (theRouterInited().not())
                {
                    Log.e("NavigationUtils", "getProvider -> TheRouter未初始化 ${IHtmlPreloader::class}")
                    null
                }
                else
                {
                    TheRouter.get(IHtmlPreloader::class.java)
                }
                if (provider != null)
                {
                    // Preloads the current environment's CMS page URL, then attaches the preloader
                    // to this activity.
                    provider.preload(ApiEnvManager.h5CmsUrl)
                    provider.attachToFragment(activity)
                }
            }
            false
        }
    }

    // Rebuilds every tab from scratch; onResume calls it when pendingReset is set after an API
    // environment switch.
    private fun resetFragments()
    {
        val transaction = supportFragmentManager.beginTransaction()
        detachFragment(transaction, homeFragment)
        detachFragment(transaction, storeFragment)
        detachFragment(transaction, shopFragment)
        detachFragment(transaction, circleFragment)
        detachFragment(transaction, mineFragment)
        // References must be cleared before selectTab below; otherwise it would try to reattach
        // fragments that this transaction removes.
        homeFragment = null
        storeFragment = null
        shopFragment = null
        circleFragment = null
        mineFragment = null
        // commitAllowingStateLoss permits the commit even after instance state has been saved, at
        // the cost of that change not being part of the saved state.
        transaction.commitAllowingStateLoss()

        // 重新选择当前标签触发重建
        selectTab(currentTab)
    }

    // Removes the fragment outright rather than detaching it, so the manager drops it entirely; a
    // null reference is skipped.
    private fun detachFragment(transaction: FragmentTransaction, fragment: Fragment?)
    {
        if (fragment != null)
        {
            transaction.remove(fragment)
        }
    }

    /**
     * 展示 CoolOffFestival 弹窗
     */
    private fun showCoolOffFestival(id: HomeData.CoolOffFestival)
    {
        // The festival's drawable is required, and the image dialog is built from it.
        val drawable: Drawable = id.drawable!!
        val coolOffFestivalDialog: ImageDialog = ImageDialog.create(drawable)

        // BooleanRef is a shared mutable box: the same instance goes to CoolOffJumpAction and is
        // read by the dismiss listener, so Complete for id 4 is reported only while its element is
        // still false.
        val goNewPage = Ref.BooleanRef()
        coolOffFestivalDialog.onImageClick = CoolOffJumpAction(id, goNewPage, this, coolOffFestivalDialog)
        coolOffFestivalDialog.setOnDismissListener {
            if (goNewPage.element.not())
            {
                mainViewModel.dialogManager.updateStatus(4, DialogStatus.Complete)
            }
        }
        // Saving the festival and showing the dialog happen together, only once the home tab is
        // active.
        whenTabSelected(1) {
            mainViewModel.saveCoolOffFestival(id)
            coolOffFestivalDialog.show(supportFragmentManager, "CoolOffFestivalDialog")
        }
    }


    // All existing fragments are detached and the target is added or attached in one transaction,
    // so only the selected tab stays attached.
    private fun selectTab(index: Int)
    {
        val transaction = supportFragmentManager.beginTransaction()
        detachFragments(transaction)
        // Updated before committing, so it is what onSaveInstanceState stores and what
        // whenTabSelected compares against.
        currentTab = index
        when (index)
        {
            1 ->
            {
                // The cart button is visible on tabs 1, 2 and 4 and hidden on 3 and 5.
                binding.flShopCart.isVisible = true
                val fragment = homeFragment
                // First visit: the fragment is created and added under the "home" tag so
                // findFragments can recover it after recreation.
                if (fragment == null)
                {
                    homeFragment = HomeFragment.newInstance().also {
                        transaction.add(R.id.container, it, "home")
                    }
                    // 若已获取首页背景色则立即应用
                    homeBgColor?.let {
                        // The background colour may arrive from the skin flow before the home
                        // fragment exists; applying the stored value here covers that order.
                        homeFragment?.applyHomeBgColor(it)

                    }

                }
                else
                {
                    // attach undoes the detach done by detachFragments earlier in the same
                    // transaction.
                    transaction.attach(fragment)
                }
            }
            2 ->
            {
                binding.flShopCart.isVisible = true
                val fragment = storeFragment
                if (fragment == null)
                {
                    storeFragment = StoreFragment.newInstance().also {
                        transaction.add(R.id.container, it, "store")
                    }
                }
                else
                {
                    transaction.attach(fragment)
                }
            }
            3 ->
            {
                binding.flShopCart.isVisible = false
                val fragment = circleFragment
                if (fragment == null)
                {
                    circleFragment = CircleFragment.newInstance().also {
                        transaction.add(R.id.container, it, "circle")
                    }
                }
                else
                {
                    transaction.attach(fragment)
                }
            }
            4 ->
            {
                binding.flShopCart.isVisible = true
                val fragment = shopFragment
                if (fragment == null)
                {
                    shopFragment = ShopFragment.newInstance().also {
                        transaction.add(R.id.container, it, "shop")
                    }
                }
                else
                {
                    transaction.attach(fragment)
                }
            }
            5 ->
            {
                binding.flShopCart.isVisible = false
                val fragment = mineFragment
                if (fragment == null)
                {
                    mineFragment = MineFragment.newInstance().also {
                        transaction.add(R.id.container, it, "mine")
                    }
                }
                else
                {
                    transaction.attach(fragment)
                }
            }
        }
        // The commit is scheduled rather than executed immediately, so the fragment's view may not
        // exist yet when the callback below is queued.
        transaction.commitAllowingStateLoss()
        // 执行该标签延迟的回调
        if (tabCallbacks.indexOfKey(index) >= 0)
        {
            // The parked callback is removed before it is queued, so it fires only once, and it
            // goes through doOnResume just like whenTabSelected's direct path.
            val callback = tabCallbacks.get(index)
            tabCallbacks.remove(index)
            doOnResume("onTabSelected") { callback() }
        }
    }

    // A second back press within 2000 ms finishes the activity: a press at t shows the toast, one
    // at t+1500 finishes, one at t+2500 shows the toast again and restarts the window.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean
    {
        // 拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // 两秒內点了两次返回键
            if (System.currentTimeMillis() - lastBackPressTime
                <= 2000L
            )
            {
                // 执行返回逻辑
                finish()
            }
            else
            {
                lastBackPressTime = System.currentTimeMillis()
                showToast(getString(R.string.exit_tip))
            }
            // 消费掉这个事件，不传递给系统
            return true
        }
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event)
    }

    // ================================================== 生命周期 ================================================== //

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // On recreation the tab number saved by onSaveInstanceState is restored, and the location
        // request only happens on a fresh start.
        if (savedInstanceState != null)
        {
            // 从保存的状态恢复当前标签
            currentTab = savedInstanceState.getInt("bottom_index")
        }
        else
        {
            // 有定位权限，申请定位
            if (XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION))
            {
                // Location is requested only when the permissions are already granted; nothing
                // here asks for them.
                lifecycleScope.launch { LocationHelper.requestLocation(this@MainActivity) }
            }
        }
        super.onCreate(savedInstanceState)

        // Must follow super.onCreate, which restores the fragments these lookups search for, and
        // precede initViews, whose selectTab relies on the recovered references.
        findFragments()
        initViews()

        mainViewModel.checkUpgrade()

        observeViewModels()
        // Background work is staggered: the H5 preload after 1000 ms plus an idle wait, the token
        // check after 2000 ms.
        scheduleIdleInit()
        binding.root.postDelayed({
            refreshTokenIfExpired()
        }, 2000L)
    }

    private fun scheduleIdleInit()
    {
        // Two-stage delay: the post waits 1000 ms, then postIdleInit still waits until the queue
        // is idle.
        binding.container.postDelayed({ postIdleInit(this) }, 1000L)
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // Dropping the references after destruction keeps this instance from holding on to the
        // fragment objects.
        homeFragment = null
        storeFragment = null
        circleFragment = null
        shopFragment = null
        mineFragment = null
    }

    override fun onNewIntent(intent: Intent?)
    {
        super.onNewIntent(intent)
        // The extra uses tab numbers 1 to 5; a missing extra gives -1 and is ignored, while e.g. 5
        // checks navigation index 4, the mine tab.
        val index = intent?.getIntExtra("bottom_index", -1) ?: -1
        if (index > -1)
        {
            binding.bottomNavigation.setCheckedIndex(index - 1)
        }
    }

    private fun refreshTokenIfExpired()
    {
        // Only for a logged-in user and an activity that is not finishing.
        if (LoginManager.isLoggedIn() && (isFinishing.not()))
        {
            val currentTime = System.currentTimeMillis()
            // A missing stored time defaults to 0, so with no recorded refresh the difference is
            // the whole current epoch time and the refresh is launched.
            val lastRefresh = MMKV.defaultMMKV().getLong("tokenRefreshTime", 0L)
            if (currentTime - lastRefresh > 2)
            {
                lifecycleScope.launch {
                    LoginManager.refreshToken()
                }
            }
        }
    }

    override fun onResume()
    {
        super.onResume()
        val now = SystemClock.elapsedRealtime()
        // Throttles the cart refresh: resumes at 5000 and 5600 ms skip the second, and since
        // lastResumeTime stays 5000, a resume at 6100 refreshes again.
        if (now - lastResumeTime > 1000)
        {
            lastResumeTime = now
            if (LoginManager.isLoggedIn())
            {
                // The cart count is refreshed only for logged-in users, and a null service lookup
                // is tolerated here.
                lifecycleScope.launch { TheRouter.get(ICartService::class.java)?.refreshCartCount() }
            }
        }

        // Dialogs are refreshed on every resume, independent of the throttle above.
        mainViewModel.refreshAllDialogs()

        // 需要重置时重建 Fragment
        if (pendingReset)
        {
            // Cleared before the reset so each request triggers exactly one rebuild.
            pendingReset = false
            resetFragments()
        }
    }

    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)
        // Stored under the same key that onCreate reads back.
        outState.putInt("bottom_index", currentTab)
    }

    // The privacy dialog cannot be cancelled, and id 3 is reported Complete only after agreement;
    // dismissal without it leaves the status as dispatch set it.
    private fun showAgreeDialog()
    {
        val dialog = PrivacyPolicyDialog()
        var isAgree = false
        // Sets the local flag read by the dismiss listener, then runs AgreePrivacyAction with a
        // fresh BooleanRef.
        dialog.onAgreed = {
            isAgree = true
            AgreePrivacyAction(Ref.BooleanRef(), this).invoke()
        }
        dialog.isCancelable = false
        dialog.setOnDismissListener {
            if (isAgree)
            {
                mainViewModel.dialogManager.updateStatus(3, DialogStatus.Complete)
            }
        }

        whenTabSelected(1) {
            dialog.show(supportFragmentManager, "PrivacyPolicyDialog")
        }
    }

    private fun showNewPageDialog()
    {
        val dialog = ConfirmDialog()
        var isGoNewPage = false
        val dialogId = 1
        // lifecycleScope uses Dispatchers.Main.immediate, so on the main thread the flag and
        // Complete status are set before dialog.dismiss() below runs, and the dismiss listener
        // then skips a second Complete.
        dialog.onConfirm = {
            lifecycleScope.launch {
                isGoNewPage = true
                mainViewModel.dialogManager.updateStatus(dialogId, DialogStatus.Complete)
                welfareGoodsFetch(this@MainActivity, Ref.BooleanRef(), dialogId)
            }

            dialog.dismiss()
        }

        // Any other way of closing reports completion once.
        dialog.setOnDismissListener {
            if (isGoNewPage.not())
            {
                mainViewModel.dialogManager.updateStatus(dialogId, DialogStatus.Complete)
            }
        }
        whenTabSelected(1) {
            dialog.show(supportFragmentManager, "showNewPageDialog")
        }
    }

    private fun showPendingOrderDialog()
    {
        val dialog = CommonDialogFragment()
        dialog.isCancelable = false

        dialog.setTitle("星禾客服温馨提示")
        dialog.setCloseable(true)
        // Builds the message text, then appends a second segment coloured with the parsed colour.
        val message = RichTextHelper.newBuilder(this, "当前您有待支付订单，超时后改订单会自动取消")
            .append("待支付").setColor(Color.parseColor("#E6090E")).build()
        dialog.setContent(message)
        dialog.setSingleButtonText("立即前往")
        var isGoNewPage = false
        val dialogId = 2
        // Sets the flag and reports Complete for id 2 so the dismiss listener does not report it
        // again.
        dialog.setOnButtonClick {
            isGoNewPage = true
            mainViewModel.dialogManager.updateStatus(dialogId, DialogStatus.Complete)
        }
        // The common click listener gets its own fresh BooleanRef, separate from the local flag
        // read on dismiss.
        dialog.setOnCommonClickListener(OrderListClickListener(Ref.BooleanRef(), this, dialogId))

        dialog.setOnDismissListener {
            if (isGoNewPage.not())
            {
                mainViewModel.dialogManager.updateStatus(dialogId, DialogStatus.Complete)
            }
            // Dismissal also launches another refresh of all dialogs.
            lifecycleScope.launch {
                mainViewModel.refreshAllDialogs()
            }
        }
        // loadMainData runs together with showing the dialog, both only while the home tab is
        // active.
        whenTabSelected(1) {
            loadMainData(this)
            dialog.show(supportFragmentManager, "showPendingOrderDialog")
        }
    }

    /**
     * 选品官弹窗
     */
    private fun showPopup(popup: SelectionOfficerDataResp.Popup)
    {
        val dialog = CommonDialogFragment()
        dialog.isCancelable = false
        dialog.setCloseable(true)
        // A null title or content becomes an empty string.
        dialog.setTitle(popup.popupTitle ?: "")
        dialog.setContent(popup.popupContent ?: "")
        dialog.setCancelText("取消")
        dialog.setConfirmText("前往查看")
        var goNewPage = false
        // The flag is set before dismiss, so the dismiss listener skips Complete for id 5 after
        // this button.
        dialog.setOnButtonClick {
            goNewPage = true
            dialog.dismiss()
        }
        // Another fresh BooleanRef, unrelated to the local goNewPage flag.
        dialog.setOnCommonClickListener(SelectionOfficerListener(Ref.BooleanRef(), this, dialog))
        dialog.setOnDismissListener {
            if (goNewPage.not())
            {
                mainViewModel.dialogManager.updateStatus(5, DialogStatus.Complete)
            }
        }

        whenTabSelected(1) {
            dialog.show(supportFragmentManager, "showPopup")
        }
    }

    /** 应用底部 TabBar 配置变更 UI */
    internal fun applyBottomBarConfig(resp: BottomBarSinkConfigResp.Detail?)
    {
        // 更新 TabBar 文本和图标（若服务端提供）
        val items = resp?.tabBar?.items
        // A null response, missing tab bar or empty item list all fall back to the view's default
        // menu.
        if (items.isNullOrEmpty())
        {
            binding.bottomNavigation.setMenuItems(binding.bottomNavigation.defaultMenu)
        }
        else
        {
            val defaults = binding.bottomNavigation.defaultMenu
            // Keeps the default menu's order and length: with default ids A and B and only B sent
            // by the server, A stays default and B is overridden; server items matching no default
            // id are ignored.
            val updated = defaults.map { default ->
                // 根据 uri 匹配服务端项并映射名称、颜色与图标：支持本地图与 Lottie 合并到一个 MenuItem
                val match = items.firstOrNull { it.uri == default.id }
                if (match != null)
                {
                    // 图片图标：分别映射选中/未选中的图片地址
                    val uncheckedImg = if (match.normalIconType == "image") match.normalIcon else null
                    // An icon is used as an image URL only when its type is exactly "image".
                    val checkedImg = if (match.selectedIconType == "image") match.selectedIcon else null

                    // Lottie 图标：分别映射选中/未选中的 JSON 数据
                    val uncheckedLottie =
                        if (match.normalIconType == "lottie" && !match.normalIcon.isNullOrEmpty()) File(match.normalIcon) else null
                    // For type "lottie" with a non-empty value, the icon string is taken as a file
                    // path; otherwise no Lottie file is set.
                    val checkedLottie = if (match.selectedIconType == "lottie" && !match.selectedIcon.isNullOrEmpty()) File(
                        match.selectedIcon
                    ) else null

                    // Non-empty colour strings are parsed; missing or empty ones keep the default
                    // item's colour.
                    val textChecked = if (!match.selectedTextColor.isNullOrEmpty()) ColorUtils.parseColor(match.selectedTextColor)
                    else default.textColorChecked
                    val textUnchecked = if (!match.normalTextColor.isNullOrEmpty()) ColorUtils.parseColor(match.normalTextColor)
                    else default.textColorUnchecked

                    // copy keeps every other property of the default item, including its id, and
                    // replaces only these.
                    default.copy(
                        name = match.name,
                        textColorChecked = textChecked,
                        textColorUnchecked = textUnchecked,
                        drawableUrlChecked = checkedImg,
                        drawableUrlUnchecked = uncheckedImg,
                        lottieFileChecked = checkedLottie,
                        lottieFileUnchecked = uncheckedLottie
                    )
                }
                else
                {
                    default
                }
            }
            binding.bottomNavigation.setMenuItems(updated)
        }

        // 处理 Tab 栏背景色
        if (!resp?.tabBar?.bgColor.isNullOrEmpty())
        {
            // A non-empty server colour is parsed and applied, and a missing one falls back to
            // white below.
            binding.bottomNavigation.setBackgroundColor(ColorUtils.parseColor(resp!!.tabBar!!.bgColor!!))
        }
        else
        {
            binding.bottomNavigation.setBackgroundColor(Color.WHITE)
        }

        // 处理 Tab bar 背景图（顶层背景图）
        with(binding.bottomNavigation.bgImageView)
        {
            // 服务端提供背景图时加载，否则清除
            if (resp?.tabBar?.bgImgName.isNullOrEmpty().not())
            {
                // Glide loads the bgImgName value into the background image view.
                Glide.with(this@MainActivity).load(resp?.tabBar?.bgImgName)
                    .into(this)
            }
            else
            {
                // Clearing the Glide request and the background removes any image left from an
                // earlier configuration.
                Glide.with(this@MainActivity).clear(this)
                background = null
            }
        }

        // Stored so selectTab can apply it to a home fragment created later; null when the
        // response has no colour.
        homeBgColor = if (resp?.homeBgColor.isNullOrEmpty()) null else ColorUtils.parseColor(resp!!.homeBgColor!!)
        // 更新首页背景色
        homeFragment?.applyHomeBgColor(homeBgColor)

    }

    // Views are matched against the bound views by equality, so only the cart button and welfare
    // image act.
    override fun onClick(view: View)
    {
        when (view)
        {
            binding.flShopCart ->
            {
                // 跳转至购物车页面
                navigate("packageMain/pages/shopcar/shopcar")
            }

            // The device id is sent as the openid query parameter.
            binding.ivNewUserWelfare ->
            {
                // 跳转至福利商品列表页面
                navigate(
                    "packageGoldShop/pages/welfareGoodsList/welfareGoodsList?openid=${
                        DeviceIdHelper.getDeviceId(this)
                    }"
                )
            }
        }

    }

    // Internal accessors expose the view models to other code in this module.
    internal fun peekMainViewModel() = mainViewModel

    internal fun peekHomeViewModel() = homeViewModel

    companion object
}
