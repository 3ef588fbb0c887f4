/*
 * Loads life-circle screen data through LifeCircleRepository and publishes it to the UI as flows
 * instead of return values. Each load method launches a coroutine in viewModelScope, calls one
 * repository method and emits the result into a private mutable flow exposed read-only. Shop
 * pages, categories, banners and tripartite info go through SharedFlows without replay; phone
 * bill, hour delivery and the loading flag are StateFlows that keep their latest value.
 * loadMoreShops continues from the page left by the last successful shop load.
 */
package com.jalrara.lifecircle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalrara.base.business.bean.LocationInfo
import com.jalrara.base.business.bean.PhoneBillChargeResp
import com.jalrara.baselibs.net.response.BaseResponse
import com.jalrara.lifecircle.model.CaocaoOrderCountResp
import com.jalrara.lifecircle.model.Category
import com.jalrara.lifecircle.model.CategoryRecord
import com.jalrara.lifecircle.model.CycleBanner
import com.jalrara.lifecircle.model.HourDeliveryBody
import com.jalrara.lifecircle.model.HourDeliveryResp
import com.jalrara.lifecircle.model.MovieTripartiteServiceInfoResp
import com.jalrara.lifecircle.model.ShopCategory
import com.jalrara.lifecircle.model.ShopCategoryBody
import com.jalrara.lifecircle.model.ShopInfo
import com.jalrara.lifecircle.model.ShopInfoResp

import repository.LifeCircleRepository

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import com.jalrara.baselibs.utils.show

class LifeCircleViewModel : ViewModel() {

    private val repository = LifeCircleRepository()

    /**
     * Has no replay or buffer, so emit suspends until current collectors receive the value, and a
     * value emitted while nobody collects is lost; the other SharedFlows here behave the same.
     */
    private val mutableShopInfo = MutableSharedFlow<ShopInfoResp>()

    val shopInfoFlow: SharedFlow<ShopInfoResp> = mutableShopInfo.asSharedFlow()

    private val mutableShopCategory = MutableSharedFlow<ShopCategory>()

    val shopCategoryFlow: SharedFlow<ShopCategory> = mutableShopCategory.asSharedFlow()

    private val mutableCategories = MutableSharedFlow<List<Category>>()

    val categoriesFlow: SharedFlow<List<Category>> = mutableCategories.asSharedFlow()

    private val mutablePhoneBill = MutableStateFlow<PhoneBillChargeResp?>(null)

    val phoneBillFlow: StateFlow<PhoneBillChargeResp?> = mutablePhoneBill.asStateFlow()

    private val mutableBanners = MutableSharedFlow<List<CycleBanner.ItemData>>()

    val bannersFlow: SharedFlow<List<CycleBanner.ItemData>> = mutableBanners.asSharedFlow()

    private val mutableTripartite =
        MutableSharedFlow<Pair<String, MovieTripartiteServiceInfoResp>>()

    val tripartiteFlow: SharedFlow<Pair<String, MovieTripartiteServiceInfoResp>> =
        mutableTripartite.asSharedFlow()

    /**
     * Shared by several loaders, each setting it true at start and false in finally, so it
     * reflects the last write rather than a count of running requests.
     */
    private val mutableLoading = MutableStateFlow(false)

    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    private val mutableHourDelivery = MutableStateFlow<HourDeliveryResp?>(null)

    val hourDeliveryFlow: StateFlow<HourDeliveryResp?> = mutableHourDelivery.asStateFlow()

    /**
     * 三方配置
     */
    fun loadTripartiteInfo(jumpUrl: String, tripartiteId: String) {
        // Failure shows the server message and emits nothing, as does null data; success pairs the
        // data with jumpUrl so the collector knows which link it belongs to.
        viewModelScope.launch {
            repository.getTripartiteInfo(tripartiteId).apply {
                if (!isSuccessful()) {
                    return@launch msg.show()
                }
                data?.also {
                    mutableTripartite.emit(
                        jumpUrl to it
                    )
                }
            }
        }
    }

    fun loadHourDelivery(location: LocationInfo) {
        // The null assertions throw before the request if lat, lng or city is missing. That
        // exception is caught below and its message shown.
        viewModelScope.launch {
            try {
                HourDeliveryBody(
                    location.lat!!,
                    location.lng!!,
                    location.city!!
                ).let { repository.getHourDelivery(it) }.apply {
                    if (isSuccessful()) {
                        mutableHourDelivery.emit(data)
                    } else {
                        // A failed response replaces any earlier result with null.
                        mutableHourDelivery.emit(null)
                    }
                }
            } catch (e: CancellationException) {
            } catch (e: Exception) {
                e.message.show()
            }
        }
    }

