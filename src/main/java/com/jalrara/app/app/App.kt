/*
 * Sets up process-wide state when the app starts: onCreate sets the default locale, loads a native
 * library, runs initComponents, starts the consent-gated SDKs, checks login, configures WebView
 * debugging and the HTML preloader, and then registers the route interceptor. The order matters,
 * because setNetworkEnvironment runs inside initComponents before ApiEnvManager.testMode and
 * h5CmsUrl are read later. The interceptor rewrites the url extra of "/page/web" routes into
 * absolute addresses and preloads them. Memory-pressure callbacks are forwarded to Glide.
 */
package com.jalrara.app.app

import android.app.Application
import android.content.Context
import android.util.Log
import android.webkit.WebView
import androidx.multidex.MultiDex
import com.apm.insight.MonitorCrash
import com.apm.insight.log.VLog
import com.bumptech.glide.Glide
import com.bytedance.apm.insight.ApmInsight
import com.bytedance.apm.insight.ApmInsightInitConfig
import com.therouter.TheRouter
import com.therouter.theRouterInited
import com.therouter.router.setRouterInterceptor
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.jalrara.base.business.bean.LocationInfo
import com.jalrara.base.business.location.LocationHelper
import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.base.business.service.h5.IHtmlPreloader
import com.jalrara.base.business.utils.ChannelHelper
import com.jalrara.base.business.utils.DeviceIdHelper
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.base.business.utils.WeChatHelper
import com.jalrara.baselibs.utils.ActivityManager
import com.jalrara.baselibs.utils.AppContextHolder
import com.jalrara.baselibs.utils.JsonUtils
import com.jalrara.baselibs.utils.MinLengthRule
import com.jalrara.network.NetworkConfigImpl
import com.jalrara.baselibs.config.ConfigHolder
import com.jalrara.baselibs.utils.ToastUtils
import network.ApiProvider
import com.jalrara.baselibs.utils.Logger
import java.util.Locale
import kotlin.concurrent.thread

class App : Application() {

