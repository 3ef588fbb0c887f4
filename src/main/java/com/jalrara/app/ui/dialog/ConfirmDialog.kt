/*
 * Shows a non-cancelable confirmation dialog. The confirm view passes the dialog to onConfirm, and
 * the close button dismisses it.
 */
package com.jalrara.app.ui.dialog

import android.os.Bundle
import android.view.View
import com.jalrara.baselibs.widget.BaseDialogFragment
import app.binding2.DialogNewUserWelfareBinding

class ConfirmDialog : BaseDialogFragment<DialogNewUserWelfareBinding>() {
    /**
     * Does nothing by default and does not dismiss the dialog. The callback receives the dialog,
     * so it must call dismiss itself if the dialog should close.
     */
    var onConfirm: (dialog: ConfirmDialog) -> Unit = {}

    /**
     * 处理确认点击并触发确认回调。
     *
     * @param view 确认按钮视图
     */
    private fun handleConfirmClick(view: View) {
        onConfirm(this)
    }

    /**
     * 处理取消点击并关闭对话框。
     *
     * @param view 取消按钮视图
     */
    private fun handleCancelClick(view: View) {
        dismiss()
    }

    /**
     * 在视图创建后设置点击监听。
     *
     * @param view 根视图
     * @param savedInstanceState 保存的状态
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        binding.tvPurchase.setOnClickListener { handleConfirmClick(it) }
        binding.btnClose.setOnClickListener { handleCancelClick(it) }
    }
}
