/*
 * Retrofit declarations for home and CMS page data. Methods that take a Continuation and return
 * Object have the shape of a Kotlin suspend function, so Retrofit resolves them by resuming that
 * continuation. The other methods return a Call that the caller runs. Paths that begin with a
 * slash resolve from the host root and drop any path on the base URL; the rest resolve relative to
 * it.
 */
package com.jalrara.home.api;

import com.jalrara.baselibs.bean.TopNavItem;
import com.jalrara.baselibs.net.response.BaseResponse;
import com.jalrara.home.bean.CmsPageBrandListReq;
import com.jalrara.home.bean.CmsPageBrandResp;
import com.jalrara.home.bean.CmsPageProductReq;
import com.jalrara.home.bean.CmsPageProductResp;
import com.jalrara.home.bean.HomeBanner;
import com.jalrara.home.bean.HomeData;
import com.jalrara.home.bean.HomeDetailReq;
import com.jalrara.home.bean.HomePage;
import com.jalrara.home.bean.HomeProductResp;
import com.jalrara.home.bean.HourDeliveryBody;
import com.jalrara.home.bean.HourDeliveryResp;
import com.jalrara.home.bean.LocalAreaBody;
import com.jalrara.home.bean.LocalAreaResp;
import com.jalrara.home.bean.QiniuImageInfo;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface HomeApi {

    /**
     * 获取首页数据
     */
    @GET("wdlifeMp/staticFile/index/index_page.json")
    @Nullable Object getHomeData(@NotNull Continuation<? super BaseResponse<HomeData>> continuation);

    /**
     * 获取首页顶部导航 tab
     */
    @GET("/ms-product/app/home/navigation-bar")
    @Nullable Object getHomeTabInfo(@NotNull  Continuation<? super BaseResponse<List<TopNavItem>>> continuation);

    /**
     * 首页数据
     */
    @GET("life-wechat-miniapp/decoration/homePage")
    @NotNull Call<BaseResponse<HomePage>> fetchHomePageData();

    //查询装修数据
    @GET("life-wechat-miniapp/decoration/detail")
    @NotNull Call<BaseResponse<HomePage>> fetchHomeDetailData(@Query("id") @NotNull String id);

    /**
     * 首页以外的数据
     */
    @POST("life-wechat-miniapp/decoration/component/pageProduct")
    @NotNull Call<BaseResponse<HomeProductResp>> fetchPageProduct(@Body @NotNull HomeDetailReq body);

    @GET
    @NotNull Call<QiniuImageInfo> qiniuImageInfo(@Url @NotNull String url);

    /**
     * POST with no body; the leading slash makes this resolve against the host root, not the base
     * URL's path.
     */
    @POST("/wd-life-app-consumer/home/init")
    @Nullable Object fetchHomeBanner(@NotNull  Continuation<? super BaseResponse<HomeBanner>> continuation);

    /**
     * 半径内本地优品 - 一级分类
     */
    @Deprecated
    @POST("life-wechat-miniapp/appFeCategory/parentFeCategoryList")
    @NotNull Call<BaseResponse<LocalAreaResp>> fetchLocalAreaInfo(@Body @NotNull LocalAreaBody body);

    /**
     * Page and size go as query parameters, and the body object is also sent, so the body carries
     * the same paging fields.
     */
    @POST("life-wechat-miniapp/decoration/akc/pageBrandList")
    @NotNull Call<BaseResponse<CmsPageBrandResp>> cmsPageBrandList(@Query("page") int page, @Query("size") int size,
                                                                   @Body @NotNull CmsPageBrandListReq body);

    /**
     * Same path as fetchPageProduct, but with different request and response types, so the two
     * calls can be changed independently.
     */
    @POST("life-wechat-miniapp/decoration/component/pageProduct")
    @NotNull Call<BaseResponse<CmsPageProductResp>> cmsPageProduct(@Query("page") int page, @Query("size") int size,
                                                                   @Body @NotNull CmsPageProductReq body);

    /**
     * 小时达视频号按钮显示校验
     */
    @POST("life-wechat-miniapp/hourDelivery/searchHourDeliveryButton")
    @NotNull Call<BaseResponse<HourDeliveryResp>> searchHourDeliveryButton(@Body @NotNull HourDeliveryBody body);
}
