/*
 * Immutable holder for the new-user welfare response. It carries the countdown length, whether
 * every item was bought, the first-entry guide flag, three time strings, a receivable flag and a
 * nested pair of activity attributes. Values are set once through the constructor and read back
 * through getters unchanged. Every field may be null and nothing here supplies defaults, so
 * callers must null-check each Long or Boolean before unboxing it.
 */
package com.jalrara.app.bean;

import org.jetbrains.annotations.Nullable;

public final class NewUserWelfareResp {

    @Nullable
    private final Long duration;//倒计时时间
    @Nullable
    private final Boolean endBuy;//是否购买完所有商品：true-是，false-否
    @Nullable
    private final Boolean firstEnter; //true-第一次进入，会有引导窗：false-非第一次进入，不进行引导窗
    @Nullable
    private final String setDuration;//设置时间
    @Nullable
    private final String startTime;//开始时间
    @Nullable
    private final String stopTime;//结束时间
    /**
     * Unlike endBuy and firstEnter, this flag is typed as a String, so callers compare its text
     * rather than unbox a Boolean.
     */
    @Nullable
    private final String toReceive;//是否可领取：true-是，false-否
    @Nullable
    private final Attr queryActivityAttrResponse;

    public NewUserWelfareResp(@Nullable Long duration, @Nullable Boolean endBuy, @Nullable Boolean firstEnter,
                              @Nullable String setDuration, @Nullable String startTime, @Nullable String stopTime,
                              @Nullable String toReceive, @Nullable Attr queryActivityAttrResponse) {
        this.duration = duration;
        this.endBuy = endBuy;
        this.firstEnter = firstEnter;
        this.setDuration = setDuration;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.toReceive = toReceive;
        this.queryActivityAttrResponse = queryActivityAttrResponse;
    }

    @Nullable
    public final Long getDuration() {
        return duration;
    }

    @Nullable
    public final Boolean getEndBuy() {
        return endBuy;
    }

    @Nullable
    public final Boolean getFirstEnter() {
        return firstEnter;
    }

    @Nullable
    public final Attr getQueryActivityAttrResponse() {
        return queryActivityAttrResponse;
    }

    @Nullable
    public final String getSetDuration() {
        return setDuration;
    }

    @Nullable
    public final String getStartTime() {
        return startTime;
    }

    @Nullable
    public final String getStopTime() {
        return stopTime;
    }

    @Nullable
    public final String getToReceive() {
        return toReceive;
    }

    /**
     * Nested activity attributes: two nullable strings, an activity id and a validity value, both
     * passed through as received.
     */
    public static final class Attr {
        @Nullable
        private final String activityId;
        @Nullable
        private final String valid;

        public Attr(@Nullable String activityId, @Nullable String valid) {
            this.activityId = activityId;
            this.valid = valid;
        }

        @Nullable
        public final String getActivityId() {
            return activityId;
        }

        @Nullable
        public final String getValid() {
            return valid;
        }
    }
}
