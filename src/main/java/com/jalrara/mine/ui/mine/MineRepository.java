/*
 * Groups the account-related requests under ui.mine. Each loader builds one MineApi request and
 * passes it, with the caller's continuation, to CoroutineCalls.awaitResponse, then returns
 * whatever that call yields. All eight loaders share one MineApi proxy, which ApiProvider supplies
 * when the repository is constructed. No method keeps state between calls, and none needs another
 * to run first.
 */
package com.jalrara.mine.ui.mine;

import com.jalrara.base.business.bean.PhoneBillChargeResp;
import com.jalrara.base.business.bean.UserInfoResp;
import com.jalrara.base.business.net.CoroutineCalls;
import com.jalrara.baselibs.net.response.BaseResponse;
import com.jalrara.mine.api.MineApi;
import com.jalrara.mine.bean.CouponListReq;
import com.jalrara.mine.bean.CouponListResp;
import com.jalrara.mine.bean.RateByLoginSuccessResp;
import com.jalrara.mine.bean.RealNameAuthForCReq;
import com.jalrara.mine.bean.RealNameAuthWarnConfigReq;
import com.jalrara.mine.bean.RealNameAuthWarnConfigResp;
import com.jalrara.mine.bean.UserAccountResp;

import kotlin.coroutines.Continuation;

import network.ApiProvider;

import org.jetbrains.annotations.NotNull;

public final class MineRepository {
  @NotNull
  public final MineApi api = ApiProvider.INSTANCE.getApi(MineApi.class);

  /**
   * The Object return follows the Kotlin suspend-call convention: it is either the finished result
   * or the suspension marker, and in the second case the response is delivered later through the
   * continuation.
   */
  public final Object loadUserInfo(@NotNull Continuation<? super BaseResponse<UserInfoResp>> continuation) {
    return CoroutineCalls.awaitResponse(api.userInfo(), continuation);
  }

  public final Object loadUserAccount(@NotNull Continuation<? super BaseResponse<UserAccountResp>> continuation) {
    return CoroutineCalls.awaitResponse(api.userAccount(), continuation);
  }

  public final Object loadRealNameAuthWarnConfig(@NotNull Continuation<? super BaseResponse<RealNameAuthWarnConfigResp>> continuation) {
    // All three request fields take their declared defaults.
    return CoroutineCalls.awaitResponse(api.queryRealNameAuthWarnConfig(new RealNameAuthWarnConfigReq()), continuation);
  }

  public final Object loadRealNameAuthForC(@NotNull Continuation<? super BaseResponse<String>> continuation) {
    // Both request fields take their declared defaults.
    return CoroutineCalls.awaitResponse(api.queryRealNameAuthForC(new RealNameAuthForCReq()), continuation);
  }

  public final Object loadPhoneBillChargeInfo(@NotNull Continuation<? super BaseResponse<PhoneBillChargeResp>> continuation) {
    return CoroutineCalls.awaitResponse(api.phoneBillChargeInfo(), continuation);
  }

  /**
   * The response payload is a single Boolean wrapped in BaseResponse.
   */
  public final Object loadUserRateStartStatus(@NotNull Continuation<? super BaseResponse<Boolean>> continuation) {
    return CoroutineCalls.awaitResponse(api.getUserRateStartStatus(), continuation);
  }

  public final Object loadRateByLoginSuccess(@NotNull Continuation<? super BaseResponse<RateByLoginSuccessResp>> continuation) {
    return CoroutineCalls.awaitResponse(api.getRateByLoginSuccess(), continuation);
  }

  /**
   * Unlike the two realname loaders above, this one fills in no request fields and sends the
   * caller's request object exactly as given.
   */
  public final Object loadCouponList(@NotNull CouponListReq couponListReq, @NotNull Continuation<? super BaseResponse<CouponListResp>> continuation) {
    return CoroutineCalls.awaitResponse(api.couponList(couponListReq), continuation);
  }
}
