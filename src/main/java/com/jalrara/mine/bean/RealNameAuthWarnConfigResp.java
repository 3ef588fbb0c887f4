/*
 * Immutable holder for the real-name authentication warning config: three nullable Integer fields
 * (onOff, frequency, isWhitelist) and a nullable posterUrl string, all set by the constructor
 * without validation.
 */
package com.jalrara.mine.bean;

import org.jetbrains.annotations.Nullable;

public final class RealNameAuthWarnConfigResp {
    @Nullable
    private final Integer onOff;
    @Nullable
    private final Integer frequency;
    @Nullable
    private final String posterUrl;
    @Nullable
    private final Integer isWhitelist;

    public RealNameAuthWarnConfigResp(@Nullable Integer onOff, @Nullable Integer frequency, @Nullable String posterUrl, @Nullable Integer isWhitelist) {
        this.onOff = onOff;
        this.frequency = frequency;
        this.posterUrl = posterUrl;
        this.isWhitelist = isWhitelist;
    }

    @Nullable
    public final Integer getFrequency() {
        return this.frequency;
    }

    @Nullable
    public final Integer getOnOff() {
        return this.onOff;
    }

    @Nullable
    public final String getPosterUrl() {
        return this.posterUrl;
    }

    /**
     * This getter keeps the field's name instead of a get prefix. It returns a boxed Integer, so
     * unboxing a null value to int throws NullPointerException.
     */
    @Nullable
    public final Integer isWhitelist() {
        return this.isWhitelist;
    }
}
