/*
 * Toolbar ViewGroup with a back button at the left, a title and optional subtitle centered
 * horizontally, and any other children pinned to the right edge. The constructor reads XML
 * attributes, adds the built-in children and installs a window-insets listener. That listener
 * caches the status-bar height and, when fitSystemWindow is on, turns it into top padding.
 * onMeasure fixes the height at 48dp plus the top padding and narrows the title so it clears the
 * back button and the right-hand views. onLayout places everything below the top padding, and the
 * setters add or remove the back button and subtitle at runtime.
 */
package com.jalrara.baselibs.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.jalrara.baselibs.R
import com.jalrara.baselibs.utils.OnApplyWindowInsetsListener
import com.jalrara.baselibs.utils.WindowInsetsDelegate
import com.jalrara.baselibs.utils.setWindowInsetsListener
import com.jalrara.baselibs.utils.setDrawableTint
import com.jalrara.baselibs.utils.dpToPx
import com.jalrara.baselibs.utils.getActivity
import kotlin.math.max

/**
 * 自定义Toolbar
 *
 * 说明：
 *
 * 1. 自动适应状态栏（应该是status bar）
 */
class WoodyToolbar : ViewGroup {

    /**
     * Height of the content row below the top padding, and the side of the square back button.
     */
    private val toolbarHeight = dpToPx(48f)

    // 状态栏的高度
    private var statusBarHeight = 0

    // 显示后退按钮
    private var showBackIcon = true

    // 适应系统栏
    private var fitSystemWindow = true

