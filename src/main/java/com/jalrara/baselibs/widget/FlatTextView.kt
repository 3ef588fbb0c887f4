/*
 * A TextView that builds its own GradientDrawable background from XML attributes: a solid fill or
 * two-color gradient, a shape, one uniform radius or per-corner radii, and an optional stroke,
 * optionally wrapped in a ripple. The init block copies the attributes into private fields.
 * onMeasure turns those fields into the background on every measure pass. When a compound drawable
 * position is set, onLayout measures the drawable plus the text, stores the size in contentWidth
 * or contentHeight, and pushes the leftover space into right or bottom padding. onDraw then shifts
 * the canvas by half that leftover space so the pair appears centered. The public setters update a
 * field and patch the current background.
 */
package com.jalrara.baselibs.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.jalrara.baselibs.R
import kotlin.math.ceil
import androidx.core.content.withStyledAttributes

class FlatTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    /**
     * 形状模式
     */
    private var shapeMode = RECTANGLE

    /**
     * 按下颜色
     */
    private var pressedColor = Color.TRANSPARENT

    /**
     * 边框颜色
     */
    private var strokeColor = 0

    /**
     * 边框宽度
     */
    private var strokeWidth = 0

    /**
     * 形状大圆角
     */
    private var cornerRadius = 0
    /**
     * When true, onMeasure wraps the background in a ripple of pressedColor and onLayout makes the
     * view clickable.
     */
    private var activeEnable = false

    /**
     * Chooses the gradient direction (VERTICAL or HORIZONTAL); it is read only when both
     * startColor and endColor are set.
     */
    private var orientation = 0
    /**
     * These stay 0 until onLayout measures content next to a drawable, and onDraw skips its
     * translation while they are 0.
     */
    private var contentWidth = 0f
    private var contentHeight = 0f
    /**
     * As a color int, -1 is opaque white, so it is what an unset fill color paints.
     */
    private val unsetColor = -1

    /**
     * When true, onLayout sets gravity to CENTER on every layout pass.
     */
    private var contentCenter = true

    /**
     * 内部填充颜色
     */
    private var fillColor = unsetColor

    /**
     * 大圆角位置
     */
    private var cornerPosition = -1

    /**
     * 渐变开始颜色
     */
    private var startColor: Int? = null

    /**
     * 渐变结束颜色
     */
    private var endColor: Int? = null

    /**
     * 图标位置
     */
    private var drawablePosition = -1//-1 none 0 left 1 top 2 right 3 bottom


    /**
     * Attributes are read only when attrs is non-null, so instances created in code keep the
     * defaults above.
     */
    init {
        attrs?.let {
            context.withStyledAttributes(it, R.styleable.FlatTextView) {
                shapeMode = getInt(R.styleable.FlatTextView_shapeMode, RECTANGLE)
                contentCenter = getBoolean(R.styleable.FlatTextView_flat_content_center, true)
                shapeMode = getInt(R.styleable.FlatTextView_shapeMode, RECTANGLE)
                fillColor = getColor(R.styleable.FlatTextView_flat_fillColor, unsetColor)
                pressedColor = getColor(R.styleable.FlatTextView_flat_pressedColor, android.R.style.Widget_Material_Light_Button_Borderless_Colored)
                strokeColor = getColor(R.styleable.FlatTextView_flat_strokeColor, 0)
                strokeWidth = getDimensionPixelSize(R.styleable.FlatTextView_flat_strokeWidth, 0)
                cornerRadius = getDimensionPixelSize(R.styleable.FlatTextView_flat_cornerRadius, 0)
                cornerPosition = getInt(R.styleable.FlatTextView_flat_cornerPosition, -1)
                activeEnable = getBoolean(R.styleable.FlatTextView_flat_activeEnable, false)
                drawablePosition = getInt(R.styleable.FlatTextView_flat_drawablePosition, -1)
                // takeIf with hasValue keeps null when the attribute is absent, so a gradient is
                // drawn only when both ends are declared.
                startColor = getColor(R.styleable.FlatTextView_flat_startColor, 0).takeIf { hasValue(R.styleable.FlatTextView_flat_startColor) }
                endColor = getColor(R.styleable.FlatTextView_flat_endColor, 0).takeIf { hasValue(R.styleable.FlatTextView_flat_endColor) }
                orientation = getColor(R.styleable.FlatTextView_flat_orientation, 0)
            }
        }
    }

    /**
     * One GradientDrawable lives for the whole view, and onMeasure reconfigures this same instance
     * on each pass.
     */
    private val normalDrawable = lazy {
        GradientDrawable()
    }

    private fun getNormalGradientDrawable(): GradientDrawable {
        return normalDrawable.value
    }

    /**
     * True when every bit of flag is already set in value. For example, with value 0x5, flag 0x4
     * gives 0x5 == 0x5 (true), while flag 0x2 gives 0x7 != 0x5 (false).
     */
    fun hasFlag(value: Int, flag: Int): Boolean {
        return value or flag == value
    }

    /**
     * Builds the eight-entry x/y radius array that cornerRadii takes. For example, cornerPosition
     * 0x3 with radius 12 gives [12,12,12,12,0,0,0,0], rounding only the top corners.
     */
    private fun getCornerRadiusByPosition(): FloatArray {
        val value = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        val radius = cornerRadius.toFloat()
        if (hasFlag(cornerPosition, LEFT_TOP_CORNER)) {
            value[0] = radius
            value[1] = radius
        }
        if (hasFlag(cornerPosition, RIGHT_TOP_CORNER)) {
            value[2] = radius
            value[3] = radius
        }
        // The pairs run top-left, top-right, bottom-right, bottom-left.
        if (hasFlag(cornerPosition, LEFT_BOTTOM_CORNER)) {
            value[6] = radius
            value[7] = radius
        }
        if (hasFlag(cornerPosition, RIGHT_BOTTOM_CORNER)) {
            value[4] = radius
            value[5] = radius
        }
        return value
    }


    override fun onDraw(canvas: Canvas) {
        // For a left or right drawable, the shift is half the width not used by content. For
        // example, width 200 and contentWidth 120 give a shift of 40. It returns early so the
        // vertical shift below is never added.
        if (contentWidth > 0) when (drawablePosition) {
            LEFT, RIGHT -> {
                canvas.translate((width - contentWidth) / 2, 0f)
                super.onDraw(canvas)
                return
            }
        }

        if (contentHeight > 0) when (drawablePosition) {
            // Shifts down by half the height not used by the drawable and text block.
            TOP, BOTTOM -> canvas.translate(0f, (height - contentHeight) / 2)
        }
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // drawablePosition indexes compoundDrawables, whose order is left, top, right, bottom,
        // matching LEFT..BOTTOM. An empty slot leaves padding and content size unchanged.
        if (drawablePosition > -1) {
            compoundDrawables[drawablePosition]?.let { drawable ->
                val drawablePadding = compoundDrawablePadding
                when (drawablePosition) {
                    LEFT -> {
                        // The content is the drawable width, the single-line text width and the
                        // gap. Right padding absorbs the rest so the text box hugs the content
                        // before onDraw centers it.
                        val contentWidth = drawable.intrinsicWidth + paint.measureText(text.toString()) + drawablePadding
                        this.contentWidth = contentWidth
                        setPadding(0, 0, (width - contentWidth).toInt(), 0)
                    }
                    RIGHT -> {
                        val contentWidth = drawable.intrinsicWidth + paint.measureText(text.toString()) + drawablePadding
                        this.contentWidth = contentWidth
                        setPadding(0, 0, (width - contentWidth).toInt(), 0)
                    }
                    TOP, BOTTOM -> {
                        val drawableHeight = drawable.intrinsicHeight
                        val fontMetrics = paint.fontMetrics
                        // One line is ascent to descent rounded up. For example, 2 lines of 20px
                        // with 4px extra spacing give 2*20 + 1*4 = 44 before the drawable and gap
                        // are added.
                        val textHeight = ceil(fontMetrics.descent - fontMetrics.ascent)
                        val textBlock = lineCount * textHeight + (lineCount - 1) * lineSpacingExtra
                        val contentHeight = drawableHeight + textBlock + drawablePadding
                        this.contentHeight = contentHeight
                        // Bottom padding absorbs the leftover height, and onDraw later shifts down
                        // by half of it.
                        setPadding(0, 0, 0, (height - contentHeight).toInt())
                    }
                }
            }
        }

        // Because this runs on every layout, any gravity set in XML or code is replaced while
        // contentCenter is true.
        if (contentCenter) {
            gravity = Gravity.CENTER
        }
        if (activeEnable) {
            isClickable = true
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        getNormalGradientDrawable().run {
            val start = startColor
            val end = endColor
            // Both gradient ends are required; otherwise the shape is filled solid with fillColor.
            // An orientation other than 0 or 1 leaves the drawable's current orientation.
            if (start != null && end != null) {
                setColors(intArrayOf(start, end))
                when (this@FlatTextView.orientation) {
                    VERTICAL -> setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                    HORIZONTAL -> setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
                }
            } else {
                setColor(fillColor)
            }

            when (shapeMode) {
                RECTANGLE -> shape = GradientDrawable.RECTANGLE
                OVAL -> shape = GradientDrawable.OVAL
                LINE -> shape = GradientDrawable.LINE
                RING -> shape = GradientDrawable.RING
            }
            // -1 means one radius for all corners; any other value is a bit mask choosing which
            // corners get the radius.
            if (cornerPosition == -1) {
                cornerRadius = this@FlatTextView.cornerRadius.toFloat()
            } else {
                cornerRadii = getCornerRadiusByPosition()
            }

            // A strokeColor of 0 skips the stroke even when strokeWidth is set.
            if (strokeColor != 0) {
                setStroke(strokeWidth, strokeColor)
            }

            background = if (activeEnable) {
                RippleDrawable(ColorStateList.valueOf(pressedColor), getNormalGradientDrawable(), null)
            } else {
                getNormalGradientDrawable()
            }
        }
    }

    companion object {
        const val RECTANGLE = 0
        const val OVAL      = 1
        const val LINE      = 2
        const val RING      = 3

        const val VERTICAL   = 0
        const val HORIZONTAL = 1

        /**
         * These bits are combined with OR in cornerPosition; for example, 0xF rounds all four
         * corners.
         */
        const val LEFT_TOP_CORNER   = 0x0001
        const val RIGHT_TOP_CORNER  = 0x0002
        const val LEFT_BOTTOM_CORNER = 0x0004
        const val RIGHT_BOTTOM_CORNER = 0x0008

        /**
         * These match the index order of compoundDrawables and the drawablePosition attribute
         * values.
         */
        const val LEFT   = 0
        const val TOP    = 1
        const val RIGHT  = 2
        const val BOTTOM = 3
    }

    /**
     * The value goes to setCornerRadius as-is and is truncated into cornerRadius for the next
     * measure pass. For example, 6.5 draws 6.5 now but 6 after remeasuring.
     */
    fun setShapeCornerRadius(dp: Float) {
        cornerRadius = dp.toInt()
        applyBackground {
            it?.setCornerRadius(dp)
        }
    }

    /**
     * The field is kept so the rebuild in onMeasure keeps the color, but it has no effect there
     * while both gradient ends are set.
     */
    fun setShapeFillColor(@ColorInt int: Int) {
        fillColor = int
        applyBackground {
            it?.setColor(fillColor)
        }
    }

    fun setShapeFillColorInt(@ColorInt int: Int) {
        fillColor = int
        applyBackground {
            it?.setColor(fillColor)
        }
    }

    /**
     * When the background is not a GradientDrawable, for example the ripple used when activeEnable
     * is true, the callback receives null and setBackground(null) removes the background until
     * onMeasure builds it again.
     */
    fun applyBackground(function: (GradientDrawable?) -> Unit) {
        val background = background as? GradientDrawable
        function.invoke(background)
        setBackground(background)
    }
}
