/*
 * Retrofit interface for the main module's endpoints. Each method returns an unstarted Call that
 * MainRepository awaits. Home data, upgrade configuration and the selection-officer popup are GET
 * requests for static JSON files. The two welfare calls send the user id as query parameters, and
 * popupControl posts its request as the body.
 */
package com.jalrara.app.http;

import com.jalrara.app.bean.AppVersionInfo;
import com.jalrara.app.bean.NewUserWelfareResp;
import com.jalrara.app.bean.PopupControlReq;
import com.jalrara.app.bean.PopupControlResp;
import com.jalrara.app.bean.SelectionOfficerDataResp;
import com.jalrara.baselibs.net.response.BaseResponse;
import com.jalrara.home.bean.HomeData;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths are relative, so they resolve against the base URL of whichever Retrofit instance builds
 * this interface. appVersionInfo alone returns its type without the BaseResponse wrapper.
 */
public interface MainApi {
    /**
     * 首页
     */
    @NotNull
    @GET("wdlifeMp/staticFile/index/index_page.json")
    Call<BaseResponse<HomeData>> indexPage();

    /**
     * 版本更新配置
     */
    @NotNull
    @GET("wdlifeApp/app_upgrade.json")
    Call<AppVersionInfo> appVersionInfo();

    /**
     * 新用户是否可领取新人福利-倒计时
     */
    @NotNull
    @GET("wd-life-app-consumer/new/user/mywalfare")
    Call<BaseResponse<NewUserWelfareResp>> newUserWelfare(@Query("openId") @NotNull String openId, @Query("openid") @NotNull String openid);

    /**
     * 新用户是否可领取新人福利-领取新人福利
     */
    @NotNull
    @GET("wd-life-app-consumer/new/user/whetherToReceive")
    Call<BaseResponse<String>> newUserWelfareGet(@Query("openId") @NotNull String openId, @Query("openid") @NotNull String openid);

    /**
     * 首次登录弹窗控制
     */
    @NotNull
    @POST("life-wechat-miniapp/popup/firstLogin/control")
    Call<BaseResponse<PopupControlResp>> popupControl(@Body @NotNull PopupControlReq req);

    /**
     * 选品官弹窗配置
     */
    @NotNull
    @GET("wdlifeMp/staticFile/common/SELECTION_OFFICER.json")
    Call<BaseResponse<SelectionOfficerDataResp>> selectionOfficeData();
}
