/*
 * Immutable holder for the single nullable token string that LifeCircleApi.hotMoviesToken returns
 * inside its BaseResponse.
 */
package com.jalrara.lifecircle.model;

import org.jetbrains.annotations.Nullable;

public final class HotMoviesTokenResp {
    @Nullable
    private final String token;

    public HotMoviesTokenResp(@Nullable String token) {
        this.token = token;
    }

    @Nullable
    public final String getToken() {
        return this.token;
    }
}
