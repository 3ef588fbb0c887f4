/*
 * Serves cart data through remote data source calls and keeps two pieces of state: a cart-count
 * flow that collectors observe, and a cached wait-pay-order-count response. requestCartCount and
 * refreshCartCount push each successful count into the flow. requestWaitPayOrderCount reuses its
 * cached response for up to 10 seconds unless forced. refreshCart drops that cache so the next
 * request fetches again, and addToCart just forwards to the remote source.
 */
package com.jalrara.cart.provider

import com.therouter.inject.ServiceProvider
import com.jalrara.base.business.bean.AddToCartReq
import com.jalrara.base.business.service.cart.ICartService
import com.jalrara.baselibs.net.response.BaseResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import cartdata.CartRemoteDataSource

/**
 * 购物车服务实现
 */
@ServiceProvider
class CartServiceImpl : ICartService {
    private val remoteDataSource = CartRemoteDataSource()

    /**
     * Starts at 0 until the first successful cart-count fetch, and a success carrying null data
     * also emits 0.
     */
    private val cartCountState = MutableStateFlow(0)

    val cartCountFlow: StateFlow<Int> = cartCountState.asStateFlow()

    /**
     * The badge of the cart button (MainActivity) follows this: the cart count kept in
     * [cartCountFlow].
     */
    override fun observeWaitPayOrderCount(): StateFlow<Int> = cartCountFlow

    // 缓存
    private var cachedResponse: BaseResponse<Int>? = null
    private var lastFetchTime: Long = 0
    private val loadMutex = Mutex()

    override fun refreshCart() {
        // 清除本地缓存
        cachedResponse = null
        lastFetchTime = 0
    }

    override suspend fun requestWaitPayOrderCount(forceRefresh: Boolean): BaseResponse<Int> {
        // Callers queue on the mutex, so a caller that waited behind a successful fetch finds the
        // fresh cache and skips the network.
        loadMutex.withLock {
            val current = System.currentTimeMillis()
            // Example: after a fetch at t=1000 ms, a call at t=10999 returns the cache and one at
            // t=11000 fetches again; a failed response is returned but not cached, so the next
            // call retries.
            if (forceRefresh || cachedResponse == null || current - lastFetchTime >= 10000) {
                val response = remoteDataSource.fetchWaitPayOrderCount()
                if (response.isSuccessful()) {
                    cachedResponse = response
                    lastFetchTime = current
                }
                return response
            }

            // Non-null here because the condition above always fetches when the cache is null.
            return cachedResponse!!
        }

    }

    override suspend fun requestCartCount(): BaseResponse<Int> {
        val response = remoteDataSource.fetchCartCount()
        if (response.isSuccessful()) {
            cartCountState.emit(response.data ?: 0)
        }
        return response
    }

    override suspend fun refreshCartCount() {
        requestCartCount()
    }

    override suspend fun addToCart(req: AddToCartReq): BaseResponse<String> {
        return remoteDataSource.addToCart(req)
    }

}
