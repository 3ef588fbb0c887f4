/*
 * Describes each dialog the main screen can queue: a fixed numeric id per kind, a mutable status
 * and an optional payload. Timed kinds also carry a minimum gap between showings.
 */
package com.jalrara.app.ui.activity.dialog

import com.jalrara.app.bean.SelectionOfficerDataResp
import com.jalrara.home.bean.HomeData
import state.DialogStatus

sealed class DialogData(val id: Int, var status: DialogStatus) {
    class StatusDialogData(status: DialogStatus = DialogStatus.Init) :
        DialogData(1, status)

    class CoolOffDialogData(
        status: DialogStatus = DialogStatus.Init,
        var festival: HomeData.CoolOffFestival? = null,
    ) :
        DialogData(4, status)

    class WaitingDialogData(status: DialogStatus = DialogStatus.Init) :
        DialogData(3, status)

    /**
     * Holds the minimum time, in milliseconds, that must pass after closing before the dialog may
     * show again.
     */
    sealed class TimedDialogData(
        id: Int,
        status: DialogStatus,
        val delayMillis: Long,
    ) : DialogData(id, status)

    /**
     * Ten seconds must pass after this dialog closes before it may be shown again.
     */
    class DelayedDialogData(status: DialogStatus = DialogStatus.Init) :
        TimedDialogData(2, status, 10 * 1000L)

    class PopupDialogData(
        status: DialogStatus = DialogStatus.Init,
        var popup: SelectionOfficerDataResp.Popup? = null,
    ) : DialogData(5, status)

    companion object {

    }
}
