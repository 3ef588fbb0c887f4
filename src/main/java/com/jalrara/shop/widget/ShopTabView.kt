/*
 * Builds a horizontally scrolling tab strip with one inflated item per ShopGoldCoinZoneResp, and
 * paints a white rounded highlight behind the selected tab. onDraw builds the highlight as a path
 * around the selected child and shifts it by canvasOffsetX. When the selection changes, an
 * ObjectAnimator slides canvasOffsetX to that tab's x. setSelectedTabIndex recolours the titles,
 * animates the highlight, scrolls the tab toward the centre and notifies the listener. setNewData
 * rebuilds every tab view and resets the selection to the first tab.
 */
package com.jalrara.shop.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.core.content.res.use
import com.noober.background.BackgroundFactory
import com.jalrara.shop.R
import com.jalrara.shop.bean.ShopGoldCoinZoneResp
import app.shop.databinding.ItemShopTabBinding
import com.jalrara.baselibs.utils.dp2px

class ShopTabView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : HorizontalScrollView(context, attributeSet) {
    /**
     * Holds the tab items. Its 20dp start padding is also the offset the highlight starts from
     * after setNewData.
     */
    val innerView = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        setPaddingRelative(dp2px(20f), 0, dp2px(20f), 0)
    }
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    var selectedIndex = 0
    var tabsData: List<ShopGoldCoinZoneResp> = emptyList()
    var titleColor = 0
    var introColor = 0
    var highlightTitleColor = 0
    var highlightIntroColor = 0
    private val rect = RectF()
    /**
     * Corner radius of the highlight; it is also the radius of the outward flares at its bottom
     * corners.
     */
    private val radius: Int = dp2px(12f)
    private val clipPath = Path()
    /**
     * Corner radii for addRoundRect, as x/y pairs starting at the top-left corner and going
     * clockwise. Only the first four, for the top corners, are set; the rest stay zero, so the
     * bottom corners are square.
     */
    private val radii = FloatArray(8)

    /**
     * offsetAnimator writes this by reflection using its property name, which is why the setter is
     * kept under shrinking. Each real change redraws the highlight.
     */
    @Keep
    var canvasOffsetX = 0f
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }
    private val tabViews = arrayListOf<ItemShopTabBinding>()
    /**
     * Animates canvasOffsetX over 150 ms. scrollToTab sets the start and end values before each
     * run.
     */
    private val offsetAnimator = ObjectAnimator.ofFloat(this, "canvasOffsetX", 0f, 0f).apply {
        duration = 150
    }

    var onTabItemSelectedListener: OnTabItemSelectedListener? = null

    init {
        addView(innerView)
        // ViewGroups skip onDraw by default, and the highlight is painted there.
        setWillNotDraw(false)
        context.obtainStyledAttributes(attributeSet, R.styleable.ShopTabView).use {
            titleColor = it.getColor(R.styleable.ShopTabView_tabBigTextColor, titleColor)
            introColor = it.getColor(R.styleable.ShopTabView_tabBigTextColor, introColor)
            highlightTitleColor =
                it.getColor(R.styleable.ShopTabView_tabBigTextColorHighlight, highlightTitleColor)
            highlightIntroColor =
                it.getColor(R.styleable.ShopTabView_tabBigTextColorHighlight, highlightIntroColor)
        }
        BackgroundFactory.setViewBackground(context, attributeSet, this)

    }

    /**
     * Builds, in the target tab's own coordinates, a rectangle with rounded top corners plus two
     * concave fillets flaring out from its bottom edge. The left arc's box spans x from -2r to 0,
     * so the arc starts at (0, height - r) and sweeps 90 degrees clockwise to (-r, height). The
     * right arc mirrors it at x = width, sweeping back 90 degrees to (width + r, height). The
     * filled shape therefore reaches r past each side of the tab.
     */
    private fun buildTabPath(path: Path, target: View) {
        val cornerRadius = radius.toFloat()
        radii.set(0, cornerRadius)
        radii.set(1, cornerRadius)
        radii.set(2, cornerRadius)
        radii.set(3, cornerRadius)

        val width = target.width.toFloat()
        val height = target.height.toFloat()
        path.reset()
        path.addRoundRect(0f, 0f, width, height, radii, Path.Direction.CW)
        path.moveTo(0f, height - cornerRadius * 2)
        rect.set(-cornerRadius * 2, height - cornerRadius * 2, 0f, height)
        path.arcTo(rect, 0f, 90f)
        path.lineTo(0f, height)
        path.moveTo(width, height - cornerRadius * 2)
        rect.set(width, height - cornerRadius * 2, width + cornerRadius * 2, height)
        path.arcTo(rect, 180f, -90f)
        path.lineTo(width, height)
    }

    private fun updateTabColors() {
        tabViews.forEachIndexed { index, itemShopTabBinding ->
            if (selectedIndex != index) {
                itemShopTabBinding.bigText.setTextColor(titleColor)
                itemShopTabBinding.smallText.setTextColor(introColor)
            } else {
                itemShopTabBinding.bigText.setTextColor(highlightTitleColor)
                itemShopTabBinding.smallText.setTextColor(highlightIntroColor)
            }
        }
    }

    /**
     * 点击会滚动到tab的中间
     */
    private fun scrollToTab(position: Int) {
        if (tabViews.size <= position) return
        // A tab that has not been laid out has width 0, so the scroll is posted again on each pass
        // until the tab has a size.
        if (tabViews[position].root.width == 0) {
            // 如果tab未加载，就延迟加载
            this.post {
                scrollToTab(position)
            }
            return
        }
        val item = tabViews[position].root
        // x is measured inside innerView, including its start padding, so after translation it
        // lines up with the path built in the tab's own coordinates.
        val targetOffset = tabViews[position].root.x
        //平移动画
        offsetAnimator.setFloatValues(canvasOffsetX, targetOffset)
        offsetAnimator.start()
        // Centres the tab. With left 200, width 100 and a strip 400 pixels wide, it scrolls to 200
        // + 50 - 200 = 50.
        val scrollOffset =
            item.left + item.width / 2 - width / 2
        //滚动容器
        this.smoothScrollTo(scrollOffset, 0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the highlight animation so that it does not keep running for a detached view.
        offsetAnimator.cancel()
    }

    /**
     * Runs before the children are drawn, so the white shape sits under the tab text. If the
     * selected index is past the last child, nothing is drawn.
     */
    override fun onDraw(canvas: Canvas) {
        val tabCount = innerView.childCount
        if (tabCount <= selectedIndex) {
            return
        }
        val targetView = innerView.getChildAt(selectedIndex)
        //准备绘制
        buildTabPath(clipPath, targetView)
        //移动画布、绘制路径
        canvas.save()
        canvas.translate(canvasOffsetX, 0F)
        canvas.drawPath(clipPath, fillPaint)
        canvas.restore()
    }

    fun setNewData(tabsData: List<ShopGoldCoinZoneResp>) {
        // List equality compares elements, so sending equal data again keeps the current tabs and
        // selection.
        if (this.tabsData == tabsData) {
            return
        }
        innerView.removeAllViews()
        tabViews.clear()
        // Runs while tabViews is still empty and tabsData still holds the old list, so it does not
        // scroll. The listener hears index 0 only if another tab was selected before.
        setSelectedTabIndex(0)
        val layoutInflater = LayoutInflater.from(context)
        this.tabsData = tabsData
        // Moves the highlight to the start padding at once, without animation.
        this.canvasOffsetX = innerView.paddingStart.toFloat() //默认偏移量
        tabsData.forEachIndexed { index, resp ->
            val tabView = ItemShopTabBinding.inflate(layoutInflater, innerView, false)
            innerView.addView(tabView.root)
            tabView.root.setOnClickListener { setSelectedTabIndex(index) }
            tabView.smallText.text = resp.zoneIntro
            tabView.bigText.text = resp.zoneName
            // These colours match updateTabColors. selectedIndex is 0 here, so the first tab is
            // highlighted.
            if (selectedIndex != index) {
                tabView.bigText.setTextColor(titleColor)
                tabView.smallText.setTextColor(introColor)
            } else {
                tabView.bigText.setTextColor(highlightTitleColor)
                tabView.smallText.setTextColor(highlightIntroColor)
            }
            tabViews += tabView
        }
    }

    /**
     * Passing the current index does nothing, so the listener fires only on a real change. There
     * is no range check: an index past the tabs draws no highlight and skips scrolling, but it is
     * still reported.
     */
    fun setSelectedTabIndex(index: Int) {
        if (selectedIndex != index) {
            selectedIndex = index
            invalidate()
            updateTabColors()
            scrollToTab(selectedIndex)
            onTabItemSelectedListener?.onTabSelected(this, index)
        }
    }

    /**
     * Called after the new selection has been applied, including the reset to 0 in setNewData.
     */
    interface OnTabItemSelectedListener {
        fun onTabSelected(tabView: ShopTabView, index: Int)
    }

}
