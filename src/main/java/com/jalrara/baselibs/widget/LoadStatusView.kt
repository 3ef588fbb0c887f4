/*
 * Overlays loading, error and empty status views on top of this ConstraintLayout's own content,
 * and assigning loadStatus switches between them. Each status view is inflated from a layout
 * resource the first time it is needed, added as a child and then reused. The setter hides the
 * other two views and fills in the target view's message text. Layout ids and a shared background
 * colour are read from XML attributes once in init, so they are fixed before the first status
 * change. The error view's reload button forwards taps to the registered LoadRetryCallback.
 */
package com.jalrara.baselibs.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalrara.baselibs.R
import com.jalrara.baselibs.utils.hide
import com.jalrara.baselibs.utils.show

class LoadStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    // 加载中视图
    private var loadingView: View? = null

    // 加载失败视图
    private var errorView: View? = null

    // 空数据视图
    private var emptyView: View? = null

    /**
     * Receives onRetry when the error view's reload button is tapped; while null, taps on the
     * button do nothing.
     */
    private var retryCallback: LoadRetryCallback? = null

    /**
     * Set only when statusViewBackgroundColor is given, and then applied to each status view as it
     * is inflated.
     */
    private var loadStatusBackground: Drawable? = null
    private var loadEmptyViewId: Int = R.layout.layout_page_empty
    private var loadErrorViewId: Int = R.layout.layout_page_error
    /**
     * Zero means there is no loading layout, so LoadingStatus hides the other views but shows
     * nothing unless loadingViewId is set in XML.
     */
    private var loadLoadingViewId: Int = 0

    /**
     * Starts as IdleStatus, when no status view has been created yet.
     */
    private var mLoadStatus2: LoadStatus2 = LoadStatus2.IdleStatus

    init {
        // Without attributes, the default layout ids above stay in place and no background is set.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.LoadStatusView)
            if (typedArray.hasValue(R.styleable.LoadStatusView_emptyViewId)) loadEmptyViewId = typedArray.getResourceId(
                R.styleable.LoadStatusView_emptyViewId,
                loadEmptyViewId
            )
            if (typedArray.hasValue(R.styleable.LoadStatusView_errorViewId)) loadErrorViewId =
                typedArray.getResourceId(
                    R.styleable.LoadStatusView_errorViewId,
                    loadErrorViewId
                )
            if (typedArray.hasValue(R.styleable.LoadStatusView_loadingViewId)) loadLoadingViewId =
                typedArray.getResourceId(R.styleable.LoadStatusView_loadingViewId, loadLoadingViewId)
            if (typedArray.hasValue(R.styleable.LoadStatusView_statusViewBackgroundColor)) {
                loadStatusBackground = ColorDrawable(
                    typedArray.getColor(
                        R.styleable.LoadStatusView_statusViewBackgroundColor,
                        Color.TRANSPARENT
                    )
                )
            }
            typedArray.recycle()
        }
    }

    var loadStatus: LoadStatus2
        get() {
            return mLoadStatus2
        }
        set(value) {
            // Every status except IdleStatus is a plain class compared by identity, so assigning a
            // new ErrorStatus with the same message still runs the update, while assigning
            // IdleStatus twice returns here.
            if (mLoadStatus2 == value) {
                return
            }
            mLoadStatus2 = value
            // IdleStatus uncovers the underlying content by hiding all three status views.
            if (value is LoadStatus2.IdleStatus) {
                loadingView?.hide()
                errorView?.hide()
                emptyView?.hide()
            } else if (value is LoadStatus2.EmptyStatus) {
                loadingView?.hide()
                errorView?.hide()
                showEmpty(value.message)
            } else if (value is LoadStatus2.ErrorStatus) {
                loadingView?.hide()
                emptyView?.hide()
                showError(value.message)
            } else if (value is LoadStatus2.LoadingStatus) {
                errorView?.hide()
                emptyView?.hide()
                showLoading(value.message)
            }
        }

    fun setLoadRetryCallback(callback: LoadRetryCallback?) {
        retryCallback = callback
    }


    /**
     * Passes the whole status view to the callback, not the button that was tapped.
     */
    private fun onRetryClick(ssv: LoadStatusView, view: View) {
        retryCallback?.onRetry(ssv)
    }


    private fun inflateStatusView(
        @LayoutRes id: Int
    ): View? {
        // A zero id leaves the caller's view field null, so every later show call tries to inflate
        // again.
        if (id == 0) {
            return null
        }
        val inflate = LayoutInflater.from(context).inflate(id, this, false)
        addView(inflate)
        // Made clickable so that taps on the overlay are consumed instead of reaching the content
        // underneath.
        inflate.isClickable = true
        loadStatusBackground?.let { inflate.background = it }
        return inflate
    }

    private fun showEmpty(msg: String?) {
        if (emptyView == null) {
            emptyView = inflateStatusView(loadEmptyViewId)
        }
        emptyView?.run {
            // A null or empty message falls back to a fixed default text; a layout without
            // tv_content_message simply gets no text set.
            findViewById<TextView?>(R.id.tv_content_message)?.text = if (msg.isNullOrEmpty()) "页面数据为空" else msg
            show()
        }
    }

    private fun showError(msg: String?) {
        if (errorView == null) {
            errorView = inflateStatusView(loadErrorViewId)
            errorView?.run {
                // The listener is bound only once, at inflation, because the same view is reused
                // for every later error.
                findViewById<View?>(R.id.btn_reload)?.setOnClickListener { onRetryClick(this@LoadStatusView, it) }
            }
        }
        errorView?.run {
            findViewById<TextView?>(R.id.tv_content_message)?.text = if (msg.isNullOrEmpty()) "页面加载失败" else msg
            show()
        }
    }

    private fun showLoading(msg: String?) {
        if (loadingView == null) {
            loadingView = inflateStatusView(loadLoadingViewId)

        }
        loadingView?.run {
            findViewById<TextView?>(R.id.tv_content_message)?.text = if (msg.isNullOrEmpty()) "加载中..." else msg
            show()
        }
    }


    sealed class LoadStatus2 {
        class LoadingStatus(val message: String? = null) : LoadStatus2()
        class ErrorStatus(val message: String? = null) : LoadStatus2()
        class EmptyStatus(val message: String? = null) : LoadStatus2()
        object IdleStatus : LoadStatus2()
    }

    interface LoadRetryCallback {
        /**
         * 当错误视图重载按钮被点击的时候被调用
         *
         * @param view 当前加载状态视图
         */
        fun onRetry(view: View)
    }
}
