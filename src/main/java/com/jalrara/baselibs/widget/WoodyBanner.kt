/*
 * Shows a list of Data banners in a ViewPager2 and moves it forward one page every three seconds.
 * It does this only while it has more than one item, is marked visible and is at least partly on
 * screen. Visibility comes from the owner's ON_RESUME/ON_PAUSE events or, for a
 * VisibleChangeListenerFragment, from its visibility callbacks; on-screen position is measured
 * against the nearest NestedScrollView, ScrollView or AppBarLayout ancestor. Auto-play is a chain:
 * a delayed message moves to the next page, and onPageSelected posts the next message. Scroll and
 * offset changes post a debounced message that restarts a stopped chain once the banner is back in
 * view.
 */
package com.jalrara.baselibs.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.appbar.AppBarLayout
import com.jalrara.baselibs.base.VisibleChangeListenerFragment
import com.jalrara.baselibs.utils.getTopOffsetTo
import kotlin.math.abs
import kotlin.math.max

class WoodyBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs),
    LifecycleEventObserver,
    VisibleChangeListenerFragment.OnVisibleChangeListener {

    companion object {
        /**
         * Handler message codes: 1 moves one page forward, 2 restarts auto-play once scrolling
         * settles.
         */
        private const val REFRESH_AUTO_PLAY = 1
        private const val REFRESH_SCROLL_CHANGED = 2

        //每次轮播时间
        private const val INTERVAL = 3 * 1000L
    }

    //设置按照父容器Fragment管理生命周期
    private var lifecycleOwner: LifecycleOwner? = null
    private val viewPager: ViewPager2
    /**
     * True while the owner is resumed or the fragment reports itself visible; startAutoPlay posts
     * nothing while it is false.
     */
    private var visible: Boolean = false
    /**
     * Kept only so detachScrollListener can remove scrollListener from it; AppBarLayout ancestors
     * are not stored here.
     */
    private var scrollView: NestedScrollViewX? = null
    private var adapter: ShopBannerAdapter? = null
    private var pageChangeListener: OnPageChangeListener? = null
    private var itemClickListener: OnBannerItemClickListener? = null
    /**
     * Last AppBarLayout offset seen; it is -1 until the first callback, so isVisibleOnScreen
     * compares against 1 before then.
     */
    private var verticalOffset = -1
    /**
     * Scratch array reused by every getLocationOnScreen call in isVisibleOnScreen; index 1 holds
     * the y coordinate.
     */
    private val location = intArrayOf(0, 0)
    private val scrollListener = ScrollListener()

    @SuppressLint("HandlerLeak")
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Moves only when on screen; otherwise no new message is posted, so the chain stops
            // until a scroll message restarts it.
            if (msg.what == REFRESH_AUTO_PLAY && adapter != null) {
                if (isVisibleOnScreen) {
                    val curItem = viewPager.currentItem
                    // If currentItem is Int.MAX_VALUE, adding one overflows to a negative value
                    // and max clamps the target to 0; the page change fires onPageSelected, which
                    // posts the next message.
                    viewPager.currentItem = max(curItem + 1, 0)
                }
            } else if (msg.what == REFRESH_SCROLL_CHANGED && adapter != null && isVisibleOnScreen) {
                // Starts a chain only if none is pending, so scrolling during playback does not
                // reset the three-second countdown.
                if (!hasMessages(REFRESH_AUTO_PLAY)) {
                    startAutoPlay()
                }
            }
        }
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Only a real change in offset reschedules the on-screen check.
        if (this.verticalOffset != verticalOffset) {
            this.verticalOffset = verticalOffset
            scheduleAutoPlay()
        }
    }

    init {
        viewPager = ViewPager2(context).apply {
            offscreenPageLimit = 1
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        addView(viewPager)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                pageChangeListeners.forEach {
                    it.onPageScrollStateChanged(state)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                pageChangeListeners.forEach {
                    it.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            }

            override fun onPageSelected(position: Int) {
                // Restarting here continues the auto-play chain and also gives a page chosen by
                // swiping a full interval before the next move.
                if (visible && isAttachedToWindow) {
                    startAutoPlay()
                }
                pageChangeListeners.forEach {
                    it.onPageSelected(position)
                }
                pageChangeListener?.run {
                    // Because run is inline, this return leaves onPageSelected, so no callback is
                    // made without an adapter.
                    val adapter = adapter ?: return
                    // ViewPager2 positions can exceed the list size (setNewData starts near
                    // Integer.MAX_VALUE / 2); toRealPosition maps them back to an index into
                    // getBanners().
                    val realPosition = adapter.toRealPosition(position)
                    onPageChanged(adapter.getBanners()[realPosition], realPosition)
                }
            }
        })
    }

    private val pageChangeListeners = mutableListOf<ViewPager2.OnPageChangeCallback>()

    private fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        // Setting the same owner again would register a second listener; a new owner is first
        // unsubscribed from the old one.
        if (this.lifecycleOwner == lifecycleOwner) {
            return
        }
        detachLifecycleOwner()
        this.lifecycleOwner = lifecycleOwner
        observeLifecycle(lifecycleOwner)
    }

    fun attachScrollListener() {
        // Only a NestedScrollViewX or AppBarLayout ancestor gets a listener; scrolling a plain
        // NestedScrollView or ScrollView never calls scheduleAutoPlay.
        val sv = findScrollParent() ?: return
        if (sv is NestedScrollViewX) {
            scrollView = sv
            sv.addOnScrollChangeListener(scrollListener)
        } else if (sv is AppBarLayout) {
            sv.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                onAppBarOffsetChanged(appBarLayout, verticalOffset)
            })
        }
    }

    fun detachLifecycleOwner() {
        val lifecycleOwner = lifecycleOwner ?: return
        // Mirrors observeLifecycle: owners of this type were registered as visibility listeners,
        // others as lifecycle observers. The field is not cleared, so onAttachedToWindow can
        // register again.
        if (lifecycleOwner is VisibleChangeListenerFragment) {
            lifecycleOwner.removeOnVisibleChangeListener(this)
        } else {
            lifecycleOwner.lifecycle.removeObserver(this)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> resumeAutoPlay()
            Lifecycle.Event.ON_PAUSE -> pauseAutoPlay()
            else -> {
                //do-nothing
            }
        }
    }

    override fun onVisibleChanged(fragment: VisibleChangeListenerFragment, visible: Boolean) {
        this.visible = visible
        if (visible) {
            startAutoPlay()
        } else {
            stopAutoPlay()
        }
    }

    fun startAutoPlay() {
        stopAutoPlay()
        // Elvis binds tighter than >, so a missing adapter counts as 0 items; one banner gives 1,
        // which is not above 1, so nothing is posted.
        if (adapter?.itemCount ?: 0 > 1 && visible && isVisibleOnScreen) {
            handler.sendEmptyMessageDelayed(REFRESH_AUTO_PLAY, INTERVAL)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoPlay()
        attachScrollListener()
        // Detaching unregistered the owner without clearing it, so a view that is attached again
        // subscribes again.
        lifecycleOwner?.run { observeLifecycle(this) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoPlay()
        detachScrollListener()
        detachLifecycleOwner()
    }

    /**
     * 判断banner是否在屏幕上
     */
    val isVisibleOnScreen: Boolean
        get() {
            if (!isAttachedToWindow) {
                return false
            }
            getLocationOnScreen(location)
            val bannerTop = location[1]
            val scrollParent = findScrollParent()
            scrollParent?.run {
                if (this is NestedScrollView || this is ScrollView) {
                    scrollParent.getLocationOnScreen(location)
                    val scrollViewTop = location[1]
                    // On screen when the banner's vertical span overlaps the scroll parent's.
                    // Example: banner top 100, height 200, parent top 400 gives 100 + 200 - 400 =
                    // -100, so the banner lies wholly above the parent and counts as hidden.
                    return (bannerTop + this@WoodyBanner.height - scrollViewTop) > 0 && bannerTop - scrollViewTop < scrollParent.height
                }
                //AppBarLayout,offset绝对值小于height+顶部距离
                return this@WoodyBanner.height + this@WoodyBanner.getTopOffsetTo(this) > abs(verticalOffset)
            }
            // With no scroll ancestor, the banner is visible while its bottom edge is below the
            // top of the screen.
            return bannerTop + height > 0
        }

    fun findScrollParent(): View? {
        var view: View = this
        while (true) {
            val parent = view.parent
            // Reaching the view root, whose parent is not a View, ends the walk with null.
            if (parent == null || parent !is View) {
                return null
            }
            if (parent is NestedScrollView || parent is AppBarLayout || parent is ScrollView) {
                return parent
            }
            if (parent is ViewGroup) {
                view = parent
            }
        }
    }


    fun bindFragment(fragment: Fragment, photoScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP) {
        setupAdapter(Glide.with(fragment), fragment, photoScaleType)
    }

    fun setupAdapter(
        glideRequest: RequestManager,
        lifecycleOwner: LifecycleOwner,
        photoScaleType: ImageView.ScaleType
    ) {
        adapter = ShopBannerAdapter(glideRequest, photoScaleType).apply {
            onItemClickListener = ShopBannerAdapter.OnItemClickListener { _, _, position, itemData ->
                itemClickListener?.onItemClick(itemData, this.toRealPosition(position))
            }
        }
        viewPager.adapter = adapter
        setLifecycleOwner(lifecycleOwner)
    }


    fun setNewData(id: List<Data>?) {
        stopAutoPlay()
        // Throws if neither bindFragment nor setupAdapter has run yet.
        adapter!!.setBanners(id)
        if (id != null && id.size > 1) {
            // Starts far from 0 in both directions, rounded down to a multiple of the list size.
            // Example: 1073741823 with 4 banners leaves a remainder of 3, giving 1073741820.
            val startPosition = Integer.MAX_VALUE / 2
            viewPager.setCurrentItem(startPosition - startPosition % id.size, false)
        }
        // With 0 or 1 banner, the page stays where it is and no timer runs.
        if (id != null && id.size > 1 && isAttachedToWindow) {
            startAutoPlay()
        } else {
            stopAutoPlay()
        }
    }

    fun refreshAdapter() {
        adapter?.let {
            it.notifyDataSetChanged()
        }
    }


    fun scheduleAutoPlay() {
        // Debounce: each scroll event cancels the pending check and posts a new one 100 ms later,
        // so the check runs only once scrolling pauses.
        handler.removeMessages(REFRESH_SCROLL_CHANGED)
        if (adapter?.itemCount ?: 0 > 1) {
            handler.sendEmptyMessageDelayed(REFRESH_SCROLL_CHANGED, 100)
        }
    }

    fun pauseAutoPlay() {
        visible = false
        stopAutoPlay()
    }

    fun resumeAutoPlay() {
        visible = true
        startAutoPlay()
    }

    fun observeLifecycle(targetLifecycleOwner: LifecycleOwner) {
        if (targetLifecycleOwner is VisibleChangeListenerFragment) {
            // Copies the fragment's current visibility before listening, so auto-play matches it
            // at once rather than at the next change.
            if (visible != (targetLifecycleOwner as VisibleChangeListenerFragment).visible) {
                onVisibleChanged(
                    targetLifecycleOwner as VisibleChangeListenerFragment,
                    (targetLifecycleOwner as VisibleChangeListenerFragment).visible
                )
            }
            (targetLifecycleOwner as VisibleChangeListenerFragment).addOnVisibleChangeListener(this)
        } else {
            // A LifecycleRegistry replays events up to its current state to a new observer, so a
            // resumed owner delivers ON_RESUME right away.
            targetLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    fun detachScrollListener() {
        scrollView?.run {
            this.removeOnScrollChangeListener(scrollListener)
        }
    }

    fun doAfterPageChange(pageChangeListener: OnPageChangeListener?) {
        this.pageChangeListener = pageChangeListener
    }

    fun setOnBannerItemClick(listener: OnBannerItemClickListener?) {
        this.itemClickListener = listener
    }

    /**
     * Removes only the page-advance message; a pending scroll check can still restart playback.
     */
    fun stopAutoPlay() {
        handler.removeMessages(REFRESH_AUTO_PLAY)
    }

    fun getViewPager2(): ViewPager2 {
        return viewPager
    }

    data class Data(
        val imgUrl: String,
        val bgColor: String?,
        val urlPath: String?,
        val jumpUrl: String? = ""
    )

    /**
     * Each scroll of the NestedScrollViewX ancestor feeds the debounced on-screen check.
     */
    inner class ScrollListener : NestedScrollViewX.OnScrollChangeListener {
        override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            scheduleAutoPlay()
        }

    }

    interface OnPageChangeListener {
        fun onPageChanged(data: Data, position: Int)
    }

    interface OnBannerItemClickListener {
        fun onItemClick(data: Data, position: Int)
    }
}
