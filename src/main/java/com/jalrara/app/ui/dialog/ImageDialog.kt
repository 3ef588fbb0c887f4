/*
 * Shows a drawable, loaded with Glide, in a non-cancelable dialog. Taps on the image go to
 * onImageClick, and the close button dismisses the dialog. The drawable has to be set through
 * create before the view is built, because it is kept only in a field and not in the fragment
 * arguments.
 */
package com.jalrara.app.ui.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.jalrara.baselibs.widget.BaseDialogFragment
import app.binding2.DialogCoolOffFestivalBinding

class ImageDialog : BaseDialogFragment<DialogCoolOffFestivalBinding>() {

    companion object ImageDialogFactory {
        fun create(drawable: Drawable): ImageDialog {
            return ImageDialog().apply {
                image = drawable
            }
        }
    }


    private var image: Drawable? = null
    /**
     * Does nothing by default, and the dialog stays open after it runs unless the callback
     * dismisses it.
     */
    var onImageClick: (dialog: ImageDialog) -> Unit = {}

    /**
     * 处理图片点击事件并触发图片点击回调。
     *
     * @param view 图片视图
     */
    private fun handleImageClick(view: View) {
        onImageClick(this)
    }

    /**
     * 处理关闭按钮点击并关闭对话框。
     *
     * @param view 关闭按钮视图
     */
    private fun handleCloseClick(view: View) {
        dismiss()
    }

    /**
     * 在视图创建后绑定图片并设置点击监听。
     *
     * @param view 根视图
     * @param savedInstanceState 保存的状态
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val drawable = image
        // The image is held only in memory, so a fragment rebuilt by the framework, or one made
        // without create, gets here with null and closes itself. dismissAllowingStateLoss is used
        // so the dismiss does not throw if state was already saved.
        if (drawable == null) {
            dismissAllowingStateLoss()
            return
        }
        isCancelable = false
        Glide.with(this)
            .load(drawable)
            .into(binding.ivPhoto)
        binding.ivPhoto.setOnClickListener { handleImageClick(it) }
        binding.btnClose.setOnClickListener { handleCloseClick(it) }
    }
}
