/*
 * Builds a menu tile from XML attributes: the inflated binding gets a top icon, a title and an
 * optional corner label whose gradient background is recolored. Code can later hide or show the
 * label through setLabelTopInvisible.
 */
package com.jalrara.mine.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.jalrara.mine.R
import mine.MineMenuBinding

class MineMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: MineMenuBinding =
        MineMenuBinding.inflate(LayoutInflater.from(context), this)

    init {
        //设置样式
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MineMenuView)
        //设置标题
        val icon = ta.getDrawable(R.styleable.MineMenuView_android_drawableTop)
        val title = ta.getString(R.styleable.MineMenuView_android_text)
        //设置子标题
        val labelTop = ta.getString(R.styleable.MineMenuView_labelTop)
        //渐变色起始颜色
        val gradientStartColor = ta.getColor(R.styleable.MineMenuView_bl_gradient_startColor, 0)
        //渐变色结束颜色
        val gradientEndColor = ta.getColor(R.styleable.MineMenuView_bl_gradient_endColor, 0)
        //回收类型
        ta.recycle()

        binding.tvTitle.text = title
        binding.ivIcon.setImageDrawable(icon)
        // INVISIBLE rather than GONE keeps the label's space in the layout, so the tile's size
        // stays the same when no label is set.
        binding.tvLabelTop.visibility =
            if (!labelTop.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
        if (!labelTop.isNullOrEmpty()) {
            binding.tvLabelTop.text = labelTop
            val gradientDrawable = binding.tvLabelTop.background as GradientDrawable
            gradientDrawable.colors = intArrayOf(gradientStartColor, gradientEndColor)
        }
    }

    /**
     * Passing true hides the label and false shows it; the label text is not changed.
     */
    fun setLabelTopInvisible(isShow: Boolean) {
        binding.tvLabelTop.visibility = if (isShow) View.INVISIBLE else View.VISIBLE
    }
}
