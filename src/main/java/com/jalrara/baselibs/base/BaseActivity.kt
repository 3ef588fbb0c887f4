/*
 * Builds an edge-to-edge activity whose window draws under transparent system bars, with dark bar
 * icons, and whose context and resources are pinned to a zh-CN locale and a font scale of 1. In
 * onCreate, the subclass view from createContentView becomes the content. An insets listener on
 * android.R.id.content then records the status bar height, pads the content bottom by the
 * navigation bar inset, and passes the status, navigation and keyboard sizes to every registered
 * listener. Separately, a resumed flag holds tasks from doOnResume until the next onResume.
 */
package com.jalrara.baselibs.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import com.therouter.TheRouter
import com.jalrara.baselibs.utils.OnApplyWindowInsetsListener
import com.jalrara.baselibs.utils.WindowInsetsDelegate
import com.jalrara.baselibs.utils.OnWindowInsetsChangeListener
import com.jalrara.baselibs.utils.setWindowInsetsListener
import java.util.Locale
import java.util.UUID

abstract class BaseActivity : AppCompatActivity() {

    /**
     * True from onResume until onPause; doOnResume reads it to decide whether to run a task now or
     * queue it.
     */
    private var resumed = false

    /**
     * Called once, from onCreate; the returned view becomes the whole content.
     */
    abstract fun createContentView(): View

    /**
     * Last status bar top inset seen by the content's insets listener; stays 0 until the first
     * inset pass.
     */
    var statusBarTop = 0
        private set

    /**
     * Called in registration order on every inset pass; the list allows duplicates, so a listener
     * added twice is called twice.
     */
    private val windowInsetsListeners: MutableList<OnWindowInsetsChangeListener> = mutableListOf()

    /**
     * 默认为内容添加底部导航栏偏移
     */
    var contentPaddingEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TheRouter.inject(this)
        // With decor fitting turned off, content draws under the bars, so the insets listener
        // below must apply any padding itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(createContentView())

        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        insetsController.isAppearanceLightStatusBars = true
        insetsController.isAppearanceLightNavigationBars = true

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Content view for the listener is looked up after setContentView, once the decor is
        // installed.
        val contentView = findViewById<View>(android.R.id.content)!!
        contentView.setWindowInsetsListener(object : OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(
                view: View,
                windowInsets: WindowInsetsDelegate
            ): WindowInsetsDelegate {
                val statusBar = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
                val navigationInset = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
                val imeInset = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
                // 状态栏高度
                statusBarTop = statusBar.top
                // Only the bottom padding is changed, e.g. a 48px navigation bar gives bottom
                // padding 48. Turning the flag off later leaves the last padding in place.
                if (contentPaddingEnabled) {
                    contentView.updatePadding(bottom = navigationInset.bottom)
                }
                // Listeners get (status top, navigation bottom, keyboard bottom) whether or not
                // padding is enabled; the keyboard value is 0 while it is hidden.
                windowInsetsListeners.forEach {
                    it.onWindowInsetsChanged(statusBarTop, navigationInset.bottom, imeInset.bottom)
                }
                return windowInsets
            }
        })
    }

    /**
     * Keyed by taskKey, so a second task with the same key replaces the first and only the last
     * one runs.
     */
    private val pendingResumeTasks = mutableMapOf<String, () -> Unit>()

    /**
     * ✅ 如果当前页面已经 Resume，则立即执行任务
     * 否则在下一次 Resume 时执行（只执行一次）
     * @param taskKey 任务唯一标识（建议用于防重复）
     * @param callback 需要执行的任务
     */
    fun doOnResume(taskKey: String = UUID.randomUUID().toString(), callback: () -> Unit) {
        // The default key is a fresh UUID, so each call without a key adds a separate task.
        if (resumed) callback.invoke() else pendingResumeTasks[taskKey] = callback
    }

    override fun onPause() {
        resumed = false
        super.onPause()
    }

    override fun onResume() {
        resumed = true
        super.onResume()
        // Tasks run after super.onResume, in insertion order; a task calling doOnResume runs at
        // once because resumed is already true, so the map is not changed while iterating.
        pendingResumeTasks.forEach { it.value.invoke() }
        pendingResumeTasks.clear()
    }


    /**
     * Created on first access, which is in onCreate after the window exists.
     */
    val insetsController: WindowInsetsControllerCompat by lazy {
        WindowInsetsControllerCompat(window, window.decorView)
    }

    /**
     * Sets the zh-CN locale and font scale 1 on the incoming configuration and attaches a context
     * built from it, so sp sizes ignore the system font size setting.
     */
    override fun attachBaseContext(context: Context) {
        // 1. 拿到原始 configuration
        val raw: Configuration = context.resources.configuration
        raw.setLocale(Locale("zh","CN"))   // 强制简体中文
        raw.fontScale = 1f

        // 2. 创建新的 Context
        val fixed = context.createConfigurationContext(raw)

        // 3. 调用 super，传入修正后的 context
        super.attachBaseContext(fixed)
    }

    /**
     * Re-applies the locale on every call; if the font scale is not 1 (e.g. 1.3 from system
     * settings), it returns resources from a new configuration context with scale 1, otherwise the
     * original resources.
     */
    override fun getResources(): Resources = super.getResources().let { res ->
        val cfg = res.configuration
        cfg.setLocale(Locale("zh", "CN"))
        if (cfg.fontScale != 1f) {
            cfg.fontScale = 1f
            createConfigurationContext(cfg).resources
        } else res
    }

    fun registerOnWindowInsetsChangeListener(listener: OnWindowInsetsChangeListener) {
        windowInsetsListeners.add(listener)
    }

    fun unregisterOnWindowInsetsChangeListener(listener: OnWindowInsetsChangeListener) {
        // Removes the first equal entry only; a listener that is not registered is ignored.
        windowInsetsListeners.remove(listener)
    }
}