    /**
     * Created on first use, which happens in the constructor when the tint is applied, even if the
     * button is never added. Its click calls onBackPressed on the hosting activity if getActivity
     * finds one.
     */
    private val ivBack by lazy {
        ImageView(context).apply {
            id = R.id.btn_back

            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_back)!!.mutate().apply {
                setTint(0xFF333333.toInt())
            }

            setImageDrawable(drawable)
            scaleType = ImageView.ScaleType.CENTER
            contentDescription = "Back"
            setOnClickListener {
                context.getActivity()?.onBackPressed()
            }
            layoutParams = MarginLayoutParams(toolbarHeight, toolbarHeight)
        }
    }

    /**
     * Kept to one line with an end ellipsis, so long titles are truncated when onMeasure limits
     * the width.
     */
    private val titleView = AppCompatTextView(context).apply {
        textSize = 17f
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setTextColor(Color.parseColor("#333333"))
        layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private val subtitleView by lazy {
        AppCompatTextView(context).apply {
            textSize = 12f
            setTextColor(Color.parseColor("#999999"))
            layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private var title: String? = null
    private var subtitle: String? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        var frontColor = Color.parseColor("#333333")
        val a = context.obtainStyledAttributes(attrs, R.styleable.WoodyToolbar)
        title = a.getString(R.styleable.WoodyToolbar_title)
        subtitle = a.getString(R.styleable.WoodyToolbar_subtitle)
        showBackIcon = a.getBoolean(R.styleable.WoodyToolbar_showBackIcon, showBackIcon)
        fitSystemWindow = a.getBoolean(R.styleable.WoodyToolbar_android_fitsSystemWindows, true)
        frontColor = a.getColor(R.styleable.WoodyToolbar_tint, frontColor)
        val bg = a.getDrawable(R.styleable.WoodyToolbar_android_background)
        // A value of -1 marks the attribute as absent and selects the 1dp default below.
        val elevation = a.getDimensionPixelSize(R.styleable.WoodyToolbar_android_elevation, -1).toFloat()
        a.recycle()

        // 1. 背景色
        if (bg != null) {
            background = bg
        }

        // 2. 阴影
        this.elevation = if (elevation < 0f) {
            dpToPx(1f).toFloat()
        } else {
            elevation
        }

        // 3. 前景色
        ivBack.setDrawableTint(ivBack.drawable, frontColor)
        titleView.setTextColor(frontColor)

        // 4. 标题
        titleView.text = title
        // The title is always added first, before any subtitle or back button and before children
        // inflated from XML.
        addView(titleView)

        // 5. 副标题
        if (!subtitle.isNullOrBlank()) {
            subtitleView.text = subtitle
            addView(subtitleView)
        }

        if (showBackIcon) {
            addView(ivBack)
        }

        // Stores the status-bar top inset on every dispatch so setFitSystemWindow can apply it
        // again later. When fitting, the inset becomes the top padding and the returned insets
        // have the status-bar top set to 0, with left, right and bottom kept. Otherwise the top
        // padding is cleared and the insets are returned unchanged.
        setWindowInsetsListener(object : com.jalrara.baselibs.utils.OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsDelegate): WindowInsetsDelegate {
                val statusBars = WindowInsetsCompat.Type.statusBars()
                val systemWindowInsets = windowInsets.getInsets(statusBars)
                statusBarHeight = systemWindowInsets.top

                if (fitSystemWindow) {
                    setPadding(paddingLeft, systemWindowInsets.top, paddingRight, paddingBottom)
                    return WindowInsetsDelegate.Builder(windowInsets)
                        .setInsets(
                            statusBars,
                            Insets.of(systemWindowInsets.left, 0, systemWindowInsets.right, systemWindowInsets.bottom)
                        )
                        .build()
                } else {
                    setPadding(paddingLeft, 0, paddingRight, paddingBottom)
                    return windowInsets
                }
            }
        })
    }

    /**
     * Uses the cached statusBarHeight, which stays 0 until the first insets dispatch. Because the
     * measured height includes paddingTop, the padding change also changes the toolbar's height.
     */
    fun setFitSystemWindow(fitSystemWindow: Boolean) {
        if (this.fitSystemWindow == fitSystemWindow) return
        this.fitSystemWindow = fitSystemWindow

        if (fitSystemWindow) {
            setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        } else {
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
        }
    }

    fun setFrontColor(@ColorInt color: Int) {
        titleView.setTextColor(color)
        ivBack.setDrawableTint(ivBack.drawable, color)
    }

    /**
     * Adding puts ivBack after all existing children; it is removed only if a view with the back
     * button's id is found.
     */
    fun setShowBackIcon(showBackIcon: Boolean) {
        if (this.showBackIcon == showBackIcon) return
        this.showBackIcon = showBackIcon

        if (showBackIcon) {
            addView(ivBack)
        } else {
            val btnBack = findViewById<View>(R.id.btn_back)
            if (btnBack != null) {
                removeView(ivBack)
            }
        }
    }

    /**
     * The subtitle view is attached when the text turns non-blank and detached when it turns
     * blank. Blank text is not copied into the view; onLayout then uses layoutTitleOnly because it
     * checks this field.
     */
    fun setSubtitle(subtitle: String) {
        if (this.subtitle == subtitle) return

        this.subtitle = subtitle
        if (subtitle.isNotBlank() && subtitleView.parent == null) {
            addView(subtitleView)
        } else if (subtitle.isBlank() && subtitleView.parent != null) {
            removeView(subtitleView)
        }

        if (subtitle.isNotBlank()) {
            subtitleView.text = subtitle
        }
    }

    /**
     * Changes only the view's text; the title field keeps the value read from XML.
     */
    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setTitle(@StringRes titleId: Int) {
        val title = context.getString(titleId)
        setTitle(title)
    }

    /**
     * All three overrides give children MarginLayoutParams, which measureChildWithMargins and the
     * cast in onLayout rely on.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height is always exact, 48dp of content plus whatever top padding the insets
        // listener set. The width takes the spec's size whatever its mode.
        val height = toolbarHeight + paddingTop
        val parentWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val parentHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)

        var centerView: View? = null

        // 测量其余的View
        run {
            var i = 0
            val itemCount = childCount
            while (i < itemCount) {
                val child = getChildAt(i)
                // Every child other than the title, subtitle and back button is measured against
                // the full size; centerView ends up as the last of them.
                if (child === titleView || child === subtitleView || showBackIcon && child === ivBack) {
                    i++
                    continue
                }
                measureChildWithMargins(child, parentWidthMeasureSpec, 0, parentHeightMeasureSpec, 0)
                centerView = child
                i++
            }
        }

        // 测量后退按钮
        if (showBackIcon) {
            measureChildWithMargins(ivBack, parentWidthMeasureSpec, 0, parentHeightMeasureSpec, 0)
        }

        // 计算Title的offset
        val leftOffset = ((if (showBackIcon) ivBack.measuredWidth else 0)
                + max(centerView?.measuredWidth ?: 0, if (showBackIcon) ivBack.measuredWidth else 0))

        // leftOffset is passed as width already used, so the title gets at most the width minus
        // padding, margins and leftOffset. Example: a 144px back button and one 200px right view
        // give 144 + max(200, 144) = 344, so on a 1080px toolbar with no padding or margins the
        // title gets at most 736px.
        measureChildWithMargins(titleView, parentWidthMeasureSpec, leftOffset, parentHeightMeasureSpec, 0)
        // The subtitle is measured with the same limit even when it is not a child.
        measureChildWithMargins(subtitleView, parentWidthMeasureSpec, leftOffset, parentHeightMeasureSpec, 0)

        // 自身高度
        setMeasuredDimension(width, height)
    }

    /**
     * Centers the title and subtitle as one block in the area below the top padding. Example:
     * paddingTop 60, measuredHeight 204, title 60 and subtitle 40 give available 204 - 160 = 44
     * and topInset 82. The title then spans 82 to 142 and the subtitle 142 to 182.
     */
    fun layoutTitleAndSubtitle() {
        // Each text view is centered across the full width but never starts left of the back
        // button. A 300px title in 1080px starts at 390, while a 1000px one is pushed to 144 when
        // the back button is 144px wide. Only the back button's width bounds the left edge here,
        // not the larger offset used in onMeasure.
        val leftOffset = if (showBackIcon) ivBack.measuredWidth else 0

        val titleHeight = titleView.measuredHeight
        val subtitleHeight = subtitleView.measuredHeight
        // 总高度 = 顶部 + Title高度 + SubTitle高度
        val totalHeight = paddingTop + titleHeight + subtitleHeight

        val available = measuredHeight - totalHeight
        // 居中显示
        val topInset = paddingTop + available / 2

        // 标题
        val titleViewLeft = ((measuredWidth - titleView.measuredWidth) / 2).coerceAtLeast(leftOffset)
        val titleViewTop = topInset
        titleView.layout(
            titleViewLeft,
            titleViewTop,
            titleViewLeft + titleView.measuredWidth,
            titleViewTop + titleView.measuredHeight
        )

        // 副标题
        val subtitleViewTop = topInset + titleHeight
        val subtitleViewLeft = ((measuredWidth - subtitleView.measuredWidth) / 2).coerceAtLeast(leftOffset)
        subtitleView.layout(subtitleViewLeft, subtitleViewTop, subtitleViewLeft + subtitleView.measuredWidth, subtitleViewTop + subtitleView.measuredHeight)
    }

    fun layoutTitleOnly() {
        val leftOffset = if (showBackIcon) ivBack.measuredWidth else 0
        // 标题
        val titleViewLeft = ((measuredWidth - titleView.measuredWidth) / 2).coerceAtLeast(leftOffset)
        // Centers the title vertically in the content area below the top padding.
        val titleViewTop = paddingTop + (measuredHeight - paddingTop - titleView.measuredHeight) / 2
        titleView.layout(
            titleViewLeft, titleViewTop,
            titleViewLeft + titleView.measuredWidth,
            titleViewTop + titleView.measuredHeight
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val topOffset = paddingTop

        // 1. 后退按钮布局
        if (showBackIcon) {
            // The back button sits flush at the left edge, just below the top padding.
            ivBack.layout(0, topOffset, ivBack.measuredWidth, topOffset + ivBack.measuredHeight)

            ivBack.measuredWidth
        }

        // 2. Title布局
        if (subtitle.isNullOrBlank()) {
            // 2.1 Only title
            layoutTitleOnly()
        } else {
            // 2.2 Title & Subtitle
            layoutTitleAndSubtitle()
        }

        // 3. 右侧
        var i = 0
        // The remaining children are right-aligned by their end margin and centered vertically
        // below the top padding, each against the same right edge. The subtitle is skipped only
        // while the subtitle text is non-blank, which is when it is a child.
        val itemCount = childCount
        while (i < itemCount) {
            val child = getChildAt(i)
            if (child == titleView) {
                i++
                continue
            }
            if (!subtitle.isNullOrBlank() && child == subtitleView) {
                i++
                continue
            }
            if (showBackIcon && child == ivBack) {
                i++
                continue
            }
            val layoutParams = child.layoutParams as MarginLayoutParams

            val childLeft = measuredWidth - layoutParams.marginEnd - child.measuredWidth
            val childTop = topOffset + (measuredHeight - topOffset - child.measuredHeight) / 2
            child.layout(childLeft, childTop, childLeft + child.measuredWidth, childTop + child.measuredHeight)

            i++
        }
    }
}
