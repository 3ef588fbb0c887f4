/*
 * Thin data layer that turns each MainApi Call into a suspending result through CoroutineCalls,
 * one method per endpoint. Each method takes a Continuation and returns either the result or the
 * coroutine suspension marker, per the Kotlin calling convention. No state is kept beyond the API
 * instance, so calls are independent and may run in any order.
 */
package com.jalrara.app.ui.viewmodel;

import com.jalrara.app.bean.AppVersionInfo;
import com.jalrara.app.bean.NewUserWelfareResp;
import com.jalrara.app.bean.PopupControlReq;
import com.jalrara.app.bean.PopupControlResp;
import com.jalrara.app.bean.SelectionOfficerDataResp;
import com.jalrara.app.http.MainApi;
import com.jalrara.base.business.net.CoroutineCalls;
import com.jalrara.baselibs.net.response.BaseResponse;
import com.jalrara.home.bean.HomeData;

import kotlin.coroutines.Continuation;

import network.ApiProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MainRepository {
    /**
     * Obtained from ApiProvider once, when the repository is constructed, and shared by every
     * fetch method of this instance.
     */
    @NotNull
    public final MainApi mainApi = ApiProvider.INSTANCE.getApi(MainApi.class);

    @Nullable
    public final Object fetchIndexPage(@NotNull Continuation<? super BaseResponse<HomeData>> continuation) {
        return CoroutineCalls.awaitResponse(mainApi.indexPage(), continuation);
    }

    @Nullable
    public final Object fetchAppVersion(@NotNull Continuation<? super AppVersionInfo> continuation) {
        // Uses awaitBody rather than awaitResponse because this endpoint's Call yields
        // AppVersionInfo directly, not a BaseResponse.
        return CoroutineCalls.awaitBody(mainApi.appVersionInfo(), continuation);
    }

    @Nullable
    public final Object fetchNewUserWelfare(@NotNull String openId, @NotNull Continuation<? super BaseResponse<NewUserWelfareResp>> continuation) {
        // The same openId fills both the openId and openid query parameters, so the server sees
        // one value under both names.
        return CoroutineCalls.awaitResponse(mainApi.newUserWelfare(openId, openId), continuation);
    }

    @Nullable
    public final Object fetchNewUserWelfareGet(@NotNull String openId, @NotNull Continuation<? super BaseResponse<String>> continuation) {
        // Mirrors fetchNewUserWelfare's parameter handling; the response payload is a plain
        // string.
        return CoroutineCalls.awaitResponse(mainApi.newUserWelfareGet(openId, openId), continuation);
    }

    @Nullable
    public final Object fetchPopupControl(@NotNull PopupControlReq popupControlReq,
                                          @NotNull Continuation<? super BaseResponse<PopupControlResp>> continuation) {
        return CoroutineCalls.awaitResponse(mainApi.popupControl(popupControlReq), continuation);
    }

    @Nullable
    public final Object fetchSelectionOfficer(@NotNull Continuation<? super BaseResponse<SelectionOfficerDataResp>> continuation) {
        return CoroutineCalls.awaitResponse(mainApi.selectionOfficeData(), continuation);
    }
}
