/*
 * Sends the cart's add request and reads the cart and unpaid-order counts, one suspending request
 * per method. Callers read the outcome from the returned envelope's code.
 */
package cartdata

import com.jalrara.base.business.bean.AddToCartReq
import com.jalrara.base.business.net.awaitResponse
import com.jalrara.baselibs.net.response.BaseResponse
import com.jalrara.cart.repository.CartApi
import network.ApiProvider

/**
 * The cart's requests over [CartApi]. Each call suspends until its answer and returns it wrapped;
 * a network failure comes back as code "-1".
 */
class CartRemoteDataSource {
    /**
     * Created with the data source and shared by all three calls.
     */
    private val cartApi = ApiProvider.getApi(CartApi::class.java)

    suspend fun addToCart(req: AddToCartReq): BaseResponse<String> = cartApi.shopCartAdd(req).awaitResponse()

    suspend fun fetchCartCount(): BaseResponse<Int> = cartApi.shopCartCount().awaitResponse()

    suspend fun fetchWaitPayOrderCount(): BaseResponse<Int> = cartApi.requestWaitPayOrderCount().awaitResponse()
}
