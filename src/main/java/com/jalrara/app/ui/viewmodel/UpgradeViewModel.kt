/*
 * Drives an app-upgrade download and exposes it as two StateFlows: a 0–100 percent and an
 * UpgradeState that goes from Idle to Started and then to Failed or ApkReady. startDownload passes
 * the URL to DownloadClient, and its failure, success and progress callbacks feed those flows. The
 * UI sets notifying to have progress copied into a status-bar notification, and calls dismiss to
 * record that its progress dialog was closed. Both flags are cleared at the start of each
 * download, and downloading turns further startDownload calls into no-ops until a callback clears
 * it.
 */
package com.jalrara.app.ui.viewmodel

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.jalrara.app.util.upgrade.UpgradeInfo
import com.jalrara.baselibs.utils.download.DownloadClient
import com.jalrara.wdlife.R
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.jalrara.baselibs.utils.ToastUtils

class UpgradeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set by each accepted startDownload and kept after the download ends.
     */
    var upgradeInfo: UpgradeInfo? = null
        private set

    /** 是否正在下载 **/
    private var downloading: Boolean = false

    /** 是否已在通知栏中弹出下载进度 **/
    private var notifying = false

    /** 进度条对话框是否已被关闭 **/
    private var dismissed = false

    /**
     * Read by the progress and success callbacks to decide whether to post a notification.
     */
    fun isNotifying(): Boolean = notifying

    fun setNotifying(value: Boolean) {
        notifying = value
    }

    private val downloadClient = DownloadClient(application)

    private val _progress = MutableStateFlow(0)
    val progress: StateFlow<Int> = _progress.asStateFlow()

    sealed class UpgradeState {
        object Idle : UpgradeState()
        object Started : UpgradeState()
        // Its url and error are private, so collectors can only tell that the download failed.
        class Failed(private val url: String, private val error: IOException) : UpgradeState()
        class ApkReady(val apkFile: File) : UpgradeState()
    }

    private val _state = MutableStateFlow<UpgradeState>(UpgradeState.Idle)
    val state: StateFlow<UpgradeState> = _state.asStateFlow()

    /**
     * Re-registers the silent, lightless "update" channel on every call on Android O and later.
     * Posting under the fixed id 123 replaces the previous progress notification instead of adding
     * a new one.
     */
    private fun showProgressNotification(progress: Int) {
        val context = getApplication<Application>()
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //需要添加对应的通道
            val notificationChannel =
                NotificationChannel("update", "更新下载", NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.setSound(null, null)
            notificationChannel.enableLights(false)
            notificationChannel.setShowBadge(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notificationBuilder = NotificationCompat.Builder(context, "update")
        val largeBitmap =
            (ContextCompat.getDrawable(context, R.mipmap.ic_launcher) as BitmapDrawable).bitmap
        val notification = notificationBuilder
            .setSmallIcon(R.mipmap.ic_launcher)
            .setSound(null)
            .setAutoCancel(true)
            .setLargeIcon(largeBitmap)
            .setProgress(100, progress, progress == 0)
            .setContentText(
                String.format(
                    Locale.CHINA,
                    "正在下载新版本安装包 %d%%",
                    progress
                )
            ).build()

        notificationManager?.notify(123, notification)
    }

    fun startDownload(upgradeInfo: UpgradeInfo) {
        // updateUrl must be non-null. A null throws here, before the downloading check, so it
        // throws even while a download is running.
        val url = upgradeInfo.updateUrl!!
        if (downloading) { // Already downloading
            return
        }

        this.upgradeInfo = upgradeInfo

        // Clears the flags left by any earlier download, marks this one as running, and publishes
        // 0 with Started.
        viewModelScope.launch {
            notifying = false
            dismissed = false

            downloading = true

            _progress.emit(0)
            _state.emit(UpgradeState.Started)
        }

        downloadClient.download(url, object : DownloadClient.DownloadCallback {
            override fun onFailure(url: String, t: IOException) {
                viewModelScope.launch {
                    downloading = false
                    _state.emit(UpgradeState.Failed(url, t))
                    ToastUtils.show("下载失败,请检查网络")
                }
            }

            // The finished argument is not used, so any success yields ApkReady with the given
            // file.
            override fun onSuccess(url: String, file: File, finished: Boolean) {
                viewModelScope.launch {
                    downloading = false
                    if (notifying) {
                        showProgressNotification(100)
                    }
                    _progress.emit(100)
                    _state.emit(UpgradeState.ApkReady(file))
                }
            }
        },object:DownloadClient.DownloadProgressCallback{
            override fun onProgress(url: String, currentLength: Long, totalLength: Long) {

                // For example, 512 of 2048 bytes gives 25.0f, which becomes 25. A totalLength of 0
                // gives Infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
                val progress = currentLength * 100.0f / totalLength
                val percent = progress.toInt()
                // The notification is posted directly on the callback's thread, while the flow
                // emit goes through viewModelScope.
                if (notifying) {
                    showProgressNotification(percent)
                }

                viewModelScope.launch {
                    _progress.emit(percent)
                }
            }
        })
    }

    fun isDismissed(): Boolean = dismissed

    /**
     * Nothing sets dismissed back to false except the next startDownload.
     */
    fun dismiss() {
        dismissed = true
    }
}
