/*
 * Immutable holder for four nullable values that the constructor sets once and the getters expose;
 * the class and every field are final, so an instance never changes after it is built.
 */
package com.jalrara.login.model;

import org.jetbrains.annotations.Nullable;

public final class BeLogoutResp {
    @Nullable
    private final String applyLogoutDate;
    @Nullable
    private final Boolean beCalmLogout;
    @Nullable
    private final String calmDays;
    @Nullable
    private final String remainingDays;

    public BeLogoutResp(@Nullable String applyLogoutDate, @Nullable Boolean beCalmLogout, @Nullable String calmDays, @Nullable String remainingDays) {
        this.applyLogoutDate = applyLogoutDate;
        this.beCalmLogout = beCalmLogout;
        this.calmDays = calmDays;
        this.remainingDays = remainingDays;
    }

    @Nullable
    public final String getApplyLogoutDate() {
        return applyLogoutDate;
    }

    @Nullable
    public final Boolean getBeCalmLogout() {
        return beCalmLogout;
    }

    @Nullable
    public final String getCalmDays() {
        return calmDays;
    }

    @Nullable
    public final String getRemainingDays() {
        return remainingDays;
    }
}
