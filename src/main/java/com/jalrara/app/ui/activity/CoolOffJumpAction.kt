/*
 * Acts as an ImageDialog click action that opens coolOffFestival's jumpUrl as a web page, sets
 * isGoNewPage and closes the dialog. When the page returns, the dialog manager marks status 4 as
 * Complete.
 */
package com.jalrara.app.ui.activity

import com.jalrara.app.ui.dialog.ImageDialog
import com.jalrara.baselibs.utils.startForResult
import com.jalrara.home.bean.HomeData
import com.jalrara.router.RouteNavigator
import state.DialogStatus
import kotlin.jvm.internal.Ref

class CoolOffJumpAction(
    private val coolOffFestival: HomeData.CoolOffFestival,
    private val isGoNewPage: Ref.BooleanRef,
    private val activity: MainActivity,
    private val dialog: ImageDialog
) : (ImageDialog) -> Unit {
    /**
     * shownDialog is ignored, and the dialog passed to the constructor is the one dismissed. An
     * empty jumpUrl leaves isGoNewPage and the dialog untouched.
     */
    override fun invoke(shownDialog: ImageDialog) {
        // 跳转到冷饮节活动页面
        coolOffFestival.jumpUrl.let { url ->
            if (url.isNotEmpty()) {

                // Set before navigating, so code holding the same Ref can see that a new page was
                // opened.
                isGoNewPage.element = true

                // 处理跳转逻辑
                val intent = RouteNavigator.webPageIntent(activity, url)
                // The result callback ignores its three arguments and runs only once the opened
                // page returns.
                activity.startForResult(intent) { _, _, _ ->
                    // 回调后调用activity中的方法
                    activity.peekMainViewModel().dialogManager.updateStatus(4, DialogStatus.Complete)
                }
                // 关闭弹窗
                dialog.dismiss()
            }
        }
    }
}
