/*
 * Wraps an inflated error page in a FrameLayout. The page starts hidden and is shown or hidden
 * through setErrorViewVisible, and its reload button calls whatever reloadCallback is assigned at
 * the time of the click.
 */
package com.jalrara.h5.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ui.binding.PageErrorBinding

class WebViewStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val errorViewBinding = PageErrorBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Defaults to doing nothing and can be replaced at any time after construction.
     */
    var reloadCallback: () -> Unit = {}

    init {
        // 直接添加ViewBinding的根视图到当前ViewGroup
        addView(errorViewBinding.root)

        // 配置错误视图初始状态
        errorViewBinding.root.isGone = true

        // 设置按钮点击事件
        errorViewBinding.btnReload.setOnClickListener { reloadCallback() }
    }

    // 控制是否展示错误视图
    fun setErrorViewVisible(visible: Boolean) {
        // Passing false hides the error page as GONE, so it takes no layout space.
        errorViewBinding.root.isVisible = visible
    }
}
