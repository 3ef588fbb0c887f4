/*
 * Lets a FragmentActivity get images either by taking a photo with the camera or by choosing from
 * the album, and returns them as Uris through Callback. showSelector is the entry point: it either
 * opens the album picker directly or first shows a two-item bottom sheet, asks for the matching
 * permissions, then runs capturePhoto or startPhotoPicker. Both paths compress each image in
 * compressPhoto on the activity's lifecycleScope while a loading dialog is shown, and fall back to
 * the original Uri when compression returns null.
 */
package com.jalrara.baselibs.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.XXPermissions
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.jalrara.baselibs.widget.LoadingDialog
import com.jalrara.baselibs.widget.SelectorDialogFragment
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object Album {

    /**
     * Receives the outcome of showSelector; an empty album selection arrives as onSuccess with an
     * empty list, while onCancel covers a dismissed sheet, a denied permission or an aborted
     * capture.
     */
    interface Callback {
        fun onSuccess(uriList: List<Uri>)

        fun onCancel()
    }

    /**
     * count caps how many album images can be chosen and is not used by the camera path, which
     * returns a single Uri; with showDialog false the album opens at once without any permission
     * request here.
     */
    fun showSelector(activity: FragmentActivity, count: Int = 1, showDialog: Boolean = true, callback: Callback) {
        // 图库选图回调
        val callbackDelegate = object : SelectCallback() {
            override fun onResult(list: ArrayList<Photo>?, lazyload: Boolean) {
                // A null or empty selection is still reported as success with an empty list, not
                // as a cancel.
                if (list.isNullOrEmpty()) {
                    callback.onSuccess(emptyList())
                } else {
                    activity.lifecycleScope.launch {
                        val dialog = LoadingDialog.showWithMessage(activity, "图片处理中...", false)
                        dialog?.show()
                        // Photos are compressed one after another in list order, so the result
                        // keeps the selection order; a photo whose compression returns null keeps
                        // its original Uri.
                        val uriList = list.map { compressPhoto(activity.applicationContext, it.uri) ?: it.uri }
                        dialog?.dismiss()
                        callback.onSuccess(uriList)
                    }
                }
            }

            override fun onCancel() {
                callback.onCancel()
            }
        }

        if (!showDialog) {
            // 不显示弹窗
            startPhotoPicker(activity, count, callbackDelegate)
        } else {
            // 底部弹窗选择操作
            val itemDialog = SelectorDialogFragment()
            itemDialog.setItems(listOf(
                "拍照",
                "从相册中选择"
            ))
            // Lets the dismiss listener tell a dismissal caused by choosing an item apart from a
            // back press or an outside tap.
            var dismissFromItemClick = false
            itemDialog.setOnItemClickListener { _, _, index ->
                when(index){
                    0 ->{
                        activity.lifecycleScope.launch {
                            val requestPermissions = arrayOf(
                                Manifest.permission.CAMERA
                            )
                            if (requestPermissions(
                                    activity,
                                    "“相机”权限用于“拍照上传”功能", *requestPermissions
                                )
                            ) {
                                capturePhoto(activity, callback)
                            } else {
                                callback.onCancel()
                            }
                        }
                        // Set before dismiss() so the dismiss listener sees it and does not report
                        // a cancel while the permission request is still running.
                        dismissFromItemClick = true
                        itemDialog.dismiss()
                    }
                    1->{
                        activity.lifecycleScope.launch {
                            val requestPermissions = arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            if (requestPermissions(
                                    activity,
                                    "“存储”权限用于“保存图片”和“选择图片上传”功能", *requestPermissions
                                )
                            ) {
                                startPhotoPicker(activity, count, callbackDelegate)
                            } else {
                                callback.onCancel()
                            }
                        }
                        dismissFromItemClick = true
                        itemDialog.dismiss()
                    }
                }
            }

            // Any dismissal that does not go through one of the two items ends the request with
            // onCancel.
            itemDialog.setOnDismissListener {
                if (!dismissFromItemClick) {
                    callback.onCancel()
                }
            }
            itemDialog.show(activity.supportFragmentManager, "BottomSelectorDialog")
        }
    }

    private suspend fun compressPhoto(context: Context, uri: Uri): Uri? {
        // Each call writes to a new UUID-named jpg under cacheDir/compressPhotos, so repeated
        // compressions do not overwrite each other; the limits are 1024 KB and a 2000 by 2000
        // target.
        val options = ImageCompressor.CompressOptions.Builder()
            .setContext(context)
            .setUri(uri)
            .setMaxSizeKb(1024)
            .setTargetWidth(2000)
            .setTargetHeight(2000)
            .setSourcePath(File(context.cacheDir, "compressPhotos/${UUID.randomUUID()}.jpg").absolutePath)
            .build()
        return ImageCompressor.compressPhoto(options)
    }

    private fun startPhotoPicker(activity: FragmentActivity, count: Int, callback: SelectCallback) {
        // The authority has to match the FileProvider declared by the app, built here as the
        // package name plus .FileProvider.
        EasyPhotos.createAlbum(activity, false,false, GlideImageEngine.getInstance())
            .setFileProviderAuthority(activity.packageName + ".FileProvider")
            .setPuzzleMenu(false)
            .setCount(count)
            .start(callback)
    }

    private fun capturePhoto(activity: FragmentActivity, callback: Callback) {
        // The name is a UUID with its four hyphens removed, giving 32 hex characters plus .jpg
        // under cacheDir/photos; mkdirs creates that folder on first use.
        val photoFile = File(activity.cacheDir,
            "photos/" + UUID.randomUUID().toString().replace("-", "") + ".jpg")
        photoFile.parentFile?.mkdirs()
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val uri = FileUriUtils.getFileUri(activity, photoFile)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // Both grant flags let the camera app write the capture into this content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // A result other than RESULT_OK, or no file written, is treated as a cancel.
        activity.startForResult(intent) { resultCode, _, _ ->
            if (resultCode != Activity.RESULT_OK || !photoFile.exists()) {
                // 普通取消或者异常
                callback.onCancel()
                return@startForResult
            }
            activity.lifecycleScope.launch {
                // The gallery copy runs as a child coroutine on the IO dispatcher, alongside
                // compression; it happens only on Android 10 and later or when write storage
                // permission is already granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || XXPermissions.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    launch {
                        withContext(Dispatchers.IO) {
                            GalleryImageSaver.saveImageToGallery(activity, photoFile.readBytes())
                        }
                    }
                }
                val dialog = LoadingDialog.showWithMessage(activity, "图片处理中...", false)
                dialog?.show()
                // The FileProvider Uri is compressed; on a null result the uncompressed capture is
                // returned.
                val compressUri = compressPhoto(activity.applicationContext, uri) ?: uri
                dialog?.dismiss()
                callback.onSuccess(listOf(compressUri))
            }
        }
    }
}
