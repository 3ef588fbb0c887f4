/*
 * Retrofit endpoints for the user account area: logout eligibility, account and profile,
 * phone-charge config, user rate, real-name authentication and coupon paging. Every method returns
 * a Call wrapping a BaseResponse, so no request runs until the caller executes or enqueues it.
 * Every GET method takes no arguments, and every POST method sends one body object.
 */
package com.jalrara.mine.api;

import com.jalrara.base.business.bean.PhoneBillChargeResp;
import com.jalrara.base.business.bean.UserInfoResp;
import com.jalrara.baselibs.net.response.BaseResponse;
import com.jalrara.mine.bean.CanBeLogoutResp;
import com.jalrara.mine.bean.CouponListReq;
import com.jalrara.mine.bean.CouponListResp;
import com.jalrara.mine.bean.RateByLoginSuccessResp;
import com.jalrara.mine.bean.RealNameAuthForCReq;
import com.jalrara.mine.bean.RealNameAuthWarnConfigReq;
import com.jalrara.mine.bean.RealNameAuthWarnConfigResp;
import com.jalrara.mine.bean.UserAccountResp;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface MineApi {

    @GET("wd-hub-platform/memberLogout/canBeLogout")
    Call<BaseResponse<CanBeLogoutResp>> canBeLogout();

    @GET("wd-life-app-consumer/api/v1/user/getAccount")
    Call<BaseResponse<UserAccountResp>> userAccount();

    @GET("wd-life-app-consumer/api/v1/user/getUserInfo")
    Call<BaseResponse<UserInfoResp>> userInfo();

    /**
     * Reads a static JSON config file, the same path that LifeCircleApi.fetchCycleBannerConfig
     * reads as a suspend call.
     */
    @GET("wdlifeMp/staticFile/phoneCharge/SERVICE_CONFIG_APP.json")
    Call<BaseResponse<PhoneBillChargeResp>> phoneBillChargeInfo();

    /**
     * The openId and openid query values are fixed in the path, identical to each other, and
     * cannot be changed per call.
     */
    @GET("ms-middle-marketing/life/user/rate/getRateByLoginSuccess?openId=oExampleOpenId000000000000&openid=oExampleOpenId000000000000")
    Call<BaseResponse<RateByLoginSuccessResp>> getRateByLoginSuccess();

    /**
     * Uses the same fixed openId/openid pair as getRateByLoginSuccess; the payload is a Boolean.
     */
    @GET("ms-middle-marketing/life/user/rate/getUserRateStartStatus?openId=oExampleOpenId000000000000&openid=oExampleOpenId000000000000")
    Call<BaseResponse<Boolean>> getUserRateStartStatus();

    /**
     * The payload is a plain String, not a structured response object.
     */
    @POST("wd-hub-platform/member/auth/queryRealNameAuthForC")
    Call<BaseResponse<String>> queryRealNameAuthForC(@Body @NotNull RealNameAuthForCReq body);

    @POST("wd-hub-platform/member/config/queryRealNameAuthWarnConfig")
    Call<BaseResponse<RealNameAuthWarnConfigResp>> queryRealNameAuthWarnConfig(@Body @NotNull RealNameAuthWarnConfigReq body);

    @POST("wd-life-app-consumer/outlet/coupon/page")
    Call<BaseResponse<CouponListResp>> couponList(@Body @NotNull CouponListReq couponListReq);
}
