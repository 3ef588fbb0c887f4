/*
 * A custom title bar that inflates a location label, a search bar and a rolling marquee of texts
 * into itself and lays them out in a row. Its methods only forward colors, texts and listeners to
 * those child views through the binding.
 */
package com.jalrara.base.business.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import com.sunfusheng.marqueeview.MarqueeView
import com.jalrara.base.business.R
import search.SearchTitleBinding

class SearchTitleView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * The two-argument inflate attaches the layout's views directly to this LinearLayout.
     */
    val binding = SearchTitleBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
    }

    /**
     * 设置位置文本颜色
     */
    fun setLocationTextColor(@ColorInt color: Int) {
        binding.tvLocation.setTextColor(color)
        // mutate gives each drawable its own state, so tinting here does not recolor other users
        // of the same resources; a missing resource throws at !!.
        val locationDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_title_location)!!.mutate()
        val arrowDownDrawable = AppCompatResources.getDrawable(context, R.drawable.icon_down_arrow_white)!!.mutate()
        locationDrawable.setTint(color)
        arrowDownDrawable.setTint(color)
        // Relative placement puts the pin at the start and the arrow at the end, and the two swap
        // sides in right-to-left layouts.
        binding.tvLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(
            locationDrawable,
            null,
            arrowDownDrawable,
            null
        )
    }

    /**
     * 搜索框背景颜色
     */
    fun setSearchBarBackgroundColor(@ColorInt color: Int) {
        val background = binding.llSearchBar.background
        // Only a GradientDrawable background is recolored; any other background is left as it is.
        if (background is GradientDrawable) {
            background.setColor(color)
        }
    }

    fun setOnItemClickListener(onItemClickListener: MarqueeView.OnItemClickListener) {
        binding.marqueeViewSearchBox.setOnItemClickListener(onItemClickListener)
    }

    fun setOnLocationClickListener(onClickListener: View.OnClickListener) {
        binding.tvLocation.setOnClickListener(onClickListener)
    }

    fun setMarqueeItems(mList: List<String>?) {
        binding.marqueeViewSearchBox.startWithList(mList)
    }

    fun setLocationText(address: String?) {
        binding.tvLocation.text = address
    }

}
