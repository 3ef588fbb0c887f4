/*
 * Wraps the CMS-related HomeApi requests as suspendable functions. Each method builds a Retrofit
 * Call and hands it, with the caller's Continuation, to CoroutineCalls.awaitResponse or awaitBody,
 * then returns that helper's result unchanged. Enveloped responses go through awaitResponse, and
 * the bare image-info reply goes through awaitBody. The HomeApi instance is fetched from
 * ApiProvider once per repository and shared by all methods, so the methods can be called in any
 * order.
 */
package com.jalrara.home.ui.home;

import com.jalrara.base.business.net.CoroutineCalls;
import com.jalrara.baselibs.net.response.BaseResponse;
import com.jalrara.home.api.HomeApi;
import com.jalrara.home.bean.CmsPageBrandListReq;
import com.jalrara.home.bean.CmsPageBrandResp;
import com.jalrara.home.bean.CmsPageProductReq;
import com.jalrara.home.bean.CmsPageProductResp;
import com.jalrara.home.bean.HomePage;
import com.jalrara.home.bean.QiniuImageInfo;

import kotlin.coroutines.Continuation;

import network.ApiProvider;

import org.jetbrains.annotations.NotNull;

public final class CmsRepository{
    @NotNull
    public final HomeApi api = ApiProvider.INSTANCE.getApi(HomeApi.class);
    public CmsRepository() {
    }
    public final Object fetchHomeDetail(@NotNull String id, @NotNull Continuation<? super BaseResponse<HomePage>> continuation) {
        return CoroutineCalls.awaitResponse(api.fetchHomeDetailData(id), continuation);
    }

    /**
     * 加载品牌
     */
    public final Object fetchCmsPageBrandList(@NotNull CmsPageBrandListReq req, @NotNull Continuation<? super BaseResponse<CmsPageBrandResp>> continuation) {
        // Page and size are read from the request and sent as query parameters, while the same
        // request also goes as the body, so both carry identical values.
        return CoroutineCalls.awaitResponse(api.cmsPageBrandList(req.getPage(), req.getSize(), req), continuation);
    }


    /**
     * 加载超值单品
     */
    public final Object fetchCmsPageProductList(@NotNull CmsPageProductReq req, @NotNull Continuation<? super BaseResponse<CmsPageProductResp>> continuation) {
        return CoroutineCalls.awaitResponse(api.cmsPageProduct(req.getPage(), req.getSize(), req), continuation);
    }

    /**
     * 七牛相关配置信息
     */
    public final Object fetchQiniuImageInfo(@NotNull String url, @NotNull Continuation<? super QiniuImageInfo> data) {
        // Uses awaitBody because this Call yields a bare QiniuImageInfo, with no BaseResponse
        // envelope to unwrap.
        return CoroutineCalls.awaitBody(api.qiniuImageInfo(url), data);
    }
}
