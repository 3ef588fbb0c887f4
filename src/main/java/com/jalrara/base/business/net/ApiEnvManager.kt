/*
 * Holds the selected backend environment and the base URLs derived from it, as process-wide
 * singleton state. applyApiEnv maps an environment tag to four URLs and broadcasts the tag on a
 * shared flow exposed as apiEnvEvents. switchApiEnv also records the test-mode flag, persists the
 * tag in MMKV and repoints ApiProvider at the new API URL. The host maps and host set are fixed
 * lookup tables keyed by host name.
 */
package com.jalrara.base.business.net

import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import network.ApiProvider
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * @desc 运行时切换后端环境。
 */
object ApiEnvManager {
    /** 当前环境标识：dev / pre / test / prod */
    var apiEnv: String = "prod"
        private set

    /** 当前是否测试模式 */
    var testMode: Boolean = false
        private set

    /** 当前 API 完整地址（含 scheme） */
    var lifeApiUrl: String = ""
        private set

    /** 当前 backend 完整地址（含 scheme） */
    private var backendUrl: String = ""

    /** 当前 h5 cms 完整地址（含 scheme） */
    var h5CmsUrl: String = ""
        private set

    /** 当前远程配置中心地址（含 scheme） */
    var remoteConfigUrl: String = ""
        private set

    /**
     * API host → backend host 映射。
     */
    val backendHostMap = mapOf(
        "api-dev.sample-app.example" to "backend-dev.sample-app.example",
        "api-test.sample-app.example" to "backend-test.sample-app.example",
        "api-pre.sample-app.example" to "backend-pre.sample-app.example",
        "api.sample-app.example" to "backend.sample-app.example"
    )

    /**
     * API host → 远程配置中心 host 映射。
     */
    val remoteConfigHostMap = mapOf(
        "api-dev.sample-app.example" to "remote-configs-test.sample-app.example",
        "api-test.sample-app.example" to "remote-configs-test.sample-app.example",
        "api-pre.sample-app.example" to "remote-configs-pre.sample-app.example",
        "api.sample-app.example" to "remote-configs.sample-app.example"
    )

    /**
     * 已知环境 host 集合。
     */
    val knownHosts = setOf(
        "api-dev.sample-app.example", "api-test.sample-app.example", "api-pre.sample-app.example",
        "api.sample-app.example",
        "backend-dev.sample-app.example", "backend-test.sample-app.example", "backend-pre.sample-app.example", "backend.sample-app.example",

    )

    /**
     * @desc 应用环境标识（dev / pre / test / prod），更新各服务地址并发出环境切换事件；
     *       未知标识按 prod 处理。
     */
    fun applyApiEnv(env: String) {
        // The raw tag is stored even when it is unrecognised: applyApiEnv("staging") leaves apiEnv
        // as "staging" while every URL falls through to the prod branch below.
        apiEnv = env
        when (env) {
            "dev" -> {
                backendUrl = "https://backend-dev.sample-app.example"
                lifeApiUrl = "https://api-dev.sample-app.example"
                h5CmsUrl = "https://h5-cms-dev.sample-app.example"
                remoteConfigUrl = "https://remote-configs-test.sample-app.example"
            }

            "test" -> {
                backendUrl = "https://backend-test.sample-app.example"
                lifeApiUrl = "https://api-test.sample-app.example"
                h5CmsUrl = "https://h5-cms-dev.sample-app.example"
                // Test reuses the dev H5 CMS host, and dev above reuses the test config-center
                // host, so those two services are shared between the two environments.
                remoteConfigUrl = "https://remote-configs-test.sample-app.example"
            }

            "pre" -> {
                backendUrl = "https://backend-pre.sample-app.example"
                lifeApiUrl = "https://api-pre.sample-app.example"
                h5CmsUrl = "https://h5-cms-pre.sample-app.example"
                remoteConfigUrl = "https://remote-configs-pre.sample-app.example"
            }

            else -> {
                backendUrl = "https://backend.sample-app.example"
                lifeApiUrl = "https://api.sample-app.example"
                h5CmsUrl = "https://h5-cms.sample-app.example"
                remoteConfigUrl = "https://remote-configs.sample-app.example"
            }
        }
        // The emit runs on the main-dispatcher scope so this function need not suspend. The flow
        // has no replay buffer, so a collector that subscribes later never receives this tag.
        scope.launch { _apiEnvFlow.emit(env) }
    }

    // ==================== 运行时环境切换 ====================

    /**
     * [applyApiEnv] 发送环境事件所用的主线程协程作用域。
     */
    private val scope = CoroutineScope(kotlinx.coroutines.SupervisorJob() + Dispatchers.Main)

    private val _apiEnvFlow = MutableSharedFlow<String>()

    /**
     * API 环境切换事件流：dev / pre / test / prod。
     */
    val apiEnvEvents: SharedFlow<String> = _apiEnvFlow.asSharedFlow()

    /**
     * @desc 保存 API 环境选择与测试模式，应用环境地址并重置 ApiProvider 的 baseUrl。
     *
     * @param apiEnv prod/test/pre/dev
     */
    fun switchApiEnv(apiEnv: String, isTestMode: Boolean) {
        testMode = isTestMode
        // Only the tag is written, under the key "apiEnv". testMode is kept in memory only.
        MMKV.defaultMMKV().putString("apiEnv", apiEnv)
        applyApiEnv(apiEnv)
        ApiProvider.resetBaseUrl("$lifeApiUrl/".toHttpUrl())
    }
}
