/*
 * Both entry points, showCustomerService and startCustomerService, open the same chat through
 * WeChatHelper.openCustomerServiceChat with the fixed CORP_ID and KF_URL. refresh and release have
 * nothing to do.
 */
package com.jalrara.customer_service

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.jalrara.base.business.service.customer_service.ICustomerService
import com.jalrara.base.business.utils.WeChatHelper
import com.therouter.inject.ServiceProvider

/**
 * 客服：本版本的客服是企业微信客服会话（与“我的”页的客服入口相同）。
 */
@ServiceProvider
class CustomerServiceImpl : ICustomerService {

    override fun showCustomerService(manager: FragmentActivity) {
        startCustomerService(manager)
    }

    override fun startCustomerService(context: Context) {
        WeChatHelper.openCustomerServiceChat(CORP_ID, KF_URL)
    }

    /** The WeCom chat keeps no session in the app: nothing to refresh. */
    override fun refresh() {
    }

    /** The WeCom chat keeps no session in the app: nothing to release. */
    override fun release() {
    }

    /**
     * Passed unchanged to WeChatHelper on every call.
     */
    private companion object {
        const val CORP_ID = "WECOM_CORP_ID_PLACEHOLDER"
        const val KF_URL = "https://work.weixin.qq.com/kfid/KFID_PLACEHOLDER"
    }
}
