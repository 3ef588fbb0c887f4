/*
 * Lays out a row of tab items over a stretched background image and marks one of them as checked.
 * On creation it builds one BottomNavigationMenuView per default menu entry, each taking an equal
 * share of the width, and registers itself as their click listener. A click maps the view back to
 * its index and calls setCheckedIndex, which updates every item and notifies the listener.
 * setMenuItems later rebinds the existing item views with new data without adding views, and
 * onMeasure sizes the background to the menu row so the bar's height follows the items.
 */
package com.jalrara.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.jalrara.wdlife.R
import java.io.File

class BottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener {

    /**
     * Holds the item views from left to right; it is added after bgImageView, so it draws on top
     * of the background.
     */
    private val menuContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }
    /**
     * FIT_XY stretches any image to the row size that onMeasure assigns.
     */
    val bgImageView = AppCompatImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    }
    private val uncheckedColor = 0xFF444444.toInt()
    private val checkedColor = 0xFF39CD90.toInt()
    var onCheckedIndexChangeListener: OnCheckedIndexChangeListener? = null

    /**
     * Index 0 is marked checked in init, so the first tab is selected before any click.
     */
    private var checkedIndex: Int = 0

    /**
     * Fallback items that use only built-in drawables, with no URL or Lottie file; setMenuItems
     * also falls back to them when given null or an empty list.
     */
    val defaultMenu = listOf(
        MenuItem(
            "home", "首页", 0xFF39CD90.toInt(), 0xFF444444.toInt(), R.drawable.ic_home_selected,
            R.drawable.ic_home_unselected
        ),
        MenuItem(
            "selective", "我店优选", 0xFF39CD90.toInt(), 0xFF444444.toInt(),
            R.drawable.ic_preferred_selected, R.drawable.ic_preferred_unselected
        ),
        MenuItem(
            "lifeCircle", "生活圈", 0xFF39CD90.toInt(), 0xFF444444.toInt(),
            R.drawable.ic_life_circle_selected, R.drawable.ic_life_circle_unselected
        ),
        MenuItem(
            "goldMall", "金币商城", 0xFF39CD90.toInt(), 0xFF444444.toInt(), R.drawable.ic_shop_selected,
            R.drawable.ic_shop_unselected
        ),
        MenuItem(
            "mine", "我的", 0xFF39CD90.toInt(), 0xFF444444.toInt(), R.drawable.ic_mine_selected,
            R.drawable.ic_mine_unselected
        )
    )

    /**
     * Compared with the incoming list in setMenuItems; list and data-class equality mean an equal
     * list skips the rebind.
     */
    private var menuItems: List<MenuItem> = defaultMenu
    /**
     * Kept in the same order as menuContainer's children, so indexOf on a clicked view gives its
     * tab index.
     */
    private val menuViews = mutableListOf<BottomNavigationMenuView>()

    init {
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(bgImageView, layoutParams)
        addView(menuContainer, layoutParams)
        // Views are created only here and only for the five default entries; no other code adds
        // item views.
        defaultMenu.forEachIndexed { index, data ->
            createMenuView(context, data, index == checkedIndex).also {
                menuContainer.addView(it)
                it.setOnClickListener(this)
                menuViews.add(it)
            }
        }
    }

    private fun createMenuView(
        context: Context,
        menuItem: MenuItem,
        isChecked: Boolean
    ): BottomNavigationMenuView {
        // setData runs before isChecked is set, so the first setChecked(true) already has the
        // checked sources to draw.
        val menuView = BottomNavigationMenuView(context)
        menuView.setData(menuItem)
        menuView.isChecked = isChecked
        // Zero width with weight 1 splits the row equally; for example, 1080 px over five items
        // gives 216 px each.
        val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).also {
            it.weight = 1f
        }
        menuView.layoutParams = layoutParams
        return menuView
    }

    /**
     * Rebinds views by position and makes each one visible; setData redraws each item in that
     * view's current checked state.
     */
    private fun refreshMenuViews() {
        menuItems.forEachIndexed { index, menuItem ->
            // Only the views created for the default menu exist
            if (index >= defaultMenu.size) return@forEachIndexed
            val itemView =
                menuContainer.getChildAt(index) as BottomNavigationMenuView
            itemView.visibility = View.VISIBLE
            itemView.setData(menuItem)
        }
    }

    override fun onClick(v: View) {
        setCheckedIndex(menuViews.indexOf(v))
    }

    /**
     * The menu row drives the size: after normal measurement the background is measured again at
     * exactly the row's width and height. The bar's height becomes the row height plus vertical
     * padding, so the background image never sets the height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val menuWidth = menuContainer.measuredWidth
        val menuHeight = menuContainer.measuredHeight
        val menuWidthSpec = MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY)
        val menuHeightSpec = MeasureSpec.makeMeasureSpec(menuHeight, MeasureSpec.EXACTLY)
        bgImageView.measure(menuWidthSpec, menuHeightSpec)
        setMeasuredDimension(
            measuredWidth,
            menuHeight + paddingTop + paddingBottom
        )
    }

    fun setCheckedIndex(index: Int) {
        // Negative indexes, such as the -1 that indexOf returns for an unknown view, and the
        // current index are ignored, so the listener fires only on a real change.
        if (index < 0 || checkedIndex == index) return
        // Every item is set, not only the old and new ones; setChecked returns early for items
        // that are already in the right state.
        menuViews.forEachIndexed { position, item ->
            item.isChecked = position == index
        }
        checkedIndex = index
        onCheckedIndexChangeListener?.onCheckedIndexChanged(checkedIndex)
    }

    fun setMenuItems(menuItems: List<MenuItem>?) {
        // Null or empty input falls back to the default menu.
        val items = if (menuItems.isNullOrEmpty()) defaultMenu else menuItems
        if (this.menuItems != items) {
            this.menuItems = items
            refreshMenuViews()
        }
    }

    fun interface OnCheckedIndexChangeListener {
        fun onCheckedIndexChanged(checkedIndex: Int)
    }

    /**
     * The URL and Lottie fields default to null, so an item built with only drawables shows those
     * drawables.
     */
    data class MenuItem(
        val id: String,
        val name: String,
        val textColorChecked: Int,
        val textColorUnchecked: Int,
        val drawableChecked: Int,
        val drawableUnchecked: Int,
        val drawableUrlChecked: String? = null,
        val drawableUrlUnchecked: String? = null,
        val lottieFileChecked: File? = null,
        val lottieFileUnchecked: File? = null,
    )

    companion object

}
