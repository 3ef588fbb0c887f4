/*
 * Implements the user provider service over a remote user-info load and a local MMKV key-value
 * cache. getUserInfo fetches from MineRepository and, on a successful response with a non-empty
 * userId, writes five fields under fixed keys; logout removes those same keys. The three getters
 * share one pattern: return null when logged out, otherwise read a cached key and fall back to
 * getUserInfo, which refreshes the cache as a side effect.
 */
package com.jalrara.mine.provider

import com.tencent.mmkv.MMKV
import com.therouter.inject.ServiceProvider
import com.jalrara.base.business.bean.UserInfoResp
import com.jalrara.base.business.service.user.IUserProvider
import com.jalrara.base.business.utils.LoginManager
import com.jalrara.baselibs.net.response.BaseResponse
import com.jalrara.mine.ui.mine.MineRepository

@ServiceProvider
class UserProviderImpl : IUserProvider {
    private val userInfoRepository = MineRepository()
    private val keyValueStore = MMKV.defaultMMKV()

    override suspend fun getUserInfo(): BaseResponse<UserInfoResp> {
        // Logged-out callers get a response with code "-1" and null data, and no load is made.
        if (!LoginManager.isLoggedIn()) return BaseResponse("-1", "用户未登录", null)
        val userInfoResp = userInfoRepository.loadUserInfo()
        // Requiring a non-empty userId keeps failed or empty responses from overwriting the cache.
        if (userInfoResp.isSuccessful && !userInfoResp.data?.userId.isNullOrEmpty()) {
            //缓存用户信息
            keyValueStore.putString("userId", userInfoResp.data?.userId)
            keyValueStore.putString("serRegisterTime", userInfoResp.data?.myRegisterTime)
            keyValueStore.putString("userType", userInfoResp.data?.userType)
            keyValueStore.putString("avatar", userInfoResp.data?.pic)
            keyValueStore.putString("userName", userInfoResp.data?.userName)
        }
        return userInfoResp
    }

    override fun logout() {
        // Removes exactly the keys that getUserInfo writes, so later getter calls go back to the
        // repository.
        keyValueStore.removeValuesForKeys(
            arrayOf(
                "userId",
                "serRegisterTime",
                "userType",
                "avatar",
                "userName"
            )
        )
    }

    override suspend fun getToken(): String? {
        if (!LoginManager.isLoggedIn()) return null
        // A missing or empty cached registration time triggers a fresh load instead.
        val registerTime = keyValueStore.getString("serRegisterTime", null)
        if (!registerTime.isNullOrEmpty()) {
            return registerTime
        } else {
            val userInfoResp = getUserInfo()
            return userInfoResp.data?.myRegisterTime
        }
    }


    override suspend fun getPhone(): String? {
        if (!LoginManager.isLoggedIn()) return null
        // Reads the value cached under "userType"; if it is absent, userType is taken from a fresh
        // load.
        val phone = keyValueStore.getString("userType", null)
        return if (!phone.isNullOrEmpty()) {
            phone
        } else {
            val userInfoResp = getUserInfo()
            userInfoResp.data?.userType
        }
    }

    override suspend fun getUserId(): String? {
        if (!LoginManager.isLoggedIn()) return null
        val userId = keyValueStore.getString("userId", null)
        return if (!userId.isNullOrEmpty()) {
            userId
        } else {
            val userInfoResp = getUserInfo()
            userInfoResp.data?.userId
        }
    }
}
