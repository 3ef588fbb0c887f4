/*
 * Declares the user service contract, marked as a singleton for TheRouter injection; each getter
 * takes a Continuation, the Java form of a Kotlin suspend function.
 */
package com.jalrara.base.business.service.user;

import com.therouter.inject.Singleton;
import com.jalrara.base.business.bean.UserInfoResp;
import com.jalrara.baselibs.net.response.BaseResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Singleton
public interface IUserProvider {

    void logout();

    /**
     * Returns Object because a suspend call may yield the coroutine suspension marker instead of
     * the response.
     */
    Object getUserInfo(@NotNull Continuation<? super BaseResponse<UserInfoResp>> continuation);

    @Nullable
    Object getToken(@NotNull Continuation<? super String> continuation);

    @Nullable
    Object getPhone(@NotNull Continuation<? super String> continuation);

    @Nullable
    Object getUserId(@NotNull Continuation<? super String> continuation);
}
