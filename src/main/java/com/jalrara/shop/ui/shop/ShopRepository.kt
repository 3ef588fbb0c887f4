/*
 * Wraps ShopApi endpoints as suspend calls. Each call awaits one request and returns its
 * BaseResponse envelope, leaving success checks to callers. The API instance is obtained once per
 * repository.
 */
package com.jalrara.shop.ui.shop

import android.app.Application
import com.jalrara.base.business.net.awaitResponse
import com.jalrara.baselibs.net.response.BaseResponse
import com.jalrara.shop.api.ShopApi
import com.jalrara.shop.bean.EnjoyTripartiteServiceInfoResp
import com.jalrara.shop.bean.SekillListResp
import com.jalrara.shop.bean.ShopConfig
import com.jalrara.shop.bean.ShopGoldCoinZoneResp
import com.jalrara.shop.bean.YzhProductCategoryResp
import network.ApiProvider
import kotlin.coroutines.CoroutineContext

class ShopRepository(
    private val application: Application,
    private val coroutineContext: CoroutineContext
) {
    /**
     * Fetched from ApiProvider when the repository is constructed and reused by every fetch
     * method.
     */
    private val shopApi = ApiProvider.getApi(ShopApi::class.java)

    suspend fun fetchEnjoyStatus(): BaseResponse<EnjoyTripartiteServiceInfoResp> {
        // Checking isSuccessful and the data is left to the caller, as navigateMenuCoroutine does.
        return shopApi.getEnjoyStatus().awaitResponse()
    }

    suspend fun fetchSeckillList(): BaseResponse<SekillListResp> {
        return shopApi.getSeckillListShow().awaitResponse()
    }

    suspend fun fetchMenuConfig(): BaseResponse<ShopConfig> {
        return shopApi.getShopMenuConfig().awaitResponse()
    }

    suspend fun fetchGoldCoinZones(): BaseResponse<List<ShopGoldCoinZoneResp>> {
        // Always passes the fixed arguments 1 and 100, so callers cannot vary them.
        return shopApi.shopGoldCoinZone(1, 100).awaitResponse()
    }

    suspend fun fetchYzhProductCategories(): BaseResponse<List<YzhProductCategoryResp>> {
        return shopApi.yzhProductCategory().awaitResponse()
    }
}
