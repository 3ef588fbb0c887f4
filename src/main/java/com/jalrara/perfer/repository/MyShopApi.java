/*
 * Declares the Retrofit endpoints for shop feed data. Three are Kotlin suspend functions that take
 * a Continuation, while getShopRecTopData returns a Call that the caller must run or await itself.
 */
package com.jalrara.perfer.repository;

import com.jalrara.baselibs.net.response.BaseResponse;
import com.jalrara.perfer.model.HomeData;
import com.jalrara.perfer.model.MyShopBody;
import com.jalrara.perfer.model.MyShopOptResp;
import com.jalrara.perfer.model.MyShopTopContent;
import com.jalrara.perfer.model.ShopTabData;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MyShopApi {
    @GET("wdlifeMp/staticFile/index/index_page.json")
    @Nullable
    Object getHomeData(@NotNull Continuation<? super BaseResponse<HomeData>> continuation);

    @GET("life-wechat-miniapp/section")
    @Nullable
    Object getMyShopOther(@Query("sectionId") @NotNull String str, @NotNull Continuation<? super BaseResponse<ShopTabData>> continuation);

    @POST("ms-product/prod/section/search/page")
    @Nullable
    Object getMyShopRec(@Body @NotNull MyShopBody myShopBody, @NotNull Continuation<? super BaseResponse<MyShopOptResp>> continuation);

    /**
     * The string argument replaces {apiEnv}, so the environment name chooses which static
     * optimization_page.json path is fetched.
     */
    @GET("wdlifeMp/staticFile/optimization/{apiEnv}/optimization_page.json")
    @NotNull
    Call<BaseResponse<MyShopTopContent>> getShopRecTopData(@Path("apiEnv") @NotNull String str);
}
