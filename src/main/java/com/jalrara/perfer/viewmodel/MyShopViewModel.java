/*
 * Loads shop page data through a MyShopApi proxy taken from ApiProvider when the object is built.
 * Three loaders return the suspend endpoints' results directly. loadShopRecTopData instead fills
 * the environment path segment from ApiEnvManager and awaits the returned Call through
 * CoroutineCalls.awaitResponse. The proxy is the only state the object holds.
 */
package com.jalrara.perfer.viewmodel;

import com.jalrara.base.business.net.ApiEnvManager;
import com.jalrara.base.business.net.CoroutineCalls;
import com.jalrara.baselibs.net.response.BaseResponse;
import com.jalrara.perfer.model.HomeData;
import com.jalrara.perfer.model.MyShopBody;
import com.jalrara.perfer.model.MyShopOptResp;
import com.jalrara.perfer.model.MyShopTopContent;
import com.jalrara.perfer.model.ShopTabData;
import com.jalrara.perfer.repository.MyShopApi;

import kotlin.coroutines.Continuation;

import network.ApiProvider;

import org.jetbrains.annotations.NotNull;

public final class MyShopViewModel {
  @NotNull
  public final MyShopApi api = ApiProvider.INSTANCE.getApi(MyShopApi.class);

  public final Object loadHomeData(@NotNull Continuation<? super BaseResponse<HomeData>> continuation) {
    return api.getHomeData(continuation);
  }

  public final Object loadMyShopOther(@NotNull String str, @NotNull Continuation<? super BaseResponse<ShopTabData>> continuation) {
    return api.getMyShopOther(str, continuation);
  }

  public final Object loadShopRecTopData(@NotNull Continuation<? super BaseResponse<MyShopTopContent>> continuation) {
    // The environment is read from ApiEnvManager on each call rather than cached here. The Call
    // then has to be awaited, because this endpoint is not a suspend function.
    return CoroutineCalls.awaitResponse(api.getShopRecTopData(ApiEnvManager.INSTANCE.getApiEnv()), continuation);
  }

  public final Object loadMyShopRec(@NotNull MyShopBody myShopBody, @NotNull Continuation<? super BaseResponse<MyShopOptResp>> continuation) {
    return api.getMyShopRec(myShopBody, continuation);
  }
}
