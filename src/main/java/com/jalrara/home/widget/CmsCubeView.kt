/*
 * Lays out a "cube" block of image cells in one of several fixed arrangements (a single row, a 2×2
 * grid, one left with two or three on the right, one above two, two rows of five) or a one-cell
 * fallback for unknown names. Callers pick an arrangement with changeCubeType, which grows or
 * shrinks the child list through ImageViewPool, then pass CubeData to setNewData, which triggers a
 * layout pass and loads each image into the child at the same index. onMeasure sizes every cell
 * from the content width and each item's imageHWRatio, and onLayout places children by index using
 * those measured sizes, so both rely on the child count matching the type.
 */
package com.jalrara.home.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.RequestManager
import com.jalrara.baselibs.utils.ColorUtils
import com.jalrara.baselibs.utils.setRoundedOutline
import java.util.LinkedList
import image.loadWithDefaults
import com.jalrara.baselibs.utils.DensityUtils
import kotlin.math.roundToInt

class CmsCubeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    companion object {
        //上下左右之间的间距
        private const val adjacentDistance = 0

        /**
         * Every *_ROW name maps to Adaptive; any name missing here resolves to Fallback through
         * getCubeType.
         */
        private val cubeTypeMap: Map<String, CubeType> = mapOf(
            "TWO_ROW" to CubeType.Adaptive,
            "THREE_ROW" to CubeType.Adaptive,
            "FOUR_ROW" to CubeType.Adaptive,
            "FIVE_ROW" to CubeType.Adaptive,
            "FOUR_GRID" to CubeType.FourGrid,
            "ONE_LEFT_TWO_RIGHT" to CubeType.OneLeftTwoRight,
            "ONE_LEFT_THREE_RIGHT" to CubeType.OneLeftThreeRight,
            "ONE_UP_TWO_DOWN" to CubeType.OneUpTwoDown,
            "TWO_FIVE_ROW" to CubeType.TwoFiveRow
        )

        /**
         * 根据组件名称获取元素数量
         */
        fun getRowCount(name: String): Int {
            // The row names are answered here because Adaptive reports -1 on its own. Any other
            // name uses its type's fixed count, so "FOUR_GRID" gives 4 and an unknown name gives
            // Fallback's 1.
            return when (name) {
                "TWO_ROW" -> 2
                "THREE_ROW" -> 3
                "FOUR_ROW" -> 4
                "FIVE_ROW" -> 5
                else -> getCubeType(name).getRowCount()
            }
        }

