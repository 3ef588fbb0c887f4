/*
 * Exposes the home-screen HomeApi requests as suspendable functions. Each method creates a
 * Retrofit Call and passes it, with the caller's Continuation, to CoroutineCalls, returning
 * whatever that helper returns. The api field is resolved from ApiProvider once per instance and
 * shared by every method. The decoration-detail and Qiniu lookups call the same endpoints as
 * CmsRepository, so changing either endpoint affects both repositories.
 */
package com.jalrara.home.ui.home;

import com.jalrara.base.business.net.CoroutineCalls;
import com.jalrara.baselibs.net.response.BaseResponse;
import com.jalrara.home.api.HomeApi;
import com.jalrara.home.bean.HomePage;
import com.jalrara.home.bean.HourDeliveryBody;
import com.jalrara.home.bean.HourDeliveryResp;
import com.jalrara.home.bean.QiniuImageInfo;

import kotlin.coroutines.Continuation;

import network.ApiProvider;

import org.jetbrains.annotations.NotNull;

public final class HomeRepository {
    @NotNull
    public final HomeApi api = ApiProvider.INSTANCE.getApi(HomeApi.class);

    public HomeRepository() {
    }

    //首页
    public final Object fetchHomePage(@NotNull Continuation<? super BaseResponse<HomePage>> continuation) {
        // Needs no arguments; the endpoint path alone selects the home page.
        return CoroutineCalls.awaitResponse(this.api.fetchHomePageData(), continuation);
    }

    //装修详情
    public final Object fetchHomeDetail(@NotNull String id, @NotNull Continuation<? super BaseResponse<HomePage>> continuation) {
        return CoroutineCalls.awaitResponse(this.api.fetchHomeDetailData(id), continuation);
    }

    //七牛相关配置信息
    public final Object fetchQiniuImageInfo(@NotNull String url, @NotNull Continuation<? super QiniuImageInfo> data) {
        // awaitBody is used because the Call's type is the raw QiniuImageInfo; url must be the
        // complete address for the @Url endpoint.
        return CoroutineCalls.awaitBody(this.api.qiniuImageInfo(url), data);
    }

    // 小时达视频号按钮显示校验
    public final Object searchHourDeliveryButton(@NotNull HourDeliveryBody body, @NotNull Continuation<? super BaseResponse<HourDeliveryResp>> continuation) {
        // The body is passed through unchanged as the POST body of the hour-delivery button check.
        return CoroutineCalls.awaitResponse(this.api.searchHourDeliveryButton(body), continuation);
    }
}
