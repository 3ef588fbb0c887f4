/*
 * Declares agreement operations for TheRouter injection as a @Singleton, with the fetch and sign
 * calls written as compiled Kotlin suspend functions, plus a callback that receives an agreement
 * response and a boolean flag.
 */
package com.jalrara.base.business.service.home;

import com.therouter.inject.Singleton;
import com.jalrara.base.business.bean.UserSignInfo;
import com.jalrara.baselibs.net.response.BaseResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Singleton
public interface IAgreementService {
    void setPointAgreementCallback(@NotNull PointAgreementCallback callback);
    /**
     * In the compiled suspend form, the Object result is either the BaseResponse or Kotlin's
     * suspension marker, which is why it is a nullable Object.
     */
    @Nullable
    Object fetchSignInfo(@NotNull Continuation<? super BaseResponse<UserSignInfo>> continuation);

    @Nullable
    Object signAgreement(@NotNull String id, int type, @NotNull String sign, @NotNull Continuation<? super BaseResponse<String>> continuation);

    void clearAgreementCache();

    public interface PointAgreementCallback {
        void onAgreementResult(@NotNull UserSignInfo.AgreementResp resp, boolean should);
    }
}