    companion object {
        /**
         * Assigned in initComponents, so reading it before onCreate runs throws
         * UninitializedPropertyAccessException.
         */
        lateinit var app: App
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext so that classes in secondary dex files can be loaded before
        // onCreate touches them.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // 设置应用默认语言为中文
        Locale.setDefault(Locale("zh", "CN"))
        // The native library is loaded before any component is initialized.
        System.loadLibrary("msaoaidsec")
        initComponents()
        // Returns without doing anything unless the stored privacy flag is true, so on a fresh
        // install these SDKs stay off.
        initIfAgreed() // 同意隐私协议才初始化
        LoginManager.checkLogin()
        // testMode was already set to false by setNetworkEnvironment inside initComponents, so
        // WebView debugging follows that value.
        WebView.setWebContentsDebuggingEnabled(ApiEnvManager.testMode) //开启调试
        // TheRouter 未初始化时取不到服务
        val htmlPreloader = if (!theRouterInited()) {
            Log.e("NavigationUtils", "getProvider -> TheRouter未初始化 " + IHtmlPreloader::class)
            null
        } else {
            TheRouter.get(IHtmlPreloader::class.java)
        }
        // The preloader is initialized before registerRoutes, so the interceptor's preload calls
        // reach a service that is already set up.
        htmlPreloader!!.initialize(this)
        registerRoutes()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Passes the low-memory signal to Glide so it can release its caches.
        Glide.get(this).onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).onTrimMemory(level)
    }

    fun initComponents() {
        // Assigned first, so any code reached from the later init steps can read App.app.
        app = this

        /** 初始化公共配置 **/
        ConfigHolder.instance.setup(this, AppCommonConfig())
        /** 初始化AppContextHolder **/
        AppContextHolder.getInstance().init(this)
        /** 初始化API服务 **/
        ApiProvider.init(NetworkConfigImpl.shared)
        /** 设置网络环境 **/
        setNetworkEnvironment()
        /** 管理当前页面的activity **/
        ActivityManager.instance.register(this)
        /** 日志校验器 **/
        Logger.register(MinLengthRule())
        ToastUtils.init(this)
        // 初始化 位置信息
        restoreLocation()
        // 异步初始化ChannelHelper
        thread { ChannelHelper.initChannel(this) }
    }

    /**
     * Reads the cached location JSON and publishes it; if the key is empty or the JSON fails to
     * parse, runCatching yields null and nothing is published.
     */
    fun restoreLocation() {
        val locationJson = MMKV.defaultMMKV().getString("locationInfo", "")
        if (!locationJson.isNullOrEmpty()) {
            val info = runCatching {
                JsonUtils.getGson().fromJson(locationJson, LocationInfo::class.java)
            }.getOrNull()

            if (info != null) {
                LocationHelper.publishLocation(info)
            }
        }
    }

    fun initIfAgreed() {
        // The stored flag defaults to false, so the crash, monitoring, OAID and WeChatHelper setup
        // all wait until consent has been saved.
        if (!MMKV.defaultMMKV().getBoolean("isAgreePrivacyAgreement", false)) return
        /** 初始化Bugly **/
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
        initMonitoring()
        DeviceIdHelper.initOaid(this)
        WeChatHelper.register(this)
    }

    /**
     * Builds two configs, one for MonitorCrash and one for ApmInsight, and both are tagged with
     * the channel from ChannelHelper.
     */
    fun initMonitoring() {
        val channel = ChannelHelper.getChannel()

        val config = MonitorCrash.Config
            .app("YOUR_APM_APP_ID") // ApmInsight的appId
            .enableApmPlusLog(true) // 启用ApmPlus日志收集
            .token("YOUR_APM_TOKEN")
            .versionName("1.2.1")
            .channel(channel)
            .debugMode(false)
            .build()

        // start is called only when init returns a non-null result.
        MonitorCrash.init(this, config)?.start()

        ApmInsight.getInstance().init(this)
        VLog.init(this, 20)

        // AppDynamicParams supplies the user ID and device ID values to ApmInsight.
        val apminsightConfig = ApmInsightInitConfig.builder()
            .aid("YOUR_APM_APP_ID") // ApmInsight的appId
            .token("YOUR_APM_TOKEN")
            .seriousBlockDetect(true)
            .fpsMonitor(true)
            .enableHybridMonitor(true)
            .memoryMonitor(true)
            .debugMode(false)
            .channel(channel)
            .enableLogRecovery(true)
            .enableAPMPlusLocalLog(true)
            .setDynamicParams(AppDynamicParams())
            .build()
        ApmInsight.getInstance().start(apminsightConfig)
    }

    /**
     * Always switches to the "prod" environment with test mode off.
     */
    fun setNetworkEnvironment() {
            // Fixed to "prod", not in test mode.
            val env = "prod"
            // 使用env切换环境
            ApiEnvManager.switchApiEnv(apiEnv = env, isTestMode = false)
        }

    fun registerRoutes() {
        // Runs for every route, but only "/page/web" routes with a non-empty url are rewritten.
        setRouterInterceptor { item, callback ->
            if (item.path == "/page/web") {
                val url = item.getExtras().getString("url")
                if (!url.isNullOrEmpty()) {
                    // url = wx://aboutus
                    // url = wx://page/about
                    // url = /about
                    // url = about

                    val realUrl = when {
                        url.startsWith("wx://page") -> {
                            // 对于以wx://page开头的URL，只移除这部分
                            ApiEnvManager.h5CmsUrl + url.substring("wx://page".length)
                        }

                        url.startsWith("wx://") -> {
                            // 对于其他wx://开头的URL，也做同样处理
                            ApiEnvManager.h5CmsUrl + "/" + url.substring("wx://".length)
                        }

                        // For example, "/about" becomes B + "/about".
                        url.startsWith("/") -> {
                            ApiEnvManager.h5CmsUrl + url
                        }

                        !url.startsWith("http://") && !url.startsWith("https://") -> {
                            ApiEnvManager.h5CmsUrl + "/" + url
                        }

                        else -> {
                            url
                        }
                    }

                    // 添加参数
                    item.addParams("url", realUrl)

                    // 开始加载h5
                    val htmlPreloader = if (!theRouterInited()) {
                        Log.e("NavigationUtils", "getProvider -> TheRouter未初始化 " + IHtmlPreloader::class)
                        null
                    } else {
                        TheRouter.get(IHtmlPreloader::class.java)
                    }
                    // Starts loading the rewritten address before the page opens.
                    htmlPreloader!!.preload(realUrl)
                }
            }
            // Called outside the path check, so every route continues after the interceptor runs.
            callback(item)
        }
    }

}
