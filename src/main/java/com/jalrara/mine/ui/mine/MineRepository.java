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
import org.jetbrains.annotations.Nullable;

/**
 * Each load method wraps a MineApi Call and suspends through CoroutineCalls.awaitResponse,
 * returning the response envelope rather than unwrapping it.
 */
public final class MineRepository {
  @NotNull
  public final MineApi api = ApiProvider.INSTANCE.getApi(MineApi.class);

  @Nullable
  public final Object loadUserInfo(@NotNull Continuation<? super BaseResponse<UserInfoResp>> continuation) {
    return CoroutineCalls.awaitResponse(api.userInfo(), continuation);
  }

  @Nullable
  public final Object loadUserAccount(@NotNull Continuation<? super BaseResponse<UserAccountResp>> continuation) {
    return CoroutineCalls.awaitResponse(api.userAccount(), continuation);
  }

  @Nullable
  public final Object loadRealNameAuthWarnConfig(@NotNull Continuation<? super BaseResponse<RealNameAuthWarnConfigResp>> continuation) {
    // The trailing 7 and null are Kotlin default-argument arguments: the bitmask marks the first
    // three constructor parameters as unset, so their declared defaults are used.
    return CoroutineCalls.awaitResponse(api.queryRealNameAuthWarnConfig(new RealNameAuthWarnConfigReq(null, null, null, 7, null)), continuation);
  }

  @Nullable
  public final Object loadRealNameAuthForC(@NotNull Continuation<? super BaseResponse<String>> continuation) {
    // Same default-argument pattern: mask 3 leaves the first two request fields at their defaults.
    return CoroutineCalls.awaitResponse(api.queryRealNameAuthForC(new RealNameAuthForCReq(null, null, 3, null)), continuation);
  }

  @Nullable
  public final Object loadPhoneBillChargeInfo(@NotNull Continuation<? super BaseResponse<PhoneBillChargeResp>> continuation) {
    return CoroutineCalls.awaitResponse(api.phoneBillChargeInfo(), continuation);
  }

  @Nullable
  public final Object loadUserRateStartStatus(@NotNull Continuation<? super BaseResponse<Boolean>> continuation) {
    return CoroutineCalls.awaitResponse(api.getUserRateStartStatus(), continuation);
  }

  @Nullable
  public final Object loadRateByLoginSuccess(@NotNull Continuation<? super BaseResponse<RateByLoginSuccessResp>> continuation) {
    return CoroutineCalls.awaitResponse(api.getRateByLoginSuccess(), continuation);
  }

  /**
   * The caller builds the request, so paging and filters come straight from the caller's
   * couponListReq.
   */
  @Nullable
  public final Object loadCouponList(@NotNull CouponListReq couponListReq, @NotNull Continuation<? super BaseResponse<CouponListResp>> continuation) {
    return CoroutineCalls.awaitResponse(api.couponList(couponListReq), continuation);
  }
}
