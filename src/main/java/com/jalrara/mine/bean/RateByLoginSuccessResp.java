/*
 * Immutable holder for a user rate result: three nullable strings, userRate, iconUrl and
 * userRateName, set by the constructor and read through getters. The constructor does no
 * validation, so callers must handle null for each field.
 */
package com.jalrara.mine.bean;

import org.jetbrains.annotations.Nullable;

public final class RateByLoginSuccessResp {
    @Nullable
    private final String userRate;
    @Nullable
    private final String iconUrl;
    @Nullable
    private final String userRateName;

    public RateByLoginSuccessResp(@Nullable String userRate, @Nullable String iconUrl, @Nullable String userRateName) {
        this.userRate = userRate;
        this.iconUrl = iconUrl;
        this.userRateName = userRateName;
    }

    @Nullable
    public final String getIconUrl() {
        return this.iconUrl;
    }

    @Nullable
    public final String getUserRate() {
        return this.userRate;
    }

    @Nullable
    public final String getUserRateName() {
        return this.userRateName;
    }
}
