/*
 * Wraps LifeCircleApi for the life circle screens. Each suspend method maps one endpoint to a
 * BaseResponse and passes its arguments through unchanged. No state is kept beyond the api
 * instance from ApiProvider, so these methods may be called in any order.
 */
package repository

import com.jalrara.base.business.bean.PhoneBillChargeResp
import com.jalrara.base.business.bean.UserInfoResp
import com.jalrara.base.business.net.awaitResponse
import com.jalrara.baselibs.net.response.BaseResponse
import com.jalrara.lifecircle.model.CaocaoOrderCountResp
import com.jalrara.lifecircle.model.Category
import com.jalrara.lifecircle.model.CycleBanner
import com.jalrara.lifecircle.model.HotMoviesResp
import com.jalrara.lifecircle.model.HotMoviesTokenResp
import com.jalrara.lifecircle.model.HourDeliveryBody
import com.jalrara.lifecircle.model.HourDeliveryResp
import com.jalrara.lifecircle.model.MovieTripartiteServiceInfoResp
import com.jalrara.lifecircle.model.ShopCategory
import com.jalrara.lifecircle.model.ShopCategoryBody
import com.jalrara.lifecircle.model.ShopInfo
import com.jalrara.lifecircle.model.ShopInfoResp
import com.jalrara.lifecircle.repository.LifeCircleApi
import network.ApiProvider

/**
 * The life circle's calls over LifeCircleApi. Call-returning endpoints go through awaitResponse
 * (errors come back as code "-1"); the endpoints that LifeCircleApi declares as suspend functions
 * are called as such, so their errors are thrown to the caller.
 */
class LifeCircleRepository {

    /**
     * Obtained once per repository instance from ApiProvider.
     */
    private val api = ApiProvider.getApi(LifeCircleApi::class.java)

    /**
     * The api's answer is nullable here, so !! turns a null answer into a NullPointerException for
     * the caller; getCategories, getPhoneBill and getShopList do the same.
     */
    suspend fun getShopCategory(body: ShopCategoryBody): BaseResponse<ShopCategory> =
        api.shopListGroupBy(body)!!

    /** The first-level categories with their sub-categories: the whole tree from the top. */
    suspend fun getCategories(): BaseResponse<List<Category>> =
        api.shopCategoryV2(emptyMap<String, Any>())!!

    suspend fun getPhoneBill(): BaseResponse<PhoneBillChargeResp> =
        api.fetchCycleBannerConfig()!!

    /**
     * From here on, every method except getShopList goes through awaitResponse rather than calling
     * the api directly.
     */
    suspend fun getBanners(): BaseResponse<List<CycleBanner.ItemData>> =
        api.fetchCycleBanner().awaitResponse()

    suspend fun getTripartiteInfo(tripartiteId: String): BaseResponse<MovieTripartiteServiceInfoResp> =
        api.getThirdServiceInfo(tripartiteId).awaitResponse()

    suspend fun getOrderCount(): BaseResponse<CaocaoOrderCountResp> =
        api.caocaoOrderCount().awaitResponse()

    /**
     * shopInfo, sort, page and size go to shopList unchanged; page and size get no range check
     * here.
     */
    suspend fun getShopList(
        shopInfo: ShopInfo,
        sort: List<String>,
        page: Int,
        size: Int
    ): BaseResponse<ShopInfoResp> =
        api.shopList(shopInfo, sort, page, size)!!

    suspend fun getHourDelivery(body: HourDeliveryBody): BaseResponse<HourDeliveryResp> =
        api.searchHourDeliveryButton(body).awaitResponse()

    suspend fun fetchServiceInfo(): BaseResponse<MovieTripartiteServiceInfoResp> =
        api.movieTripartiteServiceInfo().awaitResponse()

    suspend fun fetchUserInfo(): BaseResponse<UserInfoResp> =
        api.userInfo().awaitResponse()

    /**
     * params are sent as given, with no keys added or removed here.
     */
    suspend fun fetchHotMovies(params: Map<String, String>): BaseResponse<HotMoviesResp> =
        api.currentCityHotMovies(params).awaitResponse()

    suspend fun fetchToken(mobile: String): BaseResponse<HotMoviesTokenResp> =
        api.hotMoviesToken(mobile).awaitResponse()
}
