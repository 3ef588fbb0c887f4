/*
 * Gson-mapped response for the first-login popup control call, holding one nullable string.
 */
package com.jalrara.app.bean;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class PopupControlResp {
    /**
     * Gson reads the JSON key MERCHANT_PROMOTER_POPUP into this field instead of a key matching
     * the field name.
     */
    @SerializedName("MERCHANT_PROMOTER_POPUP")
    @Nullable
    private final String merchantPromoterPopup;

    public PopupControlResp(@Nullable String merchantPromoterPopup) {
        this.merchantPromoterPopup = merchantPromoterPopup;
    }

    @Nullable
    public final String getMerchantPromoterPopup() {
        return merchantPromoterPopup;
    }
}
