/*
 * A TabLayout that builds each tab from an inflated custom layout showing either a text label or
 * an icon, plus an optional tip badge. Tab sizes follow one of four width modes, and the selected
 * tab's content is enlarged by the ratio of selected to unselected text size. Entries in
 * tabDataList are kept at the same indices as the tabs, and every rebind reads them by tab
 * position. When linked to a ViewPager2, PageChangeListener moves the indicator and blends the
 * scale between neighbouring tabs while paging. TabSelectedListener then either settles the scales
 * or moves the pager, and every selection first passes a replaceable interceptor that may refuse
 * it.
 */
package com.jalrara.baselibs.widget.tablayout

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.jalrara.baselibs.R
import com.jalrara.baselibs.utils.MathUtils
import ui.binding.CommonTabLayoutTabBinding
import com.jalrara.baselibs.utils.DensityUtils
import com.jalrara.baselibs.utils.ViewVisibilityUtils
import kotlin.math.abs

/**
 * 当前只考虑了tab只有一行的情况，且text和Icon不能同时显示
 *
 * 该自定义View特点：
 * 1.必须设置宽度是matchParent
 * 2.当tab宽度超过tabLayout的宽度时 可以滑动，且tab如果靠近右侧边缘 则渐变显示
 */
class CommonTabLayout(context: Context, attributeSet: AttributeSet) :
    TabLayout(context, attributeSet) {

    /**
     * Values read from c_tab_width_mode; calcTabWidth maps each to a width rule and throws for any
     * other value.
     */
    companion object {
        /**
         * Width is the measured text width (or the icon width when there is no text) plus
         * tabPaddingHorizontal on both sides.
         */
        const val WIDTH_MODE_TEXT_WRAP = 0x00

        /**
         * Width is tabFixedWidth plus padding on both sides; calcTabWidth throws when
         * c_tab_fixed_width is not above zero.
         */
        const val WIDTH_MODE_WIDTH_FIXED = 0x01

        /**
         * 选中的tab宽度按放大倍数计算
         */
        const val WIDTH_MODE_STABLE_AFTER_SCALE = 0x02

        /**
         * tab等分TabLayout的宽度
         */
        const val WIDTH_MODE_WEIGHT = 0x03
    }

    /**
     * Set only by setupWithViewPager; while null, tapping a tab only settles the scales and never
     * pages.
     */
    private var viewPager: ViewPager2? = null
    private var tabSelectListener: CommonTabSelectListener? = null

    private val pageChangeListener = PageChangeListener()
    private val tabSelectedListener = TabSelectedListener()

    /**
     * Index-aligned with the tabs: addTab inserts the entry at the same position as its Tab, and
     * removeAllTabs clears both. updateTabView and getSelectedTabId look entries up by tab
     * position.
     */
    val tabDataList = mutableListOf<CommonTabEntry>()

    private var tabWidthMode = 0

    /**
     * 固定Tab宽度 px
     */
    private var tabFixedWidth = 0

    /**
     * Tab水平方向内边距 px
     */
    private var tabPaddingHorizontal = 0

    /**
     * Tab之间的间距 px
     */
    private var tabMarginHorizontal = 0

    /**
     * Unselect Tab text size
     */
    private var tabTextSize = 0F

    /**
     * select Tab text size
     */
    private var tabSelectTextSize = 0F

    private var tabIconWidth = 0
    private var tabIconHeight = 0
    /**
     * The setter recolours every existing tab. When it runs during init there are no tabs yet, so
     * the loop does nothing.
     */
    var tabTextColor = 0
        set(value) {
            field = value
            updateTabColors()
        }
    var tabSelectTextColor = 0
        set(value) {
            field = value
            updateTabColors()
        }

    /**
     * 控制tab文字加粗
     *
     * 0不加粗   1选中加粗    2一直加粗
     */
    private var tabTextBold = 0

    /**
     * Tab Text选中时候和未选中时的放大倍数
     *
     * scaleX/scaleY
     *
     * 该值>1 才会生效
     */
    private var selectScale = 1F

    /**
     * When not -1, getSelectedTabId reports this index instead of selectedTabPosition; init and
     * resetAnimation set it to -1.
     */
    private var pendingSelectIndex = -1

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CommonTabLayout)

        tabWidthMode = typedArray.getInt(R.styleable.CommonTabLayout_c_tab_width_mode, 0)

        tabFixedWidth = typedArray.getDimensionPixelSize(R.styleable.CommonTabLayout_c_tab_fixed_width, 0)

        tabPaddingHorizontal = typedArray.getDimensionPixelSize(
            R.styleable.CommonTabLayout_c_tab_padding_horizontal,
            DensityUtils.spToPx(context, 10F).toInt()
        )

        tabMarginHorizontal = typedArray.getDimensionPixelSize(
            R.styleable.CommonTabLayout_c_tab_margin_horizontal,
            DensityUtils.spToPx(context, 10F).toInt()
        )

        tabTextSize = typedArray.getDimension(R.styleable.CommonTabLayout_c_tab_text_size, DensityUtils.spToPx(context, 16F))

        // The default equals tabTextSize, so selectScale stays 1 and scaling is off unless a
        // separate selected size is given.
        tabSelectTextSize = typedArray.getDimension(R.styleable.CommonTabLayout_c_tab_select_text_size, tabTextSize)

        tabIconWidth = typedArray.getDimensionPixelSize(R.styleable.CommonTabLayout_c_tab_icon_width, DensityUtils.dpToPx(context, 40F).toInt())

        tabIconHeight = typedArray.getDimensionPixelSize(R.styleable.CommonTabLayout_c_tab_icon_height, DensityUtils.dpToPx(context, 40F).toInt())

        tabTextColor = typedArray.getColor(R.styleable.CommonTabLayout_c_tab_text_color, Color.parseColor("#788295"))

        tabSelectTextColor = typedArray.getColor(R.styleable.CommonTabLayout_c_tab_select_text_color, Color.parseColor("#1F2B42"))

        tabTextBold = typedArray.getInt(R.styleable.CommonTabLayout_c_tab_text_bold, 0)

        typedArray.recycle()

        // Example: 16sp unselected and 20sp selected give 1.25, so the selected label or icon is
        // drawn 25% larger.
        selectScale = tabSelectTextSize / tabTextSize

        setTabRippleColor(null)

        // WIDTH_MODE_WEIGHT 需要设置tabMode = TabLayout.MODE_FIXED , tabGravity = TabLayout.GRAVITY_FILL
        if (tabWidthMode == WIDTH_MODE_WEIGHT) {
            // Fixed mode with fill gravity lets the tabs share the width, which WIDTH_MODE_WEIGHT
            // relies on because its tabs report MATCH_PARENT.
            tabMode = MODE_FIXED
            tabGravity = GRAVITY_FILL
        } else {
            tabMode = MODE_SCROLLABLE
            tabGravity = GRAVITY_START
        }

        // Scaled content and badges may extend past their parents; turning clipping off here and
        // on the strip keeps them from being cut.
        clipChildren = false

        clipToPadding = false

        isHorizontalFadingEdgeEnabled = true

        // A 60dp fading edge; getLeftFadingEdgeStrength returns 0, so only the right side fades
        // when the tabs overflow.
        setFadingEdgeLength(MathUtils.roundToInt(DensityUtils.dpToPx(context, 60F)))

        // The first child of TabLayout is the strip that holds the tab views; it is stretched to
        // the layout's full width.
        val tabStrip = getChildAt(0) as ViewGroup
        tabStrip.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

        // Tab的clipChildren
        tabStrip.clipChildren = false
        // Tab的clipToPadding
        tabStrip.clipToPadding = false

        // 将TabLayout的内边距转移到tab容器上，并扣除tab自身的水平内边距
        val paddingStartSystem = paddingStart - tabPaddingHorizontal
        // Moves the layout's horizontal padding onto the strip, minus each tab's own padding.
        // Example: paddingStart 24px with tabPaddingHorizontal 10px gives 14px, while 8px would go
        // negative, so the full 8px is kept.
        tabStrip.setPadding(
            if (paddingStartSystem <= 0)
                paddingStart
            else
                paddingStartSystem,
            paddingTop,
            (paddingEnd - tabPaddingHorizontal).let {
                if (it <= 0)
                    paddingEnd
                else
                    it
            },
            paddingBottom
        )

        // Clears the layout's own padding so it is not applied a second time on top of the strip's
        // padding.
        setPadding(0, 0, 0, 0)

        // Registered here so tab taps work without a pager; setupWithViewPager removes it and adds
        // it again, keeping a single registration.
        addOnTabSelectedListener(tabSelectedListener)

        pendingSelectIndex = -1
    }

    /**
     * Clears the data list together with the tabs so the two stay aligned.
     */
    override fun removeAllTabs() {
        super.removeAllTabs()
        tabDataList.clear()
    }

    fun setTabSelectInterceptor(tabSelectInterceptor: TabSelectInterceptor) {
        tabSelectInterceptorHolder = tabSelectInterceptor
    }
    /**
     * By default every selection is allowed.
     */
    private var tabSelectInterceptorHolder: TabSelectInterceptor = DefaultTabSelectInterceptor

    fun setCommonTabSelectListener(listener: CommonTabSelectListener?) {
        tabSelectListener = listener
    }

    /**
     * 通过TabSelectInterceptor控制是否允许切换tab
     */
    override fun selectTab(tab: Tab?, updateIndicator: Boolean) {
        // The switch goes through only when the interceptor returns true; any pending state is
        // reset before selecting.
        if (tabSelectInterceptorHolder.intercept(tab, updateIndicator)) {
            resetAnimation()
            super.selectTab(tab, updateIndicator)
        }
    }

    /**
     * @param position  tab插入的索引位置
     * @param isSelect  是否选中该tab
     */
    fun addTab(data: CommonTabEntry?, position: Int = -1, isSelect: Boolean = false) {
        // Null data is ignored; a position of -1 appends at the end.
        if (data == null) return
        if (position != -1) {
            tabDataList.add(position, data)
        } else {
            tabDataList.add(data)
        }

        // View
        val tabItem: CommonTabLayoutTabBinding = CommonTabLayoutTabBinding.inflate(LayoutInflater.from(context))

        // Data
        val tab = newTab()
        // The entry's id is stored as the Tab tag.
        tab.tag = data.id

        // The tab view's own padding is zeroed, because calcTabWidth already adds
        // tabPaddingHorizontal into the width.
        ViewCompat.setPaddingRelative(
            tab.view, 0,
            0,
            0,
            0
        )
        bindTab(tabItem, data, isSelect)

        tabItem.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        tab.customView = tabItem.root

        //添加Tab
        if (position == -1) {
            // Adding with isSelect fires onTabSelected, which rebinds tabs from tabDataList; the
            // entry was inserted above, so it is already there.
            addTab(tab, isSelect)
        } else {
            addTab(tab, position, isSelect)
        }

        // The layout params exist only once the tab view sits in the strip, which is why the
        // margin and width are set after addTab.
        val tabLayoutParams = tab.view.layoutParams as MarginLayoutParams
        tabLayoutParams.marginEnd = tabMarginHorizontal

        tab.view.clipChildren = false
        tab.view.clipToPadding = false

        // Width uses the name TextView even for icon tabs; calcTabWidth falls back to the icon
        // width when its text is empty.
        tabLayoutParams.width = calcTabWidth(tabItem.tvTabName, isSelect)
        tab.view.layoutParams = tabLayoutParams
    }

    /**
     * A null or empty list removes all tabs, while a non-empty list is appended to the existing
     * tabs. The same position goes to every addTab call, so with position 0 the list [A, B, C]
     * ends up as C, B, A.
     */
    fun setTabs(list: List<CommonTabEntry>?, position: Int = -1, defaultSelectIndex: Int = 0) {
        if (list.isNullOrEmpty()) {
            removeAllTabs()
        } else {
            list.forEachIndexed { index, data ->
                addTab(data, position, defaultSelectIndex == index)
            }
        }
    }

    /**
     * Blends the scale between two tabs. Example: selectScale 1.25 and offset 0.4 give 1.25 −
     * 0.25×0.4 = 1.15 for position and 1 + 0.1 = 1.1 for nextPosition. An out-of-range index such
     * as -1 is skipped.
     */
    private fun applyScrollOffset(
        position: Int,
        nextPosition: Int,
        positionOffset: Float = 0f
    ) {
        if (position in 0 until tabCount) {
            setTabScale(position, selectScale - (selectScale - 1) * positionOffset)
        }
        if (nextPosition in 0 until tabCount) {
            setTabScale(nextPosition, 1 + (selectScale - 1) * positionOffset)
        }
        // At offset 0 every tab is rebound and set to its exact scale, so no in-between values
        // remain from the scroll.
        if (positionOffset == 0F) {
            // positionOffset == 0F 表示停在某一页
            for (i in 0 until tabCount) {
                updateTabView(getTabAt(i), i == position)
                setTabScale(i, if (i == position) selectScale else 1F)
            }

            // 最后定格显示选中tab
            if (selectedTabPosition != position) {
                // This goes back through selectTab, so the interceptor can still refuse the final
                // selection.
                selectTab(getTabAt(position))
            }
        }
    }

    /**
     * The callbacks are removed before being added again, so calling this twice with the same
     * pager does not register them twice.
     */
    fun setupWithViewPager(viewPager2: ViewPager2) {
        this.viewPager = viewPager2

        removeOnTabSelectedListener(tabSelectedListener)
        viewPager2.unregisterOnPageChangeCallback(pageChangeListener)
        // 重新设置ViewPager时候 状态重置
        pageChangeListener.reset()

        addOnTabSelectedListener(tabSelectedListener)
        viewPager2.registerOnPageChangeCallback(pageChangeListener)

        // Moves the indicator to the pager's current page right away.
        setScrollPosition(viewPager2.currentItem, 0F, true)
    }

    /**
     * Rebinds the tab's view from its data entry and can also set its final scale. In
     * WIDTH_MODE_STABLE_AFTER_SCALE, when bold or text sizes differ, it recomputes the width,
     * because a selected tab is widened by selectScale.
     */
    private fun updateTabView(tab: Tab?, select: Boolean, updateScale: Boolean = false) {
        if (tab?.customView != null && tab.position < tabDataList.size) {
            val tabItem = CommonTabLayoutTabBinding.bind(tab.customView!!)
            bindTab(tabItem, tabDataList[tab.position], select)

            if (updateScale) {
                setTabScale(tab.position, if (select) selectScale else 1f)
            }
        }

        if (tabWidthMode == WIDTH_MODE_STABLE_AFTER_SCALE) {
            if (tabTextBold != 0 || tabTextSize != tabSelectTextSize) {
                // 重新计算tab宽度
                val tabLayoutParams: ViewGroup.LayoutParams? = tab?.view?.layoutParams
                tabLayoutParams?.apply {
                    width = calcTabWidth(getTabNameView(tab), select)
                }
                tab?.view?.layoutParams = tabLayoutParams
            }
        }
    }

    /**
     * Recolours and restyles every tab from its current selection state after a colour property
     * changes.
     */
    private fun updateTabColors() {
        for (i in 0 until tabCount) {
            val tab = getTabAt(i)
            val tabNameView = getTabNameView(tab)
            val selected: Boolean =
                tab != null && tab.isSelected
            tabNameView?.setTextColor(
                if (selected) tabSelectTextColor else tabTextColor
            )

            updateTextStyle(tabNameView, selected)
        }
    }

    /**
     * 按缩放值缩放tab的文字或图标，并平移角标使其跟随缩放后的位置
     */
    private fun setTabScale(position: Int, dx: Float) {
        // With a scale of 1 there is nothing to enlarge or shift.
        if (selectScale == 1F) {
            return
        }

        val tab = getTabAt(position)
        val tabView = tab?.customView ?: return
        val tabBinding = CommonTabLayoutTabBinding.bind(tabView)

        // The value is clamped to [1, selectScale] before use.
        val dx = clampScale(dx)
        val tabShowView = when {
            tabBinding.tvTabName.isVisible -> tabBinding.tvTabName
            tabBinding.ivTabIcon.isVisible -> tabBinding.ivTabIcon
            else -> return
        }
        tabShowView.scaleX = dx
        tabShowView.scaleY = dx

        // Shifts the badge so it follows the enlarged content's corner. Example: width 100 and
        // selectScale 1.25 give translateDX 24 and changeX 15, so dx 1.25 moves the badge 3.75px
        // right, and dx 1 moves it 0. translationY goes negative as dx grows, moving the badge up.
        if (tabBinding.clTag.hasVisibleChild()) {
            // 补齐放大产生的偏移
            val translateDX = tabShowView.width * selectScale - 1F - tabShowView.width
            val translateDY = tabShowView.height * selectScale - 1F - tabShowView.height
            // change 是变化值
            val changeX = translateDX / 2F * selectScale
            val changeY = translateDY / 2F * selectScale

            tabBinding.clTag.translationX = changeX * dx - changeX
            tabBinding.clTag.translationY = changeY - changeY * dx
        }
    }

    private fun clampScale(dx: Float): Float {
        // 限制在 [1, selectScale] 之间
        return when {
            dx > selectScale -> selectScale
            dx < 1F -> 1F
            else -> dx
        }
    }

    /**
     * Returns null when the tab or its custom view is missing.
     */
    private fun getTabNameView(tab: Tab?) = tab?.customView?.findViewById<TextView>(R.id.tv_tab_name)

    /**
     * 根据tabWidthMode计算tab宽度
     */
    private fun calcTabWidth(textView: TextView?, isSelected: Boolean): Int {
        // Without a name view, only the padding on both sides counts. Example in text-wrap mode: a
        // 64px label with 10px padding gives 84px; in stable-after-scale mode the selected tab
        // gets 64×1.25+20 = 100px.
        return if (textView == null) {
            tabPaddingHorizontal * 2
        } else {
            when (tabWidthMode) {
                WIDTH_MODE_TEXT_WRAP -> {
                    if (textView.text.isNullOrEmpty()) {
                        // 当没有Text 使用Tab icon的宽度
                        tabIconWidth + tabPaddingHorizontal * 2
                    } else {
                        textView.measure(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        textView.measuredWidth + tabPaddingHorizontal * 2
                    }
                }
                WIDTH_MODE_STABLE_AFTER_SCALE -> {
                    if (textView.text.isNullOrEmpty()) {
                        // 当没有Text 使用Tab icon的宽度
                        if (isSelected) {
                            (tabIconWidth * selectScale + tabPaddingHorizontal * 2).toInt()
                        } else {
                            tabIconWidth + tabPaddingHorizontal * 2
                        }
                    } else {
                        textView.measure(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        if (isSelected) {
                            (textView.measuredWidth * selectScale + tabPaddingHorizontal * 2).toInt()
                        } else {
                            textView.measuredWidth + tabPaddingHorizontal * 2
                        }
                    }
                }
                WIDTH_MODE_WIDTH_FIXED -> {
                    if (tabFixedWidth <= 0) {
                        throw IllegalStateException("WIDTH_MODE_WIDTH_FIXED -> 需要配合c_tab_fixed_width属性一起使用")
                    }
                    tabFixedWidth + tabPaddingHorizontal * 2
                }
                WIDTH_MODE_WEIGHT -> {
                    // MATCH_PARENT relies on the fixed mode and fill gravity chosen in init for
                    // WIDTH_MODE_WEIGHT.
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
                else -> throw IllegalStateException("未适配的tabWidthMode")
            }
        }
    }

    /**
     * 禁用左侧边缘渐变
     */
    override fun getLeftFadingEdgeStrength(): Float {
        return 0F
    }

    /**
     * Any failed lookup, such as having no tabs when selectedTabPosition is -1, is caught and
     * gives null.
     */
    fun getSelectedTabId(): String? {
        return try {
            if (pendingSelectIndex != -1) {
                tabDataList[pendingSelectIndex].id
            } else {
                tabDataList[selectedTabPosition].id
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun ViewGroup.hasVisibleChild(): Boolean {
        for (i in 0 until childCount) {
            if (this[i].visibility == View.VISIBLE) {
                return true
            }
        }
        return false
    }

    /**
     * Fake bold follows tabTextBold: 2 always bolds, 1 bolds only the selected tab, and 0 never
     * does. The FILL_AND_STROKE style also thickens the strokes.
     */
    private fun updateTextStyle(textView: TextView?, invoke: Boolean) {
        textView?.isSelected = invoke
        textView?.paint?.style = Paint.Style.FILL_AND_STROKE
        textView?.paint?.isFakeBoldText = tabTextBold == 2 || (invoke && tabTextBold == 1)
        textView?.setTextColor(if (invoke) tabSelectTextColor else tabTextColor)
    }

    /**
     * Text and icon get opposite visibility flags from hasShowTabIcon, so only one is asked to
     * show. Each branch fills its view only when updateVisibility returns true. The text always
     * uses the unselected size, and the selected enlargement comes from scaling instead.
     */
    private fun bindTab(binding: CommonTabLayoutTabBinding, data: CommonTabEntry, isSelected: Boolean) {
        if (ViewVisibilityUtils.updateVisibility(binding.tvTabName, !data.hasShowTabIcon())) {
            binding.tvTabName.text = data.tabName
            binding.tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize)
            updateTextStyle(binding.tvTabName, isSelected)
        }

        if (ViewVisibilityUtils.updateVisibility(binding.ivTabIcon, data.hasShowTabIcon())) {
            // The selected icon is used only when it is present and the tab is selected; otherwise
            // tabIcon is loaded.
            if (data.tabSelectIcon != null) {
                if (isSelected) {
                    Glide.with(this)
                        .load(data.tabSelectIcon)
                        .into(binding.ivTabIcon)
                } else {
                    Glide.with(this)
                        .load(data.tabIcon)
                        .into(binding.ivTabIcon)
                }
            } else {
                Glide.with(this)
                    .load(data.tabIcon)
                    .into(binding.ivTabIcon)
            }

            binding.ivTabIcon.layoutParams.apply {
                // A zero icon dimension leaves the layout's own size for that axis.
                if (tabIconWidth != 0) {
                    width = tabIconWidth
                }
                if (tabIconHeight != 0) {
                    height = tabIconHeight
                }
            }
        }

        updateTabTip(binding, data)
    }

    private fun updateTabTip(tabItem: CommonTabLayoutTabBinding, data: CommonTabEntry) {
        // An icon badge takes precedence over a text badge; with neither set, the method returns
        // and the constraints are left unchanged.
        if (!data.tabTipIcon.isNullOrEmpty()) {
            ViewVisibilityUtils.show(tabItem.ivTag)

            Glide.with(this)
                .load(data.tabTipIcon)
                .into(tabItem.ivTag)
        } else if (!data.tabTipText.isNullOrEmpty()) {
            ViewVisibilityUtils.show(tabItem.tvTag)
            tabItem.tvTag.text = data.tabTipText
        } else {
            return
        }

        // 调整位置
        val targetId = tabItem.clTag.id
        val constraintSet = ConstraintSet()
        constraintSet.clone(tabItem.rootAlias)

        // 清除之前的绑定状态 重新绑定
        constraintSet.clear(targetId, ConstraintSet.LEFT)
        constraintSet.clear(targetId, ConstraintSet.RIGHT)
        constraintSet.clear(targetId, ConstraintSet.BOTTOM)

        val ids = when {
            tabItem.tvTabName.isVisible -> tabItem.tvTabName.id
            tabItem.ivTabIcon.isVisible -> tabItem.ivTabIcon.id
            else -> return
        }
        // Tying both horizontal sides to the anchor's right edge centres the badge on that edge,
        // and the bottom-to-top link places it above, at the anchor's top-right corner.
        constraintSet.connect(targetId, ConstraintSet.LEFT, ids, ConstraintSet.RIGHT)
        constraintSet.connect(targetId, ConstraintSet.RIGHT, ids, ConstraintSet.RIGHT)
        constraintSet.connect(targetId, ConstraintSet.BOTTOM, ids, ConstraintSet.TOP)
        // update the layout
        constraintSet.applyTo(tabItem.rootAlias)
    }

    /**
     * Tracks the previous and current scroll states, so onPageScrolled can tell a drag from a
     * programmatic settle.
     */
    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {

        // 滚动状态： 0静止 1拖动 2惯性滑动
        private var currentState = ViewPager2.SCROLL_STATE_IDLE

        // 记录上一个状态
        private var previousState = ViewPager2.SCROLL_STATE_IDLE

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // Both flags are true except during a settle that began from idle, such as a smooth
            // setCurrentItem after a tap; then both are false and the indicator is not stepped
            // through the pages in between. After a drag release (DRAGGING then SETTLING), both
            // stay true.
            setScrollPosition(
                position,
                positionOffset,
                currentState != ViewPager2.SCROLL_STATE_SETTLING || previousState == ViewPager2.SCROLL_STATE_DRAGGING,
                currentState != ViewPager2.SCROLL_STATE_SETTLING || previousState != ViewPager2.SCROLL_STATE_IDLE
            )

            applyScrollOffset(position, position + 1, positionOffset)
        }

        override fun onPageScrollStateChanged(state: Int) {
            // The old state is kept before it is replaced, since onPageScrolled compares the two.
            previousState = currentState
            currentState = state
        }

        /**
         * During a drag or settle the scales come from onPageScrolled; here only idle selections
         * are handled, using offset 0 to fully rebind.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            if (viewPager?.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                applyScrollOffset(position, -1)
            }
        }

        /**
         * Clears the remembered states so a newly linked pager does not inherit them.
         */
        fun reset() {
            currentState = ViewPager2.SCROLL_STATE_IDLE
            previousState = ViewPager2.SCROLL_STATE_IDLE
        }
    }

    /**
     * Cancels any running animator and clears pendingSelectIndex; selectTab calls this before each
     * allowed switch.
     */
    fun resetAnimation() {
        pendingSelectIndex = -1
        animator?.cancel()
        animator = null
    }

    private var animator: ValueAnimator? = null

    private inner class TabSelectedListener : OnTabSelectedListener {

        private var lastSelectedPosition = -1

        override fun onTabSelected(tab: Tab) {
            showSelectedTab(tab)
            tabSelectListener?.onTabSelected(tab)
        }

        override fun onTabUnselected(tab: Tab?) {
            // The unselected position is kept, so showSelectedTab knows which tab was selected
            // before this one.
            lastSelectedPosition = tab?.position ?: -1
            tabSelectListener?.onTabUnselected(tab)
        }

        override fun onTabReselected(tab: Tab?) {
            showSelectedTab(tab)
            tabSelectListener?.onTabReselected(tab)
        }

        /**
         * Without a pager, the scales settle on the new tab. With a pager already on that page,
         * the values are reset in the same way. Otherwise the pager moves there, smoothly only to
         * a neighbouring page (from 2 to 3 scrolls, from 0 to 3 jumps), and its callbacks then
         * drive the scaling.
         */
        private fun showSelectedTab(tab: Tab?) {
            val pager = viewPager
            if (pager == null)
                applyScrollOffset(tab?.position ?: -1, lastSelectedPosition)
            else {
                when (pager.currentItem) {
                    selectedTabPosition -> {
                        // 复位TabLayout数值
                        applyScrollOffset(tab?.position ?: -1, lastSelectedPosition)
                    }
                    else -> pager.setCurrentItem(selectedTabPosition, abs(selectedTabPosition - lastSelectedPosition) == 1)
                }
            }
        }
    }

    /**
     * 默认允许所有tab切换
     */
    private object DefaultTabSelectInterceptor : TabSelectInterceptor {
        override fun intercept(tab: Tab?, updateIndicator: Boolean): Boolean = true
    }

    /**
     * @return false 禁止tab切换
     *           true 允许tab切换
     */
    interface TabSelectInterceptor {
        /**
         * Called on every selectTab; returning false cancels the switch.
         */
        fun intercept(tab: Tab?, updateIndicator: Boolean): Boolean
    }
}