        /**
         * 根据组件名称获取样式类型，未知名称返回Fallback
         */
        fun getCubeType(name: String): CubeType {
            return cubeTypeMap[name] ?: CubeType.Fallback
        }
    }

    //region view
    private val paint by lazy {
        // Used only by onDraw for the debug label; centered alignment lets the x coordinate be the
        // view's horizontal middle.
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            textSize = DensityUtils.dp2px(this@CmsCubeView, 16f)
        }
    }
    /**
     * Starts as Adaptive with rowCount 0, so until changeCubeType runs with a different setup the
     * view has no children and measures to its padding height.
     */
    private var cubeType: CubeType = CubeType.Adaptive
    //复用子view，避免重复创建
    private lateinit var viewPool: ImageViewPool
    /**
     * Must be set before setNewData, which uses it on every path that gets past the equality
     * check.
     */
    private lateinit var requestManager: RequestManager
    private var onImageClickListener: OnImageClickListener? = null
    //endregion

    var debugMode = false

    /**
     * Kept so setNewData can skip identical lists and so onMeasure can read per-cell aspect
     * ratios; index i in this list corresponds to child i.
     */
    private var items: List<CubeData> = emptyList()
    private var rowCount = 0

    init {
        this.setRoundedOutline(DensityUtils.dp2px(this, 8f))
        // Evaluated once while debugMode is still false at construction.
        setWillNotDraw(!debugMode)

        // Only in the layout editor preview: two pooled cells with a light gray background stand
        // in for images, without click listeners.
        if (isInEditMode) {
            rowCount = 2
            repeat(this.rowCount) {
                val obtain = getViewPool().obtain(context)
                obtain.setBackgroundColor(0xffeeeeee.toInt())
                addView(obtain)
            }
        }
    }

    /**
     * Creates a private pool on first use unless setViewPool supplied one earlier.
     */
    fun getViewPool(): ImageViewPool {
        if (!this::viewPool.isInitialized) {
            viewPool = ImageViewPool()
        }
        return viewPool
    }

    /**
     * Views that are given the same pool obtain from and recycle into one cache when their child
     * counts change.
     */
    fun setViewPool(viewPool: ImageViewPool) {
        this.viewPool = viewPool
    }

    fun setRequestManager(requestManager: RequestManager) {
        this.requestManager = requestManager
    }

    fun setOnImageClickListener(listener: OnImageClickListener) {
        this.onImageClickListener = listener
    }

    /**
     * Returning false means a tapped cell shows its pressed state immediately instead of waiting
     * to see whether the touch becomes a scroll.
     */
    override fun shouldDelayChildPressedState(): Boolean = false

    interface OnImageClickListener {
        fun onImageClick(view: View, index: Int)
    }

    /**
     * 根据type和rowCount自动调整已添加元素的数量
     */
    fun adjustChildCount(rowCount: Int) {
        // Surplus children are taken from the end and returned to the pool; missing ones are
        // appended, so existing cells keep their indices.
        if (rowCount == childCount) return
        if (childCount > rowCount) {
            //已添加的元素 多于需要的元素
            repeat(childCount - rowCount) {
                //移除多余的元素
                val view = getChildAt(childCount - 1) as AppCompatImageView
                removeView(view)
                getViewPool().recycle(view)
            }
        } else {
            //已添加的元素 小于需要的元素
            repeat(rowCount - childCount) {
                //添加缺少的可点击元素
                val view = getViewPool().obtain(context)
                // The index is looked up at click time rather than captured, so it stays correct
                // if earlier children are removed; a view that has been detached or is no longer
                // found reports nothing.
                view.setOnClickListener {
                    val parent = view.parent as? ViewGroup ?: return@setOnClickListener
                    val indexOfChild = parent.indexOfChild(view)
                    if (indexOfChild > -1) {
                        this.onImageClickListener?.onImageClick(view, indexOfChild)
                    }
                }
                addView(view)
            }
        }
    }

    /**
     * Each branch measures children with EXACTLY specs and sets its own height; only the width is
     * taken from the parent spec, whatever its mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        if (cubeType == CubeType.Adaptive) {
            //模式2：图片规格不固定，根据传入的图片的宽高比，实际绘制时，动态计算可显示大小。
            val hwRatio = if (items.isEmpty()) 1f else items.first().imageHWRatio
            // Width per child is the content width minus the gaps, divided by childCount, not by
            // rowCount. If the two differ, the cells do not fill the row exactly. If childCount is
            // 0, the cell width is 0 and only the padding is measured.
            val width = if (childCount == 0) 0 else ((widthSize - paddingStart - paddingEnd - adjacentDistance * (rowCount - 1f)) / childCount).roundToInt()
            // Example: width 1000, no padding, 4 children and a first-item ratio of 0.5 give cells
            // of 250×125, and the view measures 1000×125 plus vertical padding.
            val height = (width * hwRatio).roundToInt()
            val mWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
            val mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            repeat(childCount) { getChildAt(it).measure(mWidthMeasureSpec, mHeightMeasureSpec) }
            setMeasuredDimension(widthSize,  height + paddingTop + paddingBottom)
            return
        }
        when (cubeType) {
            CubeType.OneLeftTwoRight -> {
                val hwRatio = if (items.isEmpty()) 1f else items.first().imageHWRatio
                //左边占半边宽度，右边上下两个元素各按自身宽高比
                val fixD = (widthSize - paddingStart - paddingEnd - adjacentDistance) / 2
                val fixH = (fixD * hwRatio).roundToInt()//左边容器高度
                val mFixWidthMeasureSpec = MeasureSpec.makeMeasureSpec(fixD, MeasureSpec.EXACTLY)

                //width:半边（绘制窗口宽度/2），height:固定部分高度
                getChildAt(0).measure(
                    mFixWidthMeasureSpec, MeasureSpec.makeMeasureSpec(
                        fixH, MeasureSpec.EXACTLY
                    )
                )
                //右上
                val fixTopD = (fixD * if (items.size < 2) 1f else items[1].imageHWRatio).roundToInt()//第2个元素的高度
                // The right-hand cells take their own ratios, but the container height below comes
                // only from the left cell.
                val heightMeasureSpecChild1 = MeasureSpec.makeMeasureSpec(fixTopD, MeasureSpec.EXACTLY)
                getChildAt(1).measure(mFixWidthMeasureSpec, heightMeasureSpecChild1)
                //右下
                val fixBottomD = (
                    fixD * if (items.size < 3) 1f else items[2].imageHWRatio
                ).roundToInt()//第3个元素的高度
                val heightMeasureSpecChild2 = MeasureSpec.makeMeasureSpec(fixBottomD, MeasureSpec.EXACTLY)
                getChildAt(2).measure(mFixWidthMeasureSpec, heightMeasureSpecChild2)
                setMeasuredDimension(
                    widthSize, fixH + paddingTop + paddingBottom
                )
            }
            CubeType.OneLeftThreeRight -> {
                val hwRatio = if (items.isEmpty()) 1f else items.first().imageHWRatio
                //左边占半边宽度，右边上方一个、下方两个元素
                val fixD = (widthSize - paddingStart - paddingEnd - adjacentDistance) / 2
                // Example: with fixD 480, the right-top cell is 480 wide and each bottom cell is
                // 240 wide, as (480 - 0) / 2.
                val fixH = (fixD * hwRatio).roundToInt()//左容器高度

                //width:半边（绘制窗口宽度/2），height:固定部分高度
                getChildAt(0).measure(MeasureSpec.makeMeasureSpec(fixD, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(fixH, MeasureSpec.EXACTLY))
                //右上
                val heightRight0 = (fixD * if (items.size < 2) 1f else items[1].imageHWRatio).roundToInt()//第2个元素的高度
                getChildAt(1).measure(
                    MeasureSpec.makeMeasureSpec(fixD, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(
                        heightRight0, MeasureSpec.EXACTLY
                    )
                )

                //底部元素的实际宽度和高度
                val childHWRatio = if (items.size >= 3) items[2].imageHWRatio else 1f
                val childDFixWidth = (fixD - adjacentDistance) / 2
                // Both bottom cells share item 2's ratio; item 3's ratio is not read.
                val childDFixHeight = (childDFixWidth * childHWRatio).roundToInt()
                val mFixWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childDFixWidth, MeasureSpec.EXACTLY)

                //左下
                val heightMeasureSpecChild2 = MeasureSpec.makeMeasureSpec(childDFixHeight, MeasureSpec.EXACTLY)
                getChildAt(2).measure(mFixWidthMeasureSpec, heightMeasureSpecChild2)
                //右下
                getChildAt(3).measure(mFixWidthMeasureSpec, heightMeasureSpecChild2)
                setMeasuredDimension(widthSize, fixH + paddingTop + paddingBottom)
            }
            // All four cells are fixD wide. The top pair uses item 0's ratio and the bottom pair
            // uses item 2's, so the rows can differ in height.
            CubeType.FourGrid -> {
                //四宫格：上排按第1个元素宽高比，下排按第3个元素宽高比
                val hwRatio = if (items.isEmpty()) 1f else items.first().imageHWRatio
                val fixD = (widthSize - paddingStart - paddingEnd - adjacentDistance) / 2
                val fixH = (fixD * hwRatio).roundToInt()//元素容器高度

                val hwSpec = MeasureSpec.makeMeasureSpec(fixD, MeasureSpec.EXACTLY)
                val hvSpec = MeasureSpec.makeMeasureSpec(fixH, MeasureSpec.EXACTLY)
                //左上
                getChildAt(0).measure(hwSpec, hvSpec)
                //右上
                getChildAt(1).measure(hwSpec, hvSpec)

                //width:半边（绘制窗口宽度/2），height:固定部分高度
                val h6 = MeasureSpec.makeMeasureSpec((
                    fixD * if (items.size > 2) items[2].imageHWRatio else 1f
                ).roundToInt(), MeasureSpec.EXACTLY)
                //左下
                getChildAt(2).measure(hwSpec, h6)
                //右下
                getChildAt(3).measure(hwSpec, h6)
                // The total is the sum of the first cells of the top and bottom rows; the literal
                // 0 sits where a vertical gap would go.
                setMeasuredDimension(
                    widthSize, getChildAt(0).measuredHeight + getChildAt(2).measuredHeight + 0 + paddingTop + paddingBottom
                )
            }
            CubeType.OneUpTwoDown -> {
                //上方一个占满宽度，下方两个均分
                val i4 = (
                    (widthSize - paddingStart - paddingEnd) * (if (items.isEmpty()) 0.5f else items.first().imageHWRatio)
                ).roundToInt()

                //上
                getChildAt(0).measure(
                    MeasureSpec.makeMeasureSpec(widthSize - paddingStart - paddingEnd, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(i4, MeasureSpec.EXACTLY)
                )
                //下
                val heightRatio = if (items.size > 1) items[1].imageHWRatio else 1f
                // Both bottom cells are half the content width and use item 1's ratio.
                val width = (widthSize - paddingStart - paddingEnd - 0) / 2
                val i7 = (width * heightRatio).roundToInt()
                val w8 = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                val h2 = MeasureSpec.makeMeasureSpec(i7, MeasureSpec.EXACTLY)
                getChildAt(1).measure(w8, h2)
                getChildAt(2).measure(w8, h2)
                setMeasuredDimension(widthSize, i4 + i7 + 0 + paddingTop + paddingBottom)
            }
            CubeType.TwoFiveRow -> {
                //上下两排，每排五等分
                val hwRatio = if (items.isEmpty()) {
                    1f
                } else {
                    items.first().imageHWRatio
                }
                // Integer division truncates, so with 963 px of content each of the ten cells is
                // 192 wide and 3 px stay unused at the right.
                val fixD = (widthSize - paddingStart - paddingEnd - adjacentDistance) / 5
                val fixH = (fixD * hwRatio).roundToInt()//元素容器高度
                val mFixWidthSize = MeasureSpec.makeMeasureSpec(fixD, MeasureSpec.EXACTLY)
                val mHWSize = MeasureSpec.makeMeasureSpec(fixH, MeasureSpec.EXACTLY)
                repeat(5) {
                    getChildAt(it).measure(mFixWidthSize, mHWSize)
                }
                // The bottom row is sized from item 5, the first cell of that row. Without a sixth
                // item it becomes square.
                val hRatio2 = if (items.size > 5) items[5].imageHWRatio else 1f
                val mHWSize2 = MeasureSpec.makeMeasureSpec((fixD * hRatio2).roundToInt(), MeasureSpec.EXACTLY)
                repeat(5) {
                    getChildAt(it + 5).measure(mFixWidthSize, mHWSize2)
                }
                setMeasuredDimension(
                    widthSize, getChildAt(0).measuredHeight + getChildAt(5).measuredHeight + 0 + paddingTop + paddingBottom
                )
            }
            // The single child is measured with the parent's own width spec, so it is not narrowed
            // by the padding.
            CubeType.Fallback -> {
                //未知类型：调试模式下高度为内容宽度的1/3，否则只占1像素
                val contentWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd
                var height3 = 1
                // Example: a 900 px content width gives a 300 px tall area in debug mode, leaving
                // room for the label drawn in onDraw.
                if (debugMode) height3 = contentWidth / 3
                getChildAt(0).measure(
                    widthMeasureSpec, MeasureSpec.makeMeasureSpec(height3, MeasureSpec.EXACTLY)
                )
                setMeasuredDimension(
                    MeasureSpec.getSize(widthMeasureSpec), height3 + paddingTop + paddingBottom
                )
            }
            // Already handled by the early return above; listed so the when over the sealed class
            // covers every case.
            CubeType.Adaptive -> {}
        }
    }

    /**
     * Every branch positions children by index in the same order onMeasure sized them, starting at
     * paddingStart and paddingTop and moving right or down by each measured size plus
     * adjacentDistance.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        /**
         * 左右部分与容器默认横向居左
         */
        when (cubeType) {
            CubeType.Adaptive -> {
                //默认横向居左
                var left = paddingStart
                //默认竖向居上
                var top = paddingTop

                var index = 0
                // Cells are placed side by side in one row at the same top; their heights are
                // equal because onMeasure gave them one spec.
                while (index < childCount) {
                    val subView = getChildAt(index)
                    // 布局子元素的坐标，相对于本容器布局的坐标
                    subView.layout(
                        left, top, left + subView.measuredWidth, top + subView.measuredHeight
                    )//直接使用测量大小定位
                    left += subView.measuredWidth + adjacentDistance
                    ++index
                }
            }
            CubeType.OneLeftTwoRight -> {
                //默认横向居左
                var left = paddingStart
                //默认竖向居上
                val top = paddingTop
                //左
                val leftView = getChildAt(0)
                layoutChild(leftView, left, top)

                left += leftView.measuredWidth + adjacentDistance
                //右上
                val rightTopView = getChildAt(1)
                layoutChild(rightTopView, left, top)
                //右下
                val subViewDown = getChildAt(2)
                // The right-bottom cell is aligned to the container's bottom padding edge instead
                // of being stacked below the right-top cell, so its top depends on the container
                // height.
                layoutChild(subViewDown, left, measuredHeight - paddingBottom - subViewDown.measuredHeight)
            }
            CubeType.OneLeftThreeRight -> {
                //默认横向居左
                var left = paddingStart
                //默认竖向居上
                val top = paddingTop
                //左
                val leftView = getChildAt(0)
                layoutChild(leftView, left, top)

                left += leftView.measuredWidth + adjacentDistance
                //右上
                val rightTopView = getChildAt(1)
                layoutChild(rightTopView, left, top)
                //右下
                val i5 = measuredHeight - paddingBottom - getChildAt(2).measuredHeight
                val rightBottomFirstView = getChildAt(2)
                layoutChild(rightBottomFirstView, left, i5)

                left += rightBottomFirstView.measuredWidth + adjacentDistance
                val subViewDown2 = getChildAt(3)
                layoutChild(subViewDown2, left, i5)
            }
            CubeType.FourGrid -> {
                //默认横向居左
                var left = paddingStart
                //默认竖向居上
                var top = paddingTop

                val leftTopView = getChildAt(0)
                layoutChild(leftTopView, left, top)
                left += leftTopView.measuredWidth + adjacentDistance
                val rightTopView = getChildAt(1)
                layoutChild(rightTopView, left, top)

                left = paddingStart
                // The second row starts below the taller of nothing else: it uses the height of
                // child 1, which equals child 0's because both got the same spec.
                top += rightTopView.measuredHeight + adjacentDistance
                val leftBottomView = getChildAt(2)
                layoutChild(leftBottomView, left, top)
                left += leftBottomView.measuredWidth + adjacentDistance
                val subViewRightDown = getChildAt(3)
                layoutChild(subViewRightDown, left, top)
            }
            CubeType.OneUpTwoDown -> {
                //默认横向居左
                var left = paddingStart
                //默认竖向居上
                var top = paddingTop
                val topView = getChildAt(0)
                layoutChild(topView, left, top)
                // The bottom pair starts at paddingStart below the full-width top cell; the second
                // one is shifted right by the first's width.
                top += topView.measuredHeight + adjacentDistance
                val leftBottomView = getChildAt(1)
                layoutChild(leftBottomView, left, top)

                left += leftBottomView.measuredWidth + adjacentDistance
                val subViewRightDown = getChildAt(2)
                layoutChild(subViewRightDown, left, top)
            }
            CubeType.TwoFiveRow -> {
                //默认横向居左
                var left = paddingStart
                //默认竖向居上
                val top = paddingTop
                //上5个
                repeat(5) {
                    val childView = getChildAt(it)
                    layoutChild(childView, left, top)
                    left += childView.measuredWidth + adjacentDistance
                }
                left = paddingStart
                // The bottom row's top comes from child 0's height, which all five top cells
                // share.
                val top2 = top + getChildAt(0).measuredHeight + adjacentDistance
                //下5个
                repeat(5) {
                    val childView = getChildAt(it + 5)
                    layoutChild(childView, left, top2)
                    left += childView.measuredWidth + adjacentDistance
                }
            }
            CubeType.Fallback -> {
                //默认横向居左
                val left = paddingStart
                //默认竖向居上
                val top = paddingTop
                val subView = getChildAt(0)
                layoutChild(subView, left, top)
            }
        }
    }

    /**
     * 子view布局
     */
    fun layoutChild(childView: View, left: Int, top: Int) {
        // Placement uses the measured size only, so it is valid just after the measure pass that
        // sized this child.
        val right = left + childView.measuredWidth
        val bottom = top + childView.measuredHeight
        childView.layout(left, top, right, bottom)
    }

    /**
     * 设置背景颜色，颜色为空或解析失败时清除背景
     */
    fun setBackgroundColor(bgColor: String?) {
        if (bgColor.isNullOrEmpty()) {
            background = null
        } else {
            runCatching {
                setBackgroundColor(ColorUtils.parseColor(bgColor))
            }.getOrElse {
                it.printStackTrace()
                background = null
            }
        }
    }

    /**
     * 设置数据源并更新界面
     */
    fun setNewData(imageUrls: List<CubeData>) {
        // Data classes or lists of them compare by content, so passing an equal list again does no
        // layout or loading work.
        if (items == imageUrls) return
        this.items = imageUrls
        //未知类型不加载图片
        if (cubeType == CubeType.Fallback) {
            // For an unknown type, any Glide request still attached to the single cell is cleared
            // and no image is loaded.
            requestManager.clear(getChildAt(0))
            return
        }
        requestLayout()
        // Loading is posted after requestLayout so that it runs on a later message in the
        // main-thread queue, after the current call returns.
        post {
            //图片加载
            imageUrls.forEachIndexed { index, data ->
                if (childCount <= index) return@post
                val appCompatImageView = getChildAt(index) as AppCompatImageView
                requestManager.load(data.imageUrl).loadWithDefaults().into(appCompatImageView)
            }
        }
    }

    /**
     * 缓冲池
     */
    class ImageViewPool {
        /**
         * Caps the cache; once it holds 10 views, further recycled views are simply dropped.
         */
        private val maxSize = 10
        private val imageViewCache = LinkedList<AppCompatImageView>()
        /**
         * obtain takes from the tail while recycle adds at the head, so the view that has waited
         * longest is reused first. A new view is created when the cache is empty.
         */
        fun obtain(context: Context): AppCompatImageView = if (imageViewCache.isNotEmpty()) imageViewCache.removeLast()
        else AppCompatImageView(context)

        fun recycle(view: AppCompatImageView) {
            // Clears the listener set by adjustChildCount so a cached view no longer reports
            // clicks to its former container.
            view.setOnClickListener(null)
            if (imageViewCache.size < maxSize) {
                imageViewCache.addFirst(view)
            }
        }
    }
    //region 魔方组件样式类型
    sealed class CubeType {
        /**
         * The number of children a type needs; -1 means the count comes from the caller instead,
         * as for Adaptive.
         */
        abstract fun getRowCount(): Int

        //左一右二
        object OneLeftTwoRight : CubeType() {
            override fun getRowCount() = 3
        }

        //左一右三
        object OneLeftThreeRight : CubeType() {
            override fun getRowCount() = 4
        }

        //四宫格
        object FourGrid : CubeType() {
            override fun getRowCount() = 4
        }

        //上一下二
        object OneUpTwoDown : CubeType() {
            override fun getRowCount() = 3
        }

        //上下行 各5个
        object TwoFiveRow : CubeType() {
            override fun getRowCount() = 10
        }

        //自适应，可设置行数
        object Adaptive : CubeType() {
            override fun getRowCount() = -1
        }

        //未知类型兼容
        object Fallback : CubeType() {
            override fun getRowCount() = 1
        }
    }
    //endregion

    fun changeCubeType(cubeType: CubeType, rowCount: Int) {
        // Nothing happens when the type is the same, unless it is Adaptive with a new count; for
        // example, Adaptive with 3 followed by Adaptive with 4 adds one child, while FourGrid
        // twice does nothing.
        if (this.cubeType != cubeType || (cubeType == CubeType.Adaptive && rowCount != this.rowCount)) {
            this.cubeType = cubeType
            // Types with a fixed count ignore the rowCount argument; Adaptive's -1 makes the
            // argument the count.
            this.rowCount = cubeType.getRowCount().run {
                if (this > -1) this
                else rowCount
            }
            // Children are adjusted before requestLayout so the next measure pass finds every
            // index the new type reads.
            adjustChildCount(this.rowCount)
            requestLayout()
        }
    }

    public override fun onDraw(canvas: Canvas) {
        if (this.debugMode && this.cubeType == CubeType.Fallback) {
            val fontMetrics = paint.fontMetrics
            // Centers the text vertically: ascent is negative, so subtracting half of ascent plus
            // descent moves the baseline below the middle. For example, ascent -15 and descent 4
            // put the baseline 5.5 px below height / 2.
            val baseline = this.height / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2
            canvas.drawText("未知魔方组件", (this.width / 2).toFloat(), baseline, paint)
        }
    }
}
