/*
 * Lets a FragmentActivity get images from the camera or the album through EasyPhotos, either via a
 * bottom selector dialog or straight to the album. Each dialog choice requests permissions in a
 * lifecycleScope coroutine first, and a refusal reports onCancel to the caller. Camera and album
 * results both pass through PhotoCallbackDelegate, which compresses every photo's uri while a
 * loading dialog shows and then forwards the list. The isSelected flag, shared by the item
 * listener and the dismiss listener, makes closing the dialog without a choice also report
 * onCancel.
 */
package com.jalrara.baselibs.utils

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.jalrara.baselibs.widget.LoadingDialog
import com.jalrara.baselibs.widget.SelectorDialogFragment
import kotlinx.coroutines.launch
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import java.io.File
import java.util.UUID

/**
 * 图片选择器
 * 用于相机拍照或从相册选择图片
 */
object ImagePicker {

    /**
     * 相机拍照或从相册选择图片，选中的图片会先压缩再回调
     */
    fun showSelector(
        activity: FragmentActivity,
        maxCount: Int = 1,
        showAlbumOrCamera: Boolean = true,
        callback: SelectCallback
    ) {
        // Wraps the caller's callback so that camera and album results are both compressed before
        // they reach it.
        val delegate = PhotoCallbackDelegate(callback, activity)
        if (showAlbumOrCamera) {
            val dialog = SelectorDialogFragment()
            dialog.setItems(listOf("拍照", "从相册中选择"))
            // Each branch sets this before calling dismiss(), so the dismiss listener sees it and
            // reports onCancel only when the dialog closes with no item picked.
            var isSelected = false
            dialog.setOnItemClickListener { _, _, position ->
                when (position) {
                    0 -> {
                        // 拍照
                        activity.lifecycleScope.launch {
                            val granted = requestPermissions(
                                activity,
                                "“相机”权限用于“拍照上传”功能，“存储”权限用于“保存图片”和“选择图片上传”功能",
                                *arrayOf(
                                    "android.permission.CAMERA",
                                    "android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE"
                                )
                            )
                            // On a refusal the caller gets onCancel and the camera does not open.
                            if (!granted) {
                                callback.onCancel()
                                return@launch
                            }
                            // The FileProvider authority is the package name plus ".FileProvider",
                            // the same value openGallery uses.
                            EasyPhotos.createCamera(activity, false)
                                .setFileProviderAuthority(activity.packageName + ".FileProvider")
                                .start(delegate)
                        }
                        isSelected = true
                        dialog.dismiss()
                    }

                    1 -> {
                        // 从相册中选择
                        activity.lifecycleScope.launch {
                            //打开相册先申请授予存储卡读写权限
                            val granted = requestPermissions(
                                activity,
                                "“存储”权限用于“保存图片”和“选择图片上传”功能",
                                *arrayOf(
                                    "android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE"
                                )
                            )
                            if (!granted) {
                                callback.onCancel()
                                return@launch
                            }
                            openGallery(activity, maxCount, delegate)
                        }
                        isSelected = true
                        dialog.dismiss()
                    }
                }
            }
            dialog.setOnDismissListener {
                if (!isSelected) {
                    callback.onCancel()
                }
            }
            dialog.show(activity.supportFragmentManager, "BottomSelectorDialog")
        } else {
            // With showAlbumOrCamera false the album opens at once, with no dialog and no
            // permission request.
            openGallery(activity, maxCount, delegate)
        }
    }

    /**
     * 打开相册
     */
    private fun openGallery(
        activity: FragmentActivity,
        maxCount: Int,
        delegate: SelectCallback
    ) {
        // setCount(maxCount) caps how many photos can be picked, which is 1 by default.
        EasyPhotos.createAlbum(activity, false, false, GlideImageEngine.getInstance())
            .setFileProviderAuthority(activity.packageName + ".FileProvider")
            .setPuzzleMenu(false)
            .setCount(maxCount)
            .start(delegate)
    }


    private class PhotoCallbackDelegate(
        val callback: SelectCallback,
        val activity: FragmentActivity
    ) : SelectCallback() {

        override fun onResult(result: java.util.ArrayList<Photo>?, compress: Boolean) {
            // A null or empty result skips compression and the loading dialog and goes to the
            // caller unchanged.
            if (null != result && result.isNotEmpty()) {
                activity.lifecycleScope.launch {
                    val dialog = LoadingDialog.showWithMessage(
                        activity, "图片处理中...",
                        false
                    )
                    dialog?.show()
                    for (photo in result) {
                        // Photos are compressed one after another, and each photo's uri is
                        // replaced in the same list, so the caller receives compressed uris.
                        photo.uri = compressPhoto(activity.applicationContext, photo.uri)
                    }
                    dialog?.dismiss()
                    // Called only after every photo is processed and the dialog is dismissed, and
                    // the compress flag is passed through unchanged.
                    callback.onResult(result, compress)
                }
                return
            }
            callback.onResult(result, compress)
        }

        override fun onCancel() {
            callback.onCancel()
        }
    }

    private suspend fun compressPhoto(context: Context, uri: Uri): Uri {
        // The path given to setSourcePath is a new UUID-named .jpg under cacheDir/compressPhotos,
        // so no two calls share a file. The limits are 1024 KB and a 2000 by 2000 target.
        val compressOptions = ImageCompressor.CompressOptions.Builder()
            .setContext(context)
            .setUri(uri)
            .setMaxSizeKb(1024)
            .setTargetWidth(2000)
            .setTargetHeight(2000)
            .setSourcePath(
                File(
                    context.cacheDir,
                    "compressPhotos/${UUID.randomUUID()}.jpg"
                ).absolutePath
            )
            .build()
        // If the compressor returns null, the photo keeps its original uri.
        return ImageCompressor.compressPhoto(compressOptions) ?: uri
    }
}
