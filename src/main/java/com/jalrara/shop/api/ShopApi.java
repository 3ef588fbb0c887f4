/*
 * Declares the shop module's Retrofit endpoints, and each one returns a Call that the caller must
 * run, as GoodsRepository does through CoroutineCalls.awaitResponse. Under Retrofit's URL rules,
 * paths that start with a slash resolve from the host root, while the others resolve relative to
 * the base URL's path.
 */
package com.jalrara.shop.api;

import com.jalrara.baselibs.net.response.BaseResponse;
import com.jalrara.shop.bean.EnjoyTripartiteServiceInfoResp;
import com.jalrara.shop.bean.FoodEnjoyBody;
import com.jalrara.shop.bean.FoodEnjoyResp;
import com.jalrara.shop.bean.SekillListResp;
import com.jalrara.shop.bean.ShopConfig;
import com.jalrara.shop.bean.ShopGoldCoinZoneProductReq;
import com.jalrara.shop.bean.ShopGoldCoinZoneResp;
import com.jalrara.shop.bean.ShopgoldCoinZoneProductResp;
import com.jalrara.shop.bean.YzhProductCategoryResp;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShopApi {
    /**
     * The code query value is fixed inside the path string, so this endpoint takes no parameters.
     */
    @GET("/wd-life-app-consumer/api/tripartite/shop/info?code=LIFE_TEAM_SHOP")
    @NotNull
    Call<BaseResponse<EnjoyTripartiteServiceInfoResp>> getEnjoyStatus();

    @POST("/wd-life-app-consumer/lifeteam/prodPage")
    @NotNull
    Call<BaseResponse<FoodEnjoyResp>> getFoodEnjoyConfig(@Body @NotNull FoodEnjoyBody foodEnjoyBody);

    /**
     * This is a POST that sends no request body.
     */
    @POST("wd-life-app-activity/coinSeckill/getSeckillListShow")
    @NotNull
    Call<BaseResponse<SekillListResp>> getSeckillListShow();

    @GET("/wdlifeApp/shop_config.json")
    @NotNull
    Call<BaseResponse<ShopConfig>> getShopMenuConfig();

    @POST("life-wechat-miniapp/gold-coin/zone/query-list")
    @NotNull
    Call<BaseResponse<List<ShopGoldCoinZoneResp>>> shopGoldCoinZone(@Query("page") @Nullable Integer num, @Query("size") @Nullable Integer num2);

    @POST("life-wechat-miniapp/gold-coin/zone/zone-product")
    @NotNull
    Call<BaseResponse<ShopgoldCoinZoneProductResp>> shopGoldCoinZoneProduct(@Query("page") @Nullable Integer num, @Query("size") @Nullable Integer num2, @Body @NotNull ShopGoldCoinZoneProductReq shopGoldCoinZoneProductReq);

    @GET("ms-product/third-product-category/yzh-product-category")
    @NotNull
    Call<BaseResponse<List<YzhProductCategoryResp>>> yzhProductCategory();
}
