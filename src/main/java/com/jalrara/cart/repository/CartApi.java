/*
 * Retrofit endpoint definitions for the cart item count, adding to the cart and the
 * waiting-payment order count. Each method returns a Call that has not yet run, which the caller
 * must execute or enqueue. The add endpoint sends the request object as the HTTP body.
 */
package com.jalrara.cart.repository;

import com.jalrara.base.business.bean.AddToCartReq;
import com.jalrara.baselibs.net.response.BaseResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CartApi {

    // 获取购物车商品数量: 直接返回商品数量 integer
    @GET("life-consumer-base/shop-cart/count")
    @NotNull Call<BaseResponse<Integer>> shopCartCount();

    // 加入购物车
    @POST("life-consumer-base/shop-cart/add")
    @NotNull Call<BaseResponse<String>> shopCartAdd(@NotNull @Body AddToCartReq req);

    //待支付订单数量
    @GET("life-consumer-order/order-center/wait-pay/count")
    @NotNull Call<BaseResponse<Integer>> requestWaitPayOrderCount();
}
