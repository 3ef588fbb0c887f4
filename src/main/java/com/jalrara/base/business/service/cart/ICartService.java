/*
 * Contract for the cart service, marked @Singleton for TheRouter injection. It offers suspending
 * calls for the cart count, the pending-payment order count, the cart count refresh and
 * add-to-cart. It also exposes a StateFlow of the pending-payment count and a plain refreshCart
 * notice. The nested helper fills in the default for the reload argument before delegating to the
 * service.
 */
package com.jalrara.base.business.service.cart;

import com.therouter.inject.Singleton;
import com.jalrara.base.business.bean.AddToCartReq;
import com.jalrara.baselibs.net.response.BaseResponse;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Singleton
public interface ICartService {
    /**
     * 购物车数量
     */
    @Nullable
    Object requestCartCount(@NotNull Continuation<? super BaseResponse<Integer>> c);

    /**
     * 待支付订单数量
     */
    Object requestWaitPayOrderCount(boolean reload, @NotNull Continuation<? super BaseResponse<Integer>> c);

    /**
     * 待付款数量
     */
    @NotNull
    StateFlow<Integer> observeWaitPayOrderCount();

    /**
     * 刷新购物车数量
     */
    @Nullable
    Object refreshCartCount(@NotNull Continuation<? super kotlin.Unit> c);

    /**
     * 添加购物车
     */
    @Nullable
    Object addToCart(@NotNull AddToCartReq req, @NotNull Continuation<? super BaseResponse<String>> c);

    /**
     * 通知刷新购物车
     */
    void refreshCart();

    final class CartServiceDefaults {
        /**
         * Applies the default argument for requestWaitPayOrderCount, and refuses the call outright
         * when the trailing exception argument is non-null.
         */
        public static Object requestWaitPayOrderCount(ICartService service, boolean reload, Continuation continuation, int mask, Object exception) {
            if (exception != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestWaitPayOrderCount");

            // Bit 0 of mask marks reload as omitted, so it becomes false. For example, mask 1 with
            // reload true still calls requestWaitPayOrderCount(false, continuation), while mask 0
            // passes reload through unchanged.
            if ((mask & 0x1) != 0) reload = false;

            return service.requestWaitPayOrderCount(reload, continuation);
        }
    }
}
