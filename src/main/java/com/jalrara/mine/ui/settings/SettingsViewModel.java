/*
 * Exposes the two settings requests to the UI as a ViewModel and forwards each continuation
 * unchanged to a SettingsRepository that it creates itself.
 */
package com.jalrara.mine.ui.settings;

import androidx.lifecycle.ViewModel;

import com.jalrara.baselibs.net.response.BaseResponse;
import com.jalrara.mine.bean.CanBeLogoutResp;
import com.jalrara.mine.bean.UserAccountResp;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class SettingsViewModel extends ViewModel {
  @NotNull
  public final SettingsRepository repository = new SettingsRepository();

  public final Object canBeLogout(@NotNull Continuation<? super BaseResponse<CanBeLogoutResp>> continuation) {
    return this.repository.canBeLogout(continuation);
  }

  public final Object userAccount(@NotNull Continuation<? super BaseResponse<UserAccountResp>> continuation) {
    return this.repository.userAccount(continuation);
  }
}
