/*
 * Turns a tapped menu entry into an H5 CMS URL and navigates to it. An empty path shows a
 * maintenance toast and stops. "menu_select" appends the selected category code; when no category
 * is selected, it first loads categories behind a loading dialog. "menu_enjoyment" opens only when
 * the tripartite service reports open.
 */
package com.jalrara.shop.ui.shop

import com.jalrara.base.business.net.ApiEnvManager
import com.jalrara.baselibs.widget.LoadingDialog
import com.jalrara.router.navigate
import com.jalrara.shop.bean.ShopConfig
import com.jalrara.baselibs.utils.ToastUtils

suspend fun ShopFragment.navigateMenuCoroutine(itemData: ShopConfig.Menu) {
    val urlPath = itemData.urlPath
    if (urlPath.isNullOrEmpty()) {
        ToastUtils.show("活动正在维护中，稍后有更多惊喜商品上架！")
        return
    }
    val root = ApiEnvManager.h5CmsUrl
    val target = when (itemData.id) {
        "menu_select" -> {
            if (viewModel.selectedCategory != null) {
                // Example: root R, path /p and code A1 give R/p?categoryCode=A1.
                root + itemData.urlPath + "?categoryCode=" + viewModel.selectedCategory?.code
            } else {
                val response = LoadingDialog.showWithoutMessage(requireActivity(), false)
                    .let { loading ->
                        viewModel.loadProductCategories().also { loading?.dismiss() }
                    }
                // A failed category load shows the server message and skips navigation.
                if (!response.isSuccessful) {
                    ToastUtils.show(response.msg)
                    return
                }
                root + itemData.urlPath + "?categoryCode=" + viewModel.selectedCategory?.code
            }
        }

        else -> root + itemData.urlPath
    }
    when (itemData.id) {
        "menu_enjoyment" -> {
            val response = viewModel.loadTripartiteServiceInfo()
            // A null response, failed call, null data or closed service all lead to the toast.
            if (response?.isSuccessful == true && response.data?.isServiceOpen() == true) {
                navigate(target)
            } else {
                ToastUtils.show("活动正在维护中，稍后有更多惊喜商品上架！")
            }
        }

        else -> navigate(target)
    }
}
