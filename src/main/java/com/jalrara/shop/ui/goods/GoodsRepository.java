/*
 * Fetches one page of gold-coin zone products. It boxes page and size for the nullable query
 * parameters, wraps the string in a ShopGoldCoinZoneProductReq body, and awaits the Call.
 */
package com.jalrara.shop.ui.goods;

import com.jalrara.base.business.net.CoroutineCalls;
import com.jalrara.baselibs.net.response.BaseResponse;
import com.jalrara.shop.api.ShopApi;
import com.jalrara.shop.bean.ShopGoldCoinZoneProductReq;
import com.jalrara.shop.bean.ShopgoldCoinZoneProductResp;

import kotlin.coroutines.Continuation;

import network.ApiProvider;

import org.jetbrains.annotations.NotNull;

public final class GoodsRepository {
  @NotNull
  public final ShopApi api = ApiProvider.INSTANCE.getApi(ShopApi.class);

  public final Object loadGoldCoinZoneProduct(int i, int i2, @NotNull String str, @NotNull Continuation<? super BaseResponse<ShopgoldCoinZoneProductResp>> continuation) {
    // Because the ints are boxed, page and size are always sent and never left out as null.
    return CoroutineCalls.awaitResponse(api.shopGoldCoinZoneProduct(Integer.valueOf(i), Integer.valueOf(i2), new ShopGoldCoinZoneProductReq(str)), continuation);
  }
}
