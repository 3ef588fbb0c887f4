/*
 * Coordinates an ordered list of dialogs so that each dispatch pass hands at most one ready dialog
 * to a callback. Callers move dialogs through statuses with updateStatus or updateStatusIfMatches,
 * and each accepted change re-runs dispatchReady. dispatchReady walks the list in order and stops
 * at the first dialog that is not finished, so list order acts as priority. Timed dialogs record
 * when they go from Showing back to Ready, and canShow uses that time to enforce their gap.
 */
package com.jalrara.app.ui.activity.dialog

import state.DialogStatus

class MainDialogManager(val dialogDataList: List<DialogData>) {
    /**
     * Keyed by dialog instance, this holds the last time each timed dialog went from Showing back
     * to Ready.
     */
    private val showTimes = mutableMapOf<DialogData.TimedDialogData, Long>()
    private var showCallback: DialogShowCallback? = null

    /**
     * 通过id判断是否可以在当前时间展示这个dialog
     */
    fun canShow(id: Int): Boolean {
        // An id missing from the list reports Init, so canShow returns true for it.
        return when (getDialogStatus(id)) {
            DialogStatus.Init, DialogStatus.Error -> {
                true
            }
            DialogStatus.Requesting, DialogStatus.Ready, DialogStatus.Showing -> {
                false
            }
            DialogStatus.Complete -> {
                val dialog = findDialog(id)
                when {
                    dialog == null -> {
                        false
                    }
                    dialog !is DialogData.TimedDialogData -> {
                        //不用控制弹框时间间隔的dialog
                        false
                    }
                    else -> {
                        // A timed dialog with no recorded close time counts as closed at time zero
                        // and passes. For example, with a delay of 10000 and a close at 5000, a
                        // check at 15000 gives a gap of 10000, which is not greater, so the result
                        // is false; at 15001 it is true.
                        val lastShowTime = showTimes[dialog] ?: 0L
                        val clickDiff = System.currentTimeMillis() - lastShowTime
                        clickDiff > dialog.delayMillis
                    }
                }
            }
        }
    }

    fun findDialog(id: Int): DialogData? {
        return dialogDataList.firstOrNull {
            it.id == id
        }
    }

    fun getDialogStatus(id: Int): DialogStatus {
        return findDialog(id)?.status ?: DialogStatus.Init
    }

    fun dispatchReady() {
        dialogDataList.forEach {
            // Only Error and Complete let the walk continue. Init, Requesting or Showing on an
            // earlier dialog blocks every later one, even a Ready one.
            when (it.status) {
                //优先级中断
                DialogStatus.Init,
                DialogStatus.Requesting,
                -> return
                //出错
                DialogStatus.Error,
                //已经完成遍历下一个
                DialogStatus.Complete,
                -> {
                }
                //中断，执行ready的
                DialogStatus.Ready -> {
                    // Runs synchronously inside the status update. With no callback set, the
                    // dialog stays Ready and is offered again on the next update.
                    showCallback?.onDialogReady(it)
                    return
                }
                DialogStatus.Showing -> return
            }
        }
    }

    /**
     * Recorded close times are kept, so timed gaps still apply after a reset. No dispatch happens
     * here.
     */
    fun resetAll() {
        dialogDataList.forEach {
            it.status = DialogStatus.Init
        }
    }

    fun setDialogShowCallback(callback: DialogShowCallback) {
        showCallback = callback
    }

    fun updateStatus(id: Int, dialogStatus: DialogStatus) {
        val dialog = findDialog(id) ?: return
        val prevStatus = dialog.status
        dialog.status = dialogStatus
        if (dialog is DialogData.TimedDialogData && prevStatus == DialogStatus.Showing && dialogStatus == DialogStatus.Ready) {
            // 关闭的时候，记录一下关闭的时间
            showTimes[dialog] = System.currentTimeMillis()
        }
        dispatchReady()
    }

    fun updateStatusIfMatches(
        id: Int,
        dialogStatus: DialogStatus,
        originalDialogStatus: DialogStatus,
    ) {
        val dialog = findDialog(id) ?: return
        // The change is dropped, with no dispatch, when the current status differs from the
        // expected one.
        if (originalDialogStatus != dialog.status) return
        val prevStatus = dialog.status
        dialog.status = dialogStatus
        if (dialog is DialogData.TimedDialogData && prevStatus == DialogStatus.Showing && dialogStatus == DialogStatus.Ready) {
            // 关闭的时候，记录一下关闭的时间
            showTimes[dialog] = System.currentTimeMillis()
        }
        dispatchReady()
    }

    /**
     * dialog显示的回调
     */
    fun interface DialogShowCallback {
        fun onDialogReady(dialog: DialogData)
    }
}
