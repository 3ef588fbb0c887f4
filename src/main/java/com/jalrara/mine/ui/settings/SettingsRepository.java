/*
 * Issues the settings page's two requests, for logout eligibility and account details, through a
 * MineApi proxy taken from ApiProvider at construction. Each call goes to
 * CoroutineCalls.awaitResponse with its continuation.
 */
package com.jalrara.mine.ui.settings;

import com.jalrara.base.business.net.CoroutineCalls;
import com.jalrara.baselibs.net.response.BaseResponse;
import com.jalrara.mine.api.MineApi;
import com.jalrara.mine.bean.CanBeLogoutResp;
import com.jalrara.mine.bean.UserAccountResp;

import kotlin.coroutines.Continuation;

import network.ApiProvider;

import org.jetbrains.annotations.NotNull;

public final class SettingsRepository {
  @NotNull
  public final MineApi api = ApiProvider.INSTANCE.getApi(MineApi.class);

  public final Object canBeLogout(@NotNull Continuation<? super BaseResponse<CanBeLogoutResp>> continuation) {
    return CoroutineCalls.awaitResponse(api.canBeLogout(), continuation);
  }

  /**
   * Sends the same request as MineRepository.loadUserAccount, but through this repository's own
   * MineApi instance.
   */
  public final Object userAccount(@NotNull Continuation<? super BaseResponse<UserAccountResp>> continuation) {
    return CoroutineCalls.awaitResponse(api.userAccount(), continuation);
  }
}
