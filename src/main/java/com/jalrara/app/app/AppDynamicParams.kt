/*
 * Supplies ApmInsight's dynamic parameters: the user ID is read from MMKV key "userId" and the
 * device ID from DeviceIdHelper's cache, each falling back to an empty string, while the remaining
 * fields are always empty.
 */
package com.jalrara.app.app

import com.bytedance.apm.insight.IDynamicParams
import com.tencent.mmkv.MMKV
import com.jalrara.base.business.utils.DeviceIdHelper

class AppDynamicParams : IDynamicParams() {

    override fun getSsid(): String = ""

    override fun getUserId(): String {
        return MMKV.defaultMMKV().getString("userId", "") ?: ""
    }

    override fun getDid(): String {
        return DeviceIdHelper.cachedDeviceId ?: ""
    }

    override fun getAbSdkVersion(): String = ""

    override fun getUserUniqueID(): String = ""

}
