/*
 * Declares Retrofit endpoints for life-circle data: movies, third-party service info, taxi order
 * counts, user info, products, banners, shop listing and hour-delivery buttons. Each reply is
 * wrapped in BaseResponse. Relative paths resolve against the base URL of the Retrofit instance
 * that builds this interface. Methods that return Call do nothing until the caller executes or
 * enqueues them. Methods whose last parameter is a Continuation are handled by Retrofit as Kotlin
 * suspend functions: they return Object, and the parsed BaseResponse is delivered to the
 * continuation.
 */
package com.jalrara.lifecircle.repository;

import com.jalrara.base.business.bean.PhoneBillChargeResp;
import com.jalrara.base.business.bean.UserInfoResp;
import com.jalrara.baselibs.net.response.BaseResponse;
import com.jalrara.lifecircle.model.CaocaoOrderCountResp;
import com.jalrara.lifecircle.model.Category;
import com.jalrara.lifecircle.model.CycleBanner;
import com.jalrara.lifecircle.model.HotMoviesResp;
import com.jalrara.lifecircle.model.HotMoviesTokenResp;
import com.jalrara.lifecircle.model.HourDeliveryBody;
import com.jalrara.lifecircle.model.HourDeliveryResp;
import com.jalrara.lifecircle.model.MovieTripartiteServiceInfoResp;
import com.jalrara.lifecircle.model.ProductInfo;
import com.jalrara.lifecircle.model.ShopCategory;
import com.jalrara.lifecircle.model.ShopCategoryBody;
import com.jalrara.lifecircle.model.ShopInfo;
import com.jalrara.lifecircle.model.ShopInfoResp;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface LifeCircleApi {
    /**
     * tripartiteId is fixed in the path, and Retrofit appends each map entry after it, so a map
     * key named tripartiteId adds a second value rather than replacing it; a null key or value in
     * the map makes Retrofit throw.
     */
    @GET("life-community/movie/information/current-city-hot?tripartiteId=1726144138582")
    Call<BaseResponse<HotMoviesResp>> currentCityHotMovies(@NotNull @QueryMap Map<String, String> param);

    /**
     * Same path and reply type as getThirdServiceInfo, but tripartiteId is fixed in the path, so
     * it takes no arguments.
     */
    @GET("life-community/movie/tripartite/service/info?tripartiteId=1726144138582")
    Call<BaseResponse<MovieTripartiteServiceInfoResp>> movieTripartiteServiceInfo();

    /**
     * @return HotMoviesTokenResp
     */
    @GET("life-community/movie/yhs/login/get-token?tripartiteId=1726144138582")
    Call<BaseResponse<HotMoviesTokenResp>> hotMoviesToken(@NotNull @Query("mobile") String mobile);

    /**
     * The caller supplies tripartiteId, and Retrofit URL-encodes it into the query string.
     */
    @GET("life-community/movie/tripartite/service/info")
    Call<BaseResponse<MovieTripartiteServiceInfoResp>> getThirdServiceInfo(@NotNull @Query("tripartiteId") String tripartiteId);

    /**
     * Takes no arguments; both counts arrive as strings in CaocaoOrderCountResp, and either may be
     * null.
     */
    @GET("life-community/takeTaxi/order/order-count")
    Call<BaseResponse<CaocaoOrderCountResp>> caocaoOrderCount();

    /**
     * Same path and reply type as MineApi.userInfo.
     */
    @GET("wd-life-app-consumer/api/v1/user/getUserInfo")
    Call<BaseResponse<UserInfoResp>> userInfo();

    /**
     * page and size are sent as query parameters, and productInfo is serialized as the body by the
     * configured converter; the payload is typed Object, so callers must cast or re-parse it.
     */
    @POST("life-wechat-miniapp/hm-product/groupon/search-product")
    @Nullable
    Object productSelect(@Body @NotNull ProductInfo productInfo, @Query("page") int pageNum, @Query("size") int pageSize, @NotNull Continuation<? super BaseResponse<Object>> continuation);

    /**
     * Reads a static JSON file, which must still parse as a BaseResponse holding a list of
     * CycleBanner.ItemData.
     */
    @GET("wdlifeMp/staticFile/TIDEBEANLIFEBANNERCFG_APP.json")
    Call<BaseResponse<List<CycleBanner.ItemData>>> fetchCycleBanner();

    /**
     * Reads the same static phone-charge config file, typed PhoneBillChargeResp, that
     * MineApi.phoneBillChargeInfo fetches through a Call.
     */
    @GET("wdlifeMp/staticFile/phoneCharge/SERVICE_CONFIG_APP.json")
    @Nullable
    Object fetchCycleBannerConfig(@NotNull Continuation<? super BaseResponse<PhoneBillChargeResp>> $completion);

    /**
     * The body is typed Object, so any value the converter can serialize is accepted; the reply is
     * a list of Category.
     */
    @POST("life-wechat-miniapp/shop-category-v2/list")
    @Nullable
    Object shopCategoryV2(@Body @NotNull Object category, @NotNull Continuation<? super BaseResponse<List<Category>>> $completion);

    /**
     * Retrofit emits one sort parameter per list element, so ["a","b"] becomes sort=a&sort=b and
     * an empty list sends no sort parameter; encoded = true passes each element through without
     * percent-encoding, so the values must already be URL-safe.
     */
    @POST("life-wechat-miniapp/shop/searchShop")
    @Nullable
    Object shopList(
                    @Body @NotNull ShopInfo shopInfo,
                    @NotNull @Query(value = "sort", encoded = true) List<String> sort,
                    @Query("page") int page,
                    @Query("size") int size,
                    @NotNull Continuation<? super BaseResponse<ShopInfoResp>> $completion);

    @POST("life-wechat-miniapp/shop/shop-category")
    @Nullable
    Object shopListGroupBy(@Body @NotNull ShopCategoryBody body, @NotNull Continuation<? super BaseResponse<ShopCategory>> $completion);

    /**
     * Unlike the other POST endpoints here, this one returns a Call, so the caller must execute or
     * enqueue it.
     */
    @POST("life-wechat-miniapp/hourDelivery/searchHourDeliveryButton")
    Call<BaseResponse<HourDeliveryResp>> searchHourDeliveryButton(@Body @NotNull HourDeliveryBody body);

}
