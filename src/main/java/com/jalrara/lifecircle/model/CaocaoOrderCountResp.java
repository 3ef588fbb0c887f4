/*
 * Immutable holder for an order-count response: two nullable strings, waitPay and orderNumber, set
 * once by the constructor and read through getters, with no validation or parsing.
 */
package com.jalrara.lifecircle.model;

import org.jetbrains.annotations.Nullable;

public final class CaocaoOrderCountResp {
    @Nullable
    private final String waitPay;
    @Nullable
    private final String orderNumber;

    public CaocaoOrderCountResp(@Nullable String waitPay, @Nullable String orderNumber) {
        this.waitPay = waitPay;
        this.orderNumber = orderNumber;
    }

    @Nullable
    public final String getOrderNumber() {
        return this.orderNumber;
    }

    @Nullable
    public final String getWaitPay() {
        return this.waitPay;
    }
}