    /**
     * Last page loaded successfully, changed only by the two shop loaders. Example: after
     * loadShopList page is 1, loadMoreShops asks for 2 and sets page to 2 on success, and the next
     * call asks for 3.
     */
    var page = 1
    val pageSize = 20
    /**
     * Set true after a successful refresh and never reset in this class.
     */
    var refreshed = false

    fun loadShopList(shopInfo: ShopInfo, sort: Array<String>) {
        viewModelScope.launch {
            // CancellationException is caught first and ignored so a cancelled request is not
            // shown as an error; it must stay ahead of the Exception catch.
            try {
                mutableLoading.emit(true)
                repository.getShopList(shopInfo, sort.toList(), 1, pageSize).apply {
                    if (isSuccessful()) {
                        data?.also {
                            // Always requests page 1; page resets only when data arrives, so a
                            // failed refresh leaves paging where it was.
                            page = 1
                            mutableShopInfo.emit(it)
                            refreshed = true
                        }
                        // The finally block still runs after this return, so loading is cleared; a
                        // non-successful response falls through without any message.
                        return@launch
                    }
                }
            } catch (e: CancellationException) {
            } catch (e: Exception) {
                e.message.show()
            } finally {
                mutableLoading.emit(false)
            }
        }
    }

    fun loadMoreShops(shopInfo: ShopInfo, sort: Array<String>) {
        viewModelScope.launch {
            try {
                mutableLoading.emit(true)
                // page rises only when data is non-null, so a failed call retries the same page
                // next time.
                repository.getShopList(shopInfo, sort.toList(), page + 1, pageSize).apply {
                    if (isSuccessful()) {
                        data?.also {
                            page++
                            mutableShopInfo.emit(it)
                        }
                        return@launch
                    }
                }
            } catch (e: CancellationException) {
            } catch (e: Exception) {
                e.message.show()
            } finally {
                mutableLoading.emit(false)
            }
        }
    }

    fun loadCategories() {
        viewModelScope.launch {
            try {
                mutableLoading.emit(true)
                // Same loading and error handling as the shop loaders; null data emits nothing.
                repository.getCategories().apply {
                    if (isSuccessful()) {
                        data?.also {
                            mutableCategories.emit(it)
                        }
                        return@launch
                    }
                }
            } catch (e: CancellationException) {
            } catch (e: Exception) {
                e.message.show()
            } finally {
                mutableLoading.emit(false)
            }
        }
    }

    /**
     * Returns the raw response without touching loading or any flow, so the caller checks success
     * and handles errors.
     */
    suspend fun fetchOrderCount(): BaseResponse<CaocaoOrderCountResp> = repository.getOrderCount()

    fun loadPhoneBill() {
        viewModelScope.launch {
            try {
                mutableLoading.emit(true)
                repository.getPhoneBill().apply {
                    if (isSuccessful()) {
                        data?.also {
                            // Collectors that subscribe later still get this latest bill.
                            mutablePhoneBill.emit(it)
                        }
                        return@launch
                    }
                }
            } catch (e: Exception) {
                e.message.show()
            } finally {
                mutableLoading.emit(false)
            }
        }
    }

    fun loadBanners() {
        viewModelScope.launch {
            repository.getBanners().apply {
                if (isSuccessful()) {
                    (data ?: emptyList()).also {
                        // Null data becomes an empty list so collectors still receive an emission
                        // and can clear the banner.
                        mutableBanners.emit(it)
                    }
                } else {
                    msg.show()
                }
            }
        }
    }

    fun loadShopCategory(
        current: Int,
        size: Int,
        location: LocationInfo?
    ) {
        viewModelScope.launch {
            try {
                mutableLoading.emit(true)
                // A null location sends null coordinates, province and city in the body.
                repository.getShopCategory(
                    ShopCategoryBody(
                        current,
                        size,
                        location?.lat,
                        location?.lng,
                        location?.province,
                        location?.city
                    )
                ).apply {
                    if (isSuccessful()) {
                        data?.also {
                            mutableShopCategory.emit(it)
                        }
                        return@launch
                    }
                }
            } catch (e: CancellationException) {
            } catch (e: Exception) {
                e.message.show()
            } finally {
                mutableLoading.emit(false)
            }
        }
    }

    /**
     * Not read or written by this class's methods; held on the view model, it lasts across
     * configuration changes.
     */
    var categoryRecord: CategoryRecord? = null

    companion object

}
