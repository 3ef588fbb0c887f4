/*
 * Shows a strip of GIFs with captions that rotates beside a static icon, all taken from a
 * ShopConfig.KfcMdl. setNewData resets the state, loads the icon and the first GIF, and starts a
 * coroutine loop. While the view is active and attached, that loop moves to the next GIF every
 * second. Attaching restarts the loop and detaching cancels it. Each GIF shown starts a
 * cache-first preload of the one after it, and shownIndexes stops any index being loaded twice for
 * the same model. setRequestAndScope must be called before the view is attached or given data,
 * because glideRequest and scope are lateinit and are used without checks.
 */
package com.jalrara.shop.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.collection.ArraySet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalrara.shop.R
import com.jalrara.shop.bean.ShopConfig
import app.shop.databinding.ViewShopGifBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.jalrara.baselibs.utils.dp2px

class ShopGifView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding: ViewShopGifBinding
    lateinit var glideRequest: RequestManager
    lateinit var scope: CoroutineScope
    /**
     * Index of the GIF that the next showNextGif call will display; it wraps around modulo the
     * list size.
     */
    private var gifIndex = 0
    /**
     * Handle of the running rotation coroutine. startLoop cancels any earlier one before
     * launching, and stopLoop cancels and clears it.
     */
    private var gifJob: Job? = null
    private val shownIndexes = ArraySet<Int>() //保存加载过的gif的index
    var kfcModel: ShopConfig.KfcMdl? = null
    /**
     * Turning this on starts the loop even while detached. Turning it off stops the loop only when
     * attached, because detaching already stops it. Writing the current value does nothing.
     */
    var active: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                if (value) {
                    startLoop()
                } else if (isAttachedToWindow) {
                    stopLoop()
                }
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_shop_gif, this, true)
        binding = ViewShopGifBinding.bind(this)

    }

    fun setRequestAndScope(glideRequest: RequestManager, scope: CoroutineScope) {
        this.glideRequest = glideRequest
        this.scope = scope
    }

    /**
     * 显示下一个gif
     */
    fun showNextGif() {
        val gif = kfcModel?.gif.orEmpty()
        // With no gif nothing is shown, and gifIndex is left unchanged.
        if (gif.isEmpty()) {
            return

        }
        // Marks this index as loaded so that preloadGif will not fetch it again.
        shownIndexes.add(gifIndex)
        gif[gifIndex].run {
            //加载gif和标题
            glideRequest.load(imageUrl)
                .placeholder(null as Drawable?)
                .into(binding.ivKfcGif)
            binding.kfcGifText.text = title
            preloadGif(gifIndex + 1) //加载下一个gif
        }
        // Example with three GIFs: at index 2 it shows gif[2], preloadGif(3) is out of range and
        // returns, and the index wraps to 0.
        gifIndex = (gifIndex + 1) % gif.size
    }

    /**
     * 开始循环展示gif
     */
    private fun startLoop() {
        gifJob?.cancel()
        if (kfcModel?.gif.isNullOrEmpty()) {
            return
        }
        // The first advance comes after one second, since setNewData has already shown the first
        // GIF; after that it advances once per second.
        gifJob = scope.launch {
            if (!active || kfcModel == null) {
                return@launch
            }
            delay(1000)
            while (true) {
                // The size is read again on every pass, so the loop sees a change to kfcModel made
                // while it runs.
                if (kfcModel?.gif.orEmpty().size <= 1) {
                    //只配了一个gif，就别轮播了
                    break
                }
                showNextGif()
                // Leaves the loop once active is cleared or the model is set to null, after at
                // most one more GIF.
                if (!active || kfcModel == null) {
                    break
                }
                delay(1000)
            }
        }
    }

    /**
     * 停止循环
     */
    private fun stopLoop() {
        gifJob?.cancel()
        gifJob = null
    }

    /**
     * gif预加载
     */
    private fun preloadGif(i: Int) {
        // 保证每个gif只加载一次
        if (shownIndexes.contains(i)) {
            return
        }
        val gif = kfcModel?.gif.orEmpty()
        if (gif.size <= 1 || i >= gif.size) {
            return
        }
        shownIndexes.add(i)
        val bean = gif[i]
        // Sizes the preload to the ImageView. A view that has not been measured falls back to a
        // 60dp square.
        var width = binding.ivKfcGif.width
        var height = binding.ivKfcGif.height
        if (width <= 0) {// 未测量,按照60dp处理
            width = dp2px(60f)
            height = dp2px(60f)
        }
        // First tries only Glide's caches. On a miss, the listener starts a normal load of
        // imageUrl at the ImageView's size, but only while the view is attached. Both callbacks
        // return false, so Glide's default handling goes on.
        glideRequest.load(bean)
            .onlyRetrieveFromCache(true)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    //缓存加载失败（配了多个gif，避免后面的gif没加载出来）
                    if (this@ShopGifView.isAttachedToWindow) {
                        binding.ivKfcGif.apply {
                            glideRequest.load(bean.imageUrl)
                                .submit(this.width, this.height)
                        }
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

            })
            .submit(width, height)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts rotation on attach; startLoop itself checks the GIF count, and the coroutine
        // checks active.
        startLoop()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoop()
    }

    fun setNewData(newData: ShopConfig.KfcMdl?) {
        // The old loop stops before the model is swapped, and the new model starts from its first
        // gif. A null model leaves the views as they were.
        stopLoop()
        kfcModel = newData
        gifIndex = 0
        // These indexes refer to the old list, so they are cleared to let the new GIFs preload.
        shownIndexes.clear()
        if (newData == null) {
            return
        }
        glideRequest.load(newData.pic)
            .placeholder(null as Drawable?)
            .into(binding.kfcIcon)
        showNextGif()
        startLoop()
    }

    companion object {
    }
}
